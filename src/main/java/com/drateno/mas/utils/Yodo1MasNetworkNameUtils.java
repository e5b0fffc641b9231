/*
 * Maps free-text ad network names to a display name or to a short network code. Both methods
 * lower-case the input, test for known substrings in the same fixed order, and stop at the first
 * match. A name that matches nothing is returned unchanged.
 */
package com.drateno.mas.utils;

import android.text.TextUtils;

public class Yodo1MasNetworkNameUtils {

    public static String getNetworkName(String name) {
        // TextUtils.isEmpty is true for both null and "", so either one is returned as given
        // without being lower-cased.
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        String lowerName = name.toLowerCase();
        // Branch order decides overlaps because the first match wins: "AdMob via Ad Manager"
        // contains "admob" and so becomes "Google AdMob", not "Google Ad Manager".
        if (lowerName.contains("admob")) {
            name = "Google AdMob";
        } else if (lowerName.contains("ad manager")) {
            name = "Google Ad Manager";
        } else if (lowerName.contains("amazon")) {
            name = "Amazon Ad Marketplace";
        } else if (lowerName.contains("applovin")) {
            name = "AppLovin";
        } else if (lowerName.contains("bidmachine")) {
            name = "BidMachine";
        } else if (lowerName.contains("bigo")) {
            name = "Bigo Ads";
        } else if (lowerName.contains("csj")) {
            name = "CSJ";
        } else if (lowerName.contains("facebook")) {
            name = "Meta Audience Network";
        } else if (lowerName.contains("fyber") || lowerName.contains("dt exchange")) {
            name = "DT Exchange";
        } else if (lowerName.contains("inmobi")) {
            name = "InMobi";
        } else if (lowerName.contains("ironsource")) {
            name = "ironSource";
        } else if (lowerName.contains("mintegral")) {
            name = "Mintegral";
        } else if (lowerName.contains("moloco")) {
            name = "Moloco";
        } else if (lowerName.contains("mytarget")) {
            name = "MyTarget";
        } else if (lowerName.contains("pangle")) {
            name = "Pangle";
        } else if (lowerName.contains("tencent")) {
            name = "Tencent";
        } else if (lowerName.contains("tapjoy")) {
            name = "Tapjoy";
        } else if (lowerName.contains("unity")) {
            name = "Unity Ads";
        } else if (lowerName.contains("vungle") || lowerName.contains("liftoff monetize")) {
            name = "Liftoff Monetize";
        } else if (lowerName.contains("yandex")) {
            name = "Yandex";
        } else if (lowerName.contains("yso")) {
            name = "YSO Network";
        }

        // When nothing matches, the original casing is kept: for example, "Chartboost" comes back
        // as "Chartboost".
        return name;
    }

    /**
     * Uses the same substring tests in the same order as getNetworkName, so a given input lands on
     * the matching branch in both methods; for example, "Google Ad Manager" gives "gam_google"
     * here.
     */
    public static String getNetworkCode(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        String lowerName = name.toLowerCase();
        if (lowerName.contains("admob")) {
            name = "admob";
        } else if (lowerName.contains("ad manager")) {
            // Some codes differ from the matched words: "ad manager" gives gam_google, "dt
            // exchange" gives fyber, and "liftoff monetize" gives vungle.
            name = "gam_google";
        } else if (lowerName.contains("amazon")) {
            name = "amazon";
        } else if (lowerName.contains("applovin")) {
            name = "applovin";
        } else if (lowerName.contains("bidmachine")) {
            name = "bidmachine";
        } else if (lowerName.contains("bigo")) {
            name = "bigo";
        } else if (lowerName.contains("csj")) {
            name = "csj";
        } else if (lowerName.contains("facebook")) {
            name = "facebook";
        } else if (lowerName.contains("fyber") || lowerName.contains("dt exchange")) {
            name = "fyber";
        } else if (lowerName.contains("inmobi")) {
            name = "inmobi";
        } else if (lowerName.contains("ironsource")) {
            name = "ironsource";
        } else if (lowerName.contains("mintegral")) {
            name = "mintegral";
        } else if (lowerName.contains("moloco")) {
            name = "moloco";
        } else if (lowerName.contains("mytarget")) {
            name = "mytarget";
        } else if (lowerName.contains("pangle")) {
            name = "pangle";
        } else if (lowerName.contains("tencent")) {
            name = "tencent";
        } else if (lowerName.contains("tapjoy")) {
            name = "tapjoy";
        } else if (lowerName.contains("unity")) {
            name = "unity";
        } else if (lowerName.contains("vungle") || lowerName.contains("liftoff monetize")) {
            name = "vungle";
        } else if (lowerName.contains("yandex")) {
            name = "yandex";
        } else if (lowerName.contains("yso")) {
            name = "yso";
        }

        // An unmatched name is returned as given rather than as a lower-cased code, so callers may
        // receive mixed case.
        return name;
    }
}
