package com.sigmob.sdk.rewardVideoAd;

/** Why a load request goes out: the app asked, or a shown ad preloads the next one. */
public enum a {
    NormalRequest(0), AutoNextPreload(1);

    private final int a;

    a(int value) {
        a = value;
    }

    public int a() {
        return a;
    }
}
