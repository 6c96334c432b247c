/*
 * Shows customer quotes in a RecyclerView. Callers add whole batches with addQuotes and drop
 * single entries with removeQuote. Each change sends a notification for only the rows it touches.
 * Binding puts each quote's comment into a string resource.
 */
package com.brarilio.driverapp.ui.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.network.response.Quote

class CustomerQuotesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val quotes = mutableListOf<Quote>()
    override fun getItemCount(): Int {
        return quotes.size
    }

    fun getItem(position: Int): Quote {
        return quotes[position]
    }

    fun removeQuote(quote: Quote) {
        // The index must be read before removal, because once the quote is gone it can no longer
        // be found, and the notification needs its old row.
        val position = quotes.indexOf(quote)
        quotes.remove(quote)
        notifyItemRemoved(position)
    }

    fun addQuotes(newItems: List<Quote>) {
        // New rows start right after the existing ones, so the insert position equals the old
        // size; with 3 quotes and 2 new ones, rows 3 and 4 are announced.
        val position = if (quotes.size == 0) 0 else quotes.size
        quotes.addAll(newItems)
        notifyItemRangeInserted(position, newItems.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only QuoteViewHolder instances for the
        // single view type.
        val viewHolder = holder as QuoteViewHolder
        viewHolder.quoteView.text =
            viewHolder.itemView.context.resources.getString(
                R.string.quoted_comment,
                quotes[position].comment
            )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return QuoteViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.customer_quotes_item, parent, false)
        )
    }

    /**
     * Finds its child views once at creation, so binding only has to set text.
     */
    class QuoteViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val quoteView: TextView = itemView.findViewById(R.id.quote)
        private val flagRemoveView: TextView = itemView.findViewById(R.id.flag_remove)
    }
}
