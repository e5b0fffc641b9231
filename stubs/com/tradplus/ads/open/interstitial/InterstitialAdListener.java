// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README).
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.open.TPFullscreenAdListener;

public interface InterstitialAdListener extends TPFullscreenAdListener {
}
