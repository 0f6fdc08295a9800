/*
 * Binds one RewardVideoAd to listener a. A load first tells a.a(unit), then asks the ad to
 * prepare. A show remembers the unit and stamps it with the ad scene from a(String) before
 * showing. Every RewardVideoAd callback comes back here, is cast to the unit type b and goes to
 * one listener method.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;
import android.content.Context;

import com.sigmob.sdk.base.a.b;
import com.sigmob.sdk.base.common.s;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

/** One placement's ad controller: hands e's loads and shows to it, and its callbacks back to e. */
public class f implements RewardVideoAd.RewardVideoAdCallback {
    interface a {
        void a(b unit);

        void a(b unit, String error);

        void b(b unit);

        void b(b unit, String error);

        void c(b unit);

        void d(b unit);

        void e(b unit);

        void f(b unit);

        void g(b unit);

        void h(b unit);

        void i(b unit);
    }

    private final a a;
    private final RewardVideoAd b;
    private String c;
    private BaseAdUnit d;

    f(a listener) {
        a = listener;
        // Passing this as the callback routes every event of the ad into the overrides below.
        b = new RewardVideoAd(this);
    }

    void a(Context context, Map<String, Object> options, b unit) {
        a.a(unit);
        b.prepareAd(context, options, unit);
    }

    void a(String adScene) {
        c = adScene;
    }

    void a(Activity activity, b unit, Map<String, Object> options) {
        // Set before showAd, so an error raised while showing already counts as a play error in
        // onAdError.
        d = unit;
        s.b("ad_scene", c, unit);
        b.showAd(activity, unit, options);
    }

    void b() {
        b.destroy();
    }

    @Override
    public void onAdReady(BaseAdUnit ad) {
        a.b((b) ad);
    }

    /** An error of the ad being shown is a play error; any other is a load error. */
    @Override
    public void onAdError(BaseAdUnit ad, String error) {
        // Identity check: only the object passed to the last show counts.
        if (ad == d) {
            a.b((b) ad, error);
        } else {
            a.a((b) ad, error);
        }
    }

    @Override
    public void onAdShowStart(BaseAdUnit ad) {
        a.c((b) ad);
    }

    @Override
    public void onAdClicked(BaseAdUnit ad) {
        a.d((b) ad);
    }

    @Override
    public void onAdClose(BaseAdUnit ad) {
        a.e((b) ad);
    }

    @Override
    public void onAdReward(BaseAdUnit ad) {
        a.f((b) ad);
        a.i((b) ad);
    }

    @Override
    public void onAdShow(BaseAdUnit ad) {
        a.g((b) ad);
    }
}
