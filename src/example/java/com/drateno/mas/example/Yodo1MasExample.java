/*
 * Runs one end-to-end pass of the caller's side under Robolectric. It builds each listed network
 * adapter for which Yodo1MasUtils.isNetworkExist returns true, sets privacy values on the shared
 * helper, and initialises two of the networks. It then loads and shows an interstitial and a
 * reward from one network, and loads a banner from the other, printing every callback. Work posted
 * to the main looper runs only when runMainLooper advances its clock, so each init, load or show
 * is followed by an idle long enough for its callbacks. Each format adapter is built from the
 * class its network returns, and join ties it back to that network before it loads.
 */
package com.drateno.mas.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.debugger.integration.items.Yodo1MasDebuggerIntegrationItemTradPlus;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;
import com.drateno.mas.impl.ump.util.Yodo1MasUmpUtil;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAdapterBase;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;
import com.drateno.mas.reward.Yodo1MasRewardAdapterBase;
import com.drateno.mas.utils.Yodo1MasUtils;
import com.tradplus.ads.open.TPStandInAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.api.BannerAdLoader;

/**
 * The caller's part, as the app and the mediation layer above the adapters play it: find the
 * networks, hand in the privacy values, initialise, load and show. The ad services are the
 * stand-ins of stubs/, told here which units fill.
 */
@RunWith(RobolectricTestRunner.class)
public class Yodo1MasExample {

    /**
     * Names are relative to com.drateno.mas.mediation: "bigo.Yodo1MasBigoAdapter" is loaded as
     * com.drateno.mas.mediation.bigo.Yodo1MasBigoAdapter, and this order is the order the adapters
     * are printed.
     */
    private static final String[] NETWORKS = {"tradplus.Yodo1MasTradPlusAdapter", "bigo.Yodo1MasBigoAdapter",
            "moloco.Yodo1MasMolocoAdapter", "yso.Yodo1MasYsoAdapter"};

