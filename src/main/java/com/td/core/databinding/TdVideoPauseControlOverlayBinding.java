// Written as the view-binding class generated for layout td_video_pause_control_overlay.xml would be.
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
 * Holds the td_video_pause_control_overlay layout's FrameLayout root and its pause ImageView.
 * Instances are created only through inflate or bind.
 */
public final class TdVideoPauseControlOverlayBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tdPause;

  private TdVideoPauseControlOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView tdPause) {
    this.rootView = rootView;
    this.tdPause = tdPause;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdVideoPauseControlOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the overlay root has no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdVideoPauseControlOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is added by hand so that bind gets the
    // overlay's root rather than the parent.
    View root = inflater.inflate(R.layout.td_video_pause_control_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdVideoPauseControlOverlayBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // When the pause view is not found, control leaves the block with its id kept, and the code
    // after the block turns that id into the message of the exception.
    missingId: {
      id = R.id.td_pause;
      ImageView tdPause = rootView.findViewById(id);
      if (tdPause == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a FrameLayout.
      return new TdVideoPauseControlOverlayBinding((FrameLayout) rootView, tdPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
