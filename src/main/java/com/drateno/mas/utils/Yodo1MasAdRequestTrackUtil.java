package com.drateno.mas.utils;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;

public class Yodo1MasAdRequestTrackUtil {

    /**
     * Builds the record of one ad request for the mediation layer's analytics; errorCode and
     * errorMessage are null for a request that succeeded.
     */
    public static Yodo1MasAdRequestResultInfo getYodo1MediationAdRequestResult(Yodo1Mas.AdType adType, String advertCode, String adUnitId, boolean success, long duration, String errorCode, String errorMessage) {
        // Builds the record directly from its arguments. Duration is in milliseconds.
        return new Yodo1MasAdRequestResultInfo(adType, advertCode, adUnitId, success, duration, errorCode, errorMessage);
    }
}
