/* Stand-in for AppLovin MAX's adapter API (outside ad service, not rebuilt): only the members the TD adapter implements and reads. */
package com.applovin.mediation.adapter.parameters;

import java.util.Map;

/** What MAX hands an adapter for one ad: the network's placement id and the extras MAX keeps for the ad. */
public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();

    Map<String, Object> getLocalExtraParameters();
}
