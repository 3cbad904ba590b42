// Written as the view-binding class generated for layout td_video_banner_view.xml would be.
package com.td.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Holds typed references to the title, description, icon and button views of the
 * td_video_banner_view layout, whose root is a LinearLayout. Instances come only from inflate and
 * bind, since the constructor is private.
 */
public final class TdVideoBannerViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is a TextView, so callers set its text directly.
   */
  @NonNull
  public final TextView tdBtnVideoBanner;

  @NonNull
  public final ImageView tdIvVideoBannerIcon;

  @NonNull
  public final TextView tdTvVideoBannerDesc;

  @NonNull
  public final TextView tdTvVideoBannerTitle;

  private TdVideoBannerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tdBtnVideoBanner, @NonNull ImageView tdIvVideoBannerIcon, @NonNull TextView tdTvVideoBannerDesc, @NonNull TextView tdTvVideoBannerTitle) {
    this.rootView = rootView;
    this.tdBtnVideoBanner = tdBtnVideoBanner;
    this.tdIvVideoBannerIcon = tdIvVideoBannerIcon;
    this.tdTvVideoBannerDesc = tdTvVideoBannerDesc;
    this.tdTvVideoBannerTitle = tdTvVideoBannerTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdVideoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdVideoBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets the parent's layout params; the root is attached
    // separately so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.td_video_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdVideoBannerViewBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // The lookups run in the order button, icon, description, title. The first child found missing
    // leaves its id in id and breaks out of the block to the exception below.
    missingId: {
      id = R.id.td_btn_video_banner;
      TextView tdBtnVideoBanner = rootView.findViewById(id);
      if (tdBtnVideoBanner == null) {
        break missingId;
      }

      id = R.id.td_iv_video_banner_icon;
      ImageView tdIvVideoBannerIcon = rootView.findViewById(id);
      if (tdIvVideoBannerIcon == null) {
        break missingId;
      }

      id = R.id.td_tv_video_banner_desc;
      TextView tdTvVideoBannerDesc = rootView.findViewById(id);
      if (tdTvVideoBannerDesc == null) {
        break missingId;
      }

      id = R.id.td_tv_video_banner_title;
      TextView tdTvVideoBannerTitle = rootView.findViewById(id);
      if (tdTvVideoBannerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new TdVideoBannerViewBinding((LinearLayout) rootView, tdBtnVideoBanner, tdIvVideoBannerIcon, tdTvVideoBannerDesc, tdTvVideoBannerTitle);
    }
    // The numeric id is turned into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
