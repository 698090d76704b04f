/*
 * Sends debug messages to Logcat under one fixed tag.
 */
package com.jalnovel.utils;

import android.util.Log;

public class DebugConfig {

    private static final String TAG = "JalnoVel";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
