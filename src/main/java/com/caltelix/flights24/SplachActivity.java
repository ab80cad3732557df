/*
 * Shows the splash layout for a fixed delay and then opens MainActivity, unless the user has
 * already left with Back. A background thread does the waiting, so onCreate returns at once. The
 * isPressBack flag, set by onBackPressed on the UI thread, is the only state the two share.
 */
package com.caltelix.flights24;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AppCompatActivity;

public class SplachActivity extends AppCompatActivity {

    private boolean isPressBack = false;

    private Settings settings;

    /**
     * Delay in milliseconds before the hand-off; 1000 means one second after onCreate.
     */
    private int TIME_TO_MOVE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach);

        RotateAnimation rotate = new RotateAnimation(
                0,
                350,
                15,
                15);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(700);

        Animation fadein = new AlphaAnimation(0, 1);
        fadein.setInterpolator(new DecelerateInterpolator());
        fadein.setDuration(1000);

        Animation fadeout = new AlphaAnimation(1, 0);
        fadeout.setInterpolator(new AccelerateInterpolator());
        fadeout.setStartOffset(1000);
        fadeout.setDuration(1000);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadein);
        animation.addAnimation(fadeout);

        settings = new Settings(this);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(TIME_TO_MOVE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // Checked in finally, so an interrupted sleep still hands off. A Back press
                    // during the wait has already finished the splash through super and makes this
                    // skip the launch.
                    if (!isPressBack) {

                            // Finishing removes the splash from the back stack, so Back in
                            // MainActivity leaves the app instead of returning here. The intent
                            // carries no extras, so MainActivity loads its default URL.
                            finish();

                            Intent intent = new Intent(SplachActivity.this, MainActivity.class);
                            startActivity(intent);

                    }

                }

            }
        }).start();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, which has already finished the activity; the waiting thread reads the
        // flag once its sleep ends.
        isPressBack = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
