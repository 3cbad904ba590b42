package com.td.core.base.ad;

/**
 * 广告接口
 * 定义所有广告类型必须实现的方法：出价金额、事件监听器设置
 *
 * @param <EventListener> 广告类型对应的监听器
 */
public interface Ad<EventListener extends BaseAdEventListener> {
    /**
     * 获取广告出价金额
     *
     * @return 广告出价金额
     */
    double getBidPrice();

    /**
     * 设置事件监听器
     */
    @kotlin.Deprecated(message = "DO NOT invoke this method directly. This is for internal use only.")
    void setEventListener(EventListener listener);
}
