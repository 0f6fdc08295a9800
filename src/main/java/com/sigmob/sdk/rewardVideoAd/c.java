/*
 * Forwards play, load, listener and readiness calls to its single private e instance.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;

import com.sigmob.sdk.base.a.h;

public class c {

    private final e a = new e();

    public void a(Activity activity, h request) {
        a.a(request, activity);
    }

    public void a(h request) {
        a.a(request);
    }

    public void a(d listener) {
        a.a(listener);
    }

    public boolean a(String placementId) {
        return a.b(placementId);
    }
}
