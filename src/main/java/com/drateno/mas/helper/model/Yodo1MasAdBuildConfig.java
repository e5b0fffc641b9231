package com.drateno.mas.helper.model;

/**
 * Build-time choices of the app. The UMP states keep this order: Yodo1MasUmpUtil reads them by
 * ordinal.
 */
public class Yodo1MasAdBuildConfig {

    /**
     * The order must not change, because Yodo1MasUmpUtil reads states by ordinal. Each value is
     * lower-case, for example "server" for FollowServer.
     */
    public enum UMPState {
        Off("off"),
        On("on"),
        FollowServer("server");

        private final String value;

        UMPState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Off until the app sets another state through the builder-style setter.
     */
    private UMPState userMessagingPlatform = UMPState.Off;

    public UMPState isEnableUserMessageingPlatform() {
        return userMessagingPlatform;
    }

    public Yodo1MasAdBuildConfig enableUserMessageingPlatform(UMPState state) {
        this.userMessagingPlatform = state;
        return this;
    }
}
