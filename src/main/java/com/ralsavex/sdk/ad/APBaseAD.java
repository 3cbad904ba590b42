package com.ralsavex.sdk.ad;

/**
 * 对外广告对象的基类：初始化完成前加入 APAD 的待加载队列，完成后由 APAD 逐个调用 load()。
 */
public abstract class APBaseAD {

    public abstract void load();
}
