package com.drateno.mas.debugger.integration.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One network's line on the debugger's integration screen: whether its SDK is there and
 * initialised, its version, and the names of its adapters.
 */
public abstract class Yodo1MasDebuggerIntegrationItem implements Parcelable {

    public enum SdkStatus {
        Initialized,
        Uninitialized,
        Null
    }

    /**
     * Starts as Null, which is a constant of SdkStatus and not a null reference, until a subclass
     * reads its network's SDK.
     */
    public SdkStatus sdkStatus = SdkStatus.Null;
    public String sdkVersion;

    /**
     * The subclass reads its network's SDK here.
     */
    protected Yodo1MasDebuggerIntegrationItem(Context context) {
    }

    protected Yodo1MasDebuggerIntegrationItem(Parcel in) {
        // Reads in the order writeToParcel writes: status name, then version. valueOf throws on a
        // name that is not in SdkStatus.
        sdkStatus = SdkStatus.valueOf(in.readString());
        sdkVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sdkStatus.name());
        dest.writeString(sdkVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract String getNetworkName();

    public abstract String adapterNameOfDrateno();

    public abstract String adapterNameOfAdMob();

    public abstract String adapterNameOfApplovin();

    public abstract String adapterNameOfIronSource();
}
