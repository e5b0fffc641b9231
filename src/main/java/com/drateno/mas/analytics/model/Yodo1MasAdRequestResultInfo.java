package com.drateno.mas.analytics.model;

import com.drateno.mas.Yodo1Mas;

/**
 * The outcome of one ad request: which format, network and ad unit, whether it filled, how long it
 * took and, when it failed, the network's error.
 */
public class Yodo1MasAdRequestResultInfo {

    public final Yodo1Mas.AdType adType;
    public final String advertCode;
    public final String adUnitId;
    public final boolean success;
    /**
     * Milliseconds from the load's start to the moment the result is built.
     */
    public final long duration;
    public final String errorCode;
    public final String errorMessage;

    public Yodo1MasAdRequestResultInfo(Yodo1Mas.AdType adType, String advertCode, String adUnitId, boolean success, long duration, String errorCode, String errorMessage) {
        this.adType = adType;
        this.advertCode = advertCode;
        this.adUnitId = adUnitId;
        this.success = success;
        this.duration = duration;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // The error part appears only for a failed request, for example "Banner bigo
        // example-banner success=true duration=40ms".
        return adType + " " + advertCode + " " + adUnitId + " success=" + success + " duration=" + duration + "ms"
                + (success ? "" : " error=" + errorCode + " " + errorMessage);
    }
}
