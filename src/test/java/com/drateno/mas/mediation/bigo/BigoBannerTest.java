/*
 * Runs the Bigo banner adapter, created through its network adapter, on Robolectric's main looper.
 * The Bigo SDK is reset before each test and slot-filled is set to fill at price 0.8; slot-empty
 * is expected to get no fill. The tests cover falling back from an empty first placement after
 * LOAD_DELAY_MILLIS, errors on the last placement and on an expired ad, reload after a click, bid
 * notices, dismiss, and a load before init.
 */
package com.drateno.mas.mediation.bigo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drateno.mas.RecordingListener;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;

@RunWith(RobolectricTestRunner.class)
public class BigoBannerTest {

    private final Yodo1MasBigoAdapter network = new Yodo1MasBigoAdapter();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        BigoAdSdk.reset();
        // The helper is a shared instance and one test sets age 25, so age 0 is restored here;
        // otherwise it would leak into later tests.
        Yodo1MasHelper.getInstance().getSdkConfiguration().setUserAge(0);
        BannerAdLoader.fill("slot-filled", 0.8);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Yodo1MasBannerAdapterBase initAndCreate(String... slots) throws Exception {
        // Init answers on the main looper, so the looper is idled before the banner is created;
        // the last test shows that a banner on an uninitialised network requests nothing.
        network.initSDK(activity, new Yodo1MasAdapterBase.Config("bigo-app"), null);
        shadowOf(Looper.getMainLooper()).idle();
        return create(slots);
    }

    /** Creates the banner adapter from the class that the network adapter names, as a caller does. */
    private Yodo1MasBannerAdapterBase create(String... slots) throws Exception {
        List<Yodo1MasAdapterBase.AdId> adIds = new ArrayList<>();
        for (String slot : slots) {
            adIds.add(new Yodo1MasAdapterBase.AdId(slot));
        }
        // Uses the List constructor of the class the network names; placements are tried in the
        // order of adIds.
        Yodo1MasBannerAdapterBase banner = network.bannerAdapterClass().getConstructor(List.class).newInstance(adIds);
        banner.setRelateAdapter(network);
        banner.setAdvertListener(listener);
        return banner;
    }

    private void idle(long millis) {
        // idleFor moves the looper clock forward and runs the tasks that fall due within that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void emptyFirstPlacementFallsBackToTheNextOneAfterTheDelay() throws Exception {
        Yodo1MasHelper.getInstance().getSdkConfiguration().setUserAge(25);
        Yodo1MasBannerAdapterBase banner = initAndCreate("slot-empty", "slot-filled");
        banner.loadBannerAdvert(activity);
        // After the first placement fails, only the failed tracking appears; the next placement
        // waits for LOAD_DELAY_MILLIS.
        idle(0);
        assertEquals(List.of("tracked failure"), listener.events);

        idle(Yodo1MasBannerAdapterBase.LOAD_DELAY_MILLIS);
        // A success reports tracked, then event 1003, then the LOADED state. The price comes from
        // the fill, and the request carries AdSize.BANNER and age 25.
        assertEquals(List.of("tracked failure", "tracked", "1003", "LOADED"), listener.events);
        assertEquals(Yodo1Mas.AdType.Banner, listener.requestResult.adType);
        assertEquals("bigo", listener.requestResult.advertCode);
        assertEquals("slot-filled", listener.requestResult.adUnitId);
        assertTrue(banner.isBannerAdvertLoaded());
        assertEquals(0.8, banner.price, 0);
        assertEquals("slot-filled", BannerAdLoader.getLastRequest().getSlotId());
        assertArrayEquals(new AdSize[]{AdSize.BANNER}, BannerAdLoader.getLastRequest().getAdSizes());
        assertEquals(25, BannerAdLoader.getLastRequest().getAge());
    }

    @Test
    public void lastPlacementReportsLoadAndDisplayErrors() throws Exception {
        initAndCreate("slot-empty").loadBannerAdvert(activity);
        idle(0);
        // With only one placement there is nothing to fall back to, so no fill ends in error
        // -600202 and FAILED.
        assertEquals(List.of("tracked failure", "error -600202", "FAILED"), listener.events);

        listener.events.clear();
        Yodo1MasBannerAdapterBase banner = create("slot-filled");
        banner.loadBannerAdvert(activity);
        // Waiting past BannerAd.EXPIRE_MILLIS lets the loaded ad expire, so attaching its view
        // reports display error -600201 and FAILED.
        idle(BannerAd.EXPIRE_MILLIS + 1);
        activity.setContentView(banner.getBannerView());
        assertEquals(List.of("tracked", "1003", "LOADED", "error -600201", "FAILED"), listener.events);
    }

    @Test
    public void impressionCloseBidNoticesAndDismiss() throws Exception {
        Yodo1MasBannerAdapterBase banner = initAndCreate("slot-filled");
        banner.loadBannerAdvert(activity);
        idle(0);
        assertEquals(0, BannerAdLoader.getLastRequest().getAge());
        BannerAd first = BannerAdLoader.getLastAd();
        View view = banner.getBannerView();
        assertSame(first.adView(), view);
        activity.setContentView(view);
        // Win and loss notices reach the loaded ad's bid with the given price, currency, winner
        // and reason.
        banner.notifyWin(0.5, "USD");
        banner.notifyLoss(1.2, "other", 101);
        assertEquals(List.of("win 0.5 USD", "loss 1.2 other 101"), first.getBid().getNotices());

        ((ViewGroup) view).getChildAt(0).performClick();
        // A click starts a reload at once, so the state is LOADING before the looper runs.
        assertEquals(Yodo1MasAdapterBase.AdvertState.LOADING, banner.bannerState);
        idle(0);
        // Events 1001 and 1002 follow the click, and then the reload repeats tracked, 1003,
        // LOADED.
        assertEquals(List.of("tracked", "1003", "LOADED", "1001", "1002", "tracked", "1003", "LOADED"), listener.events);

        // dismiss(false) keeps the loaded ad. Only dismiss(true) destroys it and resets both
        // states to NONE.
        banner.dismissBannerAdvert(false);
        assertTrue(banner.isBannerAdvertLoaded());
        banner.dismissBannerAdvert(true);
        assertTrue(BannerAdLoader.getLastAd().isDestroyed());
        assertFalse(banner.isBannerAdvertLoaded());
        assertEquals(Yodo1MasAdapterBase.AdvertState.NONE, banner.bannerState);
        assertEquals(Yodo1MasBannerAdapterBase.AdvertAdapterState.NONE, banner.advertAdapterState);
    }

    @Test
    public void loadBeforeTheNetworkInitialisedRequestsNothing() throws Exception {
        // Without initSDK, the load sends no request and raises no event, even after the retry
        // delay.
        create("slot-filled").loadBannerAdvert(activity);
        idle(Yodo1MasBannerAdapterBase.LOAD_DELAY_MILLIS);
        assertNull(BannerAdLoader.getLastRequest());
        assertTrue(listener.events.isEmpty());
    }
}
