/*
 * Shows a roll of one die. Each tap on the button opens a waiting dialog, plays a sound if
 * enabled, and posts a delayed task on the Handler h. That task closes the dialog and sets the
 * die's face image. A banner ad is requested once in onCreate, and its listener callbacks do
 * nothing. The Handler, the player and the latest dialog are fields so onDestroy can drop a
 * pending roll, dismiss the dialog and free the player.
 */
package com.lanvoria.zaratmaapp;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class TekZarActivity extends AppCompatActivity {

    private ImageView imageViewZar;
    private Button buttonZarAt;
    /**
     * Last value drawn, from 0 to 6; the roll loop only ends once it lies in 1 to 6.
     */
    private int sayiUret;
    /**
     * Starts true and no code in this class changes it, so the sound plays on every tap.
     */
    private Boolean ses_durum = true;
    private AdView adView;
    private MediaPlayer ses;
    /**
     * Only the dialog from the most recent tap is kept here, for onDestroy to dismiss.
     */
    private ProgressDialog sonDialog;
    /**
     * Built while the activity is constructed on the main thread, so posted rolls run on the UI
     * thread and can touch the view.
     */
    private final Handler h = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tek_zar);

        imageViewZar= findViewById(R.id.imageViewZar);
        buttonZarAt= findViewById(R.id.buttonZarAt);
        adView= findViewById(R.id.adView);

        ses = MediaPlayer.create(getApplicationContext(), R.raw.song);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        buttonZarAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new dialog per tap; it is final so the delayed task can cancel exactly this
                // tap's dialog.
                final ProgressDialog progressDialog = new ProgressDialog(TekZarActivity.this);
                sonDialog = progressDialog;
                progressDialog.setTitle("Bekleyiniz..");
                progressDialog.setMessage("Zar atılıyor...");
                progressDialog.setMax(100);
                progressDialog.show();

               if (ses_durum==true){
                   ses.start();
               }

                // Runs 1500 ms after the tap: it closes this tap's dialog, then draws until the
                // value is not 0.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();


                        do{
                       Random random = new Random();

                       // nextInt(7) gives 0 to 6. For 0 no case matches, so the view is left as it
                       // was and the loop draws again. Example: 0 and then 3 ends with the view
                       // showing uc.
                       sayiUret = random.nextInt(7);

                       // Values 1 to 6 map to drawables bir, iki, uc, dort, bes and alti.
                       switch (sayiUret){

                           case 1:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.bir);
                               break;
                           case 2:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.iki);
                               break;
                           case 3:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.uc);
                               break;
                           case 4:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.dort);
                               break;

                           case 5:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.bes);
                               break;
                           case 6:
                               imageViewZar.setVisibility(View.VISIBLE);
                               imageViewZar.setImageResource(R.drawable.alti);
                               break;
                       }
                             }while (sayiUret==0);


                    }
                };
                h.postDelayed(r,1500);


            }
        });
    }

    @Override
    protected void onDestroy() {
        // A roll still pending when the screen is left is dropped with its dialog, and the player
        // is released.
        h.removeCallbacksAndMessages(null);
        if (sonDialog != null) {
            sonDialog.dismiss();
        }
        // Comes after the callbacks are removed, so no roll can run once the player is gone.
        ses.release();
        super.onDestroy();
    }
}
