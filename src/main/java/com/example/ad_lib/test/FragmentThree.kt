/*
 * Builds a test screen for billing, vibration, in-app review and debug logging, filled in from
 * PurchaseTracker and AdSdkManager state. onViewCreated hands the inflated view to bindViews,
 * which sets the two status texts, fills three spinners with products split by SkuProductType, and
 * wires every button and the checkbox to a handler. The three purchase handlers read the single
 * productSku field, send the current activity from AdSdkManager and skip the call when either is
 * null. The vibration handlers read EditText fields from the root view passed in by bindViews.
 */
package com.example.ad_lib.test

import strings.StringDecoder

import ad.bidding.AdSdkManager

import app.billing.PurchaseTracker

import app.test.ui.ThreeSpinnerListener
import app.test.ui.ThreeSpinnerLogListener
import app.test.ui.ThreeSpinnerRefreshListener

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.example.ad_lib.R
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.enums.SkuProductType

class FragmentThree : Fragment() {

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    // Set by the product spinners' selection listeners
    @JvmField
    var productSku: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wsdk_fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding runs only after the view exists, so every findViewById in bindViews can find its
        // target.
        bindViews(view)
    }

    fun bindViews(view: View) {
        // When the fragment has no context, for example after it is detached, nothing is bound and
        // every control stays inert.
        context?.let { ctx ->
            val tvBillingNeed = view.findViewById<TextView>(R.id.tv_billing_need)
            // This text follows PurchaseTracker.paused as it is when the view is bound and is not
            // refreshed later.
            tvBillingNeed.text = if (PurchaseTracker.paused) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            val tvBillingServiceStatus = view.findViewById<TextView>(R.id.tv_billing_service_status)
            // Both conditions must hold. For example, enabled true with a client that is not ready
            // still takes the else branch.
            val isEnabled =
                PurchaseTracker.enabled && PurchaseTracker.sender.isClientReady()
            tvBillingServiceStatus.text = if (isEnabled) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }

            // Each spinner below gets only the entries of one SkuProductType, mapped to their
            // product value. An entry of any other type appears in none of them.
            val productList = PurchaseTracker.productList
            //消耗品
            val consumableList =
                productList.filter { it.skuProductType == SkuProductType.CONSUMABLE }.map { it.product }
            val spinnerConsume = view.findViewById<Spinner>(R.id.sp_consume_product)
            val consumeAdapter = ArrayAdapter(
                ctx,
                android.R.layout.simple_spinner_item, consumableList
            )
            consumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerConsume.adapter = consumeAdapter
            // Each spinner gets a different listener class, and each receives this fragment so it
            // can reach productSku.
            spinnerConsume.onItemSelectedListener = ThreeSpinnerListener(this)

            //非消耗品
            val nonConsumableList =
                productList.filter { it.skuProductType == SkuProductType.NON_CONSUMABLE }
                    .map { it.product }
            val spinnerNonConsume = view.findViewById<Spinner>(R.id.sp_non_consume_product)
            val nonConsumeAdapter = ArrayAdapter(
                ctx,
                android.R.layout.simple_spinner_item, nonConsumableList
            )
            nonConsumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerNonConsume.adapter = nonConsumeAdapter
            spinnerNonConsume.onItemSelectedListener = ThreeSpinnerLogListener(this)
            //订阅品
            val subList =
                productList.filter { it.skuProductType == SkuProductType.SUBSCRIPTION }.map { it.product }
            val spinnerSub = view.findViewById<Spinner>(R.id.sp_sub_product)
            val subAdapter = ArrayAdapter(
                ctx,
                android.R.layout.simple_spinner_item, subList
            )
            subAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerSub.adapter = subAdapter
            spinnerSub.onItemSelectedListener = ThreeSpinnerRefreshListener(this)
            // All three buttons read the same productSku, so nothing here ties the value to the
            // spinner beside the clicked button.
            view.findViewById<TextView>(R.id.tv_consume_purchase)
                .setOnClickListener { purchaseConsumable(it) }
            view.findViewById<TextView>(R.id.tv_non_consume_purchase)
                .setOnClickListener { purchaseNonConsumable(it) }
            view.findViewById<TextView>(R.id.tv_sub_purchase).setOnClickListener {
                subscribeProduct(
                    it
                )
            }


            view.findViewById<View>(R.id.bt_vibrate_short).setOnClickListener {
                vibrateShort(view, ctx, it)
            }
            view.findViewById<View>(R.id.bt_vibrate_long).setOnClickListener {
                vibrateLongPattern(view, ctx, it)
            }
            view.findViewById<View>(R.id.bt_cancel_vibrate).setOnClickListener { cancelVibrate(it) }
            view.findViewById<View>(R.id.bt_review).setOnClickListener { requestReview(it) }

            val checkBox = view.findViewById<CheckBox>(R.id.cb_log)
            // The checkbox starts from the current global debugMode so it shows the real state
            // before any toggle.
            checkBox.isChecked = AdSdkManager.debugMode
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                setLogEnabled(buttonView, isChecked)
            }
        }
    }

    fun purchaseConsumable(view: View) {
        // If the reference yields no activity, or no product has been chosen, the click does
        // nothing and shows no message.
        AdSdkManager.currentActivityRef.get()?.let { act ->
            if (productSku != null) {
                WCommercialSDK.purchase(act, productSku!!)
            }
        }
    }

    fun purchaseNonConsumable(view: View) {
        AdSdkManager.currentActivityRef.get()?.let { act ->
            if (productSku != null) {
                WCommercialSDK.purchase(act, productSku!!)
            }
        }
    }

    fun subscribeProduct(view: View) {
        AdSdkManager.currentActivityRef.get()?.let { act ->
            if (productSku != null) {
                // Same guard as the purchases, but it routes to subscribe instead of purchase.
                WCommercialSDK.subscribe(act, productSku!!)
            }
        }
    }

    /**
     * 短震动（振幅动态）
     */
    fun vibrateShort(view: View, ctx: Context, it: View) {
        val shortTimeEt = view.findViewById<EditText>(R.id.et_vibrate_short_time)
        val shortTime = shortTimeEt.text.toString()
        // Each field is checked for emptiness only, and the method returns after the first empty
        // one, showing a toast.
        if (TextUtils.isEmpty(shortTime)) {
            Toast.makeText(ctx, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }
        val shortAmplitudeEt = view.findViewById<EditText>(R.id.et_vibrate_short_amplitude)
        val shortAmplitude = shortAmplitudeEt.text.toString()
        if (TextUtils.isEmpty(shortAmplitude)) {
            Toast.makeText(ctx, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }
        // Text that is not a whole number, such as "1.5", makes toLong or toInt throw
        // NumberFormatException, because only emptiness is checked.
        WCommercialSDK.vibrate(shortTime.toLong(), shortAmplitude.toInt())
    }

    /**
     * 取消震动
     */
    fun cancelVibrate(it: View) {
        WCommercialSDK.vibrateCancel()
    }


    /**
     * 长震动（振幅动态）
     */
    fun vibrateLongPattern(view: View, ctx: Context, it: View) {
        val longPatternEt = view.findViewById<EditText>(R.id.et_vibrate_long_pattern)
        val longPattern = longPatternEt.text.toString()
        if (TextUtils.isEmpty(longPattern)) {
            Toast.makeText(ctx, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }
        val longAmplitudesEt = view.findViewById<EditText>(R.id.et_vibrate_long_amplitudes)
        val longAmplitudes = longAmplitudesEt.text.toString()
        if (TextUtils.isEmpty(longAmplitudes)) {
            Toast.makeText(ctx, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }
        // This field is parsed with toInt below and passed on as the third argument of
        // vibratePattern.
        val longIsRepeat = view.findViewById<EditText>(R.id.et_vibrate_long_isRepeat)
        val longIsRepeatString = longIsRepeat.text.toString()
        if (TextUtils.isEmpty(longIsRepeatString)) {
            Toast.makeText(ctx, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }

        // Each piece is trimmed before parsing, so spaces around the separator are accepted. A
        // blank piece, such as one from a trailing separator, makes toLong throw.
        val patternArray = longPattern.split(StringDecoder.decode("", "")).map { it.trim().toLong() }.toLongArray()
        val amplitudesArray = longAmplitudes.split(StringDecoder.decode("", "")).map { it.trim().toInt() }.toIntArray()
        // Nothing here checks that the pattern and amplitude arrays have the same length. Any such
        // check is left to vibratePattern.
        WCommercialSDK.vibratePattern(patternArray, amplitudesArray, longIsRepeatString.toInt())
    }

    /**
     *应用内评级
     */
    fun requestReview(it: View) {
        // The review request needs the hosting activity, so it is skipped while the fragment is
        // not attached.
        activity?.let {
            WCommercialSDK.requestReview(it)
        }
    }
    /***
    * @description: 一键关闭调试
    * @param: [buttonView, isChecked]
    */
    fun setLogEnabled(buttonView: CompoundButton?, isChecked: Boolean) {
        // This writes the shared global flag directly, so the change reaches everything that reads
        // AdSdkManager.debugMode, not only this screen.
        AdSdkManager.debugMode = isChecked
    }


}
