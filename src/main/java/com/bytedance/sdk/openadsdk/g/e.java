package com.bytedance.sdk.openadsdk.g;

import com.bytedance.sdk.openadsdk.TTHttpStack;

/** Keeps the app's HTTP stack for the SDK's requests. */
public class e {
    public static TTHttpStack a;

    public static void a(TTHttpStack stack) {
        a = stack;
    }
}
