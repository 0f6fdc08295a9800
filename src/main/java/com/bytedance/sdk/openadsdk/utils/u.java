package com.bytedance.sdk.openadsdk.utils;

import android.util.Log;

/** The SDK's debug log: silent until b() turns it on. */
public class u {
    private static boolean a;

    public static void b() {
        a = true;
    }

    public static void a(String tag, String message) {
        if (a) {
            Log.d(tag, message);
        }
    }
}
