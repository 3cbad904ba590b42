/*
 * Builds splash ad views in code: a card, titles, round icon images, text lines, buttons and
 * rounded colour backgrounds, with sizes from MediaUtils.dpToPx and text from
 * CoreUtils.getResString. Builders that use FrameLayout params place views by top margins in a
 * frame, while the RelativeLayout ones chain views with BELOW rules on generated ids, so the
 * anchor view must exist first. createCard stores the card height in the static logoHeight, which
 * createButton reads when type is false, so calling createCard first moves that button below the
 * card. Three builders return views made by JniLib1747035603.cL.
 */
package com.ralsavex.sdk.ad.api.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsavex.sdk.ad.utils.MediaUtils;
import com.ralsavex.sdk.ad.widget.RoundImageView;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

final class SplashViewFactory {

    SplashViewFactory() {
        JniLib1747035603.cV(this, 410);
    }

    // Built by the protected native library.
    static View createPlaceholder(Context context, float width, int height, boolean adHeight) {
        return (View)JniLib1747035603.cL(context, width, height, adHeight, 411);
    }

    /**
     * Card width is the given width less 17dp on each side; card height is that width times
     * 0.6666667 when adHeight is true, else times 0.57798165, truncated to int. If dpToPx(context,
     * 17) returns 51 and width is 1080, cardWidth is 978 and the height is 652 or 565. The method
     * declares Exception because the icon builder it calls does.
     */
    static LinearLayout createCard(Context context, float width, Bitmap iconBitmap, boolean adHeight) throws Exception {
        LinearLayout cardLinearLayout = new LinearLayout(context);

        int cardWidth = (int) (width - 2 * MediaUtils.dpToPx(context, 17));
        if (adHeight) {
            // Writes the static logoHeight, not a local, so the value stays for later createButton
            // calls until the next createCard overwrites it.
            logoHeight = (int) (cardWidth * 0.6666667f);
        } else {
            logoHeight = (int) (cardWidth * 0.57798165f);
        }

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(cardWidth, logoHeight));
        cardParams.gravity = Gravity.CENTER_HORIZONTAL;
        cardParams.topMargin = MediaUtils.dpToPx(context, 158);

        cardLinearLayout.setLayoutParams(cardParams);
        cardLinearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = MediaUtils.dpToPx(context, 6);
        cardLinearLayout.setPadding(padding, padding, padding, padding);
        cardLinearLayout.setBackground(SplashViewFactory.createRoundedBackground(Decoder2.decode(new byte[]{}, new byte[]{})));

        // The natively built icon view is the card's only child; it gets the card width less one
        // padding and the padding value.
        View iconBox = createIconView(context, iconBitmap, cardWidth - padding, padding);
        cardLinearLayout.addView(iconBox);

