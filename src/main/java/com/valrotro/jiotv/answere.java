/*
 * Shows the answer screen for one help question. It picks a fixed list of English or Hindi strings
 * from the selected question's title and the catposition extra, turns each string into a
 * cat_wallpaper row in the shared static catrecipeList, and hands that list to catlistadapter.
 * refresh_check then waits for an active network, looping through a Retry dialog until one exists,
 * before it attaches the adapter and requests a native ad. The progress dialog shown in onCreate
 * stays up until that ad either loads, which inserts ads into the list, or fails.
 */
package com.valrotro.jiotv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class answere extends AppCompatActivity {

    RecyclerView mRecyclerView;
    /**
     * Static, so it outlives any one activity instance and is the same list object the adapter
     * reads; onCreate clears it before refilling it.
     */
    public static  List<Object> catrecipeList = new ArrayList<>();
    RecyclerView.LayoutManager mLayoutManager;
    Integer position,catposition;
    /**
     * Strings shown as rows, in order; in the first two topics they alternate question and answer.
     * Assigned only when the title and catposition match one of the branches in onCreate.
     */
    ArrayList<String> alName;

    /**
     * A non-cancelable dialog shown in onCreate that only the native ad callbacks dismiss.
     */
    private ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answere);


        pDialog = new ProgressDialog(answere.this);
        pDialog.setMessage("Please waiting...");
        pDialog.setCancelable(false);
        pDialog.show();



        // Index into question.recipeList of the tapped item; the default applies only when the
        // extra is absent.
        position = getIntent().getIntExtra("position", 28589);
        // 0 selects the English strings and 1 the Hindi ones in the branches below.
        catposition = getIntent().getIntExtra("catposition", 28589);

        Recipe selectedQuestion = (Recipe) question.recipeList.get(position);

        // Each topic matches on either its English or its Hindi title, so both reach the same
        // branch; catposition then decides which language the answers use.
        if(selectedQuestion.getRecipeName().equals("What is jio Cinema?") || selectedQuestion.getRecipeName().equals("Jio Cinema क्या है?") ){
            if (catposition == 0) {
                alName = new ArrayList<>(Arrays.asList(
                        "What is jio Cinema?",
                        "Jio Cinema is an application which enables jio customers to view their favourite Cinemas on smartphones and tablets.",
                        "Where do i download jio Cinema from?",
                        "You can download jio Cinema from Google Play Store",
                        "On which device can i use jio Cinema?",
                        "Jio Cinema is available for android device. Your device needs to have android OS version 4.1 or higher to enjoy Jio Cinema.",
                        "How much space does Jio Cinema occupy on my device?",
                        "Jio Cinema occupies about 28MB space on your device"
                       ));
            } else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList(
                        "Jio Cinema क्या है?",
                        "Jio Cinema एक ऐसा एप्लिकेशन है जो jio ग्राहकों को स्मार्टफ़ोन और टैबलेट्स पर उनके पसंदीदा सिनेमा देखने में सक्षम बनाता है।",
                        "मैं jio Cinema को कहाँ से डाउनलोड करूँ?",
                        "आप Google Play Store से jio Cinema डाउनलोड कर सकते हैं",
                        "किस डिवाइस पर मैं jio Cinema का उपयोग कर सकता हूं?",
                        "Jio Cinema Android डिवाइस के लिए उपलब्ध है। Jio Cinema का आनंद लेने के लिए आपके डिवाइस के पास Android OS संस्करण 4.1 या उच्चतर होना चाहिए।",
                        "Jio Cinema मेरे डिवाइस पर कितना स्थान रखता है?",
                        "Jio Cinema आपके डिवाइस पर लगभग 28MB स्थान रखता है"
                        ));
            }
        }else if (selectedQuestion.getRecipeName().equals("Internet Bandwidth")||selectedQuestion.getRecipeName().equals("इंटरनेट बैंडविड्थ")){
            if (catposition == 0) {

                alName = new ArrayList<>(Arrays.asList(
                        "Do I need to be connected to the internet to use jio Cinema?",
                        "You need to be connected to internet through a jio4G connection to be able to access Jio Cinema",
                        "What is the minimum internet bandwidth required for jio Cinema?",
                        "Jio Cinema requires a minimum internet bandwidth of 300kbps",
                        "What is the minimum internet bandwidth required to play HD Cinema",
                        "To watch high definition (HD) Cinema on jio Cinema, the minimum internet bandwidth of 450kbps"

                ));
            } else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList(
                        "क्या मुझे जियो टेक्नोलॉजी का उपयोग करने के लिए इंटरनेट से कनेक्ट करने की आवश्यकता है?",
                        "आपको Jio4G कनेक्शन के माध्यम से इंटरनेट से जुड़ने की आवश्यकता है जो Jio Cinema को एक्सेस करने में सक्षम हो",
                        "Jio Cinema के लिए आवश्यक न्यूनतम इंटरनेट बैंडविड्थ क्या है?",
                        "Jio Cinema को 300kbps की न्यूनतम इंटरनेट बैंडविड्थ की आवश्यकता है",
                        "एचडी सिनेमा चलाने के लिए न्यूनतम इंटरनेट बैंडविड्थ क्या है",
                        "Jio Cinema पर उच्च परिभाषा (HD) सिनेमा देखने के लिए, 450kbps की न्यूनतम इंटरनेट बैंडविड्थ"
                        ));
            }
        }else if (selectedQuestion.getRecipeName().equals("Video is buffering/pixelated/freezing/breaking")
                ||selectedQuestion.getRecipeName().equals("वीडियो बफरिंग / पिक्सेलेटेड / फ्रीजिंग / ब्रेकिंग है")){
            if (catposition == 0) {
                alName = new ArrayList<>(Arrays.asList(
                        "This could be a possible network issue please check your network connection and try again."
                ));
            } else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList(
                        "यह एक संभव नेटवर्क समस्या हो सकती है कृपया अपने नेटवर्क कनेक्शन की जांच करें और पुनः प्रयास करें।"
 ));
            }
        }
        mRecyclerView = findViewById(R.id.recycler_msg);

        mRecyclerView.setHasFixedSize(true);

        // refresh_check replaces this manager once a network is present.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        try {
            // removeAll with the list itself empties it; because the list is static, rows from an
            // earlier visit would otherwise stay ahead of the new ones.
            catrecipeList.removeAll(catrecipeList);
            // getRecipeListFromJSON appends to this same list and returns it, so the assignment
            // leaves the reference unchanged.
            catrecipeList =
                    getRecipeListFromJSON(loadJSONFromAsset(answere.this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the list is built, so the adapter created there sees the rows.
        refresh_check();

    }

    /**
     * Without an active network, shows a non-cancelable dialog whose Retry button calls this
     * method again, repeating until a network is found, while the progress dialog stays up. With a
     * network, it installs the divider, layout manager and adapter, then requests a native ad
     * whose callbacks finish the setup.
     */
    public void refresh_check() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {

            AlertDialog dialog = new AlertDialog.Builder(answere.this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            refresh_check();
                        }
                    }).show();
            dialog.setCancelable(false);
        }else{

            LinearLayoutManager recyclelayoutmanager = new LinearLayoutManager(answere.this);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(answere.this,
                    recyclelayoutmanager.getOrientation());
            mRecyclerView.addItemDecoration(dividerItemDecoration);

            mRecyclerView.setLayoutManager(recyclelayoutmanager);

            // The adapter holds catrecipeList itself, so insertions made into that list later
            // appear after notifyDataSetChanged.
            final catlistadapter recipeListAdapter = new catlistadapter(answere.this, catrecipeList);
            mRecyclerView.setAdapter(recipeListAdapter);

            // splashscrren.fb_native is passed as the placement id.
            NativeAd nativeAd = new NativeAd(answere.this, splashscrren.fb_native);

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Dismissing here lets the user see the rows without ads when loading fails.
                    pDialog.dismiss();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // -- remove the progress bar
                    for (int i = 0; i <   catrecipeList.size(); i++) {
                        // place ad in the list
                        if(i%5 == 0){
                            // Each insertion grows the list while the loop runs, so later indices
                            // refer to the shifted list. With 8 rows an ad goes in at 0 (size 9),
                            // then at 5 (size 10), and the loop stops at 10, giving two ads; with
                            // 4 rows only one is added.
                            catrecipeList.add(i, ad);

                        }

                    }
                    // Needed because the adapter was given this list before the ads were added.
                    recipeListAdapter.notifyDataSetChanged();
                    pDialog.dismiss();

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });


            // Request an ad
            nativeAd.loadAd();

        }

    }

    /**
     * Builds one cat_wallpaper per alName string and appends each, in order, to whatever
     * catrecipeList already holds, then returns that same list.
     */
    public List<Object> getRecipeListFromJSON(String json) throws JSONException {
        for (int i = 0; i < alName.size(); i++) {

            cat_wallpaper wallpaper = new cat_wallpaper();
            wallpaper.setRecipeName(alName.get(i));
            catrecipeList.add(wallpaper);
        }


        return catrecipeList;
    }

    /**
     * Reads the recipes.json asset with one read sized by available() and decodes it as UTF-8; on
     * IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset(Context context) {
        String json = null;

        try {
            InputStream is = context.getAssets().open("recipes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
