/*
 * Relays one shown ad's activity broadcasts to its callback. register listens on the given context
 * for AdActivity.ACTION followed by each event name, and keeps that context. onReceive ignores any
 * intent whose broadcastIdentifier extra differs from the identifier given at construction, then
 * picks the callback method from the action's suffix. unregister releases the receiver through the
 * kept context.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.models.BaseAdUnit;

/** Takes the ad activity's broadcasts for one shown ad and passes them to its callback. */
public class RewardVideoAdBroadcastReceiver extends BroadcastReceiver {
    private static final String[] EVENTS = {"show", "click", "reward", "close", "error"};
    private final BaseAdUnit a;
    private final RewardVideoAd.RewardVideoAdCallback b;
    private final long c;
    private Context d;

    RewardVideoAdBroadcastReceiver(BaseAdUnit ad, RewardVideoAd.RewardVideoAdCallback callback, long broadcastIdentifier) {
        a = ad;
        b = callback;
        c = broadcastIdentifier;
    }

    public void register(BroadcastReceiver receiver, Context context) {
        d = context;
        IntentFilter filter = new IntentFilter();
        for (String event : EVENTS) {
            filter.addAction(AdActivity.ACTION + event);
        }
        // On API 33 and up the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister(BroadcastReceiver receiver) {
        if (d != null) {
            d.unregisterReceiver(receiver);
            d = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent lacking the extra reads as 0 and is dropped unless this receiver's identifier
        // is also 0.
        if (intent.getLongExtra("broadcastIdentifier", 0) != c) {
            return;
        }
        switch (intent.getAction().substring(AdActivity.ACTION.length())) {
            case "show": b.onAdShow(a); break;
            case "click": b.onAdClicked(a); break;
            case "reward": b.onAdReward(a); break;
            case "close": b.onAdClose(a); break;
            // The error action and any other suffix land here, passing the message extra, which is
            // null when absent.
            default: b.onAdError(a, intent.getStringExtra("message"));
        }
    }
}
