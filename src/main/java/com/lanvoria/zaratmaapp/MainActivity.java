/*
 * Splash screen: it plays the zaracilis animation on the splash image and, 6000 ms later, a Timer
 * task opens SelectionActivity and finishes this activity.
 */
package com.lanvoria.zaratmaapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

   private ImageView imageViewSplash;
   private Animation animation;
   private Timer t;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageViewSplash= findViewById(R.id.imageViewSplash);

        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zaracilis);

        imageViewSplash.setAnimation(animation);


        t= new Timer();
        // Runs on the Timer's own background thread, not the UI thread. finish() takes the splash
        // off the back stack, so Back from the selection screen does not return here.
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {

                startActivity(new Intent(getApplicationContext(),SelectionActivity.class));
                finish();
            }
        };

        t.schedule(tt,6000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash (Back, or a rotation that recreates it) stops the Timer and its thread.
        t.cancel();
        super.onDestroy();
    }
}
