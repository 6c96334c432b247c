/*
 * Shows customer quotes in a paged, swipeable list and passes user actions to
 * CustomerQuotesViewModel. onAttach injects the factory and gets the view model. onViewCreated
 * then starts the first load, builds the list, attaches scroll paging and subscribes to the view
 * model's LiveData. Pages arrive through quotes and go to the adapter, and scrolling near the end
 * asks for the next page at the adapter's current count. A swipe opens QuoteActionDialog, but a
 * row only leaves the list when quoteRemoved fires.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.network.response.Quote
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.DividerItemDecoration
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class CustomerQuotesFragment : BaseDialogFragment(),
    ItemSwipeHelperCallback.ItemSwipeListener {

    /**
     * Injected in onAttach before the view model lookup that needs it; being lateinit, reading it
     * earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CustomerQuotesViewModel>

    private lateinit var viewModel: CustomerQuotesViewModel
    /**
     * The list, adapter, layout manager, swipe callback and progress bar are all assigned in
     * setupViews, so scroll paging and observers must be attached after it runs.
     */
    private lateinit var itemSwipeHelperCallback: ItemSwipeHelperCallback
    private lateinit var quotesList: RecyclerView
    private lateinit var quotesAdapter: CustomerQuotesAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var progressBar: ProgressBar

    private fun attachScrollPagination() {
        quotesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // check for scroll down
                    val childCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: 8 attached children plus last fully visible index 12, with 20 items
                    // loaded, gives 20 >= 20, which requests offset 20. Repeated triggers while a
                    // request is open are absorbed by the view model's canLoadMore flag.
                    if (childCount + lastCompletelyVisibleItem >= totalItemCount) {
                        // The offset is the adapter's current row count, so the next page starts
                        // after what is already held.
                        viewModel.loadQuotes(offset = quotesAdapter.itemCount)
                    }
                }
            }
        })
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are added again
     * each time onViewCreated runs. The event streams only act when getContentIfNotHandled yields
     * content.
     */
    private fun observeViewModel() {
        viewModel.quotes.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<List<Quote>> {
            override fun onChanged(t: List<Quote>?) {
                if (t == null) return
                quotesAdapter.addQuotes(t)
            }
        })

        viewModel.quoteRemoved.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<OneTimeEvent<Quote>> {
            override fun onChanged(t: OneTimeEvent<Quote>) {
                // Removal happens here rather than in onItemSwiped, so a row disappears only once
                // the view model reports it.
                t.getContentIfNotHandled()?.let { quote ->
                    quotesAdapter.removeQuote(quote)
                    FragmentUtils.showFragment(
                        childFragmentManager,
                        "QuoteFlagAndRemoveFragment"
                    )
                }
            }
        })

        viewModel.quoteListChanged.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<OneTimeEvent<Boolean>> {
            override fun onChanged(t: OneTimeEvent<Boolean>) {
                // Only a true, unhandled event redraws the whole list; false or handled events do
                // nothing.
                if (t.getContentIfNotHandled() == true) {
                    quotesAdapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.progressVisible.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<OneTimeEvent<Boolean>> {
            override fun onChanged(t: OneTimeEvent<Boolean>) {
                t.getContentIfNotHandled()?.apply {
                    progressBar.visibility = if (this) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        })
    }

    /**
     * The host must be an AppCompatActivity or the action bar cast throws; a missing action bar is
     * skipped by the ?. calls.
     */
    private fun setupViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)

        quotesList = view.findViewById(R.id.customer_quotes_list)
        quotesAdapter = CustomerQuotesAdapter()
        linearLayoutManager = LinearLayoutManager(requireContext())
        quotesList.layoutManager = linearLayoutManager
        quotesList.adapter = quotesAdapter

        // The callback gets the adapter and this fragment as its listener, so finished swipes come
        // back through onItemSwiped.
        itemSwipeHelperCallback = ItemSwipeHelperCallback(quotesAdapter, this)
        val itemTouchHelper = ItemTouchHelper(itemSwipeHelperCallback)
        itemTouchHelper.attachToRecyclerView(quotesList)

        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        quotesList.addItemDecoration(dividerItemDecoration)

        val actionbar = (activity as AppCompatActivity).supportActionBar
        actionbar?.setTitle(getString(R.string.quotes_from_customers))
        actionbar?.setSubtitle("")
    }

    /**
     * Records the swipe, then opens the action dialog for the quote at the swiped position.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        viewModel.trackSwipe()
        val quote = quotesAdapter.getItem(position)
        QuoteActionDialog.showDialog(quote, childFragmentManager)
    }

    /**
     * The ViewModelProviders call needs the injected factory. The view model is scoped to this
     * fragment, so it outlives view recreation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerQuotesViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_info, menu)
        val itemIcon = menu.findItem(R.id.more_info).icon
        // Wrapping with DrawableCompat lets the tint apply across API levels; the wrapped drawable
        // replaces the item's icon.
        val wrapped = DrawableCompat.wrap(itemIcon)
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), R.color.color_on_primary))
        menu.findItem(R.id.more_info).icon = wrapped
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, the two options menu callbacks are not invoked for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.customer_quotes_fragment, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more_info) {
            viewModel.trackMoreInfoClick()
            MoreInfoDialog.showDialog(childFragmentManager)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * onCreate starts the first page before any observer exists. LiveData keeps its latest value,
     * so the page still reaches the adapter once observeViewModel subscribes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onCreate()
        setupViews(view)
        attachScrollPagination()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): CustomerQuotesFragment {
            val fragment = CustomerQuotesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
