// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the screens call.
// No ad network is reachable here: every load is answered with onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad was loaded for " + adUnitId + ": no ad network is reachable"));
    }
}
