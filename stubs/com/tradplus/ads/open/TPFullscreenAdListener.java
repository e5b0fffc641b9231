// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README): the events that its interstitial and reward listeners share.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface TPFullscreenAdListener {
    void onAdLoaded(TPAdInfo tpAdInfo);

    void onAdFailed(TPAdError tpAdError);

    void onAdImpression(TPAdInfo tpAdInfo);

    void onAdClicked(TPAdInfo tpAdInfo);

    void onAdClosed(TPAdInfo tpAdInfo);

    void onAdVideoStart(TPAdInfo tpAdInfo);

    void onAdVideoEnd(TPAdInfo tpAdInfo);

    void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError);
}
