/*
 * Test listener that records each callback of a format adapter as a short string in events, in
 * arrival order. A test can then compare the whole sequence with one list. It also keeps the
 * latest request result, error and network code for closer checks; each of these is overwritten by
 * later callbacks and never cleared.
 */
package com.drateno.mas;

import com.drateno.mas.analytics.model.Yodo1MasAdRequestResultInfo;
import com.drateno.mas.banner.Yodo1MasBannerAdapterBase;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;

import java.util.ArrayList;
import java.util.List;

/** Writes down what reaches a format adapter's listener, one word each, with the last values. */
public class RecordingListener implements Yodo1MasFormatAdapterBase.AdvertListener {

    public final List<String> events = new ArrayList<>();
    public Yodo1MasAdRequestResultInfo requestResult;
    public Yodo1MasError error;
    public int sdkCode;

    @Override
    public void onAdvertLoaded(Yodo1MasAdRequestResultInfo requestResult) {
        this.requestResult = requestResult;
        events.add("loaded");
    }

    @Override
    public void onAdvertError(Yodo1MasError error, int sdkCode, String sdkMessage, Yodo1MasAdRequestResultInfo requestResult) {
        this.error = error;
        this.sdkCode = sdkCode;
        this.requestResult = requestResult;
        // The error's library code goes into the word, e.g. "error -600202" in the no-fill tests,
        // so tests can tell failures apart.
        events.add("error " + error.getCode());
    }

    @Override
    public void onAdvertOpened() {
        events.add("opened");
    }

    @Override
    public void onAdvertClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdvertClosed() {
        events.add("closed");
    }

    @Override
    public void onAdvertEarned() {
        events.add("earned");
    }

    @Override
    public void onAdvertEvent(int code, String message) {
        // Numeric events are stored as the bare code, so tests expect strings such as "1003".
        events.add(String.valueOf(code));
    }

    @Override
    public void onAdvertRequestTracked(Yodo1MasAdRequestResultInfo requestResult) {
        this.requestResult = requestResult;
        // Reads success directly, so a null request result here would throw.
        events.add(requestResult.success ? "tracked" : "tracked failure");
    }

    @Override
    public void onAdapterStateChanged(Yodo1MasBannerAdapterBase.AdvertAdapterState state) {
        // Records the enum constant's name, e.g. LOADED or FAILED.
        events.add(state.name());
    }
}
