package com.drateno.mas;

import org.json.JSONObject;

/**
 * What the SDK knows of the user once it is initialised.
 */
public interface Yodo1MasSdkConfiguration {

    int getUserAge();

    Yodo1MasConsentFlowUserGeography getConsentFlowUserGeography();

    JSONObject getJsonObject();

    /**
     * Where the consent flow places the user: under GDPR or elsewhere, or not known yet.
     */
    enum Yodo1MasConsentFlowUserGeography {
        /**
         * Each constant carries a lower-case string form, for example "gdpr" for GDPR. getValue
         * returns it.
         */
        UNKNOWN("unknown"),
        GDPR("gdpr"),
        OTHER("other");

        private final String value;

        Yodo1MasConsentFlowUserGeography(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
