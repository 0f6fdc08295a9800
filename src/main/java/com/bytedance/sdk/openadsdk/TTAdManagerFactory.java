/*
 * Creates the single ad manager on first request and returns it afterwards.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.h;

public final class TTAdManagerFactory {
    private static TTAdManager a;

    public static synchronized TTAdManager getInstance(Context context, boolean multiProcess) {
        if (a == null) {
            // Only the first call's multiProcess value takes effect.
            a = new h(context.getApplicationContext(), multiProcess);
        }
        return a;
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static TTAdManager a() {
        return a;
    }
}
