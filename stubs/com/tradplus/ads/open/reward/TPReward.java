// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README): a video played to the end earns the reward.
package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPStandInAd;

public class TPReward extends TPStandInAd<RewardAdListener> {

    public TPReward(Context context, String adUnitId) {
        super(adUnitId);
    }

    @Override
    protected void onPlayed(TPAdInfo ad) {
        listener.onAdReward(ad);
    }
}
