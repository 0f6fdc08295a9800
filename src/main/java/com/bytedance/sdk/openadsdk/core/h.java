/*
 * Implements the ad manager as a holder of settings: each setter writes one public field and
 * returns this for chaining, and nothing else runs. The context and the multi-process flag are
 * fixed by the factory at construction. All other fields keep Java defaults until a setter runs.
 * Other classes read the fields directly, as p.a() does with appId.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTDownloadEventLogger;
import com.bytedance.sdk.openadsdk.TTSecAbs;

/** The one TTAdManager: keeps what init sets on it. */
public class h implements TTAdManager {
    public final Context context;
    public final boolean multiProcess;
    public boolean debug, paid, allowNotify, allowLockScreen, textureView;
    public String appId, name, keywords, data;
    public int titleBarTheme;
    public int[] networkTypes;
    public String[] clearTaskReset;
    public TTDownloadEventLogger downloadEventLogger;
    public TTSecAbs secAbs;
    public TTCustomController customController;

    public h(Context context, boolean multiProcess) {
        this.context = context;
        this.multiProcess = multiProcess;
    }

    /**
     * Only sets debug to true; nothing here clears it again.
     */
    public TTAdManager openDebugMode() { debug = true; return this; }
    public TTAdManager setAppId(String v) { appId = v; return this; }
    public TTAdManager setName(String v) { name = v; return this; }
    public TTAdManager setPaid(boolean v) { paid = v; return this; }
    public TTAdManager setKeywords(String v) { keywords = v; return this; }
    public TTAdManager setData(String v) { data = v; return this; }
    public TTAdManager setTitleBarTheme(int v) { titleBarTheme = v; return this; }
    public TTAdManager setAllowShowNotifiFromSDK(boolean v) { allowNotify = v; return this; }
    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean v) { allowLockScreen = v; return this; }
    /**
     * Keeps the varargs array as given, so a caller who passes an existing array shares it with
     * the manager.
     */
    public TTAdManager setDirectDownloadNetworkType(int... v) { networkTypes = v; return this; }
    public TTAdManager isUseTextureView(boolean v) { textureView = v; return this; }
    public TTAdManager setTTDownloadEventLogger(TTDownloadEventLogger v) { downloadEventLogger = v; return this; }
    /**
     * Stores the array reference itself, not a copy.
     */
    public TTAdManager setNeedClearTaskReset(String[] v) { clearTaskReset = v; return this; }
    public TTAdManager setTTSecAbs(TTSecAbs v) { secAbs = v; return this; }
    public TTAdManager setCustomController(TTCustomController v) { customController = v; return this; }
}
