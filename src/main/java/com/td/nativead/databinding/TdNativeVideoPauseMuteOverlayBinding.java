// Written as the view-binding class generated for layout td_native_video_pause_mute_overlay.xml would be.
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
 * Typed access to the mute and pause buttons of the native video overlay layout. bind guarantees
 * that both buttons exist before an instance is made.
 */
public final class TdNativeVideoPauseMuteOverlayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tdBtnVideoMute;

  @NonNull
  public final ImageView tdBtnVideoPause;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private TdNativeVideoPauseMuteOverlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView tdBtnVideoMute, @NonNull ImageView tdBtnVideoPause) {
    this.rootView = rootView;
    this.tdBtnVideoMute = tdBtnVideoMute;
    this.tdBtnVideoPause = tdBtnVideoPause;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdNativeVideoPauseMuteOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdNativeVideoPauseMuteOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.td_native_video_pause_mute_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the mute button first and then the pause button. If both are missing, the exception
   * names only the mute button, since id still holds its id.
   */
  @NonNull
  public static TdNativeVideoPauseMuteOverlayBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // A break here jumps past the return to the exception built from the current id.
    missingId: {
      id = R.id.td_btn_video_mute;
      ImageView tdBtnVideoMute = rootView.findViewById(id);
      if (tdBtnVideoMute == null) {
        break missingId;
      }

      id = R.id.td_btn_video_pause;
      ImageView tdBtnVideoPause = rootView.findViewById(id);
      if (tdBtnVideoPause == null) {
        break missingId;
      }

      return new TdNativeVideoPauseMuteOverlayBinding((LinearLayout) rootView, tdBtnVideoMute, tdBtnVideoPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