    @Test
    public void run() throws Exception {
        // setup() drives the activity through its creation and resume, so the adapters receive a
        // running activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Keyed by each adapter's advert code ("tradplus", "bigo"), which the lookups below use; a
        // repeated code would replace the earlier adapter.
        Map<String, Yodo1MasAdapterBase> networks = new LinkedHashMap<>();
        for (String name : NETWORKS) {
            if (Yodo1MasUtils.isNetworkExist(name)) {
                // Needs a public no-argument constructor; any reflection failure propagates out of
                // run.
                Yodo1MasAdapterBase network = (Yodo1MasAdapterBase) Class.forName("com.drateno.mas.mediation." + name)
                        .getDeclaredConstructor().newInstance();
                networks.put(network.getAdvertCode(), network);
                print("network %s: %s, SDK %s, mediation %s", network.getAdvertCode(), network.networkName(),
                        network.getSDKVersion(), network.getMediationVersion());
            }
        }

        // The helper is one shared instance that the adapters read, so these values are set before
        // any initSDK call.
        Yodo1MasHelper helper = Yodo1MasHelper.getInstance();
        helper.setCCPADoNotSell(true);
        helper.setCOPPAAgeRestricted(false);
        helper.getSdkConfiguration().setUserAge(28);
        helper.setAdBuildConfig(new Yodo1MasAdBuildConfig().enableUserMessageingPlatform(Yodo1MasAdBuildConfig.UMPState.On));

        Yodo1MasAdapterBase.InitCallback initCallback = new Yodo1MasAdapterBase.InitCallback() {
            @Override
            public void onAdapterInitSuccessful(String advertCode) {
                print("init %s: successful", advertCode);
            }

            @Override
            public void onAdapterInitFailed(String advertCode, Yodo1MasError error) {
                print("init %s: failed, %s", advertCode, error);
            }
        };
        Yodo1MasAdapterBase tradPlus = networks.get("tradplus");
        Yodo1MasAdapterBase bigo = networks.get("bigo");
        // Both networks start together; the shared callback only prints, and nothing waits for it
        // before the next call.
        tradPlus.initSDK(activity, new Yodo1MasAdapterBase.Config("example-tradplus-app"), initCallback);
        bigo.initSDK(activity, new Yodo1MasAdapterBase.Config("example-bigo-app"), initCallback);
        // A zero idle delivers the tasks already due, such as init callbacks posted to the main
        // looper without delay, before the loads start.
        runMainLooper(0);

        // Prices are passed as strings here and as a double for the banner unit below, matching
        // each network's own API.
        TPStandInAd.fill("example-interstitial", "8.2");
        TPStandInAd.fill("example-reward", "15.0");
        BannerAdLoader.fill("example-banner", 1.4);

        // getConstructor finds only public constructors, so the class must declare a public one
        // taking an AdId.
        Yodo1MasInterstitialAdapterBase interstitial = tradPlus.interstitialAdapterClass()
                .getConstructor(Yodo1MasAdapterBase.AdId.class).newInstance(new Yodo1MasAdapterBase.AdId("example-interstitial"));
        // Joined before loading so that advertCode is set and the load's callbacks reach the
        // printing listener.
        join(interstitial, tradPlus, "interstitial");
        interstitial.loadInterstitialAdvert(activity);
        runMainLooper(0);
        interstitial.showInterstitialAdvertFromActivity(activity);
        // Idles for the play time so the delayed open and close callbacks of the shown ad run
        // before the next format starts.
        runMainLooper(TPStandInAd.PLAY_MILLIS);

        Yodo1MasRewardAdapterBase reward = tradPlus.rewardAdapterClass()
                .getConstructor(Yodo1MasAdapterBase.AdId.class).newInstance(new Yodo1MasAdapterBase.AdId("example-reward"));
        join(reward, tradPlus, "reward");
        reward.loadRewardAdvert(activity);
        runMainLooper(0);
        reward.showRewardAdvertFromActivity(activity);
        runMainLooper(TPStandInAd.PLAY_MILLIS);

        // The list order is the try order; "example-banner-no-fill" is not filled above, so the
        // banner falls through to "example-banner".
        Yodo1MasBannerAdapterBase banner = bigo.bannerAdapterClass().getConstructor(List.class).newInstance(
                List.of(new Yodo1MasAdapterBase.AdId("example-banner-no-fill"), new Yodo1MasAdapterBase.AdId("example-banner")));
        join(banner, bigo, "banner");
        banner.loadBannerAdvert(activity);
        // Advances the clock by the reload delay, so the reload of the second placement, posted
        // with that delay after the first one fails, gets to run.
        runMainLooper(Yodo1MasBannerAdapterBase.LOAD_DELAY_MILLIS);
        print("banner: loaded %s, price %s", banner.isBannerAdvertLoaded(), banner.price);

        // The item reads its network's SDK status and version when constructed.
        Yodo1MasDebuggerIntegrationItemTradPlus item = new Yodo1MasDebuggerIntegrationItemTradPlus(activity);
        print("debugger %s: %s, SDK %s", item.getNetworkName(), item.sdkStatus, item.sdkVersion);
        print("UMP: state %s, enabled %s, EU country %s", Yodo1MasUmpUtil.getUmpStateName(),
                Yodo1MasUmpUtil.isUmpEnable(activity.getApplication()), Yodo1MasUmpUtil.isEUCountry());
    }

    private static void runMainLooper(long millis) {
        // idleFor moves the main looper's clock forward by millis and runs every task due by then;
        // 0 runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(String format, Object... args) {
        System.out.println(String.format(format, args));
    }

    /** Hands the format adapter its network adapter and a listener that prints each callback. */
    private static void join(Yodo1MasFormatAdapterBase format, Yodo1MasAdapterBase network, String name) {
        format.setRelateAdapter(network);
        format.setAdvertListener((Yodo1MasFormatAdapterBase.AdvertListener) Proxy.newProxyInstance(
                Yodo1MasFormatAdapterBase.AdvertListener.class.getClassLoader(),
                new Class<?>[]{Yodo1MasFormatAdapterBase.AdvertListener.class}, (proxy, method, args) -> {
                    // Proxy passes null args for a method that takes none, hence the empty string.
                    print("%s: %s %s", name, method.getName(), args == null ? "" : Arrays.toString(args));
                    // Every AdvertListener method returns void, so null is a valid result for each
                    // of them.
                    return null;
                }));
    }
}
