package com.drateno.mas.mediation;

import android.app.Activity;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.appopenad.Yodo1MasAppOpenAdapterBase;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.nativeads.Yodo1MasNativeAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.rewardedinterstitial.Yodo1MasRewardedInterstitialAdapterBase;

/**
 * One ad network: its identity, its SDK's initialisation and privacy, and the format adapter
 * classes it serves (null for a format it does not serve).
 */
public abstract class Yodo1MasAdapterBase {

    /**
     * The runtime class's simple name, so each network adapter logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set by the adapter once its network has reported a successful initialisation.
     */
    protected boolean init;
    protected Activity currentActivity;

    public abstract String getAdvertCode();

    public abstract String getMediationVersion();

    public abstract String getSDKVersion();

    public abstract String networkName();

    /**
     * A caller builds format adapters by reflection on these classes, so a null return must be
     * checked first.
     */
    public abstract Class<? extends Yodo1MasBannerAdapterBase> bannerAdapterClass();

    public abstract Class<? extends Yodo1MasInterstitialAdapterBase> interstitialAdapterClass();

    public abstract Class<? extends Yodo1MasRewardAdapterBase> rewardAdapterClass();

    public abstract Class<? extends Yodo1MasRewardedInterstitialAdapterBase> rewardedInterstitialAdapterClass();

    public abstract Class<? extends Yodo1MasAppOpenAdapterBase> appOpenAdapterClass();

    public abstract Class<? extends Yodo1MasNativeAdapterBase> nativeAdapterClass();

    /**
     * Reports only the flag. A subclass may also require its SDK's own state, as the Bigo adapter
     * does.
     */
    public boolean isInitSDK() {
        return init;
    }

    /**
     * Keeps the activity for the adapter's later calls; the adapter initialises its network.
     */
    public void initSDK(Activity activity, Config config, InitCallback callback) {
        // Subclasses call this first, so the activity is kept even when their init returns early.
        currentActivity = activity;
    }

    /**
     * Hands the helper's privacy values to the network; called before init and whenever they
     * change.
     */
    public void updatePrivacy() {
        Yodo1MasLog.d(TAG, "method: updatePrivacy");
    }

    public static class AdId {
        public final String adId;

        public AdId(String adId) {
            this.adId = adId;
        }
    }

    public static class Config {
        public final String appId;

        public Config(String appId) {
            this.appId = appId;
        }
    }

    public interface InitCallback {
        void onAdapterInitSuccessful(String advertCode);

        void onAdapterInitFailed(String advertCode, Yodo1MasError error);
    }

    /**
     * Same constants as AdvertStatus. Banners track AdvertState, and full-screen formats track
     * AdvertStatus.
     */
    public enum AdvertState {
        NONE,
        LOADING,
        LOADED
    }

    public enum AdvertStatus {
        NONE,
        LOADING,
        LOADED
    }
}
