package com.drateno.mas.nativeads;

import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;

/**
 * The format's type; no network of this library serves it yet.
 */
public abstract class Yodo1MasNativeAdapterBase extends Yodo1MasFormatAdapterBase {
}
