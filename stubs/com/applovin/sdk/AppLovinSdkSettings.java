/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinSdkSettings {
    private boolean verboseLogging;
    private String userIdentifier;
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public void setVerboseLogging(boolean verbose) { verboseLogging = verbose; }
    public boolean isVerboseLoggingEnabled() { return verboseLogging; }
    public void setUserIdentifier(String userIdentifier) { this.userIdentifier = userIdentifier; }
    public String getUserIdentifier() { return userIdentifier; }
    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() { return termsAndPrivacyPolicyFlowSettings; }

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;
        private Uri termsOfServiceUri;
        /**
         * Enabling only stores the flag, so no terms or privacy flow is ever shown, unlike the
         * real SDK, which shows that flow during initialization.
         */
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public boolean isEnabled() { return enabled; }
        public Uri getPrivacyPolicyUri() { return privacyPolicyUri; }
        public void setPrivacyPolicyUri(Uri uri) { privacyPolicyUri = uri; }
        public Uri getTermsOfServiceUri() { return termsOfServiceUri; }
        public void setTermsOfServiceUri(Uri uri) { termsOfServiceUri = uri; }
    }
}
