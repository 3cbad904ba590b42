/*
 * Listener for the NATIVE ban checkbox. A check change stores the inverse of the removeAd flag
 * given at construction for NATIVE in the SDK, then rebinds the fragment's checkboxes.
 */
package app.test.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.example.ad_lib.sdk.WCommercialSDK;
import com.example.ad_lib.sdk.enums.AdBanType;
import com.example.ad_lib.test.FragmentTwo;

public final class NativeAdToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean removeAd;
    public final FragmentTwo fragment;
    public final View view;
    public NativeAdToggleListener(boolean removeAd, FragmentTwo fragment, View view) {
        this.removeAd = removeAd;
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The stored value is fixed per instance as !removeAd, whatever isChecked says, so only
        // the constructor argument controls the result.
        WCommercialSDK.INSTANCE.setRemoveAd(AdBanType.NATIVE, !removeAd);
        fragment.bindAdCheckBoxes(view);
    }
}
