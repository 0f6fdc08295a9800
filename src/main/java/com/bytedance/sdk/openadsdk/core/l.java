package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** What init sets for the SDK as a whole. */
public class l {
    public static boolean asyncInit;
    public static TTCustomController customController;
}
