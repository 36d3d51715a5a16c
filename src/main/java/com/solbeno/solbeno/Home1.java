package com.solbeno.solbeno;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Home1 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;



    ProgressBar
            progressbar;

    ProgressDialog
            pDialog;

    ImageView
            male,
            female;


    String
            pnumber,
            accounttype,
            name,
            countryCode = "x";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.home1);


        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setSecondsBetweenAds(130));


        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(Home1.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });


        progressbar=findViewById(R.id.progressBar1);
        female=findViewById(R.id.ImageView01);
        male=findViewById(R.id.male);






        //female check
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                choice();

            }
        });


        //male check
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                choice();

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




    public void choice(){

        Intent i = new Intent(getApplicationContext(), Activity6.class);

        startActivity(i);

        StartAppAd.showAd(this);

        finish();


    }

    public void loader(){

        pDialog = ProgressDialog.show(this, "...", "Loading...", false, false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pDialog.dismiss();

            }
        }, 6000);

    }
}
