/*
 * Reward format over the fullscreen base: rewardStatus follows loads through setAdvertStatus, and
 * the load and show entry points here only log. callbackEarned is the one callback this format
 * adds to the base's set, telling the listener the user earned the reward.
 */
package com.drateno.mas.reward;

import android.app.Activity;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasFullscreenAdapterBase;

public abstract class Yodo1MasRewardAdapterBase extends Yodo1MasFullscreenAdapterBase {

    public Yodo1MasAdapterBase.AdvertStatus rewardStatus = Yodo1MasAdapterBase.AdvertStatus.NONE;

    public Yodo1MasRewardAdapterBase(Yodo1MasAdapterBase.AdId adId) {
        super(adId);
    }

    public abstract boolean isRewardAdLoaded();

    public void loadRewardAdvert(Activity activity) {
        Yodo1MasLog.d(TAG, "method: loadRewardAdvert, adUnitId: " + getAdUnitId() + ", status: " + rewardStatus);
    }

    public void showRewardAdvertFromActivity(Activity activity) {
        Yodo1MasLog.d(TAG, "method: showRewardAdvertFromActivity, loaded: " + isRewardAdLoaded());
    }

    @Override
    protected void setAdvertStatus(Yodo1MasAdapterBase.AdvertStatus status) {
        // The base's callbackLoad, callbackError and destroy all set this field through here.
        rewardStatus = status;
    }

    protected void callbackEarned() {
        // Separate from callbackClose, so the listener can receive the reward before or without a
        // close.
        advertListener.onAdvertEarned();
    }
}
