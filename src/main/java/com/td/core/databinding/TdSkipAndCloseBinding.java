// Written as the view-binding class generated for layout td_skip_and_close.xml would be.
package com.td.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Holds typed references to the views of the td_skip_and_close layout, so callers reach the close
 * button and skip text without their own lookups. The constructor is private, so instances come
 * only from inflate and bind.
 */
public final class TdSkipAndCloseBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, because the layout's root is itself the
   * close-and-skip container.
   */
  @NonNull
  public final FrameLayout closeAndSkip;

  @NonNull
  public final ImageView tdBtnVideoClose;

  @NonNull
  public final TextView tdTvVideoSkip;

  private TdSkipAndCloseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeAndSkip, @NonNull ImageView tdBtnVideoClose, @NonNull TextView tdTvVideoSkip) {
    this.rootView = rootView;
    this.closeAndSkip = closeAndSkip;
    this.tdBtnVideoClose = tdBtnVideoClose;
    this.tdTvVideoSkip = tdTvVideoSkip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdSkipAndCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdSkipAndCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root the parent's
    // layout params. The root is added separately because inflating with attach set to true would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.td_skip_and_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdSkipAndCloseBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // The labeled block stops at the first child that is not found. At that point id still holds
    // that child's id, which the code after the block turns into a resource name for the
    // exception.
    missingId: {
      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      FrameLayout closeAndSkip = (FrameLayout) rootView;
      id = R.id.td_btn_video_close;
      ImageView tdBtnVideoClose = rootView.findViewById(id);
      if (tdBtnVideoClose == null) {
        break missingId;
      }

      id = R.id.td_tv_video_skip;
      TextView tdTvVideoSkip = rootView.findViewById(id);
      if (tdTvVideoSkip == null) {
        break missingId;
      }

      return new TdSkipAndCloseBinding((FrameLayout) rootView, closeAndSkip, tdBtnVideoClose, tdTvVideoSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
