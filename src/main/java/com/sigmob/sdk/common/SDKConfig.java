/*
 * Holds the ads server URL in a lazily created singleton; volatile makes a URL set on one thread
 * visible to the others.
 */
package com.sigmob.sdk.common;

public class SDKConfig {
    private static SDKConfig a;
    private volatile String b;

    public static synchronized SDKConfig sharedInstance() {
        if (a == null) {
            a = new SDKConfig();
        }
        return a;
    }

    public String getAdsUrl() {
        return b;
    }

    public void setAdsUrl(String url) {
        b = url;
    }
}
