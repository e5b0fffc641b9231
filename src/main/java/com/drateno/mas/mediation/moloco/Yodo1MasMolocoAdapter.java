/*
 * Registers the Moloco network with the mediation layer by its code, display name and version
 * strings, without supplying any ad-format adapter.
 */
package com.drateno.mas.mediation.moloco;

import com.drateno.mas.appopenad.Yodo1MasAppOpenAdapterBase;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.nativeads.Yodo1MasNativeAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.rewardedinterstitial.Yodo1MasRewardedInterstitialAdapterBase;

public class Yodo1MasMolocoAdapter extends Yodo1MasAdapterBase {

    @Override
    public String getAdvertCode() {
        return "moloco";
    }

    @Override
    public String getMediationVersion() {
        // The mediation and SDK versions are fixed strings, not read from the SDK at run time.
        return "4.14.2";
    }

    @Override
    public String getSDKVersion() {
        return "3.2.0";
    }

    @Override
    public String networkName() {
        return "Moloco";
    }

    /**
     * Every format method returns null, so the mediation layer gets no Moloco adapter class for
     * banner, interstitial, rewarded, rewarded interstitial, app open or native ads.
     */
    @Override
    public Class<? extends Yodo1MasBannerAdapterBase> bannerAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasInterstitialAdapterBase> interstitialAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasRewardAdapterBase> rewardAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasRewardedInterstitialAdapterBase> rewardedInterstitialAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasAppOpenAdapterBase> appOpenAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasNativeAdapterBase> nativeAdapterClass() {
        return null;
    }
}
