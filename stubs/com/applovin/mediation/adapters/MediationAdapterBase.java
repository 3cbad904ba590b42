/* Stand-in for AppLovin MAX's adapter API (outside ad service, not rebuilt): only the members the TD adapter implements and reads. */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

/** Base of custom network adapters; MAX creates the subclass with its SDK instance. */
public abstract class MediationAdapterBase implements MaxAdapter {
    public MediationAdapterBase(AppLovinSdk sdk) {
    }
}
