/*
 * Tests the TradPlus network adapter, created by reflection. Init reports through InitCallback
 * only after the main looper runs, and a repeated init answers again. The helper's privacy flags
 * are passed into the SDK. An empty app id fails. The debugger integration item follows the SDK
 * status and version and survives a parcel round trip.
 */
package com.drateno.mas.mediation.tradplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;

import com.drateno.mas.debugger.integration.items.Yodo1MasDebuggerIntegrationItem.SdkStatus;
import com.drateno.mas.debugger.integration.items.Yodo1MasDebuggerIntegrationItemTradPlus;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.utils.Yodo1MasUtils;
import com.tradplus.ads.open.TradPlusSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradPlusAdapterTest {

    /**
     * Each callback answer is stored in order as "success code" or "failed code errorCode".
     */
    private final List<String> answers = new ArrayList<>();
    private final Yodo1MasAdapterBase.InitCallback callback = new Yodo1MasAdapterBase.InitCallback() {
        @Override
        public void onAdapterInitSuccessful(String advertCode) {
            answers.add("success " + advertCode);
        }

        @Override
        public void onAdapterInitFailed(String advertCode, Yodo1MasError error) {
            answers.add("failed " + advertCode + " " + error.getCode());
        }
    };
    private Activity activity;
    private Yodo1MasAdapterBase adapter;

    @Before
    public void setUp() throws Exception {
        TradPlusSdk.reset();
        // The helper is shared, so its CCPA and COPPA flags are set before each test.
        Yodo1MasHelper.getInstance().setCCPADoNotSell(true);
        Yodo1MasHelper.getInstance().setCOPPAAgeRestricted(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = (Yodo1MasAdapterBase) Class.forName("com.drateno.mas.mediation.tradplus.Yodo1MasTradPlusAdapter")
                .getDeclaredConstructor().newInstance();
    }

    @Test
    public void initSucceedsWhenTradPlusAnswersAndPrivacyFollowsTheHelper() {
        adapter.initSDK(activity, new Yodo1MasAdapterBase.Config("app-1"), callback);
        // The SDK's do-not-sell flag is the inverse of the helper's: true gives false here, and
        // after updatePrivacy false gives true. The COPPA flag is copied as is.
        assertEquals(false, TradPlusSdk.getCCPADoNotSell());
        assertEquals(true, TradPlusSdk.getCOPPAIsAgeRestrictedUser());
        // The answer comes only once the main looper is idled, so the adapter is not yet
        // initialised.
        assertTrue(answers.isEmpty());
        assertFalse(adapter.isInitSDK());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success tradplus"), answers);
        assertTrue(adapter.isInitSDK());

        // A second init after success answers success again at once, without idling the looper.
        adapter.initSDK(activity, new Yodo1MasAdapterBase.Config("app-1"), callback);
        assertEquals(List.of("success tradplus", "success tradplus"), answers);

        Yodo1MasHelper.getInstance().setCCPADoNotSell(false);
        Yodo1MasHelper.getInstance().setCOPPAAgeRestricted(false);
        adapter.updatePrivacy();
        assertEquals(true, TradPlusSdk.getCCPADoNotSell());
        assertEquals(false, TradPlusSdk.getCOPPAIsAgeRestrictedUser());
    }

    @Test
    public void emptyAppIdFailsWithoutCallingTradPlus() {
        // An empty app id fails with -600001, leaves the SDK uninitialised and sets no privacy
        // flag, so the boxed flag stays null.
        adapter.initSDK(activity, new Yodo1MasAdapterBase.Config(""), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed tradplus -600001"), answers);
        assertFalse(TradPlusSdk.getIsInit());
        assertNull(TradPlusSdk.getCCPADoNotSell());
    }

    @Test
    public void debuggerItemFollowsTheSdkAndSurvivesAParcel() {
        Yodo1MasDebuggerIntegrationItemTradPlus item = new Yodo1MasDebuggerIntegrationItemTradPlus(activity);
        // The item reads the SDK status when it is built, so it is rebuilt after init to see
        // Initialized.
        assertEquals(SdkStatus.Uninitialized, item.sdkStatus);
        assertEquals(adapter.getSDKVersion(), item.sdkVersion);
        // adapterNameOfDrateno returns a full class name; cutting off the mediation package prefix
        // gives the short form that isNetworkExist expects.
        assertTrue(Yodo1MasUtils.isNetworkExist(item.adapterNameOfDrateno().substring("com.drateno.mas.mediation.".length())));

        adapter.initSDK(activity, new Yodo1MasAdapterBase.Config("app-1"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        item = new Yodo1MasDebuggerIntegrationItemTradPlus(activity);
        assertEquals(SdkStatus.Initialized, item.sdkStatus);

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The position is rewound to 0 so that createFromParcel reads from the start of the
        // written data.
        parcel.setDataPosition(0);
        Yodo1MasDebuggerIntegrationItemTradPlus copy = Yodo1MasDebuggerIntegrationItemTradPlus.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(SdkStatus.Initialized, copy.sdkStatus);
        assertEquals(item.sdkVersion, copy.sdkVersion);
    }
}
