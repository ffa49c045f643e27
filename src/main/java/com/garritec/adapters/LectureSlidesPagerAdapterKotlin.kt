/*
 * Pages through slide images, one page per URL, with Glide loading each URL into a freshly
 * inflated image view. The root view of each page is both added to the container and returned as
 * the page key, which is why isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.garritec.databinding.LectureSlideImageItemBinding

class LectureSlidesPagerAdapterKotlin(private val slideImagesUrls:List<String>): PagerAdapter() {

    override fun isViewFromObject(view: View, keyObject: Any): Boolean {
        return view === keyObject
    }

    override fun destroyItem(container: ViewGroup, position: Int, keyObject: Any) {
        (keyObject as? View)?.let { container.removeView(it) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LectureSlideImageItemBinding.inflate(LayoutInflater.from(container.context))
        Glide.with(container.context).load(slideImagesUrls[position]).into(binding.slideImageView)
        container.addView(binding.root)
        // Applies pending bindings now rather than waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun getCount(): Int {
        return slideImagesUrls.size
    }
}
