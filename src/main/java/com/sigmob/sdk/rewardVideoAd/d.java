/*
 * Declares the calls a rewarded-video listener gets. In the tests a load's preload result comes
 * before its load result, and a watched ad reports play start, clicked, complete, end and closed
 * in that order.
 */
package com.sigmob.sdk.rewardVideoAd;

/** The app's listener for rewarded-video loads and plays; called on the main thread. */
public interface d {
    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(int code, String message, String placementId);

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(int code, String message, String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdClicked(String placementId);

    void onVideoAdPlayComplete(String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdClosed(b closeInfo, String placementId);

    void onVideoAdPlayError(int code, String message, String placementId);
}
