/*
 * Base for a banner format adapter that keeps an ordered list of placement ad ids and a cursor
 * into it. A subclass loads the placement that getBannerAdId returns; after a failure it can call
 * nextBanner and then loadBannerAdvertDelayed to retry on the main thread with the next placement,
 * and isLastPlacement shows when none is left. loadBannerAdvert starts the timing that
 * trackAdRequestSuccessed and trackAdRequestFailed turn into request records. All callbacks go to
 * the advertListener held by the format base.
 */
package com.drateno.mas.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;
import com.drateno.mas.utils.Yodo1MasAdRequestTrackUtil;

import java.util.List;

/**
 * A banner served from a list of placements, tried in order: a placement that fails hands the
 * load on to the next one after a delay, and only the last one reports the failure.
 */
public abstract class Yodo1MasBannerAdapterBase extends Yodo1MasFormatAdapterBase {

    /**
     * For example, if placement 1 fails at time t, a delayed reload tries placement 2 at t + 2000
     * ms.
     */
    public static final long LOAD_DELAY_MILLIS = 2000;

    public enum AdvertAdapterState {
        NONE,
        LOADING,
        LOADED,
        FAILED
    }

    public static class BannerConfig {
        public Yodo1MasBannerAdSize size = Yodo1MasBannerAdSize.Banner;
    }

    public final BannerConfig bannerConfig = new BannerConfig();
    /**
     * Read by isBannerAdvertLoaded; advertAdapterState is the separate value reported through
     * callbackAdapterState.
     */
    public Yodo1MasAdapterBase.AdvertState bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
    public AdvertAdapterState advertAdapterState = AdvertAdapterState.NONE;

    private final List<Yodo1MasAdapterBase.AdId> bannerAdIds;
    /**
     * Starts at 0, only moves forward through nextBanner, and goes back to 0 when the banner is
     * destroyed.
     */
    private int placementIndex;
    private Activity activity;
    private long adLoadStartTimeStamp;
    /**
     * Bound to the main looper, so the delayed reload runs on the main thread whatever thread
     * posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so that removeCallbacks in dismissBannerAdvert can find and
     * cancel the pending reload.
     */
    private final Runnable delayedLoad = this::loadBannerAdvert;

    public Yodo1MasBannerAdapterBase(List<Yodo1MasAdapterBase.AdId> bannerAdIds) {
        this.bannerAdIds = bannerAdIds;
    }

    public abstract View getBannerView();

    public abstract boolean isSupportMultipleInstance();

    public boolean isBannerAdvertLoaded() {
        return bannerState == Yodo1MasAdapterBase.AdvertState.LOADED;
    }

    /**
     * Keeps the activity for the reloads; the adapter then loads the current placement.
     */
    public void loadBannerAdvert(Activity activity) {
        this.activity = activity;
        // While bannerState is LOADING the earlier start time is kept, so a reload's duration
        // counts from the first attempt.
        if (bannerState != Yodo1MasAdapterBase.AdvertState.LOADING) {
            adLoadStartTimeStamp = System.currentTimeMillis();
        }
    }

    public void loadBannerAdvert() {
        // Reuses the activity from the last loadBannerAdvert(Activity) call; that activity is null
        // if no such call has been made.
        loadBannerAdvert(activity);
    }

    public void loadBannerAdvertDelayed() {
        // Each call posts another run, so calling it twice loads twice; removeCallbacks cancels
        // all of them.
        handler.postDelayed(delayedLoad, LOAD_DELAY_MILLIS);
    }

    /**
     * A destroyed banner cancels its pending reload and starts again from the first placement.
     */
    public void dismissBannerAdvert(boolean isDestroy) {
        if (isDestroy) {
            handler.removeCallbacks(delayedLoad);
            placementIndex = 0;
        }
    }

    public Yodo1MasAdapterBase.AdId getBannerAdId() {
        // Returns null past the end; an empty list gives index 0 and size 0, so the result is
        // null.
        return placementIndex < bannerAdIds.size() ? bannerAdIds.get(placementIndex) : null;
    }

    public boolean isLastPlacement() {
        // With two placements, index 0 gives 0 >= 1, which is false, and index 1 gives true; an
        // empty list gives 0 >= -1, so it counts as last.
        return placementIndex >= bannerAdIds.size() - 1;
    }

    public void nextBanner() {
        if (!isLastPlacement()) {
            // Stops at the last index, so for a non-empty list getBannerAdId never returns null.
            placementIndex++;
        }
    }

    public boolean isNetworkInited() {
        return relateAdapter != null && relateAdapter.isInitSDK();
    }

    public void handleNetworkNotInited() {
        // Arrives as onAdvertError with sdkCode 0, a null sdkMessage and no request record.
        callback(new Yodo1MasError(-600202, TAG + ":{network is not initialized}"));
    }

    public void logAdIdInfo(Yodo1MasAdapterBase.AdId adId) {
        // The placement number is 1-based, for example "placement 2 of 2".
        Yodo1MasLog.d(TAG, "method: logAdIdInfo, adId: " + adId.adId + ", placement " + (placementIndex + 1) + " of " + bannerAdIds.size());
    }

    public void trackAdRequestSuccessed() {
        advertListener.onAdvertRequestTracked(requestResult(true, null, null));
    }

    public void trackAdRequestFailed(int code, String message) {
        advertListener.onAdvertRequestTracked(requestResult(false, String.valueOf(code), message));
    }

    private Yodo1MasAdRequestResultInfo requestResult(boolean success, String errorCode, String errorMessage) {
        Yodo1MasAdapterBase.AdId adId = getBannerAdId();
        // Names the placement currently being tried, with its duration measured from the load's
        // start time.
        return Yodo1MasAdRequestTrackUtil.getYodo1MediationAdRequestResult(Yodo1Mas.AdType.Banner, advertCode, adId != null ? adId.adId : null,
                success, System.currentTimeMillis() - adLoadStartTimeStamp, errorCode, errorMessage);
    }

    public void callback(int code, String message) {
        advertListener.onAdvertEvent(code, message);
    }

    public void callback(Yodo1MasError error) {
        advertListener.onAdvertError(error, 0, null, null);
    }

    public void callbackDisplayError(Yodo1MasError error, int sdkCode, String sdkMessage) {
        advertListener.onAdvertError(error, sdkCode, sdkMessage, null);
    }

    public void callbackAdapterState() {
        advertListener.onAdapterStateChanged(advertAdapterState);
    }

    /**
     * The notice that this banner's bid won the auction; a bidding network passes it on.
     */
    public void notifyWin(Double secondaryPrice, String secondaryCurrency) {
        Yodo1MasLog.d(TAG, "method: notifyWin, secondaryPrice: " + secondaryPrice + " " + secondaryCurrency);
    }

    /**
     * The notice that this banner's bid lost the auction; a bidding network passes it on.
     */
    public void notifyLoss(Double winPrice, String winBidder, int lossReason) {
        Yodo1MasLog.d(TAG, "method: notifyLoss, winPrice: " + winPrice + ", winBidder: " + winBidder + ", reason: " + lossReason);
    }
}
