/*
 * Builds a debug screen for the ad SDK: onCreateView inflates the layout, and onViewCreated fills
 * it from cached ad slots, syncs per-type ad-removal checkboxes with WCommercialSDK, and wires
 * buttons that show or hide ads or report a level win. Buttons are bound to companion functions
 * whose (View?) parameter lets them be passed directly as click-listener references. The
 * coroutineJob field holds the refresh coroutine, which runs on the main dispatcher. onViewCreated
 * and onResume cancel any previous job before launching a new one, and onPause and onDestroyView
 * cancel and clear it, so the fragment references at most one job at a time.
 */
package com.example.ad_lib.test

import strings.StringDecoder

import ad.bidding.AdCache
import ad.bidding.AdManager
import ad.bidding.StringBuilderHelper

import text.StringConcat

import app.test.ui.AllAdToggleListener
import app.test.ui.BannerAdToggleListener
import app.test.ui.refreshLoop
import app.test.ui.InsertAdToggleListener
import app.test.ui.NativeAdToggleListener
import app.test.ui.RewardAdToggleListener
import app.test.ui.SplashAdToggleListener


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.example.ad_lib.R
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.enums.AdBanType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.DebugLog

class FragmentTwo : Fragment() {
    /**
     * Null whenever no refresh coroutine is held; every launch site cancels the old value first,
     * so replacing it never leaves an earlier job referenced here.
     */
    var coroutineJob: Job? = null // 协程专属任务句柄（方便重启/取消）
    /**
     * Holds the layout returned by onCreateView; it is the same view later handed to onViewCreated
     * and the binding methods.
     */
    var rootView: View? = null

    /**
     * These handlers need no fragment instance, so instance methods and bindLevelWinButton can
     * reference them with ::; every handler except onLevelWinClick ignores the clicked view.
     */
    companion object {
        /**
         * 显示原生广告
         * @param view 被点击的按钮
         */
        fun showNativeAd(view: View?) {
            WCommercialSDK.showNative(0, 0, 0)
        }

        /**
         * 设置过关按钮点击事件
         * @param view 当前Fragment的根视图
         */
        fun bindLevelWinButton(view: View) {
            // The lambda captures the root view, not the clicked button, so onLevelWinClick can
            // find et_level_id elsewhere in the layout. The id text is trimmed and parsed: " 12 "
            // becomes 12 and is passed to setLevelWin, while empty or non-numeric text like "abc"
            // gives null and returns without calling the SDK.
            view.findViewById<Button>(R.id.tv_lv_win).setOnClickListener { v -> onLevelWinClick(view, v) }
        }

        /**
         * 显示MAX聚合平台调试器
         * @param view 被点击的按钮
         */
        fun showMediationDebugger(view: View?) {
            WCommercialSDK.showMaxMediationDebugger()
        }

        /**
         * 显示插屏广告
         * @param view 被点击的按钮
         */
        fun showInterstitialAd(view: View?) {
            WCommercialSDK.showInterAd()
        }

        /**
         * 显示激励视频广告
         * @param view 被点击的按钮
         */
        fun showRewardAd(view: View?) {
            WCommercialSDK.showRewardAd()
        }

        /**
         * 显示Banner广告
         * @param view 被点击的按钮
         */
        fun showBannerAd(view: View?) {
            WCommercialSDK.showBannerAd(0, false)
        }

        /**
         * 隐藏Banner广告
         * @param view 被点击的按钮
         */
        fun hideBannerAd(view: View?) {
            WCommercialSDK.hideBannerAd()
        }

        /**
         * 隐藏原生广告
         * @param view 被点击的按钮
         */
        fun hideNativeAd(view: View?) {
            WCommercialSDK.hideNative()
        }

        /**
         * 过关按钮点击事件
         */
        fun onLevelWinClick(view: View, clickView: View) {
            // 读取关卡ID
            val levelIdStr =
                view.findViewById<EditText>(R.id.et_level_id).text.trim().toString()
            // 过关处理
            WCommercialSDK.setLevelWin(levelIdStr.toIntOrNull() ?: return)
        }
    }

