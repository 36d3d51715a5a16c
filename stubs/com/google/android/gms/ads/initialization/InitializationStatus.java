// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the screens call.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
