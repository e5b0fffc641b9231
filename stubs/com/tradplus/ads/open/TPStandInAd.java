// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README): the load and show of its full-screen ads.
// A load answers later on the main thread: filled, with its eCPM, for an ad unit that fill() named,
// no fill otherwise. showAd lays the ad over the activity (a tap on it is a click), and after
// PLAY_MILLIS ends it: the video's end, then the close. An activity that is finishing can't show it.
package com.tradplus.ads.open;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class TPStandInAd<L extends TPFullscreenAdListener> {

    public static final long PLAY_MILLIS = 5000;
    private static final Map<String, String> FILLS = new HashMap<>();

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected L listener;
    private TPAdInfo readyAd;

    protected TPStandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Stand-in only: loads of this ad unit fill with this eCPM. */
    public static void fill(String adUnitId, String ecpm) {
        FILLS.put(adUnitId, ecpm);
    }

    static void clearFills() {
        FILLS.clear();
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (FILLS.containsKey(adUnitId)) {
                readyAd = new TPAdInfo(adUnitId, FILLS.get(adUnitId));
                listener.onAdLoaded(readyAd);
            } else {
                listener.onAdFailed(new TPAdError(TPAdError.NO_FILL, "no fill for " + adUnitId));
            }
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd(Activity activity, String sceneId) {
        TPAdInfo ad = readyAd;
        readyAd = null;
        if (ad == null) {
            return;
        }
        if (activity.isFinishing()) {
            mainHandler.post(() -> listener.onAdVideoError(ad, new TPAdError(TPAdError.SHOW_FAILED, "activity is finishing")));
            return;
        }
        View adView = new View(activity);
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setOnClickListener(v -> listener.onAdClicked(ad));
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdImpression(ad);
        listener.onAdVideoStart(ad);
        mainHandler.postDelayed(() -> {
            listener.onAdVideoEnd(ad);
            onPlayed(ad);
            ((ViewGroup) adView.getParent()).removeView(adView);
            listener.onAdClosed(ad);
        }, PLAY_MILLIS);
    }

    /** What the format does once its video has played to the end. */
    protected void onPlayed(TPAdInfo ad) {
    }
}
