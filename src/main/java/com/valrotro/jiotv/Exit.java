package com.valrotro.jiotv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by Yes in the home screen's exit dialog: finishes every activity of the task, itself
 * included, so nothing of the app stays on screen.
 */
public class Exit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set: the screen finishes before it draws anything.
        finishAffinity();
    }
}
