/*
 * Drives a RecyclerView over a mixed list of Recipe rows and loaded native ads: getItemViewType
 * picks the row kind by testing each item against Ad, onCreateViewHolder inflates ad_item or
 * gridviewvalue to match, and onBindViewHolder fills the holder. Tapping a recipe title calls
 * refresh(position), which checks for a network and opens answere with the row position and the
 * category given at construction, showing the interstitial from splashscrren when it is ready.
 * adWaits is shared by all rows, so it counts retries for whichever tap is waiting.
 */
package com.valrotro.jiotv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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

class Videolistadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Recipe and NativeAd objects side by side; any entry that is not an Ad is cast to
     * Recipe in onBindViewHolder, so any other type would fail there with a ClassCastException.
     */
    private List<Object> recipeList;
    /**
     * Passed unchanged to answere as "catposition" on every tap.
     */
    int catposition;
    private Context context;
    /** Seconds the current tap has waited for the interstitial; refresh() stops waiting after five. */
    private int adWaits;
    /**
     * Returned by getItemViewType and switched on when creating and binding holders; any other
     * value falls through to the RECIPE layout.
     */
    private static final int RECIPE = 0;
    private static final int NATIVE_AD = 1;

    Videolistadapter(Context context, List<Object> recipeList, int catposition) {
        this.recipeList = recipeList;
        this.catposition = catposition;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case NATIVE_AD:
                itemView = inflater.inflate(R.layout.ad_item, parent, false);
                viewHolder = new NativeAdViewHolder(itemView);
                break;
            case RECIPE:
            default:
                itemView = inflater.inflate(R.layout.gridviewvalue, parent, false);
                viewHolder = new RecipeViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case NATIVE_AD:
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                // This cast holds only if every Ad in the list is a NativeAd.
                NativeAd nativeAd = (NativeAd) recipeList.get(position);
                AdIconView nativeAdIcon = nativeAdViewHolder.adIconView;
                TextView nativeAdTitle = nativeAdViewHolder.tvAdTitle;
                TextView nativeAdBody = nativeAdViewHolder.tvAdBody;
                Button nativeAdCallToAction = nativeAdViewHolder.btnCTA;
                LinearLayout adChoicesContainer = nativeAdViewHolder.adChoicesContainer;
                MediaView mediaView = nativeAdViewHolder.mediaView;
                TextView sponsoredLabel = nativeAdViewHolder.sponsorLabel;

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Add adChoices icon
                adChoicesContainer.removeAllViews();
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(mediaView);
                // Registers the whole row as the ad view, with only the CTA button and the media
                // view as click targets; the title and body are not in the list.
                nativeAd.registerViewForInteraction(nativeAdViewHolder.container, mediaView, nativeAdIcon, clickableViews);
                break;
            case RECIPE:
            default:
                RecipeViewHolder viewHolder = (RecipeViewHolder) holder;
                // position is the adapter index and counts ad rows too; for [Recipe, NativeAd,
                // Recipe], tapping the third row passes 2 to refresh().
                Recipe singleRecipe = (Recipe) recipeList.get(position);
                TextView txt_title = viewHolder.txttitle;
                txt_title.setText(singleRecipe.getRecipeName());
                txt_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh(position);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Ad entries are counted, since they occupy rows of their own.
        return recipeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (recipeList.get(position) instanceof Ad) {
            viewType = NATIVE_AD;
        } else {
            viewType = RECIPE;
        }
        return viewType;
    }

    /**
     * Holds the title view of gridviewvalue; binding sets only its text and its click listener.
     */
    private static class RecipeViewHolder extends RecyclerView.ViewHolder {


        TextView txttitle;

        RecipeViewHolder(View view) {
            super(view);

            txttitle = view.findViewById(R.id.txt);

        }
    }

    /**
     * Looks up the ad_item child views once per inflated row so binding needs no further lookups;
     * container is the row root that is registered with the ad.
     */
    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        View container;
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        Button btnCTA;
        LinearLayout adChoicesContainer;
        MediaView mediaView;
        TextView sponsorLabel;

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
     * Mirrors MainActivity.refresh(). It passes "position" and "catposition" to answere, shows a
     * loaded interstitial over the new screen, and retries every 1000 ms, five times at most, while
     * splashscrren.ads is set and the ad is not ready.
     */
    private void refresh(final int position) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            // The support AlertDialog needs an activity context with an AppCompat theme, so the
            // adapter must be built with such a context.
            new AlertDialog.Builder(context).setTitle(context.getResources().getString(R.string.app_name)).setMessage("Please check your internet connection.").setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    refresh(position);
                }
            }).show().setCancelable(false);
        } else {
            // With ads off, answere opens at once and adWaits is left as it is.
            if (!splashscrren.ads) {
                Intent in = new Intent(context, answere.class);
                in.putExtra("position", position);
                in.putExtra("catposition", catposition);
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is not set, so this also relies on context being an activity.
                context.startActivity(in);
            } else {
                if (splashscrren.interstitialAd.isAdLoaded()) {
                    // Reset so the next tap starts again from zero retries.
                    adWaits = 0;
                    Intent in = new Intent(context, answere.class);
                    in.putExtra("position", position);
                    in.putExtra("catposition", catposition);
                    context.startActivity(in);
                    splashscrren.interstitialAd.show();
                } else if (splashscrren.ads && adWaits++ < 5) {
                    // Ad still loading: try again shortly
                    final Handler handler = new Handler();
                    // Polls about once a second while the ad stays unloaded, then goes on without it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh(position);
                        }
                    }, 1000);
                } else {
                    // Trace: calls with adWaits 0 to 4 each schedule one retry about a second
                    // apart; the sixth call sees 5, lands here, resets the counter and opens
                    // answere without the ad.
                    adWaits = 0;
                    Intent in = new Intent(context, answere.class);
                    in.putExtra("position", position);
                    in.putExtra("catposition", catposition);
                    context.startActivity(in);
                }
            }
        }
    }
}
