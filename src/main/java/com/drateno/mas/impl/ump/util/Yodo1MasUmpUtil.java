/*
 * Static helpers that decide whether consent messaging applies and report its settings. One check
 * compares the device locale's country with a fixed list of codes. Another combines the
 * build-config UMP state with the server setting. Others give the local and server values as
 * display strings, read the first IAB TCF purpose consent from the default shared preferences, and
 * check whether the AdMob adapter is present.
 */
package com.drateno.mas.impl.ump.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;
import com.drateno.mas.utils.Yodo1MasSettingConfigUtil;
import com.drateno.mas.utils.Yodo1MasUtils;

import java.util.Locale;

public class Yodo1MasUmpUtil {
    private static final String TAG = "Yodo1MasUmpUtil";

    /**
     * The match is an exact TextUtils.equals: for example "FR" returns true. An empty country
     * code, such as from a locale with no country, returns false before the loop.
     */
    public static boolean isEUCountry() {
        String countryCode = getCountryCode();
        Yodo1MasLog.d(TAG, " Current device countryCode : " + countryCode);
        String[] countries = getEUCountries();
        if (TextUtils.isEmpty(countryCode) || countries.length <= 0) {
            return false;
        }
        for (String euCountry : countries) {
            if (TextUtils.equals(countryCode, euCountry)) {
                return true;
            }
        }
        return false;
    }

    public static String[] getEUCountries() {
        // A new array is built on each call, so a caller may change its copy without affecting
        // later calls.
        return new String[]{"AL", "DZ", "AO", "AI", "AW", "AT", "AD", "AZ", "BE", "BJ", "BM", "BA", "BW", "IO", "BG",
                "BF", "BI", "CM", "KY", "CF", "TD", "KM", "CD", "CG", "CI", "HR", "CW", "CY", "CZ", "DK", "DJ", "ER", "EE",
                "ET", "FO", "FI", "FR", "GF", "PF", "TF", "GA", "GM", "GE", "DE", "GH", "GI", "GR", "GL", "GP", "GG",
                "GN", "GW", "GY", "HT", "HU", "IS", "IE", "IM", "IT", "JE", "KE", "LV", "LS", "LR", "LI", "LT", "LU",
                "MG", "MW", "ML", "MT", "MQ", "MR", "MU", "YT", "MD", "MC", "ME", "MS", "MA", "MZ", "NA", "NL", "NC",
                "NE", "NG", "NO", "PN", "PL", "PT", "RO", "RW", "SH", "MF", "PM", "SM", "ST", "SN", "RS", "SC", "SL",
                "SX", "SK", "SI", "SB", "SO", "GS", "ES", "SR", "SJ", "SE", "CH", "TZ", "TG", "TN", "TC", "UG", "GB", "VG",
                "WF", "ZM", "ZW"};
    }

    private static String getCountryCode() {
        Locale locale = null;
        try {
            // Uses the first system locale; if that lookup throws for any reason, the default
            // locale is used instead.
            locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception ignore) {
            locale = Locale.getDefault();
        }
        return locale.getCountry();
    }


    public static boolean isUmpEnable(Application application) {
        // A null state would throw in the switch here, while getUmpStateName handles null.
        Yodo1MasAdBuildConfig.UMPState state = Yodo1MasHelper.getInstance().getAdBuildConfig().isEnableUserMessageingPlatform();
        boolean isEnable = false;
        // On turns UMP on, FollowServer follows the server setting, anything else leaves it off
        switch (state) {
            case On:
                isEnable = true;
                break;
            case FollowServer:
                // Here the result depends only on the server flag held by the setting util.
                isEnable = Yodo1MasSettingConfigUtil.isUmpEnableOnServer(application);
                break;
        }
        return isEnable;
    }

    public static Yodo1MasAdBuildConfig.UMPState getUMPState() {
        return Yodo1MasHelper.getInstance().getAdBuildConfig().isEnableUserMessageingPlatform();
    }

    public static String getUmpLocalValue() {
        // Calls getValue directly on the state, so a null state would throw here, unlike
        // getUmpStateName.
        return Yodo1MasHelper.getInstance().getAdBuildConfig().isEnableUserMessageingPlatform().getValue();
    }

    public static String getUmpServerValue(Application application) {
        // Stays "unknown" when the server has no such setting; otherwise it becomes "true" or
        // "false".
        String umpServer = "unknown";
        boolean isExist = Yodo1MasSettingConfigUtil.isUmpEnableOnServerExist(application);
        if (isExist) {
            boolean isEnable = Yodo1MasSettingConfigUtil.isUmpEnableOnServer(application);
            umpServer = String.valueOf(isEnable);
        }
        return umpServer;
    }

    public static String getUmpStateName() {
        Yodo1MasAdBuildConfig.UMPState umpState = Yodo1MasHelper.getInstance().getAdBuildConfig().isEnableUserMessageingPlatform();
        return umpState != null ? umpState.name() : "";
    }

    public static boolean getUmpValueByIAB(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // IABTCF_PurposeConsents is the IAB TCF string of '0'/'1' characters, one per purpose. A
        // missing key reads as empty and gives false.
        String iabValue = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        if (iabValue.isEmpty()) {
            return false;
        }
        // Only the first purpose is checked: "1011" gives true and "0111" gives false.
        return String.valueOf(iabValue.charAt(0)).equals("1");
    }

    public static boolean isAdmobSDKExist() {
        // Presence is checked by the adapter name passed to isNetworkExist.
        return Yodo1MasUtils.isNetworkExist("admob.Yodo1MasAdMobAdapter");
    }
}
