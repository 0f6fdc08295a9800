package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** What init sets for the SDK as a whole. */
public class l {
    public static boolean a_4;
    public static TTCustomController b_3;
}
