package com.sigmob.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ad client: the application context it works in, the user id the ad request sends, and the
 * background thread for network and file work, whose results go back to the main looper.
 */
public class AdClient {
    private static final AdClient a = new AdClient();
    private static final Executor e = Executors.newSingleThreadExecutor();
    public static volatile String d;
    private volatile Context c;

    public static void a(Context context) {
        a.c = context.getApplicationContext();
    }

    public static void a(String userId) {
        d = userId;
    }

    public static void b(Runnable work) {
        e.execute(work);
    }

    public static void c(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static AdClient ag() {
        return a;
    }

    public Context U() {
        return c;
    }
}
