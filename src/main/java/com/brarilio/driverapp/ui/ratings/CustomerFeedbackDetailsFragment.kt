/*
 * Shows the detail screen for one feedback category: thumbs-up and thumbs-down counts with a ratio
 * bar, an expandable list of tags and a list of quotes. The category arrives as a parcelable
 * argument set by newInstance and is read back in onViewCreated. That method binds the views,
 * registers LiveData observers, then hands the category to the view model. The view model is
 * obtained in onAttach after injection and pushes tags and quotes back through those observers
 * into two adapters.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.controls.expandableView.ExpandableView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.RotationAnimator
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.DividerItemDecoration
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class CustomerFeedbackDetailsFragment : BaseDialogFragment() {

  /**
   * Filled by the app component injection in onAttach; reading it before that throws because it is
   * lateinit.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory<FeedbackDetailsViewModel>

  /**
   * Scoped to this fragment through ViewModelProviders, so it is kept across configuration changes
   * while the views are rebuilt.
   */
  private lateinit var viewModel: FeedbackDetailsViewModel

  /**
   * The host activity's support action bar; when the activity has none it is null and the title
   * updates are skipped.
   */
  private var actionBar: ActionBar? = null

  private lateinit var thumbsUpCount: TextView
  private lateinit var thumbsDownCount: TextView
  private lateinit var progressBar: ProgressBar
  private lateinit var lookOutForDivider: View
  private lateinit var lookOutForExpandable: ExpandableView
  private lateinit var lookOutForList: RecyclerView
  private lateinit var tipsRecyclerView: RecyclerView

  private lateinit var lookOutForAdapter: LookOutAdapter
  private lateinit var dasherTipsAdapter: TipsAdapter

  companion object {
    /**
     * The key "Category" must match the one read in onViewCreated, or the screen shows no title
     * and zero counts.
     */
    fun newInstance(category: FeedbackCategoryItemState): CustomerFeedbackDetailsFragment {
      val bundle = Bundle().apply {
        putParcelable("Category", category)
      }
      return CustomerFeedbackDetailsFragment().apply { arguments = bundle }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection has to come before the view model lookup below, which reads viewModelFactory.
    DoorDashApp.getInstance().appComponent.inject(this)

    viewModel = ViewModelProviders.of(this, viewModelFactory)
      .get(FeedbackDetailsViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.customer_feedback_details_fragment, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null when the fragment was created without newInstance; bindViews then shows zero counts and
    // no title.
    val category = arguments?.getParcelable<FeedbackCategoryItemState>("Category")
    // bindViews must run before observeViewModel, because the observers write to adapters it
    // creates and the lateinit adapters would throw if a value arrived first.
    bindViews(view, category)
    observeViewModel()
    // Called last so the observers are already registered when the view model reacts to the
    // selection.
    viewModel.selectCategory(state = category)
  }

  private fun observeViewModel() {
    // Observers use viewLifecycleOwner so they are removed with the view, while the view model
    // itself lives on.
    viewModel.tags.observe(viewLifecycleOwner, Observer {
      // A null or empty tag list leaves the divider, the expandable section and the adapter as
      // they are.
      if (!it.isNullOrEmpty()) {
        lookOutForDivider.visibility = View.VISIBLE
        lookOutForExpandable.visibility = View.VISIBLE
        lookOutForAdapter.updateItems(it)
      }
    })

    viewModel.quotes.observe(viewLifecycleOwner, Observer {
      // A null quote list is ignored, so the adapter keeps whatever it already shows.
      if (it == null) {
        return@Observer
      }
      dasherTipsAdapter.setItems(it)
    })
  }

  private fun bindViews(view: View, category: FeedbackCategoryItemState?) {
    thumbsUpCount = view.findViewById(R.id.thumbs_up_count)
    thumbsDownCount = view.findViewById(R.id.thumbs_down_count)
    progressBar = view.findViewById(R.id.progress_bar)
    bindThumbCounts(category)

    lookOutForDivider = view.findViewById(R.id.look_out_for_divider)
    lookOutForExpandable = view.findViewById(R.id.look_out_for_expandable)
    setupExpandArrows(view)
    lookOutForList = view.findViewById(R.id.look_out_for_recycler)
    setupLookOutForList()
    tipsRecyclerView = view.findViewById(R.id.tips_recycler)
    setupTipsRecycler()

    // Throws ClassCastException if the host activity is not an AppCompatActivity.
    val appCompatActivity = activity as AppCompatActivity

    actionBar = appCompatActivity.supportActionBar
    actionBar?.title = category?.categoryName
    // Clears any subtitle already set on the action bar.
    actionBar?.subtitle = ""
  }

  private fun bindThumbCounts(category: FeedbackCategoryItemState?) {
    // A missing category counts as zero on both sides.
    val goodCount = category?.goodCount ?: 0
    val badCount = category?.badCount ?: 0

    val total = goodCount + badCount
    // With no votes at all, both counts show the no-data string in the tertiary text color instead
    // of 0.
    if (total == 0) {
      thumbsUpCount.text = requireContext().resources.getString(R.string.ratings_no_data_value)
      thumbsUpCount.setTextColor(
        requireContext().getColorFromAttr(android.R.attr.textColorTertiary)
      )
      thumbsDownCount.text = requireContext().resources.getString(R.string.ratings_no_data_value)
      thumbsDownCount.setTextColor(
        requireContext().getColorFromAttr(android.R.attr.textColorTertiary)
      )
    } else {
      thumbsUpCount.text = goodCount.toString()
      thumbsDownCount.text = badCount.toString()
    }

    updateProgressBar(goodCount, badCount)
  }

  private fun updateProgressBar(goodCount: Int, badCount: Int) {
    val total = goodCount + badCount
    if (total == 0) {
      // A zero total would divide by zero below, so both bars are emptied instead.
      progressBar.progress = 0
      progressBar.secondaryProgress = 0
    } else {
      // Share of good votes, truncated by integer division: 2 good and 1 bad give 200 / 3 = 66,
      // and the secondary progress of 100 fills the rest of the bar.
      progressBar.progress = (goodCount * 100) / total
      progressBar.secondaryProgress = 100
    }
  }

  private fun setupTipsRecycler() {
    dasherTipsAdapter = TipsAdapter()
    tipsRecyclerView.layoutManager =
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayout.VERTICAL)
    tipsRecyclerView.addItemDecoration(dividerItemDecoration)

    tipsRecyclerView.adapter = dasherTipsAdapter
  }

  private fun setupExpandArrows(view: View) {
    val arrow = view.findViewById<View>(R.id.arrow)
    // Forward rotation of the arrow is attached to expanding the look-out section and back
    // rotation to collapsing it.
    val rotateForward = RotationAnimator.rotateForward(arrow)
    val rotateBack = RotationAnimator.rotateBack(arrow)
    lookOutForExpandable.apply {
      addExpandAnimators(listOf(rotateForward))
      addCollapseAnimators(listOf(rotateBack))
    }
  }

  private fun setupLookOutForList() {
    lookOutForAdapter = LookOutAdapter()
    lookOutForList.layoutManager =
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    // Adds spacing around tag rows using the listed dimension resources.
    lookOutForList.addItemDecoration(
      ItemSpacingDecoration(
        requireContext(),
        R.dimen.dls_margin_none,
        R.dimen.dls_margin_x_small,
        R.dimen.dls_margin_none,
        R.dimen.dls_margin_x_small
      )
    )
    lookOutForList.adapter = lookOutForAdapter
  }

}
