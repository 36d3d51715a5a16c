package com.solbeno.solbeno;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class Home2 extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;


    StartAppAd startAppAd = new StartAppAd(this);

    private static final int PERMISSION_REQUEST_CODE = 200;


    ProgressBar
            progressbar;

    ProgressDialog
            pDialog;

    Button
            report,
            block;


    TextView
            connected;

    ImageView
            end;




    String
            countryCode = "x",
            pnumber,
            accounttype,
            name;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home2);

        if (!checkPermission()) {
            requestPermission();
        }


        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(Home2.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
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


        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
            }
        });


        connected=findViewById(R.id.TextView05);
        connected.setVisibility(View.GONE);

        progressbar=findViewById(R.id.progressBar1);



        end=findViewById(R.id.ImageView01);
        block=findViewById(R.id.block);
        report=findViewById(R.id.report);



        //end check
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                endCall();

            }
        });






        //report check
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert.showAlertDialog(Home2.this, "User reported","You will no longer match with the current caller. We might barn the user after further investigations", false);

            }
        });






        //block check
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alert.showAlertDialog(Home2.this, "User blocked","You will no longer match with the current caller. We might barn the user after further investigations", false);

                finish();

            }
        });



        // Show the MREC ad after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {

                showMrec();

            }
        }, 5000);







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




    public void endCall(){

        Intent i = new Intent(getApplicationContext(), Home.class);

        startActivity(i);

        StartAppAd.showAd(this);

        finish();


    }

    private boolean checkPermission() {



        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);

        return result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED;


    }

    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        switch (requestCode){

            case PERMISSION_REQUEST_CODE:

                if(grantResults.length>0){

                    int ReadStorage = grantResults[0];
                    int WriteStorage = grantResults[1];

                }

                break;
        }

    }

    AlertDialogManager alert = new AlertDialogManager();




    public  void showMrec(){

        RelativeLayout relativeLayout = findViewById(R.id.startAppMrec);
        Mrec mrecAdView = new Mrec(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(mrecAdView, params);

        connected.setVisibility(View.VISIBLE);

    }



    public  void loader(){

        pDialog = ProgressDialog.show(this, "...", "Matching call wait...", false, false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pDialog.dismiss();

            }
        }, 16000);

    }
}
