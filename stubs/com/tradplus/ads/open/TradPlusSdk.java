// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README):
// initSdk marks the SDK initialised and answers its listener later on the main thread; the privacy
// calls keep what they are given.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TradPlusSdk {

    private static final String SDK_VERSION = "1.0.0-stand-in";

    private static boolean isInit;
    private static TradPlusInitListener initListener;
    private static Boolean ccpaDoNotSell;
    private static Boolean coppaIsAgeRestrictedUser;

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void initSdk(Context context, String appId) {
        isInit = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initListener != null) {
                initListener.onInitSuccess();
            }
        });
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static boolean getIsInit() {
        return isInit;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setCCPADoNotSell(Context context, boolean canDataSell) {
        ccpaDoNotSell = canDataSell;
    }

    public static void setCOPPAIsAgeRestrictedUser(Context context, boolean isChild) {
        coppaIsAgeRestrictedUser = isChild;
    }

    /** Stand-in only: the last CCPA value handed in, null before any. */
    public static Boolean getCCPADoNotSell() {
        return ccpaDoNotSell;
    }

    /** Stand-in only: the last COPPA value handed in, null before any. */
    public static Boolean getCOPPAIsAgeRestrictedUser() {
        return coppaIsAgeRestrictedUser;
    }

    /** Stand-in only: forgets the initialisation, the privacy values and the fills. */
    public static void reset() {
        isInit = false;
        initListener = null;
        ccpaDoNotSell = null;
        coppaIsAgeRestrictedUser = null;
        TPStandInAd.clearFills();
    }
}
