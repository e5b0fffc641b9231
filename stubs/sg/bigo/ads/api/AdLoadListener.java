// Stand-in for the Bigo Ads SDK, an ad service that no package registry serves (see README).
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
