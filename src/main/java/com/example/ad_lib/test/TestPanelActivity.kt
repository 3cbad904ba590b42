/*
 * Builds a three-page ViewPager2 and a row of equal-width text tabs, one per title, that are bound
 * to pages by index. Tapping a tab moves the pager, and every page change recolors all the tabs,
 * so the selected look follows swipes as well as taps.
 */
package com.example.ad_lib.test

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.test.ui.FragmentListAdapter
import com.example.ad_lib.R

/**
 * 测试面板：三页（应用与配置、广告、支付与振动），上方一排标签切换页面
 */
class TestPanelActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wsdk_activity_test_panel)
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        val tabs = findViewById<LinearLayout>(R.id.tabLayout)
        // The fragment list and TITLES must keep the same order and length, because tab i drives
        // page i.
        pager.adapter = FragmentListAdapter(this, listOf<Fragment>(FragmentOne(), FragmentTwo(), FragmentThree()))
        TITLES.forEachIndexed { index, title ->
            tabs.addView(TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = index }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until tabs.childCount) {
                    // Every child of the tab row is expected to be a TextView.
                    val tab = tabs.getChildAt(i) as TextView
                    tab.setTextColor(getColor(if (i == position) R.color.wsdk_tab_selected else R.color.wsdk_tab_text))
                    tab.setBackgroundResource(if (i == position) R.color.wsdk_tab_indicator else R.color.wsdk_tab_bar)
                }
            }
        })
    }

    companion object {
        val TITLES = listOf("App", "Ads", "Billing")
    }
}
