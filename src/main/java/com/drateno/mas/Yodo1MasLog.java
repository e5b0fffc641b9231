/*
 * Thin wrapper over android.util.Log.d; the one-argument form logs under the fixed tag Yodo1Mas.
 */
package com.drateno.mas;

import android.util.Log;

public class Yodo1MasLog {

    private static final String TAG = "Yodo1Mas";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }
}
