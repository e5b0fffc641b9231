// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README): a loaded banner.
// Its view reports the impression when it is attached to a window, or a display error when the ad
// has expired by then (EXPIRE_MILLIS after the load); a tap on it is a click, a tap on its close
// mark closes it.
package sg.bigo.ads.api;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerAd {

    public static final long EXPIRE_MILLIS = 60 * 60 * 1000;

    private final FrameLayout adView;
    private final Bid bid;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private AdInteractionListener listener;
    private boolean destroyed;

    BannerAd(Context context, Bid bid) {
        this.bid = bid;
        adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.rgb(0, 90, 160));
        adView.setOnClickListener(v -> listener.onAdClicked());
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> listener.onAdClosed());
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (isExpired()) {
                    listener.onAdError(new AdError(AdError.ERROR_CODE_AD_EXPIRED, "ad expired"));
                } else {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View adView() {
        return adView;
    }

    public Bid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return destroyed || SystemClock.elapsedRealtime() - loadedAt > EXPIRE_MILLIS;
    }

    public void destroy() {
        destroyed = true;
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** Stand-in only: whether destroy was called. */
    public boolean isDestroyed() {
        return destroyed;
    }
}
