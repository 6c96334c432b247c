/*
 * Shows customer quote strings as clickable tiles in a RecyclerView, with each tile tapping
 * through to one shared callback that takes no argument. setQuotes replaces the whole list and
 * redraws every row. While binding, a QuoteEllipsisRunnable is posted to the tile's text view
 * before the text is set, so it runs on a later pass of the view's message queue, after the text
 * below is in place.
 */
package com.brarilio.driverapp.ui.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class CustomerQuotesAdapter2(private val onQuoteItemClickListener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val quotes: MutableList<String> = mutableListOf()

    class QuoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val complimentText: TextView = itemView.findViewById(R.id.compliment)
    }

    private fun applyEllipsis(holder: QuoteViewHolder?) {
        val context = holder?.itemView?.context
        holder?.complimentText?.post(QuoteEllipsisRunnable(holder, context))
    }

    override fun getItemCount() = quotes.size

    fun setQuotes(newItems: List<String>) {
        quotes.clear()
        quotes.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound, since every call below is null-safe on the
        // cast result.
        val quoteHolder = holder as? QuoteViewHolder
        val context = holder.itemView.context

        // Posting here, before the text assignment, relies on the queue ordering rather than on
        // line order.
        applyEllipsis(quoteHolder)

        quoteHolder?.complimentText?.text = context.getString(
            R.string.quoted_comment,
            quotes[position]
        )
        quoteHolder?.complimentText?.setOnClickListener {
            onQuoteItemClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuoteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.customer_quotes_tile, parent, false)
        )
    }
}
