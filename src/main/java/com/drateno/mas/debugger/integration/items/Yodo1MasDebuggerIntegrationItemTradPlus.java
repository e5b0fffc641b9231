/*
 * Detects the TradPlus SDK by reflection when built from a Context, and records whether it is
 * initialised and which version it reports, so the debugger can list it as an integration item. If
 * the SDK class cannot be loaded, the status is Null and the version is not set here. Otherwise
 * the status and version come from the SDK's static methods, with a fallback wherever reflection
 * fails. The Parcel constructor and CREATOR rebuild the item through the parent class.
 */
package com.drateno.mas.debugger.integration.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.drateno.mas.utils.Yodo1MasUtils;

import java.lang.reflect.Method;

public class Yodo1MasDebuggerIntegrationItemTradPlus extends Yodo1MasDebuggerIntegrationItem {

    public Yodo1MasDebuggerIntegrationItemTradPlus(Context context) {
        super(context);

        Class<?> sdkClass = null;
        try {
            // A failed lookup is swallowed and leaves sdkClass null, which selects the Null status
            // below.
            sdkClass =  Class.forName("com.tradplus.ads.open.TradPlusSdk");
        } catch (Exception ignore) { }

        if (sdkClass != null) {
            try {
                Method methodGetIsInit = sdkClass.getMethod("getIsInit");
                // The method is static, so the invoke target is null. Boolean.TRUE.equals treats a
                // null result as not initialised, without unboxing it.
                Boolean isInit = (Boolean) methodGetIsInit.invoke(null);
                if (Boolean.TRUE.equals(isInit)) {
                    sdkStatus = SdkStatus.Initialized;
                } else {
                    sdkStatus = SdkStatus.Uninitialized;
                }
            } catch (Exception ignore) {
                sdkStatus = SdkStatus.Uninitialized;
            }

            try {
                Method methodGetSdkVersion = sdkClass.getMethod("getSdkVersion");
                // A missing method or a non-String result throws, so the catch below supplies the
                // version instead.
                sdkVersion = (String) methodGetSdkVersion.invoke(null);
            } catch (Exception ignore) {
                // Fallback: read the version from the mediation adapter's BuildConfig, found by
                // its class name.
                sdkVersion = Yodo1MasUtils.getNetworkSDKVersion("com.drateno.mas.mediation.tradplus.BuildConfig");
            }
        } else {
            // sdkVersion is left as the parent set it.
            sdkStatus = SdkStatus.Null;
        }
    }

    public Yodo1MasDebuggerIntegrationItemTradPlus(Parcel in) {
        super(in);
    }

    @Override
    public String getNetworkName() {
        return "TradPlus";
    }

    @Override
    public String adapterNameOfDrateno() {
        return "com.drateno.mas.mediation.tradplus.Yodo1MasTradPlusAdapter";
    }

    @Override
    public String adapterNameOfAdMob() {
        // Only adapterNameOfDrateno returns a class name for this network; the other mediators get
        // null.
        return null;
    }

    @Override
    public String adapterNameOfApplovin() {
        return null;
    }

    @Override
    public String adapterNameOfIronSource() {
        return null;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild items through the Parcel constructor.
     */
    public static final Parcelable.Creator<Yodo1MasDebuggerIntegrationItemTradPlus> CREATOR = new Parcelable.Creator<Yodo1MasDebuggerIntegrationItemTradPlus>() {

        @Override
        public Yodo1MasDebuggerIntegrationItemTradPlus createFromParcel(Parcel in) {
            return new Yodo1MasDebuggerIntegrationItemTradPlus(in);
        }

        @Override
        public Yodo1MasDebuggerIntegrationItemTradPlus[] newArray(int size) {
            return new Yodo1MasDebuggerIntegrationItemTradPlus[size];
        }
    };
}
