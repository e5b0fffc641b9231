package com.drateno.mas.mediation;

import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;

/**
 * What every ad format adapter shares: the network adapter that named it, the price of its loaded
 * ad and the listener that its callbacks reach.
 */
public abstract class Yodo1MasFormatAdapterBase {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Zero until a network sets it. destroy on a full-screen adapter resets it to 0.
     */
    public double price;
    public Yodo1MasAdapterBase relateAdapter;
    /**
     * Null until setRelateAdapter copies it from the network adapter.
     */
    protected String advertCode;
    /**
     * An all-default listener, so callbacks made before setAdvertListener are dropped. Without
     * this default they would dereference null.
     */
    protected AdvertListener advertListener = new AdvertListener() {
    };

    /**
     * @param adapter the network adapter whose format class created this adapter
     */
    public void setRelateAdapter(Yodo1MasAdapterBase adapter) {
        this.relateAdapter = adapter;
        // adapter must be non-null.
        this.advertCode = adapter.getAdvertCode();
    }

    public void setAdvertListener(AdvertListener listener) {
        this.advertListener = listener;
    }

    /**
     * Everything an adapter reports to the mediation layer; a listener overrides what it needs.
     */
    public interface AdvertListener {
        default void onAdvertLoaded(Yodo1MasAdRequestResultInfo requestResult) {
        }

        /**
         * @param requestResult the failed request, or null when the error is not a load's
         */
        default void onAdvertError(Yodo1MasError error, int sdkCode, String sdkMessage, Yodo1MasAdRequestResultInfo requestResult) {
        }

        default void onAdvertOpened() {
        }

        default void onAdvertClicked() {
        }

        default void onAdvertClosed() {
        }

        default void onAdvertEarned() {
        }

        /**
         * A banner's event: 1001 impression, 1002 closed, 1003 loaded.
         */
        default void onAdvertEvent(int code, String message) {
        }

        default void onAdvertRequestTracked(Yodo1MasAdRequestResultInfo requestResult) {
        }

        default void onAdapterStateChanged(Yodo1MasBannerAdapterBase.AdvertAdapterState state) {
        }
    }
}
