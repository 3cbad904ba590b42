// Written as the view-binding class generated for layout td_view_badge_icon.xml would be.
package com.td.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Wraps the td_view_badge_icon layout, whose root is a single ImageView with no child views, so
 * the binding exposes only that root.
 */
public final class TdViewBadgeIconBinding {
  @NonNull
  private final ImageView rootView;

  private TdViewBadgeIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TdViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the icon has no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the icon is attached by hand so that bind
    // receives the ImageView itself.
    View root = inflater.inflate(R.layout.td_view_badge_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdViewBadgeIconBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is that a root was passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not an ImageView.
    return new TdViewBadgeIconBinding((ImageView) rootView);
  }
}
