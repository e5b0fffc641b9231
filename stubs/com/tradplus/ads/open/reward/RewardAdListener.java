// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README).
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPFullscreenAdListener;

public interface RewardAdListener extends TPFullscreenAdListener {
    void onAdReward(TPAdInfo tpAdInfo);
}
