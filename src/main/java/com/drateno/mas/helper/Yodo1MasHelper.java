package com.drateno.mas.helper;

import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;
import com.drateno.mas.impl.Yodo1MasSdkConfigurationImpl;

/**
 * Holds the privacy values, the ad build config and the SDK configuration that the app hands in,
 * for every adapter to read.
 */
public class Yodo1MasHelper {

    /**
     * Created once when the class loads. Every getInstance call returns this same object.
     */
    private static final Yodo1MasHelper INSTANCE = new Yodo1MasHelper();

    private boolean ccpaDoNotSell;
    private boolean coppaAgeRestricted;
    /**
     * Starts with UMP Off until the app hands in its own config.
     */
    private Yodo1MasAdBuildConfig adBuildConfig = new Yodo1MasAdBuildConfig();
    private final Yodo1MasSdkConfigurationImpl sdkConfiguration = new Yodo1MasSdkConfigurationImpl();

    public static Yodo1MasHelper getInstance() {
        return INSTANCE;
    }

    public boolean isCCPADoNotSell() {
        return ccpaDoNotSell;
    }

    public void setCCPADoNotSell(boolean doNotSell) {
        this.ccpaDoNotSell = doNotSell;
    }

    public boolean isCOPPAAgeRestricted() {
        return coppaAgeRestricted;
    }

    public void setCOPPAAgeRestricted(boolean ageRestricted) {
        this.coppaAgeRestricted = ageRestricted;
    }

    public Yodo1MasAdBuildConfig getAdBuildConfig() {
        return adBuildConfig;
    }

    /**
     * Replaces the whole config object, so values set on the previous one are not carried over.
     */
    public void setAdBuildConfig(Yodo1MasAdBuildConfig adBuildConfig) {
        this.adBuildConfig = adBuildConfig;
    }

    /**
     * The one place for the user age and the consent geography; the app sets them through its
     * setters.
     */
    public Yodo1MasSdkConfigurationImpl getSdkConfiguration() {
        return sdkConfiguration;
    }

    /**
     * Reads the age through the one SDK configuration object that getSdkConfiguration returns.
     */
    public int getUserAge() {
        return sdkConfiguration.getUserAge();
    }
}
