/*
 * Shows a roll of two dice. Each tap on the button opens a waiting dialog, plays a sound if
 * enabled, and posts a delayed task on the Handler h. That task closes the dialog and sets a face
 * image on each die's view. A banner ad is requested once in onCreate, and its listener callbacks
 * do nothing. The Handler, the player and the latest dialog are fields so onDestroy can drop a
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

public class CiftZarActivity extends AppCompatActivity {

    /**
     * Views for the first and second die; a roll sets each to VISIBLE whatever the layout gave it.
     */
    private ImageView imageViewZarBir,imageViewZariki;
    private Button buttonZarAt;
    /**
     * Last values drawn for the two dice, from 0 to 6; the roll loop only ends once both lie in 1
     * to 6.
     */
    private int uretilensayi1,uretilensayi2;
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
     * thread and can touch the views.
     */
    private final Handler h = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cift_zar);

        imageViewZarBir = findViewById(R.id.imageViewZarBir);
        imageViewZariki = findViewById(R.id.imageViewZariki);
        buttonZarAt= findViewById(R.id.buttonZarAt);
        adView= findViewById(R.id.adView);

        // One player serves every tap of this screen and is released in onDestroy.
        ses = MediaPlayer.create(getApplicationContext(), R.raw.song);

        // The ads SDK is initialised before the banner request below.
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
                final ProgressDialog progressDialog = new ProgressDialog(CiftZarActivity.this);
                sonDialog = progressDialog;
                progressDialog.setTitle("Bekleyiniz..");
                progressDialog.setMessage("Zarlar atılıyor...");
                progressDialog.setMax(100);
                progressDialog.show();

                if (ses_durum==true){
                    ses.start();
                }

                // Runs 1500 ms after the tap: it closes this tap's dialog, then draws both dice
                // until neither is 0.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();

                        do{

                        Random random1 = new Random();

                        // nextInt(7) gives 0 to 6, and 0 matches no face, so that die's view is
                        // left as it was and the loop condition draws both again. Example: a pass
                        // giving 4 and 0 shows dort on the first die, then a new pass giving 2 and
                        // 5 shows iki and bes.
                        uretilensayi1 = random1.nextInt(7);

                        uretilensayi2 = random1.nextInt(7);

                        // Values 1 to 6 map to drawables bir, iki, uc, dort, bes and alti; the
                        // second die below uses the same mapping on its own view.
                        if (uretilensayi1==1){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.bir);
                        }

                        if (uretilensayi1==2){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.iki);
                        }

                        if (uretilensayi1==3){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.uc);
                        }

                        if (uretilensayi1==4){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.dort);
                        }

                        if (uretilensayi1==5){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.bes);
                        }

                        if (uretilensayi1==6){
                            imageViewZarBir.setVisibility(View.VISIBLE);
                            imageViewZarBir.setImageResource(R.drawable.alti);
                        }

                        //iki zar kısmı

                        if (uretilensayi2==1){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.bir);
                        }

                        if (uretilensayi2==2){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.iki);
                        }

                        if (uretilensayi2==3){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.uc);
                        }

                        if (uretilensayi2==4){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.dort);
                        }

                        if (uretilensayi2==5){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.bes);
                        }

                        if (uretilensayi2==6){
                            imageViewZariki.setVisibility(View.VISIBLE);
                            imageViewZariki.setImageResource(R.drawable.alti);
                        }

                        }while (uretilensayi1==0 || uretilensayi2==0);




                    }
                };
                // The dialog stays up for these 1500 ms before the roll is shown.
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
