/*
 * Mutable holder for the SDK configuration values, user age and consent-flow user geography, which
 * it exposes through the interface getters and serialises to a JSONObject.
 */
package com.drateno.mas.impl;

import com.drateno.mas.Yodo1MasSdkConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class Yodo1MasSdkConfigurationImpl implements Yodo1MasSdkConfiguration {

    /**
     * Stays 0 until setUserAge is called; no range is checked.
     */
    public int userAge;
    public Yodo1MasConsentFlowUserGeography geography;

    public Yodo1MasSdkConfigurationImpl() {
        // Starting at UNKNOWN keeps getJsonObject from calling getValue on null, unless the setter
        // later stores null.
        geography = Yodo1MasConsentFlowUserGeography.UNKNOWN;
    }

    @Override
    public int getUserAge() {
        return userAge;
    }

    @Override
    public Yodo1MasConsentFlowUserGeography getConsentFlowUserGeography() {
        return geography;
    }

    @Override
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userAge", getUserAge());
            jsonObject.put("consentFlowUserGeography", getConsentFlowUserGeography().getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setConsentFlowUserGeography(Yodo1MasConsentFlowUserGeography consentFlowUserGeography) {
        this.geography = consentFlowUserGeography;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }
}
