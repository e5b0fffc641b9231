// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdOpened();
}
