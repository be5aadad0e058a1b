/*
 * Holds the data for one text row in catlistadapter. Of its fields, the shown code sets and reads
 * only recipeName, which answere fills from its string list and the adapter displays as the row's
 * title.
 */
package com.valrotro.jiotv;

public class cat_wallpaper  {

    private Integer imagePath;
    private String recipeName,vidstatusname,vidstatusimage;

    public Integer getImagePath() {
        return imagePath;
    }

    public void setImagePath(Integer imagePath) {
        this.imagePath = imagePath;
    }

    public String getRecipeName() { return recipeName; }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getvidstitle() { return vidstatusname; }

    public void setvidstitle(String vidstatusname) {
        this.vidstatusname = vidstatusname;
    }

    public String getdis() { return vidstatusimage; }

    public void setdis(String vidstatusimage) {
        this.vidstatusimage = vidstatusimage;
    }
}
