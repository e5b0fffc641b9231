/*
 * Describes the YSO network to MAS mediation through its code, display name and version strings.
 * All six ad-format adapter class methods return null, so it supplies no format adapter of its
 * own.
 */
package com.drateno.mas.mediation.yso;

import com.drateno.mas.appopenad.Yodo1MasAppOpenAdapterBase;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.nativeads.Yodo1MasNativeAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.rewardedinterstitial.Yodo1MasRewardedInterstitialAdapterBase;

public class Yodo1MasYsoAdapter extends Yodo1MasAdapterBase {

    @Override
    public String getAdvertCode() {
        // This is the same code that Yodo1MasNetworkNameUtils.getNetworkCode returns for any name
        // containing "yso".
        return "yso";
    }

    @Override
    public String networkName() {
        return "YSO Network";
    }

    @Override
    public String getSDKVersion() {
        return "1.2.6";
    }

    @Override
    public String getMediationVersion() {
        return "4.14.2";
    }

    @Override
    public Class<? extends Yodo1MasInterstitialAdapterBase> interstitialAdapterClass() {
        // Null means no interstitial adapter class is supplied, and each format method below does
        // the same.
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
    public Class<? extends Yodo1MasBannerAdapterBase> bannerAdapterClass() {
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
