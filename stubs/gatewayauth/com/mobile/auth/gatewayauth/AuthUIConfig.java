// Stand-in for the one-key login gateway SDK (com.mobile.auth.gatewayauth): the auth page's look.
// It only holds the values; the stand-in shows no auth page.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    private final Builder mBuilder;

    private AuthUIConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        String navText;
        String logBtnText;
        String switchAccText;
        String privacyOneName;
        String privacyOneUrl;
        boolean privacyState;

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            switchAccText = text;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
