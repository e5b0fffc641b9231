/*
 * Tests the TradPlus interstitial and reward adapters, built from the classes the network adapter
 * names, against full-screen ads. Loads of unit-filled succeed with eCPM 12.5 and any other unit
 * gets NO_FILL. Each test checks the event order, the request result and the price through a
 * recording listener. The last test covers how an eCPM string becomes a price.
 */
package com.drateno.mas.mediation.tradplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.drateno.mas.RecordingListener;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TPStandInAd;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusFormatsTest {

    private final Yodo1MasTradPlusAdapter network = new Yodo1MasTradPlusAdapter();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        TradPlusSdk.reset();
        TPStandInAd.fill("unit-filled", "12.5");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Creates the format adapter from the class that the network adapter names, as a caller does. */
    private <T extends Yodo1MasFormatAdapterBase> T create(Class<T> formatClass, String adUnitId) throws Exception {
        // Each format class takes a single AdId.
        T adapter = formatClass.getConstructor(Yodo1MasAdapterBase.AdId.class).newInstance(new Yodo1MasAdapterBase.AdId(adUnitId));
        adapter.setRelateAdapter(network);
        adapter.setAdvertListener(listener);
        return adapter;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsOnceShowsAndCloses() throws Exception {
        Yodo1MasInterstitialAdapterBase interstitial = create(network.interstitialAdapterClass(), "unit-filled");
        interstitial.loadInterstitialAdvert(activity);
        // A second load while the first is pending adds no event, so only one "loaded" is
        // recorded.
        interstitial.loadInterstitialAdvert(activity);
        idle();
        assertEquals(List.of("loaded"), listener.events);
        // The price 12.5 comes from the eCPM string of the fill.
        assertEquals(12.5, interstitial.price, 0);
        assertEquals(Yodo1Mas.AdType.Interstitial, listener.requestResult.adType);
        assertEquals("tradplus", listener.requestResult.advertCode);
        assertEquals("unit-filled", listener.requestResult.adUnitId);
        assertTrue(listener.requestResult.success);
        assertTrue(interstitial.isInterstitialAdLoaded());

        interstitial.showInterstitialAdvertFromActivity(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is the ad view that the show added, and a tap on it
        // counts as a click.
        content.getChildAt(content.getChildCount() - 1).performClick();
        // After PLAY_MILLIS the video ends and the ad closes; the ad is then no longer loaded and
        // the price goes back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TPStandInAd.PLAY_MILLIS));
        assertEquals(List.of("loaded", "opened", "clicked", "closed"), listener.events);
        assertFalse(interstitial.isInterstitialAdLoaded());
        assertEquals(0, interstitial.price, 0);
    }

    @Test
    public void interstitialNoFillReportsTheNetworksErrorAndAllowsTheNextLoad() throws Exception {
        Yodo1MasInterstitialAdapterBase interstitial = create(network.interstitialAdapterClass(), "unit-empty");
        interstitial.loadInterstitialAdvert(activity);
        idle();
        assertEquals(List.of("error -600202"), listener.events);
        // The network's NO_FILL code arrives as sdkCode and, as a string, as the request result's
        // errorCode.
        assertEquals(TPAdError.NO_FILL, listener.sdkCode);
        assertFalse(listener.requestResult.success);
        assertEquals(String.valueOf(TPAdError.NO_FILL), listener.requestResult.errorCode);

        // A failed load doesn't block the next one, which fails again the same way.
        interstitial.loadInterstitialAdvert(activity);
        idle();
        assertEquals(List.of("error -600202", "error -600202"), listener.events);

        // An empty ad unit id adds no event, so the count stays 2.
        create(network.interstitialAdapterClass(), "").loadInterstitialAdvert(activity);
        idle();
        assertEquals(2, listener.events.size());
    }

    @Test
    public void rewardIsEarnedBetweenOpenAndClose() throws Exception {
        Yodo1MasRewardAdapterBase reward = create(network.rewardAdapterClass(), "unit-filled");
        reward.loadRewardAdvert(activity);
        idle();
        assertEquals(Yodo1Mas.AdType.Reward, listener.requestResult.adType);
        assertTrue(reward.isRewardAdLoaded());

        reward.showRewardAdvertFromActivity(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TPStandInAd.PLAY_MILLIS));
        // "earned" comes after "opened" and before "closed".
        assertEquals(List.of("loaded", "opened", "earned", "closed"), listener.events);
    }

    @Test
    public void rewardPlaybackErrorCarriesNoRequestResult() throws Exception {
        Yodo1MasRewardAdapterBase reward = create(network.rewardAdapterClass(), "unit-filled");
        reward.loadRewardAdvert(activity);
        idle();
        // A finishing activity makes the show fail with -600201; this error carries a null request
        // result and sets the price back to 0.
        activity.finish();
        reward.showRewardAdvertFromActivity(activity);
        idle();
        assertEquals(List.of("loaded", "error -600201"), listener.events);
        assertNull(listener.requestResult);
        assertEquals(0, reward.price, 0);
    }

    @Test
    public void tradPlusPriceIsZeroUnlessTheEcpmIsNumeric() {
        // The price is the parsed eCPM, and null or a non-numeric string gives 0.
        assertEquals(0.75, Yodo1MasTradPlusUtil.getTradPlusPrice("0.75"), 0);
        assertEquals(0, Yodo1MasTradPlusUtil.getTradPlusPrice(null), 0);
        assertEquals(0, Yodo1MasTradPlusUtil.getTradPlusPrice("n/a"), 0);
    }
}
