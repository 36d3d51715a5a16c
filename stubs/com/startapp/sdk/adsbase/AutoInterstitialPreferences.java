// Stand-in for the Start.io (StartApp) ad SDK, which no registry here serves: only the members that the screens call.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    int secondsBetweenAds;

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        secondsBetweenAds = seconds;
        return this;
    }
}
