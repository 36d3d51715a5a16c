package com.solbeno.solbeno;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Home extends AppCompatActivity {


    ProgressBar
            progressbar;

    ProgressDialog
            pDialog;

    ImageView
            launch;

    TextView
            terms;


    String
            pnumber,
            accounttype,
            name,
            countryCode = "x";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setSecondsBetweenAds(160));




        progressbar=findViewById(R.id.progressBar1);

        launch=findViewById(R.id.ImageView01);
        terms=findViewById(R.id.TextView05);


        //terms
        Intent i = new Intent(this, Terms1.class);

        startActivity(i);

        //terms
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                terms();

            }
        });




        //next button
        launch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                launch();

            }
        });




        loader();

    }




    // The dialog goes with the screen, so that none is left behind when it is rotated or closed
    @Override
    protected void onDestroy() {
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();


    }




    public void launch(){

        Intent i = new Intent(getApplicationContext(), Home1.class);

        startActivity(i);

        StartAppAd.showAd(this);



    }


    public void terms(){

        Intent i = new Intent(getApplicationContext(), Terms.class);

        startActivity(i);

        StartAppAd.showAd(this);

        finish();


    }

    public void  loader(){

        pDialog = ProgressDialog.show(this, "...", "Loading...", false, false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pDialog.dismiss();

            }
        }, 16000);

    }
}
