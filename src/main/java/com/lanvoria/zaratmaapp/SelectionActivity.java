/*
 * Shows the selection layout and opens one of two dice screens from its two buttons, each tap
 * sending an explicit Intent for TekZarActivity or CiftZarActivity. This screen never calls
 * finish, so it stays underneath the dice screen it opened.
 */
package com.lanvoria.zaratmaapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Game choice, opened by the splash: one die (TekZarActivity) or two dice (CiftZarActivity).
 */
public class SelectionActivity extends AppCompatActivity {

    private Button buttonTekZar,buttonCiftZar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls; without it they return null and
        // the setOnClickListener calls below throw NullPointerException.
        setContentView(R.layout.activity_selection);

        buttonTekZar= findViewById(R.id.buttonTekZar);
        buttonCiftZar= findViewById(R.id.buttonCiftZar);

        buttonTekZar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectionActivity.this,TekZarActivity.class));
            }
        });

        buttonCiftZar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectionActivity.this,CiftZarActivity.class));
            }
        });
    }
}
