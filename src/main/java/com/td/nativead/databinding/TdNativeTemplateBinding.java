// Written as the view-binding class generated for layout td_native_template.xml would be.
package com.td.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.td.pack.R;

/**
 * Holds typed references to the six views of the native template layout, looked up once by bind.
 * bind throws before constructing an instance if any view is missing, so every field of an
 * existing instance is non-null.
 */
public final class TdNativeTemplateBinding {
  /**
   * The root is cast to LinearLayout in bind, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tdBtnCloseNativeTemplate;

  @NonNull
  public final TextView tdBtnCtaNativeTemplate;

  @NonNull
  public final FrameLayout tdContainerMediaNativeTemplate;

  @NonNull
  public final ImageView tdIvIconNativeTemplate;

  @NonNull
  public final TextView tdTvDescNativeTemplate;

  @NonNull
  public final TextView tdTvTitleNativeTemplate;

  /**
   * Private, so instances are created only by bind after all lookups have succeeded.
   */
  private TdNativeTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView tdBtnCloseNativeTemplate, @NonNull TextView tdBtnCtaNativeTemplate, @NonNull FrameLayout tdContainerMediaNativeTemplate, @NonNull ImageView tdIvIconNativeTemplate, @NonNull TextView tdTvDescNativeTemplate, @NonNull TextView tdTvTitleNativeTemplate) {
    this.rootView = rootView;
    this.tdBtnCloseNativeTemplate = tdBtnCloseNativeTemplate;
    this.tdBtnCtaNativeTemplate = tdBtnCtaNativeTemplate;
    this.tdContainerMediaNativeTemplate = tdContainerMediaNativeTemplate;
    this.tdIvIconNativeTemplate = tdIvIconNativeTemplate;
    this.tdTvDescNativeTemplate = tdTvDescNativeTemplate;
    this.tdTvTitleNativeTemplate = tdTvTitleNativeTemplate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdNativeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdNativeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand afterwards. Passing the parent
    // still lets the inflater build layout params for it. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.td_native_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order. id always holds the id being looked up, so the first
   * missing view is the one named in the exception; for example, with the CTA text missing, the
   * message carries the resource name of td_btn_cta_native_template.
   */
  @NonNull
  public static TdNativeTemplateBinding bind(@NonNull View rootView) {
    // The td layouts are built into one resource table; ids are com.td.pack.R's.
    int id;
    // A break leaves this labeled block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.td_btn_close_native_template;
      ImageView tdBtnCloseNativeTemplate = rootView.findViewById(id);
      if (tdBtnCloseNativeTemplate == null) {
        break missingId;
      }

      id = R.id.td_btn_cta_native_template;
      TextView tdBtnCtaNativeTemplate = rootView.findViewById(id);
      if (tdBtnCtaNativeTemplate == null) {
        break missingId;
      }

      id = R.id.td_container_media_native_template;
      FrameLayout tdContainerMediaNativeTemplate = rootView.findViewById(id);
      if (tdContainerMediaNativeTemplate == null) {
        break missingId;
      }

      id = R.id.td_iv_icon_native_template;
      ImageView tdIvIconNativeTemplate = rootView.findViewById(id);
      if (tdIvIconNativeTemplate == null) {
        break missingId;
      }

      id = R.id.td_tv_desc_native_template;
      TextView tdTvDescNativeTemplate = rootView.findViewById(id);
      if (tdTvDescNativeTemplate == null) {
        break missingId;
      }

      id = R.id.td_tv_title_native_template;
      TextView tdTvTitleNativeTemplate = rootView.findViewById(id);
      if (tdTvTitleNativeTemplate == null) {
        break missingId;
      }

      return new TdNativeTemplateBinding((LinearLayout) rootView, tdBtnCloseNativeTemplate, tdBtnCtaNativeTemplate, tdContainerMediaNativeTemplate, tdIvIconNativeTemplate, tdTvDescNativeTemplate, tdTvTitleNativeTemplate);
    }
    // The id is turned into its full resource name through the root's resources, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
