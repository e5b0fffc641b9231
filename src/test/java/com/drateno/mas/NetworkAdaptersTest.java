/*
 * Checks that the network name utilities turn raw network labels into a display name and a short
 * code. Two adapters in the test build are found by reflection and checked against those
 * utilities: their name and code match, they report an SDK and a mediation version, and they serve
 * no ad format. The AdMob adapter is expected to be absent.
 */
package com.drateno.mas;

import static com.drateno.mas.utils.Yodo1MasNetworkNameUtils.getNetworkCode;
import static com.drateno.mas.utils.Yodo1MasNetworkNameUtils.getNetworkName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.utils.Yodo1MasUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {

    @Test
    public void namesAndCodesComeFromTheFirstMatchingBranch() {
        // Different labels of one network, such as a bidding label and an Ad Manager label, map to
        // the same name and code, and the lowercase csj label still yields CSJ.
        assertEquals("Google AdMob", getNetworkName("AdMob Bidding"));
        assertEquals("admob", getNetworkCode("AdMob Bidding"));
        assertEquals("Google AdMob", getNetworkName("AdMob via Ad Manager"));
        assertEquals("fyber", getNetworkCode("DT Exchange"));
        assertEquals("CSJ", getNetworkName("csj bidding"));
        assertEquals("csj", getNetworkCode("csj bidding"));
        // A label that matches no branch comes back unchanged, null stays null, and an empty label
        // gives an empty code.
        assertEquals("Some Network", getNetworkName("Some Network"));
        assertNull(getNetworkName(null));
        assertEquals("", getNetworkCode(""));
    }

    @Test
    public void metadataAdaptersAreFoundByNameAndServeNoFormat() throws Exception {
        for (String name : new String[]{"moloco.Yodo1MasMolocoAdapter", "yso.Yodo1MasYsoAdapter"}) {
            assertTrue(Yodo1MasUtils.isNetworkExist(name));
            // Built through the no-argument constructor, using the same package prefix that
            // isNetworkExist puts in front of the name.
            Yodo1MasAdapterBase adapter = (Yodo1MasAdapterBase) Class.forName("com.drateno.mas.mediation." + name)
                    .getDeclaredConstructor().newInstance();
            assertEquals(getNetworkCode(adapter.networkName()), adapter.getAdvertCode());
            assertEquals(getNetworkName(adapter.networkName()), adapter.networkName());
            assertNotNull(adapter.getSDKVersion());
            assertNotNull(adapter.getMediationVersion());
            for (Class<?> format : new Class<?>[]{adapter.bannerAdapterClass(), adapter.interstitialAdapterClass(), adapter.rewardAdapterClass(),
                    adapter.rewardedInterstitialAdapterClass(), adapter.appOpenAdapterClass(), adapter.nativeAdapterClass()}) {
                // Every format class is null, so these adapters give metadata only and never serve
                // an ad.
                assertNull(format);
            }
        }
        // The AdMob adapter class must not be on the test classpath.
        assertFalse(Yodo1MasUtils.isNetworkExist("admob.Yodo1MasAdMobAdapter"));
    }
}
