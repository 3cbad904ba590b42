/*
 * Groups the integration handlers of one placement, built from a parameter map, and answers
 * whether one of them has an ad ready. parseHandlers turns the handler list in params into
 * APADIntegrationHandler objects and sorts them by info.order, so every scan returns the
 * lowest-order match first. replaceHandler and replaceHandlers swap handlers for copies bound to a
 * new placement id and re-sort, and destroyHandlers tears down each handler's ad. Mutations
 * synchronize on the handlers list itself, while isSettled, getReadyHandler and getLoadedHandlers
 * iterate it without that lock.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 一个广告位下的广告实例处理器集合。
 * 部分方法体由本地库 JniLib1747035603 实现。
 */
public final class APADIntegrationGroup {

    public static final String TAG = Decoder2.decode(new byte[]{},
            new byte[]{});
    private static final String ERROR_TAG = Decoder2.decode(new byte[]{},
            new byte[]{});

    /**
     * 配置参数
     */
    public Map<String, Object> params;
    /**
     * Kept sorted by ascending info.order; it stays null until parseHandlers succeeds.
     */
    public List<APADIntegrationHandler> handlers;
    public APADIntegrationSettings settings;
    /**
     * 按处理器的顺序值升序排序
     */
    private static final Comparator<APADIntegrationHandler> handlerComparator = new Comparator() {
        {
            // The comparator's initializer passes itself and a selector to JniLib1747035603.cV.
            Object[] os = new Object[2];
            os[0] = this;
            os[1] = 114;
            JniLib1747035603.cV(os);
        }

        // Ascending by order through subtraction: orders 3 and 1 give 2, so the handler with order
        // 1 sorts first.
        @Override
        public final int compare(Object o, Object o1) {
            APADIntegrationHandler handler = (APADIntegrationHandler) o;
            APADIntegrationHandler handler1 = (APADIntegrationHandler) o1;
            return handler.info.order - handler1.info.order;
        }

        private static int compareHandlers(APADIntegrationHandler handler, APADIntegrationHandler handler1) {
            return JniLib1747035603.cI(handler, handler1, 115);
        }
    };
    private String placementId;

