/*
 * Drives activities under Robolectric from intents. launch resolves the manifest's launcher
 * intent, follow takes the intent a screen last started, and open builds that activity through its
 * full start-up, so tests walk the app screen by screen.
 */
package com.valrotro.jiotv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Launches the app as its launcher does and follows the activities it starts. */
class Screens {

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the activity that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(next);
    }

    /**
     * The intent must name its component explicitly. Idling the main looper afterwards runs posted
     * work, such as ad loads, before the caller looks at the screen.
     */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
