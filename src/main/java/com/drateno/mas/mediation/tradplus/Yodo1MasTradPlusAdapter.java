/*
 * Registers the TradPlus network with the mediation layer, supplying interstitial and rewarded
 * adapter classes and returning null for the other formats. initSDK applies privacy flags, then
 * passes the config's app id to TradPlusSdk. The SDK's init listener sets the inherited init flag
 * and reports success. isInitSDK needs both that base-class state and the SDK's own init state to
 * be true. updatePrivacy pushes the helper's CCPA and COPPA settings into the SDK against the
 * current activity.
 */
package com.drateno.mas.mediation.tradplus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tradplus.ads.open.TradPlusSdk;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.appopenad.Yodo1MasAppOpenAdapterBase;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.nativeads.Yodo1MasNativeAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.rewardedinterstitial.Yodo1MasRewardedInterstitialAdapterBase;

public class Yodo1MasTradPlusAdapter extends Yodo1MasAdapterBase {

    @Override
    public String getAdvertCode() {
        return "tradplus";
    }

    @Override
    public String getMediationVersion() {
        return "4.14.2";
    }

    @Override
    public String getSDKVersion() {
        // Unlike the mediation version, the SDK version is read from TradPlusSdk each time it is
        // asked for.
        return TradPlusSdk.getSdkVersion();
    }

    @Override
    public String networkName() {
        return "TradPlus";
    }

    @Override
    public Class<? extends Yodo1MasBannerAdapterBase> bannerAdapterClass() {
        return null;
    }

    @Override
    public Class<? extends Yodo1MasInterstitialAdapterBase> interstitialAdapterClass() {
        return Yodo1MasTradPlusInterstitialAdapter.class;
    }

    @Override
    public Class<? extends Yodo1MasRewardAdapterBase> rewardAdapterClass() {
        return Yodo1MasTradPlusRewardAdapter.class;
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
        return super.isInitSDK() && TradPlusSdk.getIsInit();
    }

    @Override
    public void initSDK(Activity activity, Config adSDKConfig, InitCallback callback) {
        super.initSDK(activity, adSDKConfig, callback);
        // Already initialized on both sides: report success at once without starting another init.
        if (isInitSDK()) {
            if (callback != null) {
                callback.onAdapterInitSuccessful(getAdvertCode());
            }
            return;
        }

        // If the SDK reports itself initialized while isInitSDK() is false, the method returns
        // without a callback or a second initSdk call.
        if (TradPlusSdk.getIsInit()) {
            return;
        }

        // A missing or empty app id fails with -600001 before any SDK call.
        if (TextUtils.isEmpty(adSDKConfig.appId)) {
            if (callback != null) {
                callback.onAdapterInitFailed(getAdvertCode(), new Yodo1MasError(-600001, "config.appId is null"));
            }
            return;
        }

        // Privacy flags are applied before initSdk so they are in place when the SDK starts.
        updatePrivacy();

        TradPlusSdk.initSdk(activity, adSDKConfig.appId);

        TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
            @Override
            public void onInitSuccess() {
                Yodo1MasLog.d(TAG, "method: onInitializationCompleted, init successful");
                // Sets the inherited init flag before reporting success to the callback.
                init = true;

                if (callback != null) {
                    callback.onAdapterInitSuccessful(getAdvertCode());
                }
            }
        });
    }

    @Override
    public void updatePrivacy() {
        super.updatePrivacy();
        // Passes currentActivity, the activity held by the base class, as the SDK context.
        setTradPlusPrivacy(currentActivity);
    }

    public void setTradPlusPrivacy(Context context) {
        TradPlusSdk.setCCPADoNotSell(context, !Yodo1MasHelper.getInstance().isCCPADoNotSell());
        TradPlusSdk.setCOPPAIsAgeRestrictedUser(context, Yodo1MasHelper.getInstance().isCOPPAAgeRestricted());
    }
}
