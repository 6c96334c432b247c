package com.brarilio.driverapp.ui.paycampaigns

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.WebViewActivity
import javax.inject.Inject

class PayCampaignsListFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): PayCampaignsListFragment {
            return PayCampaignsListFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PayCampaignsViewModel>

    private lateinit var viewModel: PayCampaignsViewModel

    private lateinit var payCampaigns: RecyclerView

    private lateinit var progressBar: View

    private lateinit var payCampaignsListAdapter: PayCampaignsListAdapter

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(
            this,
            Observer { inProgress ->
                if (inProgress) {
                    showProgress()
                } else {
                    showPayCampaigns()
                }
            }
        )
        viewModel.campaignListLiveData.observe(
            this,
            Observer { list ->
                list?.let {
                    payCampaignsListAdapter.setItems(it)
                }
            }
        )
    }

    private fun showPayCampaigns() {
        progressBar.visibility = View.GONE
        payCampaigns.visibility = View.VISIBLE
    }

    private fun initViews(view: View) {
        payCampaignsListAdapter = PayCampaignsListAdapter(
            onReferralClickListener = { navigateToReferralActivity() },
            onPeakPayItemClickListener = { navigateToPayCampaignDetailsFragment(it) },
            onDasherChallengeClickListener = { title, url -> onDasherChallengeLearnMoreClick(title, url)}
        )
        progressBar = view.findViewById(R.id.progress_bar)
        payCampaigns = view.findViewById(R.id.recycler_view)
        payCampaigns.adapter = payCampaignsListAdapter
        payCampaigns.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun navigateToPayCampaignDetailsFragment(index: Int) {
        // The value is the payCampaignId from the clicked row. -1 means it is unusable, so the
        // error is logged and shown instead of selecting.
        if (index == -1) {
            Logger.logError(IllegalStateException("PayCampaignsListFragment selected PayCampaignId is invalid"))
            showErrorText(getString(R.string.error_generic_try_again))
            return
        }
        viewModel.selectPeakPayIndex(index)
    }

    private fun navigateToReferralActivity() {
        // The ViewModel only emits an event here. Whatever observes that event decides the
        // navigation.
        viewModel.emitActionEvent()
    }

    private fun onDasherChallengeLearnMoreClick(title: String, url: String) {
        // An empty or whitespace-only link opens nothing. The user sees a generic error.
        if (url.isBlank()) {
            Logger.logError(IllegalStateException("PayCampaignsListFragment - Learn more url is empty"))
            showErrorText(getString(R.string.error_generic_try_again))
            return
        }
        startActivity(WebViewActivity.createIntent(activity, title, url, true, true))
        // Logged only after the page has been started, so blank-link taps are not counted.
        AnalyticsEvents.promosPageTapLearnMore()
    }

    private fun showProgress() {
        payCampaigns.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen before the ViewModel lookup, because that lookup uses
        // viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to the host activity, so other fragments of that activity share this instance.
        // The host must be a FragmentActivity or the cast throws.
        viewModel = ViewModelProviders.of(context as FragmentActivity, viewModelFactory).get(PayCampaignsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_pay_campaigns, container, false)
        initViews(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first time.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the adapter and views exist before any LiveData value
        // arrives.
        observeViewModel()
    }
}
