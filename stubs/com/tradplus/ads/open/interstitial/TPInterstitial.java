// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README).
package com.tradplus.ads.open.interstitial;

import android.content.Context;

import com.tradplus.ads.open.TPStandInAd;

public class TPInterstitial extends TPStandInAd<InterstitialAdListener> {

    public TPInterstitial(Context context, String adUnitId) {
        super(adUnitId);
    }
}
