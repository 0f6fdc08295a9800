/*
 * Checks that TTAdSdk.init runs once. The first call builds the manager from its config, later
 * calls return that same object untouched, and getAdManager returns it too. A null context or
 * config throws IllegalArgumentException with a fixed message.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bytedance.sdk.openadsdk.core.h;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TTAdSdkTest {
    @Test
    public void firstInitAppliesItsConfigToTheOneManager() throws Exception {
        // Statics outlive each test: start from an SDK that no earlier test has inited.
        Field done = TTAdSdk.class.getDeclaredField("a");
        done.setAccessible(true);
        ((AtomicBoolean) done.get(null)).set(false);
        // The factory's cached manager is cleared as well, so the init below must build a new one.
        Field manager = TTAdManagerFactory.class.getDeclaredField("a");
        manager.setAccessible(true);
        manager.set(null, null);

        h first = (h) TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("1").appName("one").build());
        assertEquals("1", first.appId);
        assertEquals("one", first.name);
        // The second config carries appId 2, so first.appId still reading 1 shows that config was
        // ignored.
        assertSame(first, TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("2").appName("two").build()));
        assertEquals("1", first.appId);
        assertSame(first, TTAdSdk.getAdManager());
        // The null checks still throw after a successful init.
        assertEquals("Context is null, please check.", assertThrows(IllegalArgumentException.class, () -> TTAdSdk.init(null, new TTAdConfig.Builder().build())).getMessage());
        assertEquals("TTAdConfig is null, please check.", assertThrows(IllegalArgumentException.class, () -> TTAdSdk.init(RuntimeEnvironment.getApplication(), null)).getMessage());
    }
}
