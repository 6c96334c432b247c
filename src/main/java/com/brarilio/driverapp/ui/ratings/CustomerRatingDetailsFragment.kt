/*
 * Shows the customer ratings summary: the average star rating, a count and progress bar for each
 * star level from one to five, the unfair-rating and above-and-beyond counts, feedback category
 * tiles and a horizontal strip of customer quotes. The view model is built in onAttach right after
 * injection. onViewCreated then binds the views, wires click listeners, subscribes to the view
 * model's LiveData streams and finally calls viewModel.onCreate. Each observer writes straight
 * into the bound views, while one-shot events push new screens through the hosting activity. The
 * action bar titles are set on resume and again whenever the back stack brings this screen back to
 * the top.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.makeLinks
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.WebViewActivity
import javax.inject.Inject

/**
 * Every lateinit view field is assigned only in bindViews during onViewCreated, so touching one
 * earlier throws UninitializedPropertyAccessException.
 */
class CustomerRatingDetailsFragment : BaseDialogFragment() {
    /**
     * Stays null when the host is not an AppCompatActivity or has no support action bar; the title
     * setters are then skipped through the safe calls.
     */
    private var actionBar: ActionBar? = null
    private lateinit var ratingInfo: AppCompatTextView
    private lateinit var lastUpdated: AppCompatTextView
    private lateinit var avgStarRating: AppCompatTextView
    private lateinit var progressBarForRatingOne: DasherRatingProgressBar
    private lateinit var progressBarForRatingTwo: DasherRatingProgressBar
    private lateinit var progressBarForRatingThree: DasherRatingProgressBar
    private lateinit var progressBarForRatingFour: DasherRatingProgressBar
    private lateinit var progressBarForRatingFive: DasherRatingProgressBar
    private lateinit var unfairRatingsCount: AppCompatTextView
    private lateinit var unfairRatingsMoreInfo: View
    private lateinit var seeAll: AppCompatTextView
    private lateinit var noComplimentsSubTitle: AppCompatTextView
    private lateinit var noComplimentDesc: AppCompatTextView
    private lateinit var aboveBeyondCount: AppCompatTextView
    private lateinit var ratingCalculationLink: AppCompatTextView
    private lateinit var dataCollectionLink: AppCompatTextView
    private lateinit var deactivationPolicy: AppCompatTextView

    /**
     * Assigned in onAttach, so it already exists when bindViews takes the method references
     * viewModel::selectCategory and viewModel::requestClose.
     */
    private lateinit var viewModel: CustomerRatingDetailsViewModel
    private lateinit var feedbackAdapter: FeedbackCategoryAdapter
    private lateinit var complimentAdapter: CustomerQuotesAdapter2
    private lateinit var complimentList: RecyclerView
    private lateinit var customerFeedbackGrid: RecyclerView

    /**
     * Filled by the app component's injection call in onAttach, which must run before
     * ViewModelProviders reads it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CustomerRatingDetailsViewModel>

    companion object {
        fun newInstance() = CustomerRatingDetailsFragment()
    }

    /**
     * Reads fields set by bindViews, so it has to run after that. The info dialog goes into
     * childFragmentManager, which nests it under this fragment rather than the activity.
     */
    private fun setUpClickListeners() {
        unfairRatingsMoreInfo.setOnClickListener {
            viewModel.trackDismissed()
            UnfairRatingInfoDialogFragment.show(childFragmentManager)
        }
        seeAll.setOnClickListener { showScreen(CustomerQuotesFragment.newInstance()) }
        dataCollectionLink.setOnClickListener { openDataCollectionPage() }
        ratingCalculationLink.setOnClickListener { openRatingCalculationPage() }
        deactivationPolicy.setOnClickListener { openDeactivationPolicyPage() }
    }

