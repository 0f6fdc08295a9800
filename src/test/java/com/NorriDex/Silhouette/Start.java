package com.NorriDex.Silhouette;

import android.content.Intent;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its host would: the ads server stand-in, then MainActivity pointed at it. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AdServer server = new AdServer();
        server.add(MainActivity.PLACEMENT, 0, "1", 0, true);
        MainActivity app = MainActivityTest.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ads_url", server.url()), "load ");
        System.out.println("Status:\n" + MainActivityTest.text(app));
        server.stop();
    }
}
