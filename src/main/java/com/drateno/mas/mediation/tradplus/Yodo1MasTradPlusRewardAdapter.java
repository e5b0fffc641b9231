/*
 * Loads and shows a TradPlus rewarded ad for one MAS ad unit, and turns TradPlus listener events
 * into the base class callbacks. loadRewardAdvert builds a fresh TPReward for the unit id,
 * attaches the shared rewardListener and starts loading, marking rewardStatus as LOADING and
 * recording the start time. The listener then reports the outcome. A load stores the parsed eCPM
 * in price and passes a success result to callbackLoad, while load and playback failures reset
 * price to 0 and go to callbackError. showRewardAdvertFromActivity plays the ad only when
 * isRewardAdLoaded holds, and destroy drops the TPReward reference.
 */
package com.drateno.mas.mediation.tradplus;

import android.app.Activity;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase.AdvertStatus;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.utils.Yodo1MasAdRequestTrackUtil;

/**
 * Reward adapter that wraps a TradPlus TPReward and forwards its listener events to the Drateno MAS
 * callbacks.
 */
public class Yodo1MasTradPlusRewardAdapter extends Yodo1MasRewardAdapterBase {
    /**
     * Replaced on each load that gets past the guards and set to null by destroy, so it is checked
     * for null before use.
     */
    private TPReward rewardAd;

    public Yodo1MasTradPlusRewardAdapter(Yodo1MasAdapterBase.AdId adId) {
        super(adId);
    }

    @Override
    public void destroy() {
        super.destroy();
        rewardAd = null;
    }

    @Override
    public boolean isRewardAdLoaded() {
        // False before the first load and after destroy; otherwise the answer comes from
        // TradPlus's isReady.
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public void loadRewardAdvert(Activity activity) {
        super.loadRewardAdvert(activity);

        final String adUnitId = getAdUnitId();

        // A null or empty unit id ends the call after the base class has run, so no TradPlus
        // request is made and the status is left unchanged.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        // Only an in-flight load is skipped; if an earlier ad has already loaded, the code below
        // still replaces it with a new TPReward.
        if (rewardStatus == AdvertStatus.LOADING) {
            return;
        }

        Yodo1MasLog.d(TAG, "method: loadRewardAdvert, loading reward ad...");

        rewardStatus = AdvertStatus.LOADING;
        // Recorded only after the guards, so a skipped call keeps the earlier start time.
        adLoadStartTimeStamp = System.currentTimeMillis();

        rewardAd = new TPReward(activity, adUnitId);
        // The listener is set before loadAd is called, so the load result has a listener to reach.
        rewardAd.setAdListener(rewardListener);
        rewardAd.loadAd();

    }

    @Override
    public void showRewardAdvertFromActivity(Activity activity) {
        super.showRewardAdvertFromActivity(activity);

        if (isRewardAdLoaded()) {
            Yodo1MasLog.d(TAG, "method: showRewardAdvert, show reward ad...");
            // When the ad is not ready, nothing is shown and no error callback is raised.
            rewardAd.showAd(activity, null);
        }
    }

    private final RewardAdListener rewardListener = new RewardAdListener() {
        @Override
        public void onAdLoaded(TPAdInfo tpAdInfo) {
            String message = "method: onAdLoaded, reward: " + getAdUnitId();
            Yodo1MasLog.d(TAG, message);

            // Missing or unparsable eCPM text gives 0 through getTradPlusPrice; for example, an
            // ecpm of "1.25" sets price to 1.25.
            price = Yodo1MasTradPlusUtil.getTradPlusPrice(tpAdInfo.ecpm);
            // Success result: the last two arguments, which carry the error code and message on
            // failure, are null here.
            Yodo1MasAdRequestResultInfo resultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(
                    Yodo1Mas.AdType.Reward,
                    advertCode,
                    getAdUnitId(),
                    true,
                    getAdLoadDuration(),
                    null,
                    null
            );
            callbackLoad(resultInfo);
        }

        @Override
        public void onAdVideoStart(TPAdInfo tpAdInfo) {
        }

        @Override
        public void onAdVideoEnd(TPAdInfo tpAdInfo) {
        }

        @Override
        public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
            String message = "method: onAdVideoError, errorCode: " + tpAdError.getErrorCode()
                    + " errorMessage: " + tpAdError.getErrorMsg();
            Yodo1MasLog.d(TAG, message);

            // A playback failure clears the price and passes code 0 with no request result, unlike
            // onAdFailed.
            price = 0;

            Yodo1MasError error = new Yodo1MasError(-600201, TAG + ":{" + message + "}");
            callbackError(error, 0, message, null);
        }

        @Override
        public void onAdReward(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdReward");
            callbackEarned();
        }

        @Override
        public void onAdFailed(TPAdError tpAdError) {
            String message = "method: onAdFailed, reward: " + "erroCode: å"
                    + tpAdError.getErrorCode() + ", errorMessage: " + tpAdError.getErrorMsg();
            Yodo1MasLog.d(TAG, message);

            // A load failure clears the price and sends the TradPlus error code both as a number
            // and, in the result info, as text.
            price = 0;

            Yodo1MasError error = new Yodo1MasError(-600202, TAG + ":{" + message + "}");
            Yodo1MasAdRequestResultInfo resultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(
                    Yodo1Mas.AdType.Reward,
                    advertCode,
                    getAdUnitId(),
                    false,
                    getAdLoadDuration(),
                    tpAdError.getErrorCode() + "",
                    tpAdError.getErrorMsg()
            );
            callbackError(error, tpAdError.getErrorCode(), tpAdError.getErrorMsg(), resultInfo);
        }

        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdClicked");
            callbackClick();
        }

        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdImpression");
            callbackOpen();
        }

        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdClosed");

            // The price is also cleared once the shown ad closes, as on both failure paths.
            price = 0;

            callbackClose();
        }
    };
}
