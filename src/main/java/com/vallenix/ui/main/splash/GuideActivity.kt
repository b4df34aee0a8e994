/*
 * Turns each drawable in GUIDE_PAGES into a fit-centred ImageView and hands the views to the
 * pager. The indicator label is set for the first page and again on every page selection. The
 * close button finishes the activity.
 */
package com.vallenix.ui.main.splash

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.vallenix.databinding.ActivityGuideBinding
import com.vallenix.video.downloader.R

/**
 * The guide: its pages in a pager, a "page of pages" indicator, and a close button.
 */
class GuideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide)
        // One view per drawable, in list order, so the page order follows GUIDE_PAGES.
        val pages: List<View> = GUIDE_PAGES.map { page ->
            ImageView(this).apply {
                setImageResource(page)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        binding.viewPager.setViewList(pages)
        binding.viewPager.setPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndicator(position)
            }
        })
        // Sets the label for the first page before any selection happens.
        showIndicator(0)
        binding.closeImage.setOnClickListener { finish() }
    }

    private fun showIndicator(position: Int) {
        // position counts from 0, so on the first of three pages the guide_indicator string gets
        // the arguments 1 and 3.
        binding.indicatorText.text = getString(R.string.guide_indicator, position + 1, binding.viewPager.pageSize)
    }

    companion object {
        private val GUIDE_PAGES = listOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)
    }
}
