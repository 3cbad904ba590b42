/*
 * Builds Android view trees for banner ads from a bitmap, optional title and description, and a
 * brand name, sized by the public dimension fields. buildBannerLayout is the Java path. It scales
 * the image to the banner height, compares the scaled width with the banner width, and chooses one
 * of several arrangements. Image, brand label and text column are placed left to right in a
 * LinearLayout. That layout sits in a FrameLayout topped by an overlay from APAdUIHelper.
 * Construction, buildAdView, buildBannerView, the brand label and the measuring helpers pass their
 * arguments and a fixed number to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.base.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsavex.sdk.ad.APAdUIHelper;
import com.ralsavex.sdk.ad.api.WebViewLoader;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class BannerViewBuilder {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    public Context context;
    /**
     * bannerHeight drives every height in buildBannerLayout: the container, the image and the text
     * column. It also sets the scaled image width, bannerHeight * imageWidth / imageHeight.
     */
    public float bannerHeight;              // banner高度
    public float imageMaxWidth;             // 图片最大宽度
    public int titleTextSize;     // 标题文字大小
    public int titleTopMargin;   // 内容文字上边距
    public int bodyTextSize;    // 内容文字大小
    public float bodyGap;                 // 内容文字间隙
    /**
     * In buildBannerLayout, iconWidth + textGap + titleGap is the space reserved beside the image;
     * bodyGap is the extra room needed before a text column is added.
     */
    public float iconWidth;                 // 图标宽度
    public float iconMargin;                // 图标间隙
    /**
     * leftMargin is applied to both the title and the description, which keeps them aligned in the
     * text column.
     */
    public int leftMargin;       // 文字左边距
    public float contentPadding;            // 布局内间距
    public float textGap;          // 文字间间距
    public float titleGap;                // 图标间隙
    public int paddingTop;       // 布局内上间距
    public int paddingBottom;

    /**
     * The constructor assigns nothing in Java, not even context; it passes this instance, the
     * context and 591 to JniLib1747035603.cV.
     */
    public BannerViewBuilder(Context context) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = context;
        args[2] = 591;
        JniLib1747035603.cV(args);
    }

    public final ViewGroup buildAdView(String url, WebViewLoader.AdListener listener) {
        return (ViewGroup) JniLib1747035603.cL(this, url, listener, 589);
    }

    public final ViewGroup buildBannerView(
            Bitmap bitmap,           // 图片
            String title,            // 标题
            String description,      // 描述
            String brandName,        // 品牌名称
            int bannerWidth          // banner宽度
    ) {
        // Takes the same arguments as buildBannerLayout but returns whatever JniLib1747035603.cL
        // yields for 590, cast to ViewGroup.
        return (ViewGroup) JniLib1747035603.cL(this, bitmap, title, description, brandName, bannerWidth, 590);
    }

    public final ViewGroup buildBannerLayout(
            Bitmap bitmap,           // 图片
            String title,            // 标题
            String description,      // 描述
            String brandName,        // 品牌名称
            int bannerWidth          // banner宽度
    ) {
        // banner布局
        FrameLayout layout = new FrameLayout(context);
        // The container spans the parent's width and is bannerHeight tall, truncated to int.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) bannerHeight));
        // banner内容布局
        LinearLayout contentLayout = new LinearLayout(context);
        // 图标布局
        ImageView iconView = new ImageView(context);
        // 计算图片的真实宽度
        float imageHeight = bitmap.getHeight();
        // A null bitmap throws NullPointerException at the getHeight call.
        float imageWidth = bitmap.getWidth();
        LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + imageHeight + Decoder2.decode(new byte[]{}, new byte[]{}) + imageWidth);
        // Worked example: bannerHeight 100 with a 300x150 bitmap gives realWidth 100 * 300 / 150 =
        // 200. If the bitmap height is 0 the float division gives infinity, which takes the first
        // branch. If both sides are 0 it gives NaN, which fails every comparison, so the content
        // layout stays empty.
        float realWidth = bannerHeight * imageWidth / imageHeight;
        LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + realWidth + Decoder2.decode(new byte[]{}, new byte[]{}) + bannerWidth + Decoder2.decode(new byte[]{}, new byte[]{}) + imageMaxWidth);

        // An image at least as wide as the banner is cropped to exactly bannerWidth x
        // bannerHeight, and no brand label is added.
        if (realWidth >= bannerWidth) {

            /* 均匀缩放 */

            LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            iconView.setLayoutParams(new FrameLayout.LayoutParams(bannerWidth, (int) bannerHeight));
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView.setImageBitmap(bitmap);
            contentLayout.addView(iconView);  // 直接展示

        } else if (realWidth < bannerWidth && realWidth >= bannerWidth * 0.8) {

            /* 均匀缩放 */

            LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
            iconView.setLayoutParams(new FrameLayout.LayoutParams(bannerWidth, (int) bannerHeight));
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView.setImageBitmap(bitmap);
            contentLayout.addView(iconView);
            contentLayout.addView(createLabelView(brandName, false));  // 直接展示

        } else if (realWidth < bannerWidth * 0.8) {
            if (bannerWidth - realWidth >= iconWidth + titleGap + textGap && bannerWidth - realWidth < iconWidth + textGap + titleGap + bodyGap) {

                /* 先全部直接展示 */

                LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setImageBitmap(bitmap); // 图标
                // contentLayout has no orientation set, so it keeps LinearLayout's horizontal
                // default and the label follows the image on the same row.
                contentLayout.addView(iconView, new LinearLayout.LayoutParams((int) realWidth, (int) bannerHeight));
                contentLayout.addView(createLabelView(brandName, false));  // 品牌名

            } else if (bannerWidth - realWidth < iconWidth + textGap + titleGap) {

                /* 图标截去部分宽度 */

                LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
                // Despite the name, this is the narrowed image width. Example: bannerWidth 300,
                // reserve 100, realWidth 220 gives leftover 80 < 100. The image is given 200
                // instead of 220, and CENTER_CROP trims the excess.
                float realTextWidth = bannerWidth - (iconWidth + textGap + titleGap); // 截去后的图标宽度
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setImageBitmap(bitmap); // 图标
                contentLayout.addView(iconView, new LinearLayout.LayoutParams((int) realTextWidth, (int) bannerHeight));
                contentLayout.addView(createLabelView(brandName, false));  // 品牌名

            } else if (bannerWidth - realWidth >= iconWidth + textGap + titleGap + bodyGap) {

                /* 展示图标 */

                LogUtils.w(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setImageBitmap(bitmap); // 图标
                contentLayout.addView(iconView, new LinearLayout.LayoutParams((int) realWidth, (int) bannerHeight));

                // Example: bannerWidth 1000, realWidth 200, iconWidth 40, titleGap 10, textGap 10
                // give a text column of 800 - 60 = 740. It is the only case that adds a text
                // column, and the only one that passes true to createLabelView.
                float realTextWidth = (bannerWidth - realWidth) - (titleGap + iconWidth + textGap); // 文字布局的宽度
                contentLayout.addView(createTextColumn((int) realTextWidth, title, description));
                contentLayout.addView(createLabelView(brandName, true));  // 品牌名

            }
        }

        // 整合banner布局
        layout.addView(contentLayout); // 内容布局
        // The overlay is added after the content, so the FrameLayout draws it on top of the image
        // and text.
        layout.addView(APAdUIHelper.createOverlayView(true), APAdUIHelper.createOverlayLayoutParams());
        return layout;
    }

    private View createLabelView(String brandName, boolean needLabelView) {
        // Passes the brand name, the flag and 592 to JniLib1747035603.cL and casts the result to
        // View.
        return (View) JniLib1747035603.cL(this, brandName, needLabelView, 592);
    }

    private View createTextColumn(int columnWidth, String title, String description) {
        // Builds a vertical column of the given width and bannerHeight, centered vertically. The
        // title and description are each added only if CoreUtils.isNotEmpty passes, so the column
        // can be empty.
        LinearLayout textColumn = new LinearLayout(context);

        LinearLayout.LayoutParams textColumnLayoutParams = new LinearLayout.LayoutParams(
                columnWidth, (int) bannerHeight);
        textColumn.setVerticalGravity(Gravity.CENTER_VERTICAL);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setLayoutParams(textColumnLayoutParams);

        // 标题
        if (CoreUtils.isNotEmpty(title)) {
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.leftMargin =leftMargin;
            TextView titleView = new TextView(context);
            titleView.setLayoutParams(titleLayoutParams);
            titleView.setText(title);
            // Each text line is limited to one line and ellipsized at the end, so long text never
            // grows the column beyond bannerHeight.
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);    // 文字过长用省略号
            titleView.setTextSize(titleTextSize);             // 默认标题大小
            titleView.setTextColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));// 默认标题颜色
            // 添加
            textColumn.addView(titleView);
        }

        // 内容
        if (CoreUtils.isNotEmpty(description)) {
            LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descriptionLayoutParams.leftMargin = leftMargin;
            // Only the description gets titleTopMargin, which spaces it below the title. It still
            // gets that margin when no title was added.
            descriptionLayoutParams.topMargin = titleTopMargin;
            TextView descriptionView = new TextView(context);
            descriptionView.setLayoutParams(descriptionLayoutParams);
            descriptionView.setText(description);
            descriptionView.setMaxLines(1);
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setTextSize(bodyTextSize);
            descriptionView.setTextColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));// 默认内容颜色
            // 添加
            textColumn.addView(descriptionView);
        }
        return textColumn;
    }

    private void init() {
        JniLib1747035603.cV(this, 593);
    }

    private int measureHeight() {
        // Both measure helpers return an int from JniLib1747035603.cI for this instance and a
        // fixed number.
        return JniLib1747035603.cI(this, 595);
    }

    private int measureWidth() {
        return JniLib1747035603.cI(this, 596);
    }

    private void layoutWithSize(float height, int width) {
        // Passes the height, the width and 594 to JniLib1747035603.cV; it returns nothing in Java.
        JniLib1747035603.cV(this, height, width, 594);
    }
}