        return cardLinearLayout;
    }

    /**
     * The z flag picks the look: true gives white text 85dp from the top, false a parsed colour at
     * 66dp. Text is bold, centred and 32sp (setTextSize with no unit uses sp), with a generated id
     * so other views can refer to it.
     */
    static TextView createTitle(Context context, boolean z) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (z) {
            layoutParams.topMargin = MediaUtils.dpToPx(context, 85);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));
            layoutParams.topMargin = MediaUtils.dpToPx(context, 66);
        }
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(32);
        textView.setGravity(Gravity.CENTER);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * RelativeLayout version of the title, always white at 85dp; its generated id is what
     * createSubtitle, createBody and createActionButton use as the BELOW anchor when given this
     * view.
     */
    private static TextView createRelativeTitle(Context context) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        layoutParams.topMargin = MediaUtils.dpToPx(context, 85);

        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(32);
        textView.setGravity(Gravity.CENTER);
        layoutParams.alignWithParent = true;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    // Built by the protected native library.
    private static View createIconView(Context context, Bitmap icon, int adWidth, int adHeight) throws Exception {
        return (View) JniLib1747035603.cL(context, icon, adWidth, adHeight, 412);
    }

    /**
     * Makes an 80dp square RoundImageView whose top sits 40dp above adHeight, so its vertical
     * centre lands on adHeight. With adHeight 600px and 40dp = 120px, the image spans 480px to
     * 720px; an adHeight under 40dp gives a negative margin.
     */
    private static ImageView createImage(Context context, Bitmap icon, int adHeight) {
        ImageView image = new RoundImageView(context);
        ((RoundImageView)image).setCornerRadius(54);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                MediaUtils.dpToPx(context, 80),
                MediaUtils.dpToPx(context, 80)));

        imageParams.topMargin = adHeight - MediaUtils.dpToPx(context, 40);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        image.setLayoutParams(imageParams);

        // FIT_XY stretches the bitmap to the square without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(icon);

        return image;
    }

    /**
     * RelativeLayout version of createImage that converts the icon to RGB_565 first. The caller's
     * bitmap is recycled here, so it must not be drawn or reused after this call.
     */
    private static ImageView createRecycledImage(Context context, Bitmap icon, int adHeight) {
        Bitmap bitmap = null;

        // Copy before recycle: once recycled, the source's pixels can no longer be read. RGB_565
        // has no alpha channel, so transparent parts of the icon lose their transparency.
        bitmap = icon.copy(Bitmap.Config.RGB_565, true);
        icon.recycle();

        ImageView image = new RoundImageView(context);
        ((RoundImageView)image).setCornerRadius(54);
        image.setId(View.generateViewId());

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                MediaUtils.dpToPx(context, 80),
                MediaUtils.dpToPx(context, 80)));

        imageParams.topMargin = adHeight - MediaUtils.dpToPx(context, 40);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        image.setLayoutParams(imageParams);

        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);

        return image;
    }

    /**
     * One-line, 30dp-tall, full-width subtitle placed 26dp BELOW titleTextView and cut with an
     * ellipsis at the end. The anchor's id is read now, so titleTextView should already carry a
     * generated id, as the relative title and image builders give.
     */
    private static TextView createSubtitle(Context context, View titleTextView, String bodyText) {
        TextView subTitleTextView = new TextView(context);
        subTitleTextView.setId(View.generateViewId());

        subTitleTextView.setTextColor(Color.BLACK);

        subTitleTextView.setSingleLine(true);
        subTitleTextView.setMaxLines(1);
        subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);

        RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                MediaUtils.dpToPx(context, 30)));
        subTitleTextView.setTextSize(16);

        subTitleParams.addRule(RelativeLayout.ALIGN_BASELINE);
        subTitleTextView.setGravity(Gravity.CENTER);
        subTitleParams.addRule(RelativeLayout.BELOW, titleTextView.getId());

        subTitleParams.topMargin = MediaUtils.dpToPx(context, 26);
        subTitleTextView.setLayoutParams(subTitleParams);
        subTitleTextView.setText(bodyText);

        return subTitleTextView;
    }

    /**
     * adHeight2 true gives a 30dp line centred horizontally at adHeight plus 26dp, e.g. 600px +
     * 78px = 678px when 26dp is 78px, at the default text size. False gives a 33dp line at 14sp,
     * centred vertically, with no top margin, so it sits at the top of its frame.
     */
    static TextView createDescription(Context context, String bodyText, int adHeight, boolean adHeight2) {
        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setTextColor(Color.BLACK);
        descriptionTextView.setSingleLine(true);
        descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams descriptionLayoutParams = null;
        if (adHeight2) {
            descriptionLayoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    MediaUtils.dpToPx(context, 30)));

            descriptionLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            descriptionTextView.setGravity(Gravity.CENTER);
            descriptionLayoutParams.topMargin = adHeight + MediaUtils.dpToPx(context, 26);
        } else {
            descriptionLayoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    MediaUtils.dpToPx(context, 33)));
            descriptionTextView.setTextSize(14);
            descriptionTextView.setGravity(Gravity.CENTER_VERTICAL);
        }

        descriptionTextView.setLayoutParams(descriptionLayoutParams);
        descriptionTextView.setText(bodyText);

        return descriptionTextView;
    }

    // Built by the protected native library.
    private static View createOffsetView(Context context, View parent, float offset) {
        return (View) JniLib1747035603.cL(context, parent, offset, 413);
    }

    /**
     * Up to two centred, ellipsized lines at 17sp, placed 33dp BELOW titleTextView with 70dp side
     * margins, so like createSubtitle it needs the title's id.
     */
    private static TextView createBody(Context context, View titleTextView, String bodyText) {
        TextView bodyTextView = new TextView(context);
        bodyTextView.setId(View.generateViewId());

        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bodyTextView.setTextSize(17);
        bodyTextView.setTextColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));
        bodyTextView.setGravity(Gravity.CENTER);
        bodyTextView.setMaxLines(2);
        bodyTextView.setEllipsize(TextUtils.TruncateAt.END);
        bodyTextView.setText(bodyText);

        bodyParams.addRule(RelativeLayout.BELOW, titleTextView.getId());

        bodyParams.leftMargin = MediaUtils.dpToPx(context, 70);
        bodyParams.rightMargin = MediaUtils.dpToPx(context, 70);
        bodyParams.topMargin = MediaUtils.dpToPx(context, 33);

        bodyTextView.setLayoutParams(bodyParams);

        return bodyTextView;
    }

    /**
     * Frame-parent heading with no anchor: fixed 159dp from the top, 50dp tall, 70dp side margins,
     * up to two ellipsized lines at 20sp.
     */
    private static TextView createHeading(Context context, String bodyText) {
        TextView cardBodyTextView = new TextView(context);

        FrameLayout.LayoutParams cardBodyParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                MediaUtils.dpToPx(context, 50)));

        cardBodyTextView.setTextSize(20);
        cardBodyTextView.setTextColor(Color.parseColor(Decoder2.decode(new byte[]{}, new byte[]{})));
        cardBodyTextView.setGravity(Gravity.CENTER);
        cardBodyTextView.setMaxLines(2);
        cardBodyTextView.setEllipsize(TextUtils.TruncateAt.END);
        cardBodyTextView.setText(bodyText);

        cardBodyParams.leftMargin = MediaUtils.dpToPx(context, 70);
        cardBodyParams.rightMargin = MediaUtils.dpToPx(context, 70);
        cardBodyParams.topMargin = MediaUtils.dpToPx(context, 159);

        cardBodyTextView.setLayoutParams(cardBodyParams);
        return cardBodyTextView;
    }

    /**
     * 120x40dp button centred horizontally 25dp BELOW parent; isUrl only chooses between two
     * resource strings for its label.
     */
    private static TextView createActionButton(Context context, View parent, boolean isUrl) {
        TextView button = new TextView(context);

        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(
                MediaUtils.dpToPx(context, 120),
                MediaUtils.dpToPx(context, 40));

        bodyParams.addRule(RelativeLayout.BELOW, parent.getId());
        bodyParams.topMargin = MediaUtils.dpToPx(context, 25);

        bodyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        button.setLayoutParams(bodyParams);

        button.setTextColor(Color.WHITE);
        // Padding is in raw pixels, not dp, so the insets do not scale with screen density the way
        // the sizes above do.
        button.setPadding(30, 10, 30, 10);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);

        if (isUrl) {
            button.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));
        } else {
            button.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));
        }

        button.setBackground(createRoundedBackground(Decoder2.decode(new byte[]{}, new byte[]{})));

        return button;
    }

    /**
     * Same button for a frame parent, with its top margin set by type: true uses the caller's
     * adHeight as is, false derives it from the static logoHeight left by the latest createCard
     * call.
     */
    static TextView createButton(Context context, int adHeight, boolean isUrl, boolean type) {
        TextView button = new TextView(context);

        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
                MediaUtils.dpToPx(context, 120),
                MediaUtils.dpToPx(context, 40));
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;

        if (type) {
            buttonParams.topMargin = adHeight;
        } else {
            // logoHeight starts at 0 and only createCard sets it, so before any card is built the
            // button falls back to 440dp. Otherwise logoHeight 652 plus 218dp = 654px gives
            // 1306px.
            if (logoHeight <= 0) {
                buttonParams.topMargin = MediaUtils.dpToPx(context, 440);
            } else {
                buttonParams.topMargin = logoHeight + MediaUtils.dpToPx(context, 218);
            }
        }

        button.setLayoutParams(buttonParams);

        button.setTextColor(Color.WHITE);
        button.setPadding(30, 10, 30, 10);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);

        if (isUrl) {
            button.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));
        } else {
            button.setText(CoreUtils.getResString(context, Decoder2.decode(new byte[]{}, new byte[]{})));
        }

        button.setBackground(createRoundedBackground(Decoder2.decode(new byte[]{}, new byte[]{})));

        return button;
    }

    /**
     * Card height in pixels from the latest createCard call, shared by every caller of this class
     * and never reset.
     */
    private static int logoHeight;

    private static final int DEFAULT_PADDING = 5;

    /**
     * Rounded filled background in the given colour. The array holds eight values, an x and a y
     * radius for each corner, so every corner is 15px; null inner parameters make a solid shape.
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
     */
    static ShapeDrawable createRoundedBackground(String color) {
        float[] outerRadii = new float[] { 15, 15, 15, 15, 15, 15, 15, 15};

        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        shapeDrawable.getPaint().setColor(Color.parseColor(color));
        shapeDrawable.getPaint().setAntiAlias((true));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

        return shapeDrawable;
    }
}
