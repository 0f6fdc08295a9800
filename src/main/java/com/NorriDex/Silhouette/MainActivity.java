/*
 * Builds a one-button screen over a status log and connects the app to two ad SDKs. onCreate calls
 * TTAdSdk.init with a debug config and gives AdClient the context that the ad store and cached
 * file paths later read. It then sets the ads server URL from the launch extra, and only after
 * that passes itself and one load request to the field a. The activity implements d, and each of
 * its callbacks adds one line to the log through a(String).
 */
package com.NorriDex.Silhouette;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sigmob.sdk.base.a.h;
import com.sigmob.sdk.common.AdClient;
import com.sigmob.sdk.common.SDKConfig;
import com.sigmob.sdk.rewardVideoAd.b;
import com.sigmob.sdk.rewardVideoAd.c;
import com.sigmob.sdk.rewardVideoAd.d;

/** The app: loads its rewarded video from the ads server in the launch extra "ads_url" and shows it on "Watch ad". */
public class MainActivity extends Activity implements d {
    public static final String PLACEMENT = "silhouette_reward";
    private final c a = new c();
    /**
     * The request keeps the random load id it got when it was built, so every call that reuses
     * this field sends the same load id; its user id is null.
     */
    private final h b = new h(PLACEMENT, null);
    private TextView c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdSdk.init(this, new TTAdConfig.Builder().appId("5001121").appName("Silhouette").debug(true).build());
        // Must run before anything reads AdClient.ag().U(), such as the ad store or BaseAdUnit's
        // cached file paths.
        AdClient.a(this);
        // A launch without the extra stores a null URL.
        SDKConfig.sharedInstance().setAdsUrl(getIntent().getStringExtra("ads_url"));
        Button watch = new Button(this);
        watch.setText("Watch ad");
        watch.setOnClickListener(v -> {
            if (a.a(PLACEMENT)) {
                a.a(this, b);
            } else {
                a.a(b);
            }
        });
        // The log view exists before the calls to a further down, so a callback that arrives
        // during them finds it set.
        c = new TextView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(watch);
        layout.addView(c);
        setContentView(layout);
        a.a(this);
        a.a(b);
    }

    private void a(String status) {
        c.append(status + "\n");
    }

    public void onVideoAdPreLoadSuccess(String placementId) { a("preload success"); }
    public void onVideoAdPreLoadFail(int code, String message, String placementId) { a("preload failed: " + code + " " + message); }
    public void onVideoAdLoadSuccess(String placementId) { a("load success"); }
    public void onVideoAdLoadError(int code, String message, String placementId) { a("load error: " + code + " " + message); }
    public void onVideoAdPlayStart(String placementId) { a("play start"); }
    public void onVideoAdClicked(String placementId) { a("clicked"); }
    public void onVideoAdPlayComplete(String placementId) { a("play complete"); }
    public void onVideoAdPlayEnd(String placementId) { a("play end"); }
    public void onVideoAdClosed(b closeInfo, String placementId) { a("closed: " + closeInfo); }
    public void onVideoAdPlayError(int code, String message, String placementId) { a("play error: " + code + " " + message); }
}
