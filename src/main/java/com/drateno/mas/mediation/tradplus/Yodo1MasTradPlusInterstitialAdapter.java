/*
 * Loads and shows TradPlus interstitials for one ad unit id and relays their events to the
 * mediation base class. loadInterstitialAdvert marks the status LOADING, stamps the start time and
 * creates a fresh TPInterstitial bound to interstitialListener. The listener turns load results
 * into request-result records carrying the load duration and passes them to callbackLoad or
 * callbackError. price holds the loaded ad's converted eCPM and is set back to 0 on load failure,
 * close and video error. An ad is shown only when the held instance reports isReady().
 */
package com.drateno.mas.mediation.tradplus;

import android.app.Activity;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.utils.Yodo1MasAdRequestTrackUtil;

public class Yodo1MasTradPlusInterstitialAdapter extends Yodo1MasInterstitialAdapterBase {

    /**
     * Replaced by a new instance on every load and cleared only by destroy().
     */
    private TPInterstitial interstitialAd;

    public Yodo1MasTradPlusInterstitialAdapter(Yodo1MasAdapterBase.AdId interstitialAdIds) {
        super(interstitialAdIds);
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void loadInterstitialAdvert(Activity activity) {
        super.loadInterstitialAdvert(activity);
        String adUnitId = getAdUnitId();
        // A missing unit id or a load already in progress ends the call without any callback.
        if (TextUtils.isEmpty(adUnitId)) return;

        if (interstitialStatus == Yodo1MasAdapterBase.AdvertStatus.LOADING) return;

        Yodo1MasLog.d(TAG, "method: loadInterstitialAdvert, loading interstitial ad...");

        interstitialStatus = Yodo1MasAdapterBase.AdvertStatus.LOADING;
        // Start time of this load; the listener's request-result records use getAdLoadDuration().
        adLoadStartTimeStamp = System.currentTimeMillis();
        interstitialAd = new TPInterstitial(activity, adUnitId);
        interstitialAd.setAdListener(interstitialListener);
        interstitialAd.loadAd();
    }

    @Override
    public void showInterstitialAdvertFromActivity(Activity activity) {
        super.showInterstitialAdvertFromActivity(activity);
        // A call while the ad is not ready does nothing and sends no error callback.
        if (isInterstitialAdLoaded()) {
            Yodo1MasLog.d(TAG, "method: showInterstitialAdvert, show interstitial ad...");
            interstitialAd.showAd(activity, null);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialAd = null;
    }

    private final InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onAdLoaded(TPAdInfo tpAdInfo) {
            String msg = "method: " + "onAdLoaded, " + "interstitial: " + getAdUnitId();
            Yodo1MasLog.d(TAG, msg);

            // The eCPM from the ad info is converted by Yodo1MasTradPlusUtil before it becomes
            // this adapter's price.
            price = Yodo1MasTradPlusUtil.getTradPlusPrice(tpAdInfo.ecpm);

            Yodo1MasAdRequestResultInfo requestResultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(Yodo1Mas.AdType.Interstitial, advertCode, getAdUnitId(), true, getAdLoadDuration(), null, null);
            callbackLoad(requestResultInfo);
        }

        @Override
        public void onAdFailed(TPAdError tpAdError) {
            String msg = "method: " + "onAdFailed, " + "interstitial: " + "erroCode: " + tpAdError.getErrorCode() + ", " + "errorMessage: " + tpAdError.getErrorMsg();
            Yodo1MasLog.d(TAG, msg);

            price = 0;

            Yodo1MasError masError = new Yodo1MasError(-600202, TAG + ":{" + msg + "}");
            // The failure record carries the error code as a string and the message, alongside the
            // -600202 error.
            Yodo1MasAdRequestResultInfo requestResultInfo = Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(Yodo1Mas.AdType.Interstitial, advertCode, getAdUnitId(), false, getAdLoadDuration(), tpAdError.getErrorCode() + "", tpAdError.getErrorMsg());
            callbackError(masError, tpAdError.getErrorCode(), tpAdError.getErrorMsg(), requestResultInfo);
        }

        // Video start and end events are ignored; impression, click and close drive the open,
        // click and close callbacks.
        @Override
        public void onAdVideoStart(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdImpression(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdImpression: ");
            callbackOpen();
        }

        @Override
        public void onAdClicked(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdClicked: ");
            callbackClick();
        }

        @Override
        public void onAdClosed(TPAdInfo tpAdInfo) {
            Yodo1MasLog.d(TAG, "method: onAdClosed: ");
            price = 0;
            callbackClose();
        }

        @Override
        public void onAdVideoEnd(TPAdInfo tpAdInfo) {

        }

        @Override
        public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
            String msg = "method: " + "onAdVideoError, " + "errorCode: " + tpAdError.getErrorCode() + ", " + "errorMessage: " + tpAdError.getErrorMsg() + "}";
            Yodo1MasLog.d(TAG, msg);
            price = 0;

            Yodo1MasError masError = new Yodo1MasError(-600201, TAG + ":{" + msg + "}");
            // Playback errors are reported with -600201 and a null request-result record.
            callbackError(masError, tpAdError.getErrorCode(), tpAdError.getErrorMsg(), null);
        }
    };
}
