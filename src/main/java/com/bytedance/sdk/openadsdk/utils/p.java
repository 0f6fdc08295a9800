/*
 * Logs the manager's app id, which requires getAdManager to return a core.h.
 */
package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.h;

public class p {
    public static void a() {
        u.a("TTAdSdk", "init done, app id " + ((h) TTAdSdk.getAdManager()).appId);
    }
}
