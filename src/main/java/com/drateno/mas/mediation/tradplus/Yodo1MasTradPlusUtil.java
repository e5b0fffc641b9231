package com.drateno.mas.mediation.tradplus;

import com.drateno.mas.Yodo1MasLog;

/**
 * Parsing helper for TradPlus values, which arrive as strings.
 */
public class Yodo1MasTradPlusUtil {

    /**
     * @param ecpm the eCPM reported by TradPlus, as text
     * @return the parsed price, or 0 if it cannot be parsed
     */
    public static double getTradPlusPrice(String ecpm) {
        // Null, empty or non-numeric input all fall through to 0, so callers never see an
        // exception.
        double price = 0;
        try {
            price = Double.parseDouble(ecpm);
        } catch (Exception e) {
            Yodo1MasLog.d("getTradPlusPrice: ecpm: " + ecpm + " error: " + e.getMessage());
        }
        return price;
    }
}
