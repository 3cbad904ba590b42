/* Stand-in for AppLovin MAX's adapter API (outside ad service, not rebuilt): only the members the TD adapter implements and reads. */
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(MaxAdapterError error);

    void onRewardedAdDisplayed();

    void onRewardedAdDisplayFailed(MaxAdapterError error);

    void onRewardedAdHidden();

    void onRewardedAdClicked();

    void onUserRewarded(MaxReward reward);
}
