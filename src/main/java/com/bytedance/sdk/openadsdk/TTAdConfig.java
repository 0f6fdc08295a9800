/*
 * Carries the SDK's init settings as a plain value object with getters. The Builder writes
 * straight into one instance, and build() returns that same object. Only appId, appName and debug
 * can be set, so every other getter returns false, 0 or null.
 */
package com.bytedance.sdk.openadsdk;

/** The app's settings for TTAdSdk.init; what the Builder does not set keeps Java's defaults. */
public final class TTAdConfig {
    private String appId, appName, keywords, data;
    /**
     * No builder method sets these flags, so they keep Java's default false.
     */
    private boolean debug, asyncInit, multiProcess, paid, allowShowNotify, allowShowPageWhenScreenLock, useTextureView;
    private int titleBarTheme;
    private int[] directDownloadNetworkType;
    private String[] needClearTaskReset;
    private TTHttpStack httpStack;
    private TTCustomController customController;
    private TTDownloadEventLogger downloadEventLogger;
    private TTSecAbs secAbs;

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isDebug() { return debug; }
    public boolean isAsyncInit() { return asyncInit; }
    public boolean isSupportMultiProcess() { return multiProcess; }
    public boolean isPaid() { return paid; }
    public String getKeywords() { return keywords; }
    public String getData() { return data; }
    public int getTitleBarTheme() { return titleBarTheme; }
    public boolean isAllowShowNotify() { return allowShowNotify; }
    public boolean isAllowShowPageWhenScreenLock() { return allowShowPageWhenScreenLock; }
    /**
     * Returns the stored array itself; it stays null because no builder method sets it.
     */
    public int[] getDirectDownloadNetworkType() { return directDownloadNetworkType; }
    public boolean isUseTextureView() { return useTextureView; }
    public TTDownloadEventLogger getTTDownloadEventLogger() { return downloadEventLogger; }
    public String[] getNeedClearTaskReset() { return needClearTaskReset; }
    public TTSecAbs getTTSecAbs() { return secAbs; }
    public TTHttpStack getHttpStack() { return httpStack; }
    public TTCustomController getCustomController() { return customController; }

    public static class Builder {
        /**
         * There is one config per builder, so setters called after build() still change the object
         * already returned.
         */
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        /**
         * Each call returns the same instance.
         */
        public TTAdConfig build() { return c; }
    }
}
