/*
 * Supplies a ViewPager2 with one fragment per image. setImages replaces the whole list and calls
 * notifyDataSetChanged, so the pager rebuilds its pages from the new data.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImageFragment

class DropoffImagesAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val items = ArrayList<ImageData>()

    fun setImages(images: List<ImageData>) {
        items.clear()
        items.addAll(images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each page gets its index and the full list, not a single image.
     */
    override fun createFragment(position: Int): Fragment = DropoffImageFragment.newInstance(position, items)
}
