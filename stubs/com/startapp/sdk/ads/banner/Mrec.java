// Stand-in for the Start.io (StartApp) ad SDK, which no registry here serves: only the members that the screens call.
// A plain, empty View where the MREC banner would be.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {

    public Mrec(Context context) {
        super(context);
    }
}
