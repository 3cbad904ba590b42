// Written as the view-binding class generated for layout td_native_video_replay_end_card.xml would be.
package com.td.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Typed access to the replay icon of the native video end-card layout. An instance exists only if
 * bind found the icon.
 */
public final class TdNativeVideoReplayEndCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tdIconReplay;

  private TdNativeVideoReplayEndCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView tdIconReplay) {
    this.rootView = rootView;
    this.tdIconReplay = tdIconReplay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdNativeVideoReplayEndCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdNativeVideoReplayEndCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.td_native_video_replay_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one view is checked, so the exception can only name td_icon_replay.
   */
  @NonNull
  public static TdNativeVideoReplayEndCardBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    missingId: {
      id = R.id.td_icon_replay;
      ImageView tdIconReplay = rootView.findViewById(id);
      if (tdIconReplay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TdNativeVideoReplayEndCardBinding((LinearLayout) rootView, tdIconReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
