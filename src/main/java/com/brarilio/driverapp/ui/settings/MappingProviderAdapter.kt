/*
 * Shows a list of navigation apps as checkable rows and marks the one that matches the current
 * provider. updateModel replaces both the list and the current provider, then redraws every row.
 * The adapter reports clicks to its callback as the row position only, so the caller maps that
 * position back to its own list. Before updateModel is first called, the item count is zero, so no
 * row is bound.
 */
package com.brarilio.driverapp.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

class MappingProviderAdapter(private val onMapProviderClickListener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mappingProviders: MutableList<MappingProvider> = mutableListOf()
    /**
     * This is lateinit but is read only while binding rows, and rows exist only after updateModel,
     * which also sets it.
     */
    private lateinit var currentProvider: DoorDashApp.NavigationApp

    override fun getItemCount(): Int {
        return mappingProviders.size
    }

    fun updateModel(model: MappingProvidersUIModel) {
        with(mappingProviders) {
            clear()
            addAll(model.mappingProviders)
        }
        currentProvider = model.currentProvider
        // A full refresh is needed because a change of current provider moves the check mark
        // between rows even when the list itself is unchanged.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mappingProvider = mappingProviders[position]
        val context = holder.itemView.context
        when (holder) {
            is MappingProviderViewHolder -> {
                with(holder) {
                    imageView.setImageResource(mappingProvider.imageResId)
                    textView.setText(mappingProvider.name)
                    textView.isChecked = mappingProvider.navigationApp == currentProvider
                    // The check-mark drawable is tinted from theme attributes resolved through the
                    // row's context: the activated color when checked and the normal color
                    // otherwise.
                    val checkBoxColorRes = if (textView.isChecked) R.attr.colorControlActivated else R.attr.colorControlNormal
                    DrawableCompat.setTint(textView.checkMarkDrawable, context.getColorFromAttr(checkBoxColorRes))

                    itemView.setOnClickListener {
                        // The position is captured at bind time; every updateModel rebinds all
                        // rows, so each listener gets a fresh index.
                        onMapProviderClickListener(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MappingProviderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mapping_provider_cell, parent, false))
    }

    private class MappingProviderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.mpImageView)
        val textView: CheckedTextView = itemView.findViewById(R.id.mpTextView)
    }
}
