// Stand-in for the Start.io (StartApp) ad SDK, which no registry here serves: only the members that the screens call.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {

    void onVideoCompleted();
}
