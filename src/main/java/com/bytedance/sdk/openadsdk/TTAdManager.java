/*
 * Lists the ad manager's settings as chained setters. Each returns a TTAdManager, and core.h, the
 * implementation here, returns itself so calls can follow one another.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    /**
     * Takes no flag, so debug mode can only be switched on.
     */
    TTAdManager openDebugMode();
    TTAdManager setAppId(String appId);
    TTAdManager setName(String name);
    TTAdManager setPaid(boolean paid);
    TTAdManager setKeywords(String keywords);
    TTAdManager setData(String data);
    TTAdManager setTitleBarTheme(int theme);
    TTAdManager setAllowShowNotifiFromSDK(boolean allow);
    TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow);
    TTAdManager setDirectDownloadNetworkType(int... types);
    TTAdManager isUseTextureView(boolean use);
    TTAdManager setTTDownloadEventLogger(TTDownloadEventLogger logger);
    TTAdManager setNeedClearTaskReset(String[] names);
    TTAdManager setTTSecAbs(TTSecAbs secAbs);
    TTAdManager setCustomController(TTCustomController controller);
}
