/*
 * Drives c through loads and shows against a local AdServer, recording each listener call. setUp
 * registers 'video' (creative type 0, 60-second expiry), 'stream' (creative type 1) and
 * 'unserved', whose files answer 404. await pumps the main looper while polling the recorded
 * calls, load waits for a placement's load success, and show opens the ad activity from a plain
 * host activity.
 */
package com.sigmob.sdk.rewardVideoAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import adserver.AdServer;

import com.sigmob.sdk.base.a.h;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.common.AdClient;
import com.sigmob.sdk.common.SDKConfig;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private final List<String> events = new ArrayList<>();
    private final c client = new c();
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        AdClient.a(RuntimeEnvironment.getApplication());
        server = new AdServer();
        server.add("video", 0, "1000", 60000, true);
        server.add("stream", 1, "1", 0, true);
        server.add("unserved", 0, "1", 0, false);
        SDKConfig.sharedInstance().setAdsUrl(server.url());
        // A dynamic proxy implements every listener method alike, appending the method name and
        // Arrays.toString of its arguments, e.g. 'onVideoAdLoadSuccess [video]', the format all
        // assertions match.
        client.a((d) Proxy.newProxyInstance(d.class.getClassLoader(), new Class<?>[]{d.class}, (proxy, method, args) -> events.add(method.getName() + " " + Arrays.toString(args))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the listener has had count calls whose text starts with event, and returns the last. */
    private String await(String event, int count) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Idling first lets callbacks posted to the main looper run before the check; 1000
            // rounds of 10 ms give about ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> found = events.stream().filter(e -> e.startsWith(event)).toList();
            if (found.size() >= count) {
                return found.get(count - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + event + " in " + events);
    }

    private h load(String placementId) throws InterruptedException {
        h request = new h(placementId, "user-1");
        client.a(request);
        await("onVideoAdLoadSuccess [" + placementId, 1);
        return request;
    }

    /** Shows the loaded request's ad from an activity and returns the started ad activity. */
    private Activity show(h request) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        client.a(activity, request);
        // Robolectric does not launch started activities, so the ad activity is built by hand from
        // the Intent the host recorded.
        return Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static View content(Activity activity) {
        // The content frame's first child is the ad's view: a VideoView while playing, a ViewGroup
        // once the video completes.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void loadsOfBothCreativeTypesEndInOrderAndAreReady() throws Exception {
        client.a(new h("video", null));
        client.a(new h("stream", null));
        // Waiting for stream alone is enough because the exact list below also fixes the order:
        // video's pair ends before stream's begins.
        await("onVideoAdLoadSuccess [stream", 1);
        assertEquals(Arrays.asList("onVideoAdPreLoadSuccess [video]", "onVideoAdLoadSuccess [video]",
                "onVideoAdPreLoadSuccess [stream]", "onVideoAdLoadSuccess [stream]"), events);
        assertTrue(client.a("video"));
        assertTrue(client.a("stream"));
    }

    @Test
    public void loadErrorsReachTheListener() throws Exception {
        client.a(new h("unknown", null));
        // An unknown placement fails both preload and load with the server's code and message.
        assertEquals("onVideoAdPreLoadFail [404001, unknown placement unknown, unknown]", await("onVideoAdPreLoadFail", 1));
        assertEquals("onVideoAdLoadError [404001, unknown placement unknown, unknown]", await("onVideoAdLoadError", 1));
        server.addEmpty("empty");
        client.a(new h("empty", null));
        client.a(new h("stream", null));
        // The known but empty placement is the second error; the stream load in between still
        // succeeds.
        assertEquals("onVideoAdLoadError [600102, ad is null, empty]", await("onVideoAdLoadError", 2));
        await("onVideoAdLoadSuccess [stream", 1);
        client.a(new h("unserved", null));
        // unserved's ad is answered, but its file URLs hit an unhandled path, so the download
        // fails.
        assertTrue(await("onVideoAdLoadError", 3).startsWith("onVideoAdLoadError [600103, download failed: java.io.FileNotFoundException"));
        assertFalse(client.a("unserved"));
        client.a(new h("", null));
        assertEquals("onVideoAdLoadError [600100, placementId is null, null]", await("onVideoAdLoadError", 4));
        server.stop();
        client.a(new h("video", null));
        assertTrue(await("onVideoAdLoadError", 5).startsWith("onVideoAdLoadError [600101, java.net.ConnectException"));
        SDKConfig.sharedInstance().setAdsUrl(null);
        client.a(new h("video", null));
        assertEquals("onVideoAdLoadError [600100, server url is null, video]", await("onVideoAdLoadError", 6));
    }

    @Test
    public void anExpiredAdIsNotReadyAndLeavesTheStore() throws Exception {
        // Re-adding 'video' replaces its 60-second expiry with 1000 ms; setUp builds a new server
        // for each test, so this lasts for one test.
        server.add("video", 0, "1", 1000, true);
        load("video");
        assertTrue(client.a("video"));
        Thread.sleep(1100);
        assertFalse(client.a("video"));
        assertNull(com.sigmob.sdk.base.common.c.a("ads", "adslot_id=?", new String[]{"video"}, null));
    }

    @Test
    public void aWatchedAdRewardsAndTheNextLoadsByItself() throws Exception {
        Activity ad = show(load("video"));
        VideoView video = (VideoView) content(ad);
        video.performClick();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ((ViewGroup) content(ad)).getChildAt(0).performClick();
        assertTrue(await("onVideoAdClosed", 1).contains("completed true"));
        assertTrue(ad.isFinishing());
        // Dropping load events leaves only the play sequence; the next ad's load, awaited below,
        // comes without a request from the test.
        assertEquals(Arrays.asList("onVideoAdPlayStart", "onVideoAdClicked", "onVideoAdPlayComplete", "onVideoAdPlayEnd", "onVideoAdClosed"),
                events.stream().filter(e -> !e.contains("Load")).map(e -> e.split(" ")[0]).toList());
        // Count 2: the explicit load is the first success, the unrequested one the second.
        await("onVideoAdLoadSuccess", 2);
        assertTrue(client.a("video"));
    }

    @Test
    public void closingBeforeTheEndGivesNoReward() throws Exception {
        Activity ad = show(load("stream"));
        // A back press before the video ends closes with completed false.
        ad.onBackPressed();
        assertTrue(await("onVideoAdClosed", 1).contains("completed false"));
    }

    @Test
    public void showingWhilePlayingOrUnloadedIsAPlayError() throws Exception {
        client.a(Robolectric.buildActivity(Activity.class).setup().get(), new h("stream", null));
        assertEquals("onVideoAdPlayError [600105, not ready adUnit, stream]", await("onVideoAdPlayError", 1));
        h request = load("video");
        show(request);
        // Showing the same request while its ad activity is open is the second play error.
        client.a(Robolectric.buildActivity(Activity.class).setup().get(), request);
        assertEquals("onVideoAdPlayError [600105,  d is playing, video]", await("onVideoAdPlayError", 2));
    }

    @Test
    public void aVideoErrorIsAPlayErrorAndTheAdLoadsAgain() throws Exception {
        h request = load("video");
        // Firing the VideoView's error listener with what 1 and extra 0 yields the message 'video
        // error 1 0'.
        shadowOf((VideoView) content(show(request))).getOnErrorListener().onError(null, 1, 0);
        assertEquals("onVideoAdPlayError [600106, video error 1 0, video]", await("onVideoAdPlayError", 1));
        client.a(request);
        // Count 3: two explicit loads plus one that came without a request from the test.
        await("onVideoAdLoadSuccess", 3);
        assertTrue(client.a("video"));
    }
}
