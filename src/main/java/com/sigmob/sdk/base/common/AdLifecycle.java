/*
 * Declares the callbacks a controller uses to report an ad's readiness, show start, error and
 * click.
 */
package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class AdLifecycle {
    public interface Listener {
        void onAdShowStart(BaseAdUnit ad);

        void onAdReady(BaseAdUnit ad);

        void onAdError(BaseAdUnit ad, String error);

        void onAdClicked(BaseAdUnit ad);
    }
}
