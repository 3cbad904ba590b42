/* Stand-in for AppLovin MAX's adapter API (outside ad service, not rebuilt): only the members the TD adapter implements and reads. */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** What MAX hands an adapter at init: the network's server parameters and the privacy flags (null when unknown). */
public interface MaxAdapterInitializationParameters {
    Bundle getServerParameters();

    Boolean hasUserConsent();

    Boolean isAgeRestrictedUser();

    Boolean isDoNotSell();
}
