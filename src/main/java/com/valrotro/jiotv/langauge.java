/*
 * Lets the user pick the language of the question list. Each of the two text views gets a click
 * listener that passes a fixed index to open, and open starts the question screen with that index.
 */
package com.valrotro.jiotv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Language choice: each entry opens question with "catposition" 0 (English) or 1 (Hindi).
 */
public class langauge extends AppCompatActivity {
    TextView txt_english, txt_hindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge);

        txt_english = findViewById(R.id.txt_english);
        txt_hindi = findViewById(R.id.txt_hindi);

        txt_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(0);
            }
        });
        txt_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(1);
            }
        });
    }

    /**
     * Starts a new question screen on each tap and does not finish this one, so back returns here
     * to choose again.
     */
    private void open(int catposition) {
        Intent in = new Intent(langauge.this, question.class);
        in.putExtra("catposition", catposition);
        startActivity(in);
    }
}
