/*
 * Tests the app end to end under Robolectric. Each test starts from the launcher through Screens,
 * taps views as a user would, and checks which activity was started next, with which extras, and
 * what rows the lists show. Helpers chain the screens home, language and questions, lay out lists
 * so every row has a view holder, and switch the shadow connectivity on or off. Ad settings live
 * in static fields of splashscrren that launching resets, so a test changes them only after the
 * start.
 */
package com.valrotro.jiotv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's jobs, run from its launcher activity as a user taps through them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Launching runs splashscrren, which starts the home screen and finishes, so following its
     * started intent yields MainActivity.
     */
    private static MainActivity home() throws Exception {
        return (MainActivity) Screens.follow(Screens.launch());
    }

    /**
     * Tapping Live TV is enough here, since eachEntryOpensLanguage checks that all three entries
     * lead to the same screen.
     */
    private static langauge language(MainActivity home) throws Exception {
        home.txt_livetv.performClick();
        return (langauge) Screens.follow(home);
    }

    /**
     * Walks the whole path from home through language to question; hindi picks which language
     * entry is tapped and so whether catposition is 1 or 0.
     */
    private static question questions(MainActivity home, boolean hindi) throws Exception {
        langauge language = language(home);
        (hindi ? language.txt_hindi : language.txt_english).performClick();
        return (question) Screens.follow(language);
    }

    /** The screen's list, laid out tall enough to hold every row. */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_msg);
        // Zero measure specs and a 20000-pixel-tall layout make the RecyclerView bind every row;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The texts of the list's rows, "Ad" for an ad row. */
    private static String rows(Activity activity) {
        RecyclerView list = list(activity);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A title row's item view is taken to be the TextView itself, and any other view is
            // printed as Ad.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row is followed by '|', so three titles and no ad give three separators, as in
            // the failed-ad test.
            rows.append(row instanceof TextView ? ((TextView) row).getText() : "Ad").append('|');
        }
        return rows.toString();
    }

    private static void tapRow(Activity activity, int position) {
        // Positions count ad rows, so when the ad sits at 0, position 1 is the first title.
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so started reports only starts
        // made since the last check. The short class name is relative to the package, hence the
        // leading dot in ".langauge".
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network stands for online, and a null active network stands for
        // offline.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps Retry in the dialog on top. */
    private static void retry() {
        // button1 is the positive button of the latest dialog. Idling the main looper lets the
        // work that the click posts, such as a native ad load, finish before the assertions run.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startSetsAdSettingsAndOpensHome() throws Exception {
        Activity splash = Screens.launch();
        assertTrue(splash instanceof splashscrren);
        assertTrue(splash.isFinishing());
        // Launching resets ads to false even if an earlier test set it to true.
        assertFalse(splashscrren.ads);
        // The interstitial load is posted to the main looper, which open idles, so the ad is
        // already loaded here.
        assertTrue(splashscrren.interstitialAd.isAdLoaded());
        assertTrue(Screens.follow(splash) instanceof MainActivity);
    }

    @Test
    public void homeShowsEntriesAndNativeAd() throws Exception {
        MainActivity home = home();
        assertEquals("Live TV", home.txt_livetv.getText().toString());
        assertEquals("Mobile TV", home.txt_mobiletv.getText().toString());
        assertEquals("Sports", home.txt_sports.getText().toString());
        // One child in the container means the native ad loaded and was added, and its title comes
        // from the ad's advertiser name.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("Sample advertiser", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachEntryOpensLanguage() throws Exception {
        MainActivity home = home();
        for (TextView entry : new TextView[]{home.txt_livetv, home.txt_mobiletv, home.txt_sports}) {
            entry.performClick();
            assertEquals(".langauge", started(home));
        }
        // The first tap showed the interstitial loaded at the start.
        assertFalse(splashscrren.interstitialAd.isAdLoaded());
    }

    @Test
    public void exitDialogYesOpensExitAndNoStays() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rlno1).performClick();
        assertTrue(dialog.isShowing());
        assertNull(started(home));
        // With ads off, Yes starts Exit directly; the last test covers Yes while an interstitial
        // is loaded.
        dialog.findViewById(R.id.rlyes1).performClick();
        assertEquals(".Exit", started(home));
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        // Robolectric's finishAffinity() marks only the Exit screen itself as finishing.
        assertTrue(Screens.open(new Intent(home(), Exit.class)).isFinishing());
    }

    @Test
    public void languageOpensQuestionsInThatLanguage() throws Exception {
        langauge language = language(home());
        language.txt_english.performClick();
        // Reading each started intent right after its click keeps the English and Hindi starts
        // apart.
        assertEquals(0, shadowOf(language).getNextStartedActivity().getIntExtra("catposition", -1));
        language.txt_hindi.performClick();
        assertEquals(1, shadowOf(language).getNextStartedActivity().getIntExtra("catposition", -1));
    }

    @Test
    public void questionListShowsTitlesAndOpensAnswers() throws Exception {
        question list = questions(home(), true);
        // The ad comes first because it loads after the list is built and is inserted at 0, which
        // moves each title down by one.
        assertEquals("Ad|Jio Cinema क्या है?|इंटरनेट बैंडविड्थ|वीडियो बफरिंग / पिक्सेलेटेड / फ्रीजिंग / ब्रेकिंग है|", rows(list));
        // Position 3 is the last Hindi title, and the extra carries 3, the ad's offset included,
        // rather than the title's index 2.
        tapRow(list, 3);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(".answere", next.getComponent().getShortClassName());
        assertEquals(3, next.getIntExtra("position", -1));
        assertEquals(1, next.getIntExtra("catposition", -1));
    }

    @Test
    public void answersShowLinesOfChosenQuestion() throws Exception {
        question list = questions(home(), false);
        // Row 2 is Internet Bandwidth. Its six answer lines get ads at 0 and then at 5, so the
        // second ad falls between the fourth and fifth lines.
        tapRow(list, 2);
        answere answers = (answere) Screens.follow(list);
        assertEquals("Ad|Do I need to be connected to the internet to use jio Cinema?|"
                + "You need to be connected to internet through a jio4G connection to be able to access Jio Cinema|"
                + "What is the minimum internet bandwidth required for jio Cinema?|"
                + "Jio Cinema requires a minimum internet bandwidth of 300kbps|Ad|"
                + "What is the minimum internet bandwidth required to play HD Cinema|"
                + "To watch high definition (HD) Cinema on jio Cinema, the minimum internet bandwidth of 450kbps|", rows(answers));
    }

    @Test
    public void homeWithoutNetworkAsksToRetry() throws Exception {
        Activity splash = Screens.launch();
        // The network goes off only after the splash screen, so just the home screen's start sees
        // no connection.
        network(false);
        MainActivity home = (MainActivity) Screens.follow(splash);
        ViewGroup ad = home.findViewById(R.id.native_ad_container);
        assertEquals(0, ad.getChildCount());
        assertEquals("Please check your internet connection.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        network(true);
        // Retry with the network back repeats the start, and the ad container fills.
        retry();
        assertEquals(1, ad.getChildCount());

        network(false);
        // A tap while offline starts nothing; after Retry, the start of the language screen goes
        // ahead.
        home.txt_sports.performClick();
        assertNull(started(home));
        network(true);
        retry();
        assertEquals(".langauge", started(home));
    }

    @Test
    public void questionAndAnswersWithoutNetworkAskToRetry() throws Exception {
        question list = questions(home(), false);
        network(false);
        tapRow(list, 1);
        assertNull(started(list));
        network(true);
        retry();
        // Retry delivers the deferred start with the tapped position unchanged.
        Intent answersIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, answersIntent.getIntExtra("position", -1));

        network(false);
        // Opening the answers while offline leaves the list without an adapter until Retry sets it
        // up.
        answere answers = (answere) Screens.open(answersIntent);
        assertNull(answers.mRecyclerView.getAdapter());
        network(true);
        retry();
        assertTrue(rows(answers).startsWith("Ad|What is jio Cinema?|"));
    }

    @Test
    public void failedNativeAdLeavesScreensWithoutAds() throws Exception {
        Activity splash = Screens.launch();
        // Overwriting the placement id between launch and the home screen's start makes each
        // NativeAd built afterwards call onError instead of onAdLoaded.
        splashscrren.fb_native = "";
        MainActivity home = (MainActivity) Screens.follow(splash);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        question list = questions(home, false);
        // With no ad, the list stays as it was built, so titles start at position 0.
        assertEquals("What is jio Cinema?|Internet Bandwidth|Video is buffering/pixelated/freezing/breaking|", rows(list));
        tapRow(list, 2);
        answere answers = (answere) Screens.follow(list);
        // When the native ad fails, the answer screen shows only this one line and not the
        // Internet Bandwidth answers.
        assertEquals("This could be a possible network issue please check your network connection and try again.|", rows(answers));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withAdsOnTapsWaitForTheInterstitial() throws Exception {
        MainActivity home = home();
        question list = questions(home, false);
        // This is set after home(), so launching does not reset it, and it takes effect for taps
        // on screens that already exist.
        splashscrren.ads = true;
        // The first tap used the interstitial up. With none loading, a tap goes on after five seconds.
        home.txt_livetv.performClick();
        // Five seconds of looper time is the longest the tap waits; the start happens only when
        // that time runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(".langauge", started(home));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapRow(list, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(".answere", started(list));
        // One that loads meanwhile is shown first.
        home.txt_livetv.performClick();
        // Nothing has started yet because the tap is waiting for an interstitial.
        assertNull(started(home));
        // loadAd posts its result, so one idle second marks the ad loaded. The waiting tap then
        // shows it, which uses it up, and starts the next screen.
        splashscrren.interstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".langauge", started(home));
        assertFalse(splashscrren.interstitialAd.isAdLoaded());

        tapRow(list, 1);
        // A row tap waits in the same way as the home entries.
        assertNull(started(list));
        splashscrren.interstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".answere", started(list));
        assertFalse(splashscrren.interstitialAd.isAdLoaded());
    }

    @Test
    public void exitWithAdsOnShowsALoadedInterstitialInsteadOfExit() throws Exception {
        MainActivity home = home();
        splashscrren.ads = true;
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The interstitial loaded at launch is still unused, so the first Yes shows it and starts
        // nothing. The second Yes finds none loaded and opens Exit.
        dialog.findViewById(R.id.rlyes1).performClick();
        assertNull(started(home));
        assertFalse(splashscrren.interstitialAd.isAdLoaded());
        dialog.findViewById(R.id.rlyes1).performClick();
        assertEquals(".Exit", started(home));
    }
}
