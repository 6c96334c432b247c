/*
 * Shows a list of account detail items with an edit button and an error text, all driven by an
 * AccountDetailsViewModel shared with the host activity. The view model is fetched in onAttach,
 * right after injection supplies its factory. The list, button and error text are bound in
 * onViewCreated before the view model is observed. Clicks go to the view model rather than
 * straight to navigation. It answers through one-time events that this fragment turns into
 * activity launches, while its account list and toast events switch between the list state and the
 * error state.
 */
package com.brarilio.driverapp.ui.account

import android.content.Context
import android.content.Intent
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
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.account.rewards.adapter.RewardsAdapter
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.rewards.details.RewardsDetailsActivity
import javax.inject.Inject

class AccountDetailsFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AccountDetailsViewModel>

    private lateinit var viewModel: AccountDetailsViewModel

    private lateinit var accountDetailsList: RecyclerView
    private lateinit var accountDetailsAdapter: RewardsAdapter
    private lateinit var errorText: TextView
    private lateinit var editAccountDetailsButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first: viewModelFactory is lateinit and is read on the next
        // statement.
        DoorDashApp.getInstance().appComponent.injectAccountDetailsFragment(this)
        // The view model is scoped to the host activity, so fragments of the same activity share
        // one instance; a host that is not a FragmentActivity fails this cast.
        viewModel = (context as FragmentActivity).run {
            ViewModelProviders.of(this, viewModelFactory).get(AccountDetailsViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().title = getString(R.string.account_details_title)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountDetailsList = view.findViewById(R.id.account_details_list)
        // Row logout clicks are handed to the view model, which reports back through the logout
        // event observed in observeViewModel.
        accountDetailsAdapter = RewardsAdapter(viewModel::onLogoutClicked)
        accountDetailsList.layoutManager = LinearLayoutManager(requireContext())
        accountDetailsList.adapter = accountDetailsAdapter
        errorText = view.findViewById(R.id.error_text)
        editAccountDetailsButton = view.findViewById<View>(R.id.edit_account_details_button)
        // The click makes no navigation call itself; the view model's finish event brings control
        // back to startEditAccountDetailsActivity.
        editAccountDetailsButton.setOnClickListener {
            viewModel.emitFinishEvent()
        }

        // Observing comes after the views are bound, since LiveData may deliver a current value at
        // once and the handlers touch the lateinit views.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null list leaves every view as it is; any non-null list, even an empty one, shows the list
     * and button and hides the error text.
     */
    private fun setAccountDetails(list: List<AccountDetailsItem>?) {
        list?.let {
            accountDetailsAdapter.setItems(list)
            accountDetailsList.visibility = View.VISIBLE
            editAccountDetailsButton.visibility = View.VISIBLE
            errorText.visibility = View.INVISIBLE
        }
    }

    private fun startEditAccountDetailsActivity(event: OneTimeEvent<*>?) {
        // A null event gives null, which is not equal to false, so nothing starts; a launch
        // happens only when consumeHandledState returns false.
        if (event?.consumeHandledState() == false) {
            val startEditAccountDetailsIntent = Intent(activity, EditAccountDetailsActivity::class.java)
            startActivity(startEditAccountDetailsIntent)
        }
    }

    private fun startRewardsDetailsActivity(event: OneTimeEvent<*>?) {
        if (event?.consumeHandledState() == false) {
            activity?.startActivity(Intent(activity, RewardsDetailsActivity::class.java))
        }
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner ends these observers with the view, so a recreated view does
        // not collect a second set.
        viewModel.getAccountDetails().observe(viewLifecycleOwner, Observer(::setAccountDetails))
        viewModel.getFinishEvent().observe(viewLifecycleOwner, Observer(::startEditAccountDetailsActivity))
        // The toast event's value is ignored; any emission switches the screen to the error state.
        viewModel.getToastEvent().observe(viewLifecycleOwner, Observer {
            showErrorState()
        })
        viewModel.getLogoutEvent().observe(viewLifecycleOwner, Observer(::startRewardsDetailsActivity))
    }

    private fun showErrorState() {
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        accountDetailsList.visibility = View.INVISIBLE
        editAccountDetailsButton.visibility = View.INVISIBLE
        errorText.visibility = View.VISIBLE
    }
}
