package com.ralsavex.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fort.andJni.JniLib1747035603;

public final class ViewHelper {
    public static int iconId;
    public static int progressId;
    public static int titleId;
    public static int descriptionId;
    public static int buttonId;
    public static int webViewId;
    public static int imageViewId;
    public static int skipId;
    public static int closeButtonId;
    public static int containerId;

    public ViewHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2448;
        JniLib1747035603.cV(os);
    }

    /**
     * 创建一个视图
     *
     * @param id     视图的ID
     * @param ic     标志
     * @param viewId 视图的ID
     * @return 创建的视图
     */
    private static View createView(int id, boolean ic, int viewId) {
        return (View) JniLib1747035603.cL(id, ic, viewId, 2449);
    }

    /**
     * 从指定的字符串创建一个容器
     *
     * @param expr 字符串
     * @return 容器
     */
    public static ViewGroup createContainer(String expr) {
        return (ViewGroup) JniLib1747035603.cL(expr, 2450);
    }

    /**
     * 创建一个RelativeLayout对象
     *
     * @param attr   标志
     * @param viewId RelativeLayout的ID
     * @return 一个RelativeLayout对象
     */
    public static RelativeLayout createRelativeLayout(boolean attr, int viewId) {
        return (RelativeLayout) JniLib1747035603.cL(attr, viewId, 2451);
    }

    // 初始化所有视图的ID
    private static void initIds() {
        JniLib1747035603.cV(2452);
    }

    /**
     * 从父视图中移除指定的视图
     *
     * @param view 需要移除的视图
     */
    private static void removeFromParent(View view) {
        JniLib1747035603.cV(view, 2453);
    }

    private static void setViewId(View view, int id) {
        JniLib1747035603.cV(view, id, 2454);
    }

    /**
     * 创建一个按钮
     *
     * @param type        标志
     * @param transparent 整数参数
     * @return 创建的按钮
     */
    private static View createButton(boolean type, int transparent) {
        return (View) JniLib1747035603.cL(type, transparent, 2455);
    }

    /**
     * 创建图像视图
     *
     * @param type         标志
     * @param transparency 整数参数
     * @return 创建的图像视图
     */
    private static View createImageView(boolean type, int transparency) {
        return (View) JniLib1747035603.cL(type, transparency, 2456);
    }

}