    /**
     * 更新广告开关核心逻辑
     */
    fun bindAdCheckBoxes(view: View) {
        // 读取并同步所有开关状态

        val rewardRemoved = WCommercialSDK.isRemoveAd(AdBanType.REWARD)
        // One isRemoveAd query per AdBanType; each value both sets a checkbox's initial state and
        // is handed to that checkbox's listener as its starting state.
        val mInterRemoved = WCommercialSDK.isRemoveAd(AdBanType.INSERT)
        val mBannerRemoved = WCommercialSDK.isRemoveAd(AdBanType.BANNER)
        val mSplashRemoved = WCommercialSDK.isRemoveAd(AdBanType.SPLASH)
        val mNativeRemoved = WCommercialSDK.isRemoveAd(AdBanType.NATIVE)
        // 绑定UI控件
        val cbAll = view.findViewById<CheckBox>(R.id.cb_all)
        val cbReward = view.findViewById<CheckBox>(R.id.cb_reward)
        val cbInter = view.findViewById<CheckBox>(R.id.cb_inter)
        val cbBanner = view.findViewById<CheckBox>(R.id.cb_banner)
        val cbSplash = view.findViewById<CheckBox>(R.id.cb_splash)
        val cbNative = view.findViewById<CheckBox>(R.id.cb_native)
        //所有移除
        val allRemoved =
            rewardRemoved && mInterRemoved && mBannerRemoved && mSplashRemoved && mNativeRemoved
        // 初始化所有复选框状态
        cbAll.isChecked = allRemoved
        // The checked states are assigned before any listener is attached, so on a freshly
        // inflated view these assignments do not trigger the toggle listeners below.
        cbReward.isChecked = rewardRemoved
        cbInter.isChecked = mInterRemoved
        cbBanner.isChecked = mBannerRemoved
        cbSplash.isChecked = mSplashRemoved
        cbNative.isChecked = mNativeRemoved

        // cb_all starts from the AND of all five flags: with reward, insert, banner and splash
        // removed but native not, allRemoved is false and cb_all starts unchecked. Each listener
        // also receives this fragment and the root view.
        cbAll.setOnCheckedChangeListener(AllAdToggleListener(allRemoved, this,view))

        // Each type's listener gets only its own removal flag, read once at bind time, plus the
        // fragment and root view.
        cbReward.setOnCheckedChangeListener(RewardAdToggleListener(rewardRemoved,this,view))

        cbInter.setOnCheckedChangeListener(InsertAdToggleListener(mInterRemoved,this,view))

        cbBanner.setOnCheckedChangeListener(BannerAdToggleListener(mBannerRemoved,this,view))

        cbSplash.setOnCheckedChangeListener(SplashAdToggleListener(mSplashRemoved,this,view))

        cbNative.setOnCheckedChangeListener(NativeAdToggleListener(mNativeRemoved,this,view))
    }

