/*
 * Plain data holder for one list row; Videolistadapter reads only getRecipeName(), and every
 * getter returns its field as last set, or null before that.
 */
package com.valrotro.jiotv;

public class Recipe {


    private String recipeName, vidstatusname;
    private String vidstatusimage;
    /**
     * A boxed Integer, so it is null rather than zero until setImagePath() is called.
     */
    private Integer imagePath;

    public Integer getImagePath() {
        return imagePath;
    }

    public void setImagePath(Integer imagePath) {
        this.imagePath = imagePath;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }


    /**
     * getvidstitle/setvidstitle read and write vidstatusname, and getdis/setdis read and write
     * vidstatusimage.
     */
    public String getvidstitle() {
        return vidstatusname;
    }

    public void setvidstitle(String vidstatusname) {
        this.vidstatusname = vidstatusname;
    }

    public String getdis() {
        return vidstatusimage;
    }

    public void setdis(String vidstatusimage) {
        this.vidstatusimage = vidstatusimage;
    }
}
