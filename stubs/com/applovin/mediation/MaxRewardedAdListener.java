/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
