/*
 * Runs MainActivity under Robolectric. launch builds it from an Intent and pumps the main looper
 * until its status text has a line starting with the wanted status, and text reads that status
 * from the second child of the root layout. One test serves an ad from a local AdServer through
 * the ads_url extra and checks that clicking the first child starts AdActivity. The other launches
 * without an Intent and expects a load error.
 */
package com.NorriDex.Silhouette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import com.sigmob.sdk.base.common.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Launches the app with the given launch Intent and runs its main looper until a status line starts with the text. */
    static MainActivity launch(Intent intent, String status) throws InterruptedException {
        MainActivity app = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The leading newlines match status only at the start of a line. After 1000 rounds of
        // about 10 ms the loop stops and returns anyway, leaving the assertion to fail.
        for (int i = 0; i < 1000 && !("\n" + text(app)).contains("\n" + status); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return app;
    }

    static String text(MainActivity app) {
        return ((TextView) ((ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theAppLoadsItsAdAndWatchAdShowsIt() throws Exception {
        AdServer server = new AdServer();
        try {
            server.add(MainActivity.PLACEMENT, 0, "1", 0, true);
            MainActivity app = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ads_url", server.url()), "load success");
            assertEquals("preload success\nload success\n", text(app));
            ((ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
            assertEquals(AdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheAdsUrlTheAppShowsTheLoadError() throws Exception {
        assertTrue(text(launch(null, "load error")).contains("load error: 600100 server url is null"));
    }
}
