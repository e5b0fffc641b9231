package com.drateno.mas.utils;

import com.drateno.mas.Yodo1MasLog;

public class Yodo1MasUtils {

    private static final String MEDIATION_PACKAGE = "com.drateno.mas.mediation.";

    /**
     * @param name the adapter's class below the mediation package, e.g. "yso.Yodo1MasYsoAdapter"
     * @return whether that adapter is part of the app
     */
    public static boolean isNetworkExist(String name) {
        try {
            // Only whether the class loads counts; forName also initialises it, so its static
            // blocks run here.
            Class.forName(MEDIATION_PACKAGE + name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * @param buildConfigClass the full name of a network adapter's BuildConfig
     * @return its SDK_VERSION, or null when the class or the field is missing
     */
    public static String getNetworkSDKVersion(String buildConfigClass) {
        try {
            // get(null) reads a static field; a non-String value ends in ClassCastException,
            // caught below, so it also gives null.
            return (String) Class.forName(buildConfigClass).getField("SDK_VERSION").get(null);
        } catch (Exception e) {
            Yodo1MasLog.d("getNetworkSDKVersion: " + buildConfigClass + " error: " + e);
            return null;
        }
    }
}
