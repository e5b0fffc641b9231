package com.drateno.mas;

/**
 * Names shared by the adapters and the mediation layer above them.
 */
public class Yodo1Mas {

    /**
     * The format a request result is tagged with. Banners always report Banner.
     */
    public enum AdType {
        Interstitial,
        Reward,
        Banner
    }
}
