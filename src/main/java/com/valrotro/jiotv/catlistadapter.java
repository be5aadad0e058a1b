/*
 * Feeds a RecyclerView from a list that mixes cat_wallpaper rows with native ad objects, and
 * chooses each position's layout by whether the item is an Ad. getItemViewType drives both
 * onCreateViewHolder, which inflates the ad or text layout, and onBindViewHolder, which casts the
 * holder and the item to match. The list is held by reference, not copied, so the owning screen
 * can insert ads into it and call notifyDataSetChanged to show them.
 */
package com.valrotro.jiotv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class catlistadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions index straight into this list; any item that is not an Ad is cast to cat_wallpaper
     * when bound.
     */
    private List<Object> recipeList;
    // A menu item view type.
    private static final int RECIPE = 0;

    // The Native Ad view type
    private static final int NATIVE_AD = 1;

    private Context context;


    catlistadapter(Context context, List<Object> recipeList)    {

        this.recipeList = recipeList;
        this.context = context;

    }


    /**
     * Inflates ad_item for the ad type and gridviewvalue for every other type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The NativeAd view type.

        if (viewType == NATIVE_AD) {
            View menuItemLayoutView = inflater.inflate(R.layout.ad_item, viewGroup, false);
            return new NativeAdViewHolder(menuItemLayoutView);
        }

        View menuItemLayoutView = inflater.inflate(R.layout.gridviewvalue, viewGroup, false);
        return new RecipeViewHolder(menuItemLayoutView);

    }

    /**
     * The view type for position i is computed again here, so the holder cast matches what
     * onCreateViewHolder built for that same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == NATIVE_AD) {
            // An Ad item is cast to NativeAd when bound, so any ad inserted into the list must be
            // a NativeAd instance.
            final NativeAdViewHolder adHolder = (NativeAdViewHolder) viewHolder;

            // Get the native ad for this position.
            final NativeAd nativeAd = (NativeAd) recipeList.get(i);

            // Get the ad views.
            final AdIconView adIconView = adHolder.adIconView;
            final TextView tvAdTitle = adHolder.tvAdTitle;
            final TextView tvAdBody = adHolder.tvAdBody;
            final Button btnCTA = adHolder.btnCTA;
            final LinearLayout adChoicesContainer = adHolder.adChoicesContainer;
            final MediaView mediaView = adHolder.mediaView;
            final TextView sponsorLabel = adHolder.sponsorLabel;


            // Set the Native Ad Fields.
            tvAdTitle.setText(nativeAd.getAdvertiserName());
            tvAdBody.setText(nativeAd.getAdBodyText());
            btnCTA.setText(nativeAd.getAdCallToAction());
            sponsorLabel.setText(nativeAd.getSponsoredTranslation());


            // Add the AdChoices view.
            adChoicesContainer.removeAllViews();
            // The container is cleared just above so that a recycled holder does not stack a new
            // AdChoices view on each bind.
            AdChoicesView adChoices = new AdChoicesView(context, nativeAd, true);
            adChoicesContainer.addView(adChoices);


            // Register the CTA button and media view to listen for clicks.
            List<View> adClickableViews = new ArrayList<>();
            adClickableViews.add(btnCTA);
            adClickableViews.add(mediaView);
            // Only the call-to-action button and the media view are registered as clickable; the
            // whole inflated container is passed as the ad's view.
            nativeAd.registerViewForInteraction(
                    adHolder.container, mediaView, adIconView, adClickableViews);

        } else {
            final RecipeViewHolder recipeViewHolder=(RecipeViewHolder) viewHolder;
            cat_wallpaper recipe = (cat_wallpaper) recipeList.get(i);
            recipeViewHolder.txttitle.setText(recipe.getRecipeName());


        }




    }

    @Override
    public int getItemCount() {
        // Counts ads and text rows alike, since both live in the same list.
        return recipeList.size();
    }

    /**
     * instanceof Ad is the only test, so ads and text rows may sit at any positions.
     */
    @Override
    public int getItemViewType(int position) {
        // Select a view type based on the position of the item.
        if (recipeList.get(position) instanceof Ad) {
            return NATIVE_AD;
        }
        return RECIPE;
    }

    /**
     * The {@link RecyclerView.ViewHolder} for a {@link NativeAd}.
     */
    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * The inflated root, passed as the ad's view when interaction is registered.
         */
        View container;
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView sponsorLabel;
        Button btnCTA;
        LinearLayout adChoicesContainer;
        MediaView mediaView;

        /**
         * Looks up each ad view by id from ad_item once per inflation, so binding does not repeat
         * the lookups.
         */
        NativeAdViewHolder(View view) {
            super(view);
            container = view;
            adIconView = view.findViewById(R.id.adIconView);
            tvAdTitle = view.findViewById(R.id.tvTitle);
            tvAdBody = view.findViewById(R.id.tvAdBody);
            btnCTA = view.findViewById(R.id.btnCTA);
            adChoicesContainer = view.findViewById(R.id.adChoicesContainer);
            mediaView = view.findViewById(R.id.mediaView);
            sponsorLabel = view.findViewById(R.id.sponsored_label);
        }

    }


    /**
     * Holds the single TextView, R.id.txt, that shows a row's recipeName.
     */
    private static class RecipeViewHolder extends RecyclerView.ViewHolder {

        TextView txttitle;
        RecipeViewHolder(View view) {
            super(view);
            this.txttitle = view.findViewById(R.id.txt);

        }
    }

}
