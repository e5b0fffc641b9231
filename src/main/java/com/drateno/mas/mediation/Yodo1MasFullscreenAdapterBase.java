package com.drateno.mas.mediation;

import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.error.Yodo1MasError;

/**
 * The logic that the interstitial and reward adapters share: one ad unit, load timing, and the
 * callbacks of a full-screen ad.
 */
public abstract class Yodo1MasFullscreenAdapterBase extends Yodo1MasFormatAdapterBase {

    private final Yodo1MasAdapterBase.AdId adId;
    /**
     * Left for the subclass to set when a load starts. With a start of 1000 and a current time of
     * 1350, getAdLoadDuration gives 350 ms.
     */
    protected long adLoadStartTimeStamp;

    protected Yodo1MasFullscreenAdapterBase(Yodo1MasAdapterBase.AdId adId) {
        this.adId = adId;
    }

    /**
     * The format's own status field follows the load: LOADED on success, NONE on an error.
     */
    protected abstract void setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus status);

    public String getAdUnitId() {
        // Null when the adapter was built without an AdId.
        return adId != null ? adId.adId : null;
    }

    public long getAdLoadDuration() {
        return System.currentTimeMillis() - adLoadStartTimeStamp;
    }

    public void destroy() {
        setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus.NONE);
        price = 0;
    }

    protected void callbackLoad(Yodo1MasAdRequestResultInfo requestResult) {
        // Status is set before the listener runs, so the listener already sees LOADED.
        setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus.LOADED);
        advertListener.onAdvertLoaded(requestResult);
    }

    protected void callbackError(Yodo1MasError error, int sdkCode, String sdkMessage, Yodo1MasAdRequestResultInfo requestResult) {
        // An error clears the status before the listener hears of it.
        setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus.NONE);
        advertListener.onAdvertError(error, sdkCode, sdkMessage, requestResult);
    }

    protected void callbackOpen() {
        advertListener.onAdvertOpened();
    }

    protected void callbackClick() {
        advertListener.onAdvertClicked();
    }

    protected void callbackClose() {
        advertListener.onAdvertClosed();
    }
}
