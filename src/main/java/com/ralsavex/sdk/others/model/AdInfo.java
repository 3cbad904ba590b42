/*
 * Mutable entity describing one ad: title, description, image and click URLs, package name,
 * creation time and an extra string, all held in public fields. Its public methods are the
 * no-argument constructor, getTitle and getDescription; every other getter and setter is private.
 * The getters for title, description, image URL, click URL and package name return values obtained
 * from JniLib1747035603 rather than reading the fields. getCreatedTime and getExtra read their
 * fields directly.
 */
package com.ralsavex.sdk.others.model;

import com.fort.andJni.JniLib1747035603;

/** 表示广告信息的实体 */
public final class AdInfo {

    //region 成员变量

    public String title;        // 广告标题

    public String description;  // 广告描述

    public String imageUrl;     // 广告图片 URL

    public String clickUrl;     // 广告点击 URL

    public String packageName;  // 广告包名

    public long createdTime;    // 广告创建时间

    public String extra;

    //endregion

    //region Getter / Setter

    private void setTitle(String title) { this.title = title; }

    private void setDescription(String description) { this.description = description; }

    private void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    private void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }

    private void setPackageName(String packageName) { this.packageName = packageName; }

    private long getCreatedTime() { return createdTime; }

    private void setCreatedTime(long createdTime) { this.createdTime = createdTime; }

    private String getExtra() { return extra; }

    private void setExtra(String extra) { this.extra = extra; }

    //endregion

    //region 构造函数

    public AdInfo() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 4817;
        JniLib1747035603.cV(args);
    }

    /**
     * The six-argument constructor is private and passes each argument, together with this
     * instance, to JniLib1747035603; only the no-argument constructor is public.
     */
    private AdInfo(String title, String description, String imageUrl,
                  String clickUrl, String packageName, long createdTime) {
        JniLib1747035603.cV(this, title, description, imageUrl,
                clickUrl, packageName, createdTime, 4818);
    }

    //endregion

    //region Getter

    private String getImageUrl() { return (String) JniLib1747035603.cL(this, 4819); }

    private String getClickUrl() { return (String) JniLib1747035603.cL(this, 4820); }

    private String getPackageName() { return (String) JniLib1747035603.cL(this, 4821); }

    public final String getTitle() { return (String) JniLib1747035603.cL(this, 4815); }

    public final String getDescription() { return (String) JniLib1747035603.cL(this, 4816); }

    //endregion
}
