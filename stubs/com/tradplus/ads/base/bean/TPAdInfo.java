// Stand-in for the TradPlus SDK, an ad service that no package registry serves (see README).
package com.tradplus.ads.base.bean;

public class TPAdInfo {

    public final String tpAdUnitId;
    public final String ecpm;

    public TPAdInfo(String tpAdUnitId, String ecpm) {
        this.tpAdUnitId = tpAdUnitId;
        this.ecpm = ecpm;
    }
}
