/*
 * Shows a reward video ad by launching the ad activity. When the listener is a reward callback, it
 * first registers a broadcast receiver tied to this ad and the controller's broadcast identifier,
 * then reports show start. The receiver is kept until the next show or destroy, both of which
 * unregister it.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.content.Context;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.AdLifecycle;
import com.sigmob.sdk.base.common.BaseAdController;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

public class RewardVideoAd extends BaseAdController {

    /**
     * Holds at most one receiver at a time; each show with a reward callback replaces it.
     */
    private RewardVideoAdBroadcastReceiver broadcastReceiver;

    protected RewardVideoAd(AdLifecycle.Listener rewardVideoAdCallback) {
        super(rewardVideoAdCallback);
    }

    @Override
    public void showAd(Context context, BaseAdUnit ad, Map<String, Object> options) {
        super.showAd(context, ad, options);
        // Reward callbacks are delivered by broadcast from the ad activity
        if (adListener instanceof RewardVideoAdCallback) {
            // Unregistering the earlier receiver first keeps a repeated show from leaving two
            // receivers registered for this controller.
            if (null != broadcastReceiver) {
                broadcastReceiver.unregister(broadcastReceiver);
            }
            broadcastReceiver = new RewardVideoAdBroadcastReceiver(ad, (RewardVideoAdCallback) adListener, broadcastIdentifier);
            broadcastReceiver.register(broadcastReceiver, context);
            adListener.onAdShowStart(ad);
        }
        // Runs for any listener type, but without a reward callback no receiver is registered for
        // this show.
        AdActivity.start(context, AdActivity.class, ad, broadcastIdentifier, options, getActivityConfig());
    }

    @Override
    public void prepareAd(Context context, Map<String, Object> options, BaseAdUnit ad) {
        super.prepareAd(context, options, ad);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when no show has used a reward callback, so there is nothing to unregister.
        if (null != broadcastReceiver) {
            broadcastReceiver.unregister(broadcastReceiver);
        }
    }

    interface RewardVideoAdCallback extends AdLifecycle.Listener {

        void onAdError(BaseAdUnit ad, String error);

        void onAdReady(BaseAdUnit ad);

        void onAdShow(BaseAdUnit ad);

        void onAdClose(BaseAdUnit ad);

        void onAdReward(BaseAdUnit ad);

    }


}
