/*
 * Interstitial format over the fullscreen base: it adds interstitialStatus, which the shared load,
 * error and destroy paths update through setAdvertStatus. Its load and show entry points here only
 * log the ad unit, the status and the loaded flag.
 */
package com.drateno.mas.interstitial;

import android.app.Activity;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasFullscreenAdapterBase;

public abstract class Yodo1MasInterstitialAdapterBase extends Yodo1MasFullscreenAdapterBase {

    public Yodo1MasAdapterBase.AdvertStatus interstitialStatus = Yodo1MasAdapterBase.AdvertStatus.NONE;

    public Yodo1MasInterstitialAdapterBase(Yodo1MasAdapterBase.AdId adId) {
        super(adId);
    }

    public abstract boolean isInterstitialAdLoaded();

    public void loadInterstitialAdvert(Activity activity) {
        Yodo1MasLog.d(TAG, "method: loadInterstitialAdvert, adUnitId: " + getAdUnitId() + ", status: " + interstitialStatus);
    }

    public void showInterstitialAdvertFromActivity(Activity activity) {
        Yodo1MasLog.d(TAG, "method: showInterstitialAdvertFromActivity, loaded: " + isInterstitialAdLoaded());
    }

    @Override
    protected void setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus status) {
        // The base's callbackLoad, callbackError and destroy all set this field through here.
        interstitialStatus = status;
    }
}
