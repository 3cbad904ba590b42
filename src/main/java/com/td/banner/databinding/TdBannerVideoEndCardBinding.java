// Written as the view-binding class generated for layout td_banner_video_end_card.xml would be.
package com.td.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Holds typed references to the video end-card layout: a LinearLayout root with a learn-more text
 * view and a replay text view. inflate builds the layout and passes it to bind. bind looks up both
 * children by id and throws at once, naming the first id not found, if either one is absent.
 */
public final class TdBannerVideoEndCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tdLearnMore;

  @NonNull
  public final TextView tdReplay;

  private TdBannerVideoEndCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tdLearnMore, @NonNull TextView tdReplay) {
    this.rootView = rootView;
    this.tdLearnMore = tdLearnMore;
    this.tdReplay = tdReplay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdBannerVideoEndCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdBannerVideoEndCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so its layout params come from parent. It is added
    // by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.td_banner_video_end_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdBannerVideoEndCardBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // The labeled block lets either failed lookup jump past the constructor. When it does, id
    // still holds the id that was not found.
    missingId: {
      id = R.id.td_learn_more;
      TextView tdLearnMore = rootView.findViewById(id);
      if (tdLearnMore == null) {
        break missingId;
      }

      id = R.id.td_replay;
      TextView tdReplay = rootView.findViewById(id);
      if (tdReplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TdBannerVideoEndCardBinding((LinearLayout) rootView, tdLearnMore, tdReplay);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