    /**
     * All fields, including params and placementId, are set by the JniLib1747035603.cV call, not
     * by Java assignments.
     */
    public APADIntegrationGroup(Map<String, Object> params) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = params;
        os[2] = 137;
        JniLib1747035603.cV(os);
    }

    public static APADIntegrationGroup fromJson(String json) {
        return (APADIntegrationGroup) JniLib1747035603.cL(json, 138);
    }

    public static APADIntegrationGroup create(Map<String, Object> params) {
        return (APADIntegrationGroup) JniLib1747035603.cL(params, 139);
    }

    /**
     * 有处理器就绪时返回 true；遇到仍未结束的处理器时返回 false
     */
    public final boolean isSettled() {
        // Scans in order: a handler without an ad ends the scan with false, a ready one ends it
        // with true, and TIMEOUT, DONE or FAILED are skipped. For example, [FAILED, ready] gives
        // true, while [FAILED, any other state] gives false. An empty list gives true, and a null
        // list throws.
        for (APADIntegrationHandler adIntegrationHandler : handlers) {
            if (adIntegrationHandler.ad != null) {
                if (adIntegrationHandler.isReady()) return true;
                if (adIntegrationHandler.loadState == APADIntegrationHandler.APIntegrationLoadState.TIMEOUT
                        || adIntegrationHandler.loadState == APADIntegrationHandler.APIntegrationLoadState.DONE
                        || adIntegrationHandler.loadState == APADIntegrationHandler.APIntegrationLoadState.FAILED) {
                    continue;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * 获取第一个就绪的处理器
     */
    public final APADIntegrationHandler getReadyHandler() {
        // Because the list is sorted, the ready handler with the lowest order wins; null means
        // none is ready.
        for (APADIntegrationHandler adIntegrationHandler : handlers) {
            if (adIntegrationHandler.ad != null && adIntegrationHandler.isReady())
                return adIntegrationHandler;
        }
        return null;
    }

    /**
     * If from is not in the list, remove does nothing but the copy is still added, so the list
     * grows by one.
     */
    public final void replaceHandler(APADIntegrationHandler from, String placementId) {
        if (handlers == null || from == null) {
            return;
        }
        synchronized (handlers) {
            handlers.remove(from);
            handlers.add(from.copyWith(placementId));
            sortHandlers(handlers);
        }
    }

    /**
     * Only handlers not yet DONE are swapped for copies; finished ones keep their old placement.
     * removeAll matches through the handlers' equals, and the re-sort makes the set's iteration
     * order irrelevant.
     */
    public final void replaceHandlers(String placementId) {
        Set<APADIntegrationHandler> oldHandlers = new HashSet<>();
        Set<APADIntegrationHandler> newHandlers = new HashSet<>();

        if (handlers == null) {
            return;
        }
        synchronized (handlers) {

            for (APADIntegrationHandler adIntegrationHandler : handlers) {
                if (adIntegrationHandler.loadState != APADIntegrationHandler.APIntegrationLoadState.DONE) {
                    oldHandlers.add(adIntegrationHandler);
                    newHandlers.add(adIntegrationHandler.copyWith(placementId));
                }
            }

            handlers.removeAll(oldHandlers);
            handlers.addAll(newHandlers);
            sortHandlers(handlers);
        }
    }

    /**
     * Keeps list order and picks handlers by LOADED state alone, without calling isReady.
     */
    private List<APADIntegrationHandler> getLoadedHandlers() {
        List<APADIntegrationHandler> loadedHandlers = new ArrayList<>();
        for (APADIntegrationHandler handler : handlers) {
            if (handler.ad != null && handler.loadState == APADIntegrationHandler.APIntegrationLoadState.LOADED) {
                loadedHandlers.add(handler);
            }
        }

        return loadedHandlers;
    }

    private APADIntegrationSettings getSettings() {
        return settings;
    }

    /**
     * Each destroy is wrapped in its own try, so one failing ad is logged and the rest are still
     * destroyed; the list and the ad references are left in place.
     */
    public final void destroyHandlers() {
        if (handlers == null) {
            return;
        }
        synchronized (handlers) {
            if (handlers.size() > 0) {
                for (APADIntegrationHandler adIntegrationHandler:handlers) {
                    if (adIntegrationHandler != null && adIntegrationHandler.ad != null) {
                        try {
                            adIntegrationHandler.ad.destroy();
                        } catch (Throwable exp) {
                            LogUtils.i(APADIntegrationGroup.ERROR_TAG,
                                    Decoder2.decode(new byte[]{},
                                new byte[]{}));
                        }
                    }
                }
            }
        }
    }

    private static final void sortHandlers(List<APADIntegrationHandler> handlers) {
        JniLib1747035603.cV(handlers, 140);
    }

    private void applyParams(Map<String, Object> params) {
        JniLib1747035603.cV(this, params, 141);
    }

    // 解析handlers
    private void parseHandlers() {
        try {
            List<APADIntegrationHandler> list = new ArrayList<>();

            ArrayList<HashMap> handlers = (ArrayList<HashMap>) (ArrayList) this.params.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            for (HashMap handlerParams : handlers) {
                String version = (String) this.params.get(Decoder2.decode(new byte[]{}, new byte[]{}));

                if (TAG.equals(handlerParams.get(Decoder2.decode(new byte[]{}, new byte[]{})))) {
                    handlerParams.put(Decoder2.decode(new byte[]{}, new byte[]{}), version);
                }

                String bidResponse = (String) this.params.get(Decoder2.decode(new byte[]{}, new byte[]{}));
                APADIntegrationHandler handler =
                        new APADIntegrationHandler(this.placementId, version, bidResponse, handlerParams, this.settings);
                list.add(handler);
            }

            sortHandlers(list);
            // Assigned only after sorting, so readers never see a partly built or unsorted list.
            this.handlers = list;
        } catch (Exception exp) {
            LogUtils.w(ERROR_TAG, Decoder2.decode(new byte[]{}, new byte[]{}), exp);
        }
    }

    private void loadHandlers() {
        JniLib1747035603.cV(this, 142);
    }

    private boolean hasValidHandlers() {
        return JniLib1747035603.cZ(this, 143);
    }

    public final boolean isReady() {
        return JniLib1747035603.cZ(this, 134);
    }

    public final String getPlacementId() {
        return (String) JniLib1747035603.cL(this, 135);
    }

    public final int getHandlerCount() {
        return JniLib1747035603.cI(this, 136);
    }

    /**
     * Per-handler settings. visible, priority, enabled and extraConfig are read straight from
     * fields, and every other getter goes through JniLib1747035603 with its own selector.
     */
    public static final class APADIntegrationSettings {

        public Map<String, Object> config;
        public Map<String, Object> extraConfig;
        public boolean visible;
        public int priority;
        int timeout;
        int weight;
        int sortOrder;

        int level;
        int limit;
        boolean enabled;
        Map<String, Object> params;
        Map<String, Object> extras;
        Map<String, Object> headers;

        /**
         * All nine arguments go to JniLib1747035603.cV, which sets the fields; the parameter names
         * loaded and enabled do not match the field types one to one.
         */
        public APADIntegrationSettings(int timeout, Map<String, Object> params, Map<String, Object> headers,
                                        int weight, int sortOrder, boolean loaded, Map<String, Object> extraConfig,
                                        int enabled, Map<String, Object> config) {
            JniLib1747035603.cV(this, timeout, params, headers, weight, sortOrder, loaded, extraConfig, enabled, config, 128);
        }

        private static APADIntegrationSettings parse(Map<String, Object> params) {
            return (APADIntegrationSettings) JniLib1747035603.cL(params, 129);
        }

        private int getDelay() {
            return JniLib1747035603.cI(this, 130);
        }

        private int getRetryCount() {
            return JniLib1747035603.cI(this, 131);
        }

        private int getRetryLimit() {
            return JniLib1747035603.cI(this, 132);
        }

        private boolean isValid() {
            return JniLib1747035603.cZ(this, 133);
        }

        public final int getWeight() {
            return JniLib1747035603.cI(this, 116);
        }

        public final String getName() {
            return (String) JniLib1747035603.cL(this, 117);
        }

        public final int getLevel() {
            return JniLib1747035603.cI(this, 118);
        }

        public final String getLabel() {
            return (String) JniLib1747035603.cL(this, 119);
        }

        public final int getLimit() {
            return JniLib1747035603.cI(this, 120);
        }

        public final int getMaxCount() {
            return JniLib1747035603.cI(this, 121);
        }

        private boolean isVisible() {
            return this.visible;
        }

        public final int getRate() {
            return JniLib1747035603.cI(this, 122);
        }

        public final double getRatio() {
            return JniLib1747035603.cD(this, 123);
        }

        public final int getCoolDown() {
            return JniLib1747035603.cI(this, 124);
        }

        public final boolean isLoaded() {
            return JniLib1747035603.cZ(this, 125);
        }

        public final int getInterval() {
            return JniLib1747035603.cI(this, 126);
        }

        public final boolean isCacheable() {
            return JniLib1747035603.cZ(this, 127);
        }

        private int getPriority() {
            return priority;
        }

        private boolean isEnabled() {
            return this.enabled;
        }

        private Map<String, Object> getExtraConfig() {
            return this.extraConfig;
        }

    }

}
