package com.valrotro.jiotv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The question list in the chosen language, with a native ad inserted every fifth row once the ad
 * loads. answere reads the tapped row from recipeList, so both see the same positions.
 */
public class question extends AppCompatActivity {

    RecyclerView mRecyclerView;
    /** Static, so answere can read it; emptied and refilled on each visit. */
    public static List<Object> recipeList = new ArrayList<>();
    Integer catposition;
    ArrayList<String> alName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answere);

        // A missing extra gives 0, so English.
        catposition = getIntent().getIntExtra("catposition", 0);
        // The titles answere matches: 0 gives English and 1 gives Hindi.
        if (catposition == 1) {
            alName = new ArrayList<>(Arrays.asList(
                    "Jio Cinema क्या है?",
                    "इंटरनेट बैंडविड्थ",
                    "वीडियो बफरिंग / पिक्सेलेटेड / फ्रीजिंग / ब्रेकिंग है"));
        } else {
            alName = new ArrayList<>(Arrays.asList(
                    "What is jio Cinema?",
                    "Internet Bandwidth",
                    "Video is buffering/pixelated/freezing/breaking"));
        }
        // Without the clear, a second visit would append its titles after the first, and the
        // positions answere reads would not match the rows.
        recipeList.clear();
        for (int i = 0; i < alName.size(); i++) {
            Recipe recipe = new Recipe();
            recipe.setRecipeName(alName.get(i));
            recipeList.add(recipe);
        }

        mRecyclerView = findViewById(R.id.recycler_msg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final Videolistadapter recipeListAdapter = new Videolistadapter(question.this, recipeList, catposition);
        mRecyclerView.setAdapter(recipeListAdapter);

        NativeAd nativeAd = new NativeAd(question.this, splashscrren.fb_native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The list shows without ads.
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ads at 0, 5, 10 and so on, as answere places them.
                for (int i = 0; i < recipeList.size(); i++) {
                    // The size is read on each pass and each insert shifts later rows, so ads land
                    // at 0, 5, 10. Three titles: only i=0 qualifies, giving Ad, T1, T2, T3.
                    if (i % 5 == 0) {
                        // The same NativeAd object fills every ad row.
                        recipeList.add(i, ad);
                    }
                }
                recipeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is set first because loadAd reports through it.
        nativeAd.loadAd();
    }
}
