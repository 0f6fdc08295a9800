/*
 * Writes debug and error lines under one tag; String.valueOf turns a null message into "null".
 */
package com.sigmob.logger;

import android.util.Log;

public class SigmobLog {
    private static final String TAG = "sigmob";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
