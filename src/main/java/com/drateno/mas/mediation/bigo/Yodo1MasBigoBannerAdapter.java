/*
 * Connects the mediation layer's banner slot to the Bigo ads SDK. loadBannerAdvert checks that the
 * network adapter, SDK and ad id are ready, then sends a BannerAdRequest whose result reaches
 * adLoadListener. A loaded BannerAd is kept in bannerAd and given bannerListener for impression,
 * close and display-error events. bannerState and advertAdapterState move from NONE through
 * LOADING to LOADED or FAILED across these callbacks. A failure on one id moves on to the next id,
 * and the held ad's bid receives win and loss notices.
 */
package com.drateno.mas.mediation.bigo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.drateno.mas.Yodo1MasLog;
import com.drateno.mas.banner.Yodo1MasBannerAdSize;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;

import java.util.List;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public class Yodo1MasBigoBannerAdapter extends Yodo1MasBannerAdapterBase {

    /**
     * The currently held ad; it is replaced on each successful load and cleared only by a
     * destroying dismiss.
     */
    private BannerAd bannerAd;
    private String currBannerUnitId;

    public Yodo1MasBigoBannerAdapter(List<Yodo1MasAdapterBase.AdId> bannerAdUnitIds) {
        super(bannerAdUnitIds);
    }

    /**
     * Whatever size the banner config holds, both branches return AdSize.BANNER, so every request
     * asks for the standard banner size.
     */
    private AdSize getBannerSize() {
        Yodo1MasBannerAdSize yodo1MasBannerAdSize = bannerConfig.size;

        Yodo1MasLog.d(TAG, "setBannerSize: size: " + yodo1MasBannerAdSize.name());

        AdSize adSize;
        if (yodo1MasBannerAdSize == Yodo1MasBannerAdSize.Banner) {
            adSize = AdSize.BANNER;
        } else {
            adSize = AdSize.BANNER;
        }
        return adSize;
    }

    @Override
    public View getBannerView() {
        // Dereferences bannerAd without a check, so callers must ask for the view only after a
        // successful load and before a destroying dismiss.
        return bannerAd.adView();
    }

    @Override
    public void dismissBannerAdvert(boolean isDestroy) {
        super.dismissBannerAdvert(isDestroy);
        // Without isDestroy the ad is kept so it can be shown again; with it, the SDK ad is
        // destroyed and both state fields go back to NONE so the next load starts fresh.
        if (bannerAd != null && isDestroy) {
            bannerAd.destroy();
            bannerAd = null;
            currBannerUnitId = null;
            bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
            advertAdapterState = Yodo1MasBannerAdapterBase.AdvertAdapterState.NONE;
        }
    }

    @Override
    public boolean isSupportMultipleInstance() {
        return false;
    }

    @Override
    public boolean isBannerAdvertLoaded() {
        super.isBannerAdvertLoaded();
        // Ready only when an ad object and an ad id exist, the state is LOADED and the SDK has not
        // marked the ad expired; an expired ad makes this false even while bannerState still reads
        // LOADED.
        return bannerAd != null && getBannerAdId() != null && bannerState == Yodo1MasAdapterBase.AdvertState.LOADED && !bannerAd.isExpired();
    }

    @Override
    public void loadBannerAdvert(Activity activity) {
        super.loadBannerAdvert(activity);
        // Each guard below returns silently except the network check, which hands off to
        // handleNetworkNotInited(); a load already in flight is also skipped, so only one request
        // is pending.
        if (this.relateAdapter == null || !this.relateAdapter.isInitSDK()) {
            return;
        }
        Yodo1MasAdapterBase.AdId adId = getBannerAdId();
        if (adId == null || TextUtils.isEmpty(adId.adId)) {
            return;
        }

        if (!isNetworkInited()) {
            handleNetworkNotInited();
            return;
        }

        if (bannerState == Yodo1MasAdapterBase.AdvertState.LOADING) return;

        currBannerUnitId = adId.adId;

        Yodo1MasLog.d(TAG, "method: loadBannerAdvert, loading banner ad...");

        AdSize bannerSize = getBannerSize();
        BannerAdRequest.Builder bannerBuilder = new BannerAdRequest.Builder();
        bannerBuilder.withSlotId(adId.adId);
        bannerBuilder.withAdSizes(bannerSize);
        // Age is added only when the helper reports a positive value, so a zero or negative age is
        // left out of the request.
        if (Yodo1MasHelper.getInstance().getUserAge() > 0) {
            bannerBuilder.withAge(Yodo1MasHelper.getInstance().getUserAge());
        }
        BannerAdRequest request = bannerBuilder.build();
        // A new loader is built per request, but all loaders share adLoadListener, so every result
        // lands in the same callbacks.
        BannerAdLoader loader = new BannerAdLoader.Builder().withAdLoadListener(adLoadListener).build();
        loader.loadAd(request);

        bannerState = Yodo1MasAdapterBase.AdvertState.LOADING;
        advertAdapterState = Yodo1MasBannerAdapterBase.AdvertAdapterState.LOADING;
        logAdIdInfo(adId);
    }

    private final AdLoadListener<BannerAd> adLoadListener = new AdLoadListener<BannerAd>() {

        //广告加载成功时回调
        @Override
        public void onAdLoaded(BannerAd ad) {
            Yodo1MasLog.d(TAG, "method: onAdLoaded ");

            //成功的广告对象赋值给bannerAd
            if (bannerAd != null && bannerAd != ad) {
                bannerAd.destroy();
            }
            bannerAd = ad;
            //设置广告监听器，用于接收广告点击/关闭/曝光等各个事件。
            bannerAd.setAdInteractionListener(bannerListener);

            if (ad.getBid() != null) {
                price = ad.getBid().getPrice();
            }

            bannerState = Yodo1MasAdapterBase.AdvertState.LOADED;

            trackAdRequestSuccessed();

            callback(1003, TAG + ":{method: onAdLoaded }");
            advertAdapterState = Yodo1MasBannerAdapterBase.AdvertAdapterState.LOADED;
            callbackAdapterState();
        }

        //广告加载失败时回调
        @Override
        public void onError(AdError error) {
            String msg = "method: " + "onError, " + "load failed" + " errorCode: " + error.getCode() + " errorMessage: " + error.getMessage() + "}";
            Yodo1MasLog.d(TAG, msg);
            trackAdRequestFailed(error.getCode(), error.getMessage());
            bannerState = Yodo1MasAdapterBase.AdvertState.NONE;
            // When isLastPlacement() is false, nextBanner() moves to the next ad id and
            // loadBannerAdvertDelayed() retries; with ids A and B, a failure on A retries with B,
            // and error -600202 plus FAILED is sent only once isLastPlacement() is true.
            if (isLastPlacement()) {
                Yodo1MasError masError = new Yodo1MasError(-600202, TAG + ":{" + msg + "}");
                callback(masError);
                advertAdapterState = Yodo1MasBannerAdapterBase.AdvertAdapterState.FAILED;
                callbackAdapterState();
            } else {
                nextBanner();
                loadBannerAdvertDelayed();
            }
        }
    };

    private final AdInteractionListener bannerListener = new AdInteractionListener() {

        //广告曝光时回调
        @Override
        public void onAdImpression() {
            Yodo1MasLog.d(TAG, "method: onAdImpression");
            callback(1001, TAG + ":{" + "method: onAdImpression" + "}");
        }

        //广告点击时回调
        @Override
        public void onAdClicked() {
            Yodo1MasLog.d(TAG, "method: onAdClicked");
        }

        //广告关闭时回调
        @Override
        public void onAdClosed() {
            Yodo1MasLog.d(TAG, "method: onAdClosed");
            callback(1002, "method: onAdClosed");

            // Requests a replacement banner right after a close, through the no-argument load
            // method inherited from the base class.
            loadBannerAdvert();
        }

        //广告展示失败时回调
        @Override
        public void onAdError(AdError error) {
            String msg = "method: " + "onAdError, " + "errorCode: " + error.getCode() + " errorMessage: " + error.getMessage();
            Yodo1MasLog.d(TAG, msg);
            // Display errors use the same id fallback as load errors, but report -600201 through
            // callbackDisplayError.
            if (isLastPlacement()) {
                Yodo1MasError masError = new Yodo1MasError(-600201, TAG + ":{" + msg + "}");
                callbackDisplayError(masError, error.getCode(), error.getMessage());

                advertAdapterState = Yodo1MasBannerAdapterBase.AdvertAdapterState.FAILED;
                callbackAdapterState();
            } else {
                nextBanner();
                loadBannerAdvertDelayed();
            }
        }

        //广告打开时回调
        @Override
        public void onAdOpened() {
            Yodo1MasLog.d(TAG, "method: onAdOpened");
        }
    };

    @Override
    public void notifyWin(Double secondaryPrice, String secondaryCurrency) {
        // Win and loss notices are forwarded only when the held ad has a bid; otherwise they do
        // nothing.
        if (bannerAd != null && bannerAd.getBid() != null) {
            bannerAd.getBid().notifyWin(secondaryPrice, secondaryCurrency);
        }
    }

    @Override
    public void notifyLoss(Double winPrice, String winBidder, int lossReason) {
        if (bannerAd != null && bannerAd.getBid() != null) {
            bannerAd.getBid().notifyLoss(winPrice, winBidder, lossReason);
        }
    }
}
