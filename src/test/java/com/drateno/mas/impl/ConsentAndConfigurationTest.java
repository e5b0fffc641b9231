/*
 * Checks the consent inputs. EU membership follows the device region. UMP is on or off by the
 * state in the helper's build config, and FollowServer defers to the value saved in the setting
 * preferences. IAB consent needs purpose one. The SDK configuration JSON carries the user's age
 * and consent geography.
 */
package com.drateno.mas.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.drateno.mas.Yodo1MasSdkConfiguration.Yodo1MasConsentFlowUserGeography;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig.UMPState;
import com.drateno.mas.impl.ump.util.Yodo1MasUmpUtil;
import com.drateno.mas.utils.Yodo1MasSettingConfigUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndConfigurationTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void euCountryFollowsTheDeviceRegion() {
        // setQualifiers switches the device locale and isEUCountry reads its region, so "en" with
        // no region counts as outside the EU.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        assertTrue(Yodo1MasUmpUtil.isEUCountry());
        RuntimeEnvironment.setQualifiers("cs-rCZ");
        assertTrue(Yodo1MasUmpUtil.isEUCountry());
        RuntimeEnvironment.setQualifiers("sk-rSK");
        assertTrue(Yodo1MasUmpUtil.isEUCountry());
        RuntimeEnvironment.setQualifiers("en-rUS");
        assertFalse(Yodo1MasUmpUtil.isEUCountry());
        RuntimeEnvironment.setQualifiers("en");
        assertFalse(Yodo1MasUmpUtil.isEUCountry());
    }

    @Test
    public void umpFollowsTheStateHandedToTheHelper() {
        // A fresh build config gives state Off, so UMP is disabled.
        Yodo1MasHelper.getInstance().setAdBuildConfig(new Yodo1MasAdBuildConfig());
        assertFalse(Yodo1MasUmpUtil.isUmpEnable(application));
        assertEquals(UMPState.Off, Yodo1MasUmpUtil.getUMPState());

        Yodo1MasHelper.getInstance().setAdBuildConfig(new Yodo1MasAdBuildConfig().enableUserMessageingPlatform(UMPState.On));
        assertTrue(Yodo1MasUmpUtil.isUmpEnable(application));

        // With FollowServer the result depends on the server value; with nothing saved, that value
        // reads "unknown" and UMP stays off.
        Yodo1MasHelper.getInstance().setAdBuildConfig(new Yodo1MasAdBuildConfig().enableUserMessageingPlatform(UMPState.FollowServer));
        assertEquals("FollowServer", Yodo1MasUmpUtil.getUmpStateName());
        assertEquals(UMPState.FollowServer.getValue(), Yodo1MasUmpUtil.getUmpLocalValue());
        assertEquals("unknown", Yodo1MasUmpUtil.getUmpServerValue(application));
        assertFalse(Yodo1MasUmpUtil.isUmpEnable(application));
        // Once the server value true is saved, the same local state turns UMP on.
        Yodo1MasSettingConfigUtil.saveUmpEnableOnServer(application, true);
        assertEquals("true", Yodo1MasUmpUtil.getUmpServerValue(application));
        assertTrue(Yodo1MasUmpUtil.isUmpEnable(application));
        Yodo1MasSettingConfigUtil.saveUmpEnableOnServer(application, false);
        // After saving, false is reported as "false", distinct from the unsaved "unknown".
        assertEquals("false", Yodo1MasUmpUtil.getUmpServerValue(application));
    }

    @Test
    public void iabConsentNeedsPurposeOneAndNoAdMobAdapterIsPresent() {
        // With no IABTCF_PurposeConsents string in the default preferences, consent is false.
        assertFalse(Yodo1MasUmpUtil.getUmpValueByIAB(application));
        // commit() writes synchronously, so the next read sees the string. Its first character
        // decides: 1011 grants consent and 0111 does not, whatever the later digits are.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("IABTCF_PurposeConsents", "1011").commit();
        assertTrue(Yodo1MasUmpUtil.getUmpValueByIAB(application));
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("IABTCF_PurposeConsents", "0111").commit();
        assertFalse(Yodo1MasUmpUtil.getUmpValueByIAB(application));
        // No AdMob SDK is on the test classpath.
        assertFalse(Yodo1MasUmpUtil.isAdmobSDKExist());
    }

    @Test
    public void configurationJsonHoldsAgeAndGeography() throws Exception {
        // Defaults are age 0 and UNKNOWN geography.
        JSONObject json = new Yodo1MasSdkConfigurationImpl().getJsonObject();
        assertEquals(0, json.getInt("userAge"));
        assertEquals(Yodo1MasConsentFlowUserGeography.UNKNOWN.getValue(), json.getString("consentFlowUserGeography"));

        // The setters feed getJsonObject, which stores the geography as its getValue string.
        Yodo1MasSdkConfigurationImpl configuration = new Yodo1MasSdkConfigurationImpl();
        configuration.setUserAge(30);
        configuration.setConsentFlowUserGeography(Yodo1MasConsentFlowUserGeography.GDPR);
        json = configuration.getJsonObject();
        assertEquals(30, json.getInt("userAge"));
        assertEquals(Yodo1MasConsentFlowUserGeography.GDPR.getValue(), json.getString("consentFlowUserGeography"));
    }
}
