/*
 * Fills a diagnostic screen with facts about the host app and its ad SDK integration, and lets the
 * user copy values or edit four Adjust fields. onCreateView inflates the layout, and onViewCreated
 * then looks up each widget by id and sets its text from AppInfoUtils, DeviceIds,
 * ElfAlignmentChecker and the SDKConfig that AdSdkManager.loadConfig returns. The copy buttons
 * call companion methods that pass a label and a value to AppInfoUtils.copyText. The fix and
 * recover buttons write four PrefsStore keys and refresh the same four EditTexts that the Adjust
 * attribution callback fills.
 */
package com.example.ad_lib.test

import strings.StringDecoder

import ad.bidding.AdSdkManager
import ad.bidding.StringBuilderHelper

import app.util.AppInfoUtils
import app.util.ApkEntryChecker
import app.util.DebugLog
import app.util.DeviceIds
import app.util.ElfAlignmentChecker
import app.util.GsonUtils
import app.util.PrefsStore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.example.ad_lib.R
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.SDKConfig
import com.facebook.FacebookSdk

class FragmentOne : Fragment() {

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.wsdk_fragment_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment has no context, nothing is filled in and the layout keeps its default
        // texts; inside run, this is the Context that the helper calls receive.
        context?.run {
             //集成验证
            val isAppicExists = try {
                // Class.forName throws when the class cannot be loaded, so the catch turns any
                // failure into false and logs a decoded error message.
                Class.forName(StringDecoder.decode("", ""))
                true
            } catch (ignore: Exception) {
                val msg = StringDecoder.decode("", "")
                DebugLog.logError(DebugLog.TAG, msg)
                false
            }
            // The Boolean is appended after the decoded prefix, so the log ends in true or false.
            val msg = StringDecoder.decode("", "") + isAppicExists
            DebugLog.logDebug(DebugLog.TAG, msg)
            view.findViewById<TextView>(R.id.tv_ad_appic_status).text = if (isAppicExists)
                StringDecoder.decode("", "") else StringDecoder.decode("", "")

            //SDK 版本
            view.findViewById<TextView>(R.id.tv_sdk_version).text = WCommercialSDK.getSDKVersionName(this)

            //App 信息
            view.findViewById<TextView>(R.id.tv_app_name).text = AppInfoUtils.getAppLabel(this)
            // When the package lookup throws, versionName is null and the template below shows it
            // literally, for example null(12) for version code 12.
            val versionName = try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            view.findViewById<TextView>(R.id.tv_app_version).text =
                "$versionName(${AppInfoUtils.getVersionCode(this)})"
            view.findViewById<TextView>(R.id.tv_package).text = this@run.packageName
            // The click handler gets the Context captured by run, not the fragment, so it keeps
            // working after the lambda has been set up.
            view.findViewById<Button>(R.id.bt_package_copy).setOnClickListener {
                copyPackageName(this@run, it)
            }
            view.findViewById<TextView>(R.id.tv_app_size).text =
                "${AppInfoUtils.getApkSizeMb(this)}" + StringDecoder.decode("", "")
            // Each of the four checks adds its label only when the APK has that directory entry,
            // and List.toString gives the bracketed form, for example [a, b], or [] when none
            // match.
            view.findViewById<TextView>(R.id.tv_app_arch).text = mutableListOf<String>().also {
                if(ApkEntryChecker.containsDirEntry(this, StringDecoder.decode("", "")))
                    it.add(StringDecoder.decode("", ""))
                if(ApkEntryChecker.containsDirEntry(this, StringDecoder.decode("", "")))
                    it.add(StringDecoder.decode("", ""))
                if(ApkEntryChecker.containsDirEntry(this, StringDecoder.decode("", "")))
                    it.add(StringDecoder.decode("", ""))
                if(ApkEntryChecker.containsDirEntry(this, StringDecoder.decode("", "")))
                    it.add(StringDecoder.decode("", ""))

            }.toString()
            // An empty misalignedEntries list counts as passing; any entry moves the screen to the
            // failure branch.
            val supportResult = ElfAlignmentChecker.checkAlignment(this)
            if (supportResult.misalignedEntries.isEmpty()) {
                val ok = StringDecoder.decode("", "")
                DebugLog.logDebug(DebugLog.TAG, ok)
                view.findViewById<TextView>(R.id.tv_app_16_page_size).text = StringDecoder.decode("", "")
            } else {

                val fail = StringDecoder.decode("", "")
                DebugLog.logError(DebugLog.TAG, fail)
                // Each misaligned entry is logged with its message from errorsByEntry; a missing
                // map key appends null.
                for (entry in supportResult.misalignedEntries) {
                    val msg = StringBuilderHelper.append("", "", StringBuilder(), entry)
                        .append(StringDecoder.decode("", "")).append(supportResult.errorsByEntry[entry])
                        .toString()
                    DebugLog.logError(DebugLog.TAG, msg)
                }
                // The list's toString is placed between the decoded prefix and a closing
                // parenthesis, for example prefix[x.so]).
                view.findViewById<TextView>(R.id.tv_app_16_page_size).text = StringDecoder.decode("", "") + supportResult.misalignedEntries + ")"

            }
            view.findViewById<TextView>(R.id.tv_app_target).text = AppInfoUtils.getTargetSdkVersion(this).toString()
            view.findViewById<TextView>(R.id.tv_app_min).text = AppInfoUtils.getMinSdkVersion(this).toString()
            view.findViewById<TextView>(R.id.tv_app_compile).text = StringDecoder.decode("", "")
            // getStoredAdId may be null, and the TextView then shows empty text.
            view.findViewById<TextView>(R.id.tv_gaid).text = DeviceIds.getStoredAdId()
            view.findViewById<Button>(R.id.tv_gaid_copy).setOnClickListener {
                copyGaid(this, it)
            }

            //SDKConfig
            AdSdkManager.loadConfig()?.also { config ->
                view.findViewById<TextView>(R.id.tv_sdk_sign).text =
                    config.fool?.joinToString(
                        separator = "\n\n",
                        transform = ::signToCharSequence
                    )

                view.findViewById<Button>(R.id.bt_copy_sdk_config).setOnClickListener {
                    copySdkConfig(this, config, it)
                }

                view.findViewById<TextView>(R.id.tv_platform_id).text =
                    config.requestConfig.app_id
                view.findViewById<Button>(R.id.bt_app_id_copy).setOnClickListener {
                    copyAppId(this, config, it)
                }

                view.findViewById<TextView>(R.id.tv_url_terms).text =
                    config.urlOfTerms
                view.findViewById<TextView>(R.id.tv_url_privacy).text =
                    config.urlOfPrivacy
                view.findViewById<TextView>(R.id.tv_ta_app_id).text =
                    config.thConfig?.app_id
                view.findViewById<TextView>(R.id.tv_ta_url).text =
                    config.thConfig?.server_url
                //AdjustConfig
                view.findViewById<TextView>(R.id.tv_adjust_app_token).text =
                    config.ajConfig.token
                view.findViewById<TextView>(R.id.tv_adjust_iap_token).text =
                    config.gpConfig.adjust_event_key

                // The callback gets the current attribution and updates both the attribution text
                // and the four editable fields on this view.
                Adjust.getAttribution {
                    showAdjustAttribution(view, it)
                }

                // Fix saves what the user typed in the four fields, while recovery clears the
                // saved values and reloads the fields from WCommercialSDK.
                view.findViewById<Button>(R.id.bt_fix_adjust_info).setOnClickListener {
                    fixAdjustInfo(view, it)
                }
                view.findViewById<Button>(R.id.bt_recovery_adjust_info).setOnClickListener {
                    recoverAdjustInfo(view, it)
                }

                // Facebook相关
                view.findViewById<TextView>(R.id.tv_fb_status).text =
                    if (FacebookSdk.isInitialized())
                        StringDecoder.decode("", "") else StringDecoder.decode("", "")
                // Each Facebook value is read from manifest meta-data under a decoded key.
                view.findViewById<TextView>(R.id.tv_fb_appid).text =
                    AppInfoUtils.getMetaDataString(this, StringDecoder.decode("", ""))

                view.findViewById<TextView>(R.id.tv_fb_scheme).text =
                    AppInfoUtils.getMetaDataString(this, StringDecoder.decode("", ""))

                view.findViewById<TextView>(R.id.tv_fb_client_token).text =
                    AppInfoUtils.getMetaDataString(this, StringDecoder.decode("", ""))


                //max 配置相关
                view.findViewById<TextView>(R.id.tv_max_sdk_key).text =
                    config.maxAppKey
                view.findViewById<TextView>(R.id.tv_admob_appid).text =
                    AppInfoUtils.getMetaDataString(this, StringDecoder.decode("", ""))

                //广告相关
                view.findViewById<TextView>(R.id.tv_ad_rv_pos).text = config.rewardAdPos?.joinToString(
                    separator = StringDecoder.decode("", "")
                ) {
                    rewardPosToCharSequence(it)
                } ?: ""

                view.findViewById<TextView>(R.id.tv_ad_inter_pos).text =
                    config.interAdPos?.joinToString(separator = StringDecoder.decode("", "")) {
                        interPosToCharSequence(it)
                    } ?: ""
                view.findViewById<TextView>(R.id.tv_ad_banner_pos).text =
                    config.bannerAdPos?.joinToString(separator = StringDecoder.decode("", "")) {
                        bannerPosToCharSequence(it)
                    } ?: ""
                view.findViewById<TextView>(R.id.tv_ad_native_pos).text =
                    config.nativeAdPos?.joinToString(separator = StringDecoder.decode("", "")) {
                        nativePosToCharSequence(it)
                    } ?: ""
            }
        }
    }

    /**
     * Identity transforms used by joinToString; they return each string unchanged as the
     * CharSequence shown.
     */
    private fun signToCharSequence(sign: String): CharSequence {
        return sign
    }

    private fun rewardPosToCharSequence(pos: String): CharSequence {
        return pos
    }

    private fun interPosToCharSequence(pos: String): CharSequence {
        return pos
    }

    private fun bannerPosToCharSequence(pos: String): CharSequence {
        return pos
    }

    private fun nativePosToCharSequence(pos: String): CharSequence {
        return pos
    }

    companion object {

        /**
         * Copies the package name under a decoded clipboard label.
         */
        fun copyPackageName(context: Context, view: View) {
            AppInfoUtils.copyText(context, StringDecoder.decode("", ""), context.packageName)
        }

        /**
         * A null stored ad id becomes an empty string, so copyText always gets a non-null value.
         */
        fun copyGaid(context: Context, view: View) {
            AppInfoUtils.copyText(
                context,
                StringDecoder.decode("", ""),
                DeviceIds.getStoredAdId() ?:  ("")
            )
        }

        /**
         * Copies the request app id, the same value shown in tv_platform_id.
         */
        fun copyAppId(context: Context, config: SDKConfig, view: View) {
            AppInfoUtils.copyText(
                context,
                StringDecoder.decode("", ""),
                config.requestConfig.app_id
            )
        }

        /**
         * Serializes the whole config with Gson; a null result is copied as an empty string.
         */
        fun copySdkConfig(context: Context, config: SDKConfig, view: View) {
            AppInfoUtils.copyText(
                context,
                StringDecoder.decode("", ""),
                GsonUtils.toJson(config) ?:  ("")
            )
        }
        /**
         * Writes an empty string under four keys first, and only then refills the four Adjust
         * fields from the WCommercialSDK getters.
         */
        fun recoverAdjustInfo(view: View, it: View) {
            PrefsStore.getInstance().put(StringDecoder.decode("", ""), "")
            PrefsStore.getInstance().put(StringDecoder.decode("", ""), "")
            PrefsStore.getInstance().put(StringDecoder.decode("", ""), "")
            PrefsStore.getInstance().put(StringDecoder.decode("", ""), "")
            view.findViewById<EditText>(R.id.et_adjust_network).setText(WCommercialSDK.getNetwork())
            view.findViewById<EditText>(R.id.et_adjust_campaign)
                .setText(WCommercialSDK.getCampaign())
            view.findViewById<EditText>(R.id.et_adjust_adgroup)
                .setText(WCommercialSDK.getAdgroup())
            view.findViewById<EditText>(R.id.et_adjust_creative)
                .setText(WCommercialSDK.getCreative())
            // A toast appears only when the decoded message is not blank, and it uses the
            // application from AdSdkManager, so no Context parameter is needed.
            StringDecoder.decode("", "").also {
                if (it.isNotBlank()) {
                    Toast.makeText(AdSdkManager.getApplication(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Shows the attribution's toString and fills the four editable fields with the values
         * WCommercialSDK currently reports.
         */
        private fun showAdjustAttribution(view: View, it: AdjustAttribution) {
            view.findViewById<TextView>(R.id.tv_adjust_attribution)
                .text = it.toString()
            view.findViewById<EditText>(R.id.et_adjust_network)
                .setText(WCommercialSDK.getNetwork())
            view.findViewById<EditText>(R.id.et_adjust_campaign)
                .setText(WCommercialSDK.getCampaign())
            view.findViewById<EditText>(R.id.et_adjust_adgroup)
                .setText(WCommercialSDK.getAdgroup())
            view.findViewById<EditText>(R.id.et_adjust_creative)
                .setText(WCommercialSDK.getCreative())
        }
        /**
         * Stores the trimmed text of each field under its key, so typing " organic " saves
         * organic, and an empty field saves an empty string.
         */
        fun fixAdjustInfo(view: View, it: View) {
            PrefsStore.getInstance().put(
                StringDecoder.decode("", ""),
                view.findViewById<EditText>(R.id.et_adjust_network)
                    .text.toString().trim()
            )
            PrefsStore.getInstance().put(
                StringDecoder.decode("", ""),
                view.findViewById<EditText>(R.id.et_adjust_campaign)
                    .text.toString().trim()
            )
            PrefsStore.getInstance().put(
                StringDecoder.decode("", ""),
                view.findViewById<EditText>(R.id.et_adjust_adgroup)
                    .text.toString().trim()
            )
            PrefsStore.getInstance().put(
                StringDecoder.decode("", ""),
                view.findViewById<EditText>(R.id.et_adjust_creative)
                    .text.toString().trim()
            )
            // Same blank check as in recovery, so a blank decoded message shows no toast.
            StringDecoder.decode("", "").also {
                if (it.isNotBlank()) {
                    Toast.makeText(AdSdkManager.getApplication(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
