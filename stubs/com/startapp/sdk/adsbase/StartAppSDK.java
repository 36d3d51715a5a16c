// Stand-in for the Start.io (StartApp) ad SDK, which no registry here serves: only the members that the screens call.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