    private fun bindViews(view: View) {
        ratingInfo = view.findViewById(R.id.rating_info)
        lastUpdated = view.findViewById(R.id.last_updated)
        avgStarRating = view.findViewById(R.id.star_rating)
        progressBarForRatingOne = view.findViewById(R.id.progress_bar_one)
        progressBarForRatingTwo = view.findViewById(R.id.progress_bar_two)
        progressBarForRatingThree = view.findViewById(R.id.progress_bar_three)
        progressBarForRatingFour = view.findViewById(R.id.progress_bar_four)
        progressBarForRatingFive = view.findViewById(R.id.progress_bar_five)
        unfairRatingsCount = view.findViewById(R.id.unfair_ratings)
        unfairRatingsMoreInfo = view.findViewById(R.id.unfair_ratings_more_info)
        customerFeedbackGrid = view.findViewById(R.id.feedback_category_tiles)
        noComplimentsSubTitle = view.findViewById(R.id.no_compliments)
        noComplimentDesc = view.findViewById(R.id.no_compliments_desc)
        seeAll = view.findViewById(R.id.see_all)
        complimentList = view.findViewById(R.id.quotes_recycler)
        aboveBeyondCount = view.findViewById(R.id.above_beyond_count)

        // Tile taps go straight to viewModel.selectCategory, and the selectedCategory observer
        // then opens the category details screen; the grid has two columns.
        feedbackAdapter = FeedbackCategoryAdapter(viewModel::selectCategory)
        customerFeedbackGrid.layoutManager = GridLayoutManager(requireContext(), 2)
        customerFeedbackGrid.addItemDecoration(ItemSpacingDecoration(requireContext(), R.dimen.dls_margin_xx_small))
        customerFeedbackGrid.adapter = feedbackAdapter

        // The quotes adapter reports through viewModel.requestClose, and the closeEvent observer
        // answers by opening the full quotes list.
        complimentAdapter = CustomerQuotesAdapter2(viewModel::requestClose)
        complimentList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        complimentList.addItemDecoration(ItemSpacingDecoration(requireContext(), R.dimen.dls_margin_xxx_small))
        complimentList.adapter = complimentAdapter

        // These link views are looked up after the adapters but still before setUpClickListeners
        // attaches handlers to them.
        dataCollectionLink = view.findViewById(R.id.data_collection_link)
        ratingCalculationLink = view.findViewById(R.id.calculate_rating_link)
        deactivationPolicy = view.findViewById(R.id.deactivation_policy_link)
    }

    /**
     * Each open*Page helper calls a view model tracking method first and then opens a fixed page
     * through openWebPage.
     */
    private fun openDataCollectionPage() {
        viewModel.trackSubmitClicked()
        openWebPage("https://help.example/articles/how-we-collect-rating-data/")
    }

    private fun openDeactivationPolicyPage() {
        viewModel.trackDetailsViewed()
        openWebPage("https://policies.example/deactivationpolicy/")
    }

    private fun openRatingCalculationPage() {
        viewModel.trackInfoClicked()
        openWebPage("https://help.example/articles/ratings-explained/")
    }

    /**
     * A null URL returns without doing anything, so a model without a help URL leaves the
     * learn-more link inert.
     */
    private fun openUrlIfPresent(url: String?) {
        url ?: return
        openWebPage(url)
    }

    /**
     * Passes an empty title and the two boolean flags unchanged to WebViewActivity.createIntent;
     * requireActivity throws if the fragment is detached.
     */
    private fun openWebPage(url: String) {
        startActivity(WebViewActivity.createIntent(requireActivity(), "", url, true, true))
    }

    private fun showFeedbackCategory(state: FeedbackCategoryItemState) {
        showScreen(CustomerFeedbackDetailsFragment.newInstance(state))
    }

    private fun openFeedbackList() {
        showScreen(CustomerQuotesFragment.newInstance())
    }

    private fun bindRatingSummary(ratingDetails: RatingDetailsUiModel) {
        // The text is the model's message, a separator and the learn-more phrase. Interpolating
        // the fromHtml result keeps only its characters, not any styling.
        ratingInfo.text = "${ratingDetails.ratingInfoMessage}${getString(R.string.separator_space)}${Html.fromHtml(getString(R.string.ratings_learn_more))}"
        val learnMore = getString(R.string.ratings_learn_more)

        // makeLinks attaches the listener to the learn-more phrase. A click passes the help URL to
        // trackCategorySelected and then opens it only when it is non-null.
        ratingInfo.makeLinks(Pair(learnMore, View.OnClickListener {
            viewModel.trackCategorySelected(ratingDetails.ratingInfoHelpUrl)
            openUrlIfPresent(ratingDetails.ratingInfoHelpUrl)
        }))
    }

    private fun updateActionBarTitles() {
        // The action bar is looked up again on every call, so it follows whichever activity
        // currently hosts the fragment.
        actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.setTitle(getString(R.string.rating_customer_rating_type))
        actionBar?.setSubtitle(getString(R.string.ratings_subtitle))
    }

    private fun showScreen(screen: BaseDialogFragment) {
        // If the host is not a BaseDasherActivity, the screen is dropped without error.
        val fragmentContainer = activity as? BaseDasherActivity
        fragmentContainer?.showFragment(screen)
    }

