package com.drateno.mas.banner;

/**
 * The banner sizes a caller can configure; each network adapter maps them to its own sizes.
 */
public enum Yodo1MasBannerAdSize {
    /**
     * Banner is the size BannerConfig starts with.
     */
    Banner,
    LargeBanner,
    IABMediumRectangle
}