    /**
     * 绑定广告信息展示
     * @param view 当前Fragment的根视图
     */
    fun bindAdInfo(view: View) {
        // 未附加到上下文时直接返回
        if (context == null) {
            // Skips all binding when the fragment is not attached to a context; the caller then
            // continues with the other bindings anyway.
            return
        }
        view.findViewById<TextView>(R.id.tv_ad_sdk).text = StringDecoder.decode("", "")
        // Shows the name of AdManager.initState as it is at the moment of this call.
        view.findViewById<TextView>(R.id.tv_ad_sdk_statu).text = AdManager.initState.name
        view.findViewById<TextView>(R.id.tv_ad_debug).text = StringDecoder.decode("", "")
        // tv_ad_debug is looked up as a TextView above and as a Button here; the same view gets
        // the decoded text and the debugger click handler.
        view.findViewById<Button>(R.id.tv_ad_debug).setOnClickListener(::showMediationDebugger)
        // AdCache.adsByKey maps each ad-position key to its slots. Every key runs through a nested
        // if/else chain of decoded-string comparisons, so a key fills at most one of the rv,
        // inter, native or banner row groups, and a key matching none of the four is skipped.
        val allBids = AdCache.adsByKey

        for ((adPositionKey, value) in allBids) {
            // Index of the slot within this key's list; it restarts at 0 for every key.
            var adPosition = 0

            if (StringDecoder.decode("", "") == adPositionKey) {

                for (adSlot2 in value) {

                    val config = adSlot2.config

                    // adapter can be null, which makes price null; appending a null value to a
                    // StringBuilder writes the text null into the row.
                    val adapter = adSlot2.adapter
                    //广告价格
                    val price = adapter?.bidPrice

                    //缓存信息标签
                    val bidLabelMsg = adSlot2.tag


                    // Only indexes 0 and 1 have rows. With three slots, index 0 fills pos1, index
                    // 1 fills pos2, and index 2 matches no branch and is not shown.
                    when (adPosition) {
                        0 -> {
                            view.findViewById<TextView>(R.id.tv_ad_rv_pos1).text = config.adPosition

                            // A ready slot's text starts from StringBuilderHelper.append with the
                            // slot tag, then a decoded separator, the price and ')'. A slot that
                            // is not ready gets a decoded prefix, its label and ')' through
                            // StringConcat.appendWithSuffix.
                            view.findViewById<TextView>(R.id.tv_ad_rv_pos1_desc).text =
                                if (adSlot2.isReady()) {
                                    StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                        .append(StringDecoder.decode("", ""))
                                        .append(price)
                                        .append(')')
                                        .toString()
                                } else {
                                    StringConcat.appendWithSuffix(
                                        StringBuilder().append(StringDecoder.decode("", "")),
                                        adSlot2.label,
                                        ')'
                                    )
                                }
                        }

                        // Same text rules as index 0, written to the pos2 views.
                        1 -> {
                            // 第二个激励广告位
                            view.findViewById<TextView>(R.id.tv_ad_rv_pos2).text = config.adPosition

                            view.findViewById<TextView>(R.id.tv_ad_rv_pos2_desc).text =
                                if (adSlot2.isReady()) {
                                    StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                        .append(StringDecoder.decode("", ""))
                                        .append(price)
                                        .append(')')
                                        .toString()
                                } else {
                                    StringConcat.appendWithSuffix(
                                        StringBuilder().append(StringDecoder.decode("", "")),
                                        adSlot2.label,
                                        ')'
                                    )
                                }
                        }
                    }
                    // The index advances after the when, so it counts every slot, including ones
                    // past index 1 that are not displayed.
                    adPosition++
                }
            } else {
                // Separate counter for the interstitial rows, again starting at 0 for this key.
                var adPosition1 = 0

                // Reached only when the key did not equal the first decoded string.
                if (StringDecoder.decode("", "") == adPositionKey) {
                    for (adSlot2 in value) {
                        val config = adSlot2.config
                        val adapter = adSlot2.adapter
                        val price = adapter?.bidPrice
                        val bidLabelMsg = adSlot2.tag
                        when (adPosition1) {
                            0 -> {
                                // Row title is the slot config's adPosition; the description below
                                // follows the same ready/not-ready rules as the rv rows.
                                view.findViewById<TextView>(R.id.tv_ad_inter_pos1).text =
                                    config.adPosition

                                view.findViewById<TextView>(R.id.tv_ad_inter_pos1_desc).text =
                                    if (adSlot2.isReady()) {
                                        StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                            .append(StringDecoder.decode("", ""))
                                            .append(price)
                                            .append(')')
                                            .toString()
                                    } else {
                                        StringConcat.appendWithSuffix(
                                            StringBuilder().append(StringDecoder.decode("", "")),
                                            adSlot2.label,
                                            ')'
                                        )
                                    }
                            }

                            1 -> {
                                view.findViewById<TextView>(R.id.tv_ad_inter_pos2).text =
                                    config.adPosition

                                view.findViewById<TextView>(R.id.tv_ad_inter_pos2_desc).text =
                                    if (adSlot2.isReady()) {
                                        StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                            .append(StringDecoder.decode("", ""))
                                            .append(price)
                                            .append(')')
                                            .toString()
                                    } else {
                                        StringConcat.appendWithSuffix(
                                            StringBuilder().append(StringDecoder.decode("", "")),
                                            adSlot2.label,
                                            ')'
                                        )
                                    }
                            }
                        }
                        // Increments for every slot, so a third slot reaches index 2 and is not
                        // shown.
                        adPosition1++
                    }
                } else {
                    // Counter for the native rows, used only when both earlier comparisons failed.
                    var adPosition2 = 0

                    if (StringDecoder.decode("", "") == adPositionKey) {
                        for (iAdSlot in value) {
                            val config = iAdSlot.config
                            val adapter = iAdSlot.adapter
                            val price = adapter?.bidPrice
                            val bidLabelMsg = iAdSlot.tag
                            when (adPosition2) {
                                0 -> {
                                    view.findViewById<TextView>(R.id.tv_ad_native_pos1).text =
                                        config.adPosition

                                    // The ready check is made per slot at bind time; later
                                    // readiness changes appear only if this method runs again.
                                    view.findViewById<TextView>(R.id.tv_ad_native_pos1_desc).text =
                                        if (iAdSlot.isReady()) {
                                            StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                                .append(StringDecoder.decode("", ""))
                                                .append(price)
                                                .append(')')
                                                .toString()
                                        } else {
                                            StringConcat.appendWithSuffix(
                                                StringBuilder().append(StringDecoder.decode("", "")),
                                                iAdSlot.label,
                                                ')'
                                            )
                                        }
                                }

                                1 -> {
                                    view.findViewById<TextView>(R.id.tv_ad_native_pos2).text =
                                        config.adPosition

                                    view.findViewById<TextView>(R.id.tv_ad_native_pos2_desc).text =
                                        if (iAdSlot.isReady()) {
                                            StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                                .append(StringDecoder.decode("", ""))
                                                .append(price)
                                                .append(')')
                                                .toString()
                                        } else {
                                            StringConcat.appendWithSuffix(
                                                StringBuilder().append(StringDecoder.decode("", "")),
                                                iAdSlot.label,
                                                ')'
                                            )
                                        }
                                }
                            }
                            adPosition2++
                        }
                    } else {
                        // Counter for the banner rows, the last branch of the chain.
                        var pos = 0
                        // A key that fails this fourth comparison too is ignored and none of its
                        // slots are shown.
                        if (StringDecoder.decode("", "") == adPositionKey) {
                            for (adSlot2 in value) {
                                val config = adSlot2.config
                                val adapter = adSlot2.adapter
                                val price = adapter?.bidPrice
                                val bidLabelMsg = adSlot2.tag
                                when (pos) {
                                    0 -> {
                                        view.findViewById<TextView>(R.id.tv_ad_banner_pos1).text =
                                            config.adPosition

                                        view.findViewById<TextView>(R.id.tv_ad_banner_pos1_desc).text =
                                            if (adSlot2.isReady()) {
                                                StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(price)
                                                    .append(')')
                                                    .toString()
                                            } else {
                                                StringConcat.appendWithSuffix(
                                                    StringBuilder().append(StringDecoder.decode("", "")),
                                                    adSlot2.label,
                                                    ')'
                                                )
                                            }
                                    }

                                    1 -> {
                                        view.findViewById<TextView>(R.id.tv_ad_banner_pos2).text =
                                            config.adPosition

                                        view.findViewById<TextView>(R.id.tv_ad_banner_pos2_desc).text =
                                            if (adSlot2.isReady()) {
                                                StringBuilderHelper.append("", "", StringBuilder(), bidLabelMsg)
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(price)
                                                    .append(')')
                                                    .toString()
                                            } else {
                                                StringConcat.appendWithSuffix(
                                                    StringBuilder().append(StringDecoder.decode("", "")),
                                                    adSlot2.label,
                                                    ')'
                                                )
                                            }
                                    }
                                }
                                // Advances for each banner slot; only indexes 0 and 1 write to
                                // views.
                                pos++
                            }
                        }
                    }
                }
            }
        }
        // The show and hide buttons are bound after the key loop, so they are wired even when
        // adsByKey is empty. setOnClickListener replaces any earlier listener, so repeated calls
        // do not stack handlers.
        view.findViewById<Button>(R.id.tv_rv_show).setOnClickListener(::showRewardAd)
        view.findViewById<Button>(R.id.tv_inter_show).setOnClickListener(::showInterstitialAd)
        view.findViewById<Button>(R.id.tv_ad_banner_show).setOnClickListener(::showBannerAd)
        view.findViewById<Button>(R.id.tv_ad_banner_remove).setOnClickListener(::hideBannerAd)
        view.findViewById<Button>(R.id.tv_ad_native_show).setOnClickListener(::showNativeAd)
        view.findViewById<Button>(R.id.tv_ad_native_remove).setOnClickListener(::hideNativeAd)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.wsdk_fragment_two, container, false)
        return rootView
    }

    override fun onDestroyView() {
        // 取消协程任务
        coroutineJob?.cancel()
        // Clearing the field after cancelling leaves no stale job, so the next launch starts from
        // null.
        coroutineJob = null
        // The job is cancelled before super.onDestroyView, so the loop is stopped before the
        // fragment's view is torn down.
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The scope used to launch the job has no parent tied to the fragment lifecycle, so this
        // cancel is what stops the loop when the fragment is paused.
        coroutineJob?.cancel()
        coroutineJob = null
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
    }

    override fun onResume() {
        super.onResume()
        // On first display onViewCreated has already launched a job, and this cancel replaces it.
        // For example, view created starts job A, resume cancels A and starts B, pause cancels B,
        // and the next resume starts C.
        coroutineJob?.cancel()
        // Each launch creates a new CoroutineScope on Dispatchers.Main, so refreshLoop runs on the
        // main thread and can be reached only through coroutineJob.
        coroutineJob = CoroutineScope(Dispatchers.Main).launch { refreshLoop(this@FragmentTwo) }
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindAdInfo runs first and may return early without a context; the checkbox and level-win
        // bindings below run regardless.
        bindAdInfo(view)
        // 绑定广告开关
        bindAdCheckBoxes(view)
        // 绑定过关按钮点击
        bindLevelWinButton(view)
        // 启动刷新协程
        coroutineJob?.cancel()
        // Starts the loop right after binding, before onResume, which cancels this job and
        // launches its own.
        coroutineJob = CoroutineScope(Dispatchers.Main).launch { refreshLoop(this@FragmentTwo) }
    }
}
