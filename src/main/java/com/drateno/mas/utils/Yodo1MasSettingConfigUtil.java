/*
 * Stores one server-sent boolean, the UMP setting, in the app's private preferences file. A write,
 * a presence check and a read all share one file name and key.
 */
package com.drateno.mas.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The server's settings as the device keeps them in the app's preferences.
 */
public class Yodo1MasSettingConfigUtil {

    private static final String PREFERENCES = "yodo1_mas_setting_config";
    private static final String KEY_UMP_ENABLE = "ump_enable";

    private static SharedPreferences preferences(Application application) {
        return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Stores the UMP setting that the server sent.
     */
    public static void saveUmpEnableOnServer(Application application, boolean enable) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a read straight after this sees the new value.
        preferences(application).edit().putBoolean(KEY_UMP_ENABLE, enable).apply();
    }

    public static boolean isUmpEnableOnServerExist(Application application) {
        return preferences(application).contains(KEY_UMP_ENABLE);
    }

    public static boolean isUmpEnableOnServer(Application application) {
        // Returns false both when the server said false and when nothing was ever saved.
        // isUmpEnableOnServerExist tells these two cases apart.
        return preferences(application).getBoolean(KEY_UMP_ENABLE, false);
    }
}
