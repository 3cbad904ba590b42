/*
 * ViewPager2 adapter backed by a fixed fragment list: each position maps directly to a list index,
 * and the item count is the list size.
 */
package app.test.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.ad_lib.test.TestPanelActivity;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;
    public FragmentListAdapter(TestPanelActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list is held by reference, so later edits to it change what is served. A position
        // outside 0 to size minus one makes get throw.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
