/*
 * Shows pay breakdown rows in a RecyclerView, with each kind of row drawn by its own holder and
 * layout. setPayBreakdownList replaces the rows. getItemViewType maps each item's subclass to an
 * int view type. onCreateViewHolder inflates the layout chosen by getLayoutResId and wraps it in
 * the holder chosen by createViewHolder. onBindViewHolder then hands the item to that holder's
 * bind. These three mappings must stay in step for every view type.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

/**
 * RecyclerView adapter for pay breakdown
 */
internal class PayBreakdownAdapter :
    RecyclerView.Adapter<PayBreakdownAdapter.PayBreakdownViewHolder>() {

    /**
     * These are the rows currently shown. Only setPayBreakdownList replaces them, and every
     * position passed to the adapter indexes into this list.
     */
    private val payBreakdownItems: MutableList<PayBreakdownItem> = mutableListOf()

    override fun getItemCount(): Int {
        return payBreakdownItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed item type, so a new PayBreakdownItem subclass
        // won't compile until it gets a view type here. That type also needs a branch in
        // createViewHolder and getLayoutResId, both of which throw on unknown types.
        return when (payBreakdownItems[position]) {
            is PayBreakdownItem.Header -> DOORDASH_PAY
            is PayBreakdownItem.TipHeader -> TIP
            is PayBreakdownItem.TipInstruction -> TIP_INSTRUCTION
            is PayBreakdownItem.OtherPay -> OTHER_PAY
            is PayBreakdownItem.OtherPayString -> OTHER_PAY_STRING_ITEM
            is PayBreakdownItem.DividerItem -> SECTION_DIVIDER
            is PayBreakdownItem.MetaInfo -> META_INFO
        }
    }

    override fun onBindViewHolder(holder: PayBreakdownViewHolder, position: Int) {
        val item = payBreakdownItems[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayBreakdownViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        return createViewHolder(viewType, view)
    }

    abstract class PayBreakdownViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal abstract fun bind(payBreakdownItem: PayBreakdownItem)
    }

    private class TipViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        /**
         * findViewById returns a platform type, so if the inflated layout lacks this id, assigning
         * the result to this non-null property throws when the holder is created.
         */
        private val titleView: TextView = itemView.findViewById(R.id.tip_title)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            // Tip rows carry only a string resource id, so their text is loaded from resources
            // rather than taken from titleText.
            titleView.setText(payBreakdownItem.titleResId)
        }
    }

    private class TipInstructionViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        private val instructionView: TextView = itemView.findViewById(R.id.tip_instruction)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            instructionView.setText(payBreakdownItem.titleResId)
        }
    }

    private class OtherPayViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.breakdown_title)
        private val amountView: TextView = itemView.findViewById(R.id.breakdown_amount)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            titleView.setText(payBreakdownItem.titleResId)
            amountView.text = payBreakdownItem.amountText
        }
    }

    private class OtherPayStringViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.breakdown_title)
        private val amountView: TextView = itemView.findViewById(R.id.breakdown_amount)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            // Both string fields live on the base class, so this check only decides which items
            // write to the views. Any other item bound here leaves the previous text in place.
            if (payBreakdownItem is PayBreakdownItem.OtherPayString) {
                titleView.text = payBreakdownItem.titleText
                amountView.text = payBreakdownItem.amountText
            }
        }
    }

    private class DividerViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        /**
         * A divider row carries no data, so its inflated layout is shown unchanged.
         */
        override fun bind(payBreakdownItem: PayBreakdownItem) {
            // no-op
        }
    }

    private class DoordashPayViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.doordash_pay_title)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            titleView.setText(payBreakdownItem.titleResId)
        }
    }

    private class MetaInfoViewHolder(itemView: View) : PayBreakdownViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.meta_title)
        private val valueView: TextView = itemView.findViewById(R.id.meta_value)

        override fun bind(payBreakdownItem: PayBreakdownItem) {
            // For MetaInfo, the base amountText field holds the value, so the value is shown
            // through that field.
            titleView.text = payBreakdownItem.titleText
            valueView.text = payBreakdownItem.amountText
        }
    }

    private fun createViewHolder(viewType: Int, view: View): PayBreakdownViewHolder {
        return when (viewType) {
            DOORDASH_PAY -> DoordashPayViewHolder(view)
            TIP -> TipViewHolder(view)
            TIP_INSTRUCTION -> TipInstructionViewHolder(view)
            OTHER_PAY -> OtherPayViewHolder(view)
            OTHER_PAY_STRING_ITEM -> OtherPayStringViewHolder(view)
            SECTION_DIVIDER -> DividerViewHolder(view)
            META_INFO -> MetaInfoViewHolder(view)
            else -> throw IllegalStateException("Unknown view type, type: $viewType")
        }
    }

    private fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            DOORDASH_PAY -> R.layout.delivery_breakdown_header
            TIP -> R.layout.tip_header
            TIP_INSTRUCTION -> R.layout.tip_instruction
            // Both other-pay kinds share one layout, since each holder reads breakdown_title and
            // breakdown_amount. Only the source of the title differs: a resource id or a plain
            // string.
            OTHER_PAY, OTHER_PAY_STRING_ITEM -> R.layout.item_pay_breakdown_other
            SECTION_DIVIDER -> R.layout.item_pay_section_space_divider
            META_INFO -> R.layout.item_pay_breakdown_meta_info
            else -> throw IllegalStateException("Unknown view type, type: $viewType")
        }
    }

    /**
     * addAll copies the element references into the adapter's own list, so later changes to the
     * caller's list don't reach the adapter. notifyDataSetChanged then rebinds every visible row.
     */
    fun setPayBreakdownList(payBreakdownList: List<PayBreakdownItem>) {
        payBreakdownItems.clear()
        payBreakdownItems.addAll(payBreakdownList)
        notifyDataSetChanged()
    }

    companion object {

        /**
         * These keys only need to be distinct from each other. Their values have no other meaning.
         */
        private const val DOORDASH_PAY = 0
        private const val OTHER_PAY = 1
        private const val TIP = 2
        private const val TIP_INSTRUCTION = 3
        private const val OTHER_PAY_STRING_ITEM = 4
        private const val META_INFO = 5
        private const val SECTION_DIVIDER = 6
    }
}
