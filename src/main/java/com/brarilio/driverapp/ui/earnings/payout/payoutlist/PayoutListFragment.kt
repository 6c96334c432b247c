/*
 * Shows a list of payout rows backed by PayoutListViewModel. The fragment observes the view
 * model's loading, empty and item LiveData to toggle a progress view, an empty view and the
 * adapter contents. Detail events become a PayoutDetailFragment pushed onto the back stack. The
 * payouts reload each time the activity-scoped FastPayViewModel publishes an available balance,
 * passing along the fast pay flag from the arguments. The inner adapter draws every row type with
 * the platform two-line list item, so each bind sets both texts and resets the click listener.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.earnings.payout.detail.PayoutDetailFragment
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayViewModel
import com.brarilio.driverapp.ui.earnings.paymentmethods.FastPayoutFragment
import javax.inject.Inject

/**
 * The deposits and transfers list of the earnings tab: the account header, the fast pay row when
 * fast pay is on, and the payouts grouped as failed, pending and the rest. A payout row opens its
 * detail; the fast pay row opens the transfer screen.
 */
class PayoutListFragment : BaseDialogFragment() {

    /**
     * Injected in onCreate before the view model lookup, which needs this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PayoutListViewModel>

    private lateinit var viewModel: PayoutListViewModel
    private val adapter = PayoutListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectPayoutListFragment(this)
        // Scoped to this fragment, so the view model survives a view recreation but not the
        // fragment itself.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayoutListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payout_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.payout_list_recycler)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val progress = view.findViewById<View>(R.id.payout_list_progress)
        val empty = view.findViewById<View>(R.id.payout_list_empty)
        requireActivity().setTitle(R.string.deposits_and_transfers)

        viewModel.loading.observe(viewLifecycleOwner, Observer { progress.visibility = if (it) View.VISIBLE else View.GONE })
        viewModel.emptyState.observe(viewLifecycleOwner, Observer { empty.visibility = if (it) View.VISIBLE else View.GONE })
        viewModel.payoutItems.observe(viewLifecycleOwner, Observer { adapter.items = it })
        // The event content is read through getContentIfNotHandled; when that yields null, nothing
        // opens.
        viewModel.payoutDetailEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { openFragment(PayoutDetailFragment.newInstance(it)) }
        })

        // The balance shown in the header is the fast pay balance of the host activity.
        val isFastPay = requireArguments().getBoolean(ARG_FAST_PAY)
        // This instance is scoped to the activity, so every fragment of the same activity sees the
        // same balance. Each new balance reloads the list with the stored fast pay flag.
        val fastPayViewModel = ViewModelProviders.of(requireActivity() as FragmentActivity).get(FastPayViewModel::class.java)
        fastPayViewModel.availableBalance.observe(viewLifecycleOwner, Observer { viewModel.refreshPayouts(isFastPay, it) })
    }

    /**
     * Replaces the activity's R.id.fragment container and records the transaction on the back
     * stack, so Back returns to this list.
     */
    private fun openFragment(fragment: androidx.fragment.app.Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    private inner class PayoutListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment swaps the whole list and redraws every row; there is no diffing.
         */
        var items: List<PayoutListItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.findViewById<TextView>(android.R.id.text1)
            val subtitle = holder.itemView.findViewById<TextView>(android.R.id.text2)
            // Holders are reused across row types, so the old listener is cleared first. Only
            // payout rows and the fast pay row set a new one.
            holder.itemView.setOnClickListener(null)
            // Every branch writes both text views, so text left by a previously bound row never
            // stays visible.
            when (val item = items[position]) {
                is PayoutListItem.PayoutAccountInfo -> {
                    title.text = item.amountText
                    subtitle.text = item.subtitle.orEmpty()
                }
                is PayoutListItem.PayoutListDetailHeader -> {
                    title.setText(item.headerStringRes)
                    // A header without a sub header gets an empty subtitle.
                    subtitle.text = item.subHeader?.let { getString(it) }.orEmpty()
                }
                is PayoutListItem.PayoutItemInformation -> {
                    // Null parts are dropped and the rest joined with two spaces. An amount
                    // "$12.00" and a type "Direct deposit" give "$12.00  Direct deposit"; a null
                    // amount leaves only the type.
                    title.text = listOfNotNull(item.amount, getString(item.depositTypeStringRes)).joinToString("  ")
                    subtitle.text = listOfNotNull(item.initiatedOn, item.statusRes?.let { getString(it) }).joinToString("  ")
                    // The row hands its id to the view model rather than opening the detail screen
                    // itself.
                    holder.itemView.setOnClickListener { viewModel.openPayoutDetail(item.id) }
                }
                is PayoutListItem.FastPay -> {
                    title.setText(R.string.payout_list_fast_pay)
                    subtitle.text = ""
                    holder.itemView.setOnClickListener { openFragment(FastPayoutFragment.create()) }
                }
            }
        }
    }

    companion object {
        private const val ARG_FAST_PAY = "arg_fast_pay"

        /**
         * A null flag is stored as false, so the argument is always present when onViewCreated
         * reads it.
         */
        fun newInstance(isFastPay: Boolean?): PayoutListFragment = PayoutListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_FAST_PAY, isFastPay == true) }
        }
    }
}
