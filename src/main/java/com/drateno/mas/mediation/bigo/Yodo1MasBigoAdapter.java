/*
 * Network adapter for Bigo Ads that offers only a banner adapter class. It counts as initialised
 * only when both the base flag, set in the SDK's init callback, and BigoAdSdk.isInitialized() are
 * true. initSDK reports success at once when already initialised and fails for an empty app id.
 * Otherwise it starts the SDK and reports success from the SDK's callback.
 */
package com.drateno.mas.mediation.bigo;

import android.app.Activity;
import android.text.TextUtils;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.appopenad.Yodo1MasAppOpenAdapterBase;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.nativeads.Yodo1MasNativeAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.rewardedinterstitial.Yodo1MasRewardedInterstitialAdapterBase;

import sg.bigo.ads.BigoAdSdk;

/**
 * Bigo serves only the banner format; the other ad type classes return null.
 */
public class Yodo1MasBigoAdapter extends Yodo1MasAdapterBase {

    @Override
    public String getAdvertCode() {
        return "bigo";
    }

    @Override
    public String getMediationVersion() {
        return "4.14.2";
    }

    @Override
    public String getSDKVersion() {
        // Read from the SDK at call time, unlike the fixed mediation version.
        return BigoAdSdk.getSDKVersion();
    }

    @Override
    public String networkName() {
        return "Bigo Ads";
    }

    @Override
    public Class<? extends Yodo1MasBannerAdapterBase> bannerAdapterClass() {
        return Yodo1MasBigoBannerAdapter.class;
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

    @Override
    public boolean isInitSDK() {
        // Both must hold: an SDK initialised without this adapter's callback running still leaves
        // init false, so the result is false.
        return super.isInitSDK() && BigoAdSdk.isInitialized();
    }

    @Override
    public void initSDK(Activity activity, Config adSDKConfig, InitCallback callback) {
        // Keeps the activity before any early return.
        super.initSDK(activity, adSDKConfig, callback);
        // A repeated call after success reports success again without initialising a second time.
        if (isInitSDK()) {
            if (callback != null) {
                callback.onAdapterInitSuccessful(getAdvertCode());
            }
            return;
        }

        // TextUtils.isEmpty is true for both null and "", and each fails with code -600001.
        if (TextUtils.isEmpty(adSDKConfig.appId)) {
            if (callback != null) {
                callback.onAdapterInitFailed(getAdvertCode(), new Yodo1MasError(-600001, "config.appId is null"));
            }
            return;
        }

        // Success is reported only from this completion callback.
        BigoAdSdk.initialize(activity, adSDKConfig.appId, () -> {
            Yodo1MasLog.d(TAG, "method: onInitialized, init successful");
            // Set before the callback, so isInitSDK is already true when the caller reacts.
            init = true;

            if (callback != null) {
                callback.onAdapterInitSuccessful(getAdvertCode());
            }
        });
    }
}
