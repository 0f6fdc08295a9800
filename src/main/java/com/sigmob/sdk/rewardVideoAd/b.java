package com.sigmob.sdk.rewardVideoAd;

/** What the listener learns when an ad closes: c() is whether the video completed (the reward). */
public class b {
    private final int a;
    private final String b;
    private final boolean c;

    public b(int adType, String placementId, boolean complete) {
        a = adType;
        b = placementId;
        c = complete;
    }

    public boolean c() {
        return c;
    }

    @Override
    public String toString() {
        return "placement " + b + " ad type " + a + " completed " + c;
    }
}
