/*
 * prepareAd records the broadcast identifier from the options, then reports the ad ready at once
 * unless its creative type is 0. For type 0 it downloads the video and end card into the cache
 * paths on the background thread. It then stores the ad and reports ready or error on the main
 * looper.
 */
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.common.AdClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

/** Readies an ad for showing: creative type 0 plays from files downloaded and stored first. */
public class BaseAdController {
    protected final AdLifecycle.Listener adListener;
    protected long broadcastIdentifier;

    public BaseAdController(AdLifecycle.Listener listener) {
        adListener = listener;
    }

    public void prepareAd(Context context, Map<String, Object> options, BaseAdUnit ad) {
        // The options must map this key to a Long; a missing key fails on unboxing.
        broadcastIdentifier = (Long) options.get("broadcastIdentifier");
        if (ad.Y() != 0) {
            // Runs on the caller's thread, unlike the type 0 path.
            adListener.onAdReady(ad);
            return;
        }
        AdClient.b(() -> {
            try {
                com.sigmob.sdk.base.b.c.a(new URL(ad.o()).openStream(), new FileOutputStream(ad.p()));
                // The downloads run one after the other, so if the first fails the second is not
                // tried.
                com.sigmob.sdk.base.b.c.a(new URL(ad.n()).openStream(), new FileOutputStream(ad.q()));
                ad.a(new com.sigmob.sdk.common.a.c.a() {
                    @Override
                    public void onSuccess() {
                        adListener.onAdReady(ad);
                    }

                    @Override
                    public void onFailed(Throwable exception) {
                        adListener.onAdError(ad, exception.getMessage());
                    }
                });
            } catch (IOException e) {
                AdClient.c(() -> adListener.onAdError(ad, "download failed: " + e));
            }
        });
    }

    public void showAd(Context context, BaseAdUnit ad, Map<String, Object> options) {
    }

    public void destroy() {
    }

    public int getActivityConfig() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
