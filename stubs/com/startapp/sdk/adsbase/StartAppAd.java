// Stand-in for the Start.io (StartApp) ad SDK, which no registry here serves: only the members that the screens call.
// No ad network is reachable here: it keeps what it is given and shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd {

    public enum AdMode { REWARDED_VIDEO }

    static boolean autoInterstitial;
    static AutoInterstitialPreferences autoInterstitialPreferences;

    private final Context context;
    private AdMode adMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void enableAutoInterstitial() {
        autoInterstitial = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }

    public static void onBackPressed(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void loadAd(AdMode adMode) {
        this.adMode = adMode;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
