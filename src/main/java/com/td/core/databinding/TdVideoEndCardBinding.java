// Written as the view-binding class generated for layout td_video_end_card.xml would be.
package com.td.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Holds the td_video_end_card layout's FrameLayout root and its close ImageView. Instances are
 * created only through inflate or bind.
 */
public final class TdVideoEndCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tdIvEndcardClose;

  private TdVideoEndCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView tdIvEndcardClose) {
    this.rootView = rootView;
    this.tdIvEndcardClose = tdIvEndcardClose;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdVideoEndCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdVideoEndCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand so that bind sees
    // the layout's root and not the parent.
    View root = inflater.inflate(R.layout.td_video_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdVideoEndCardBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // A missing close view breaks out of the block with its id kept in id, which the code after
    // the block uses to name it in the exception.
    missingId: {
      id = R.id.td_iv_endcard_close;
      ImageView tdIvEndcardClose = rootView.findViewById(id);
      if (tdIvEndcardClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a FrameLayout.
      return new TdVideoEndCardBinding((FrameLayout) rootView, tdIvEndcardClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