    private fun observeViewModel() {
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // do not pile up when it is recreated. Event observers act only when contentIfNotHandled
        // yields a value.
        viewModel.selectedCategory.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { category ->
                    showFeedbackCategory(category)
                }
            }
        )

        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    openFeedbackList()
                }
            }
        )

        // The text colors are captured before any emission tints them. For example, if a zero
        // rating greys the text and a nonzero rating arrives later, the original colors come back.
        val defaultStarRatingColors = avgStarRating.textColors
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { ratingDetails ->
                ratingDetails ?: return@Observer
                avgStarRating.text = ratingDetails.avgStarRating

                // SRC_IN replaces each non-null compound drawable's color with text_tertiary while
                // keeping its alpha; the else branch clears that filter again.
                if (ratingDetails.isZeroRating) {
                    avgStarRating.setTextColor(requireContext().getColorFromAttr(android.R.attr.textColorTertiary))
                    avgStarRating.compoundDrawables.filterNotNull().forEach {
                        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.text_tertiary), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    avgStarRating.setTextColor(defaultStarRatingColors)
                    avgStarRating.compoundDrawables.filterNotNull().forEach { it.clearColorFilter() }
                }

                // Each bar receives the count and progress exactly as the model supplies them; no
                // scaling happens here.
                progressBarForRatingOne.setRatingCount(ratingDetails.ratingOneCount)
                progressBarForRatingOne.setProgress(ratingDetails.ratingOneProgress)

                progressBarForRatingTwo.setRatingCount(ratingDetails.ratingTwoCount)
                progressBarForRatingTwo.setProgress(ratingDetails.ratingTwoProgress)

                progressBarForRatingThree.setRatingCount(ratingDetails.ratingThreeCount)
                progressBarForRatingThree.setProgress(ratingDetails.ratingThreeProgress)

                progressBarForRatingFour.setRatingCount(ratingDetails.ratingFourCount)
                progressBarForRatingFour.setProgress(ratingDetails.ratingFourProgress)

                progressBarForRatingFive.setRatingCount(ratingDetails.ratingFiveCount)
                progressBarForRatingFive.setProgress(ratingDetails.ratingFiveProgress)

                unfairRatingsCount.text = ratingDetails.unfairRatingsCount
                bindRatingSummary(ratingDetails)
                lastUpdated.text = ratingDetails.lastUpdatedDate
                aboveBeyondCount.text = ratingDetails.aboveAndBeyondCount
            }
        )

        // A null list is ignored; otherwise the whole list is handed to the adapter.
        viewModel.feedbackCategories.observe(
            viewLifecycleOwner,
            Observer { categories ->
                categories ?: return@Observer
                feedbackAdapter.updateCategoryItems(categories)
            }
        )

        viewModel.customerQuotes.observe(
            viewLifecycleOwner,
            Observer { quotes ->
                quotes ?: return@Observer

                // With 0 quotes the placeholders show and See all is hidden. With 3 quotes the
                // placeholders hide and See all stays hidden. With 5 or more quotes See all
                // appears.
                if (quotes.isEmpty()) {
                    noComplimentsSubTitle.visibility = View.VISIBLE
                    noComplimentDesc.visibility = View.VISIBLE
                    seeAll.visibility = View.GONE
                } else {
                    noComplimentsSubTitle.visibility = View.GONE
                    noComplimentDesc.visibility = View.GONE
                }

                // "See all" is only offered once there are at least five quotes
                if (quotes.size < 5) {
                    seeAll.visibility = View.GONE
                } else {
                    seeAll.visibility = View.VISIBLE
                }

                // The adapter gets the list even when it is empty, so any previously shown quotes
                // are replaced.
                complimentAdapter.setQuotes(quotes)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the next line, because viewModelFactory is lateinit and is only assigned
        // by this injection.
        DoorDashApp.getInstance().appComponent.injectCustomerRatingDetailsFragment(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerRatingDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.customer_rating_details_fragment, container, false)
    }

    // Restore the titles whenever this screen is back on top of the back stack
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
            // Looks at whatever sits in the R.id.fragment container of the activity's fragment
            // manager and restores the titles only when it is this class.
            val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.fragment)
            if (fragment is CustomerRatingDetailsFragment) {
                updateActionBarTitles()
            }

        }

    /**
     * The titles are set on every resume, and the listener is added here and removed in onPause,
     * so it only fires while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        updateActionBarTitles()
        this.activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    override fun onPause() {
        // Removed before super.onPause so that one registration never outlives one resume cycle.
        this.activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onPause()
    }

    /**
     * The order matters: views are bound before listeners and observers use them, and observers
     * are registered before viewModel.onCreate starts producing data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("CustomerRatingDetailsFragment", "onViewCreated")
        bindViews(view)
        setUpClickListeners()
        observeViewModel()
        viewModel.onCreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
