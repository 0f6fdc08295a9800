/*
 * Sets up a TTAdManager once from a TTAdConfig and gives access to it afterwards. init runs the
 * private a only while the AtomicBoolean a is false, then returns whatever TTAdManagerFactory.a()
 * yields. getAdManager returns that same result without doing any setup.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.l;
import com.bytedance.sdk.openadsdk.g.e;
import com.bytedance.sdk.openadsdk.utils.p;
import com.bytedance.sdk.openadsdk.utils.u;
import com.bytedance.sdk.openadsdk.utils.z;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TTAdSdk {
    private static AtomicBoolean a = new AtomicBoolean(false);

    private static void a(Context environment, TTAdConfig config) {
        if (config.getHttpStack() != null) {
            e.a(config.getHttpStack());
        }
        // Both static fields are written before the manager is obtained, so they hold the new
        // values by the time the factory runs.
        l.asyncInit = config.isAsyncInit();
        l.customController = config.getCustomController();
        if (config.isDebug()) {
            u.b();
        }
        TTAdManager adManager = TTAdManagerFactory.getInstance(environment, config.isSupportMultiProcess());
        if (config.isDebug()) {
            adManager.openDebugMode();
        }
        // Copies each config value onto the manager through the chained setters. The custom
        // controller is also stored in l above.
        adManager.setAppId(config.getAppId()).setName(config.getAppName()).setPaid(config.isPaid()).setKeywords(config.getKeywords()).setData(config.getData()).setTitleBarTheme(config.getTitleBarTheme()).setAllowShowNotifiFromSDK(config.isAllowShowNotify()).setAllowLandingPageShowWhenScreenLock(config.isAllowShowPageWhenScreenLock()).setDirectDownloadNetworkType(config.getDirectDownloadNetworkType()).isUseTextureView(config.isUseTextureView()).setTTDownloadEventLogger(config.getTTDownloadEventLogger()).setNeedClearTaskReset(config.getNeedClearTaskReset()).setTTSecAbs(config.getTTSecAbs()).setCustomController(config.getCustomController());
        // A throw from p.a() is dropped, so a() still returns and init can mark setup as done.
        try {
            p.a();
        } catch (Throwable ignored) {
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdManagerFactory.a();
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        z.a(context, "Context is null, please check.");
        z.a(config, "TTAdConfig is null, please check.");

        // The flag is set only after a() returns. If setup throws, it stays false and the next
        // init runs setup again.
        if (!a.get()) {
            a(context, config);
            a.set(true);
        }
        return getAdManager();
    }
}
