// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README):
// a load answers later on the main thread with a banner for a slot that fill() named, and with an
// AdError for any other slot or before the SDK is initialised. It keeps the last request and banner.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.BigoAdSdk;

public class BannerAdLoader {

    private static final Map<String, Double> FILLS = new HashMap<>();
    private static BannerAdRequest lastRequest;
    private static BannerAd lastAd;

    private final AdLoadListener<BannerAd> listener;

    private BannerAdLoader(AdLoadListener<BannerAd> listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(AdError.ERROR_CODE_UNINITIALIZED, "sdk is not initialized"));
            } else if (FILLS.containsKey(request.getSlotId())) {
                lastAd = new BannerAd(BigoAdSdk.getContext(), new Bid(FILLS.get(request.getSlotId())));
                listener.onAdLoaded(lastAd);
            } else {
                listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "no fill for " + request.getSlotId()));
            }
        });
    }

    /** Stand-in only: loads of this slot fill with a bid of this price. */
    public static void fill(String slotId, double price) {
        FILLS.put(slotId, price);
    }

    /** Stand-in only: the last request loaded, null before any. */
    public static BannerAdRequest getLastRequest() {
        return lastRequest;
    }

    /** Stand-in only: the last banner loaded, null before any. */
    public static BannerAd getLastAd() {
        return lastAd;
    }

    /** Stand-in only: forgets the fills, the last request and the last banner. */
    public static void reset() {
        FILLS.clear();
        lastRequest = null;
        lastAd = null;
    }

    public static class Builder {
        private AdLoadListener<BannerAd> listener;

        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            this.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
