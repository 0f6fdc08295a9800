/*
 * start() packs the ad, its controller's identifier, a copy of the options and an orientation into
 * the intent. onCreate plays the video, from the cached file for creative type 0 and from
 * video_url otherwise. When the video finishes, the activity sends reward and switches to the end
 * card; an error sends error and closes. Every event goes out as a broadcast limited to this
 * package that carries the identifier.
 */
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays an ad's video, then its end card, and tells the ad's controller what happens by broadcasts
 * that carry the controller's identifier: ACTION + show, click, reward, close or error.
 */
public class AdActivity extends Activity {
    public static final String ACTION = "com.sigmob.sdk.ad.";
    private BaseAdUnit a;
    private long b;

    public static void start(Context context, Class<?> activity, BaseAdUnit ad, long broadcastIdentifier, Map<String, Object> options, int config) {
        // The options are copied into a HashMap so the map can travel as a Serializable extra.
        Intent intent = new Intent(context, activity).putExtra("ad", ad).putExtra("broadcastIdentifier", broadcastIdentifier)
                .putExtra("options", new HashMap<>(options)).putExtra("config", config);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = (BaseAdUnit) getIntent().getSerializableExtra("ad");
        b = getIntent().getLongExtra("broadcastIdentifier", 0);
        // config is read as the requested orientation, for example SCREEN_ORIENTATION_UNSPECIFIED
        // from BaseAdController.
        setRequestedOrientation(getIntent().getIntExtra("config", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setOnClickListener(v -> a("click", null));
        video.setOnCompletionListener(player -> {
            a("reward", null);
            a();
        });
        // Returning true keeps VideoView from calling the completion listener, so a failed video
        // never sends reward.
        video.setOnErrorListener((player, what, extra) -> {
            a("error", "video error " + what + " " + extra);
            finish();
            return true;
        });
        video.setVideoPath(a.Y() == 0 ? a.p() : a.o());
        video.start();
        a("show", null);
    }

    private void a() {
        WebView endCard = new WebView(this);
        endCard.loadUrl(a.Y() == 0 ? "file://" + a.q() : a.n());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> onBackPressed());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(close);
        // Height 0 with weight 1 gives the end card all the space below the button.
        layout.addView(endCard, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    /** Closes the ad, rewarded or not. */
    @Override
    public void onBackPressed() {
        // Both the Close button and back send close; leaving before the video ends sends no
        // reward.
        a("close", null);
        finish();
    }

    private void a(String event, String message) {
        sendBroadcast(new Intent(ACTION + event).setPackage(getPackageName()).putExtra("broadcastIdentifier", b).putExtra("message", message));
    }
}
