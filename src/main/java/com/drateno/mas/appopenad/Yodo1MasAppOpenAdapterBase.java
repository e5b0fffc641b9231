package com.drateno.mas.appopenad;

import com.drateno.mas.mediation.Yodo1MasFormatAdapterBase;

/**
 * The format's type; no network of this library serves it yet.
 */
public abstract class Yodo1MasAppOpenAdapterBase extends Yodo1MasFormatAdapterBase {
}
