/*
 * Builds the debug settings screen and binds its widgets to DebugPanelViewModel. Injection in
 * onCreate fills viewModelFactory. onViewCreated then finds the views and attaches listeners that
 * forward taps to the view model. onActivityCreated runs after that, obtaining the view model and
 * starting observation. Observers tied to viewLifecycleOwner turn one-shot messages into a
 * snackbar or toast, push the flag values into the checkboxes, and open the theme attribute screen
 * when an auth error event arrives.
 */
package com.brarilio.driverapp.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.experiment.override.OverrideExperimentActivity
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.debug.apptheme.AppThemeAttrDisplayActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class DebugSettingsFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): DebugSettingsFragment {
            return DebugSettingsFragment()
        }
    }

    /**
     * Filled by the injection call in onCreate. It must be set before onActivityCreated passes it
     * to ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DebugPanelViewModel>

    /**
     * Assigned in onActivityCreated, which runs after the click listeners are attached. Those
     * listeners read this field only when tapped.
     */
    private lateinit var viewModel: DebugPanelViewModel

    private var deleteDeliveriesButton: Button? = null
    private var generateAuthErrorsButton: Button? = null
    private lateinit var appThemeSamplesButton: Button
    private lateinit var geoSpoofingRestoreNormalFlowCheckBox: CheckBox
    private lateinit var emulationRestoreNormalFlowCheckBox: CheckBox

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders scopes the view model to this fragment, so the same instance is
        // returned after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DebugPanelViewModel::class.java)

        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectDebugSettingsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_debug_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached activity the method returns before finding any view, so no listener
        // is attached.
        val currentActivity: FragmentActivity = activity ?: return

        geoSpoofingRestoreNormalFlowCheckBox = view.findViewById(R.id.cb_restore_normal_flow)
        emulationRestoreNormalFlowCheckBox = view.findViewById(R.id.cb_override_emulation)

        deleteDeliveriesButton = view.findViewById(R.id.deleteDeliveriesButton)
        generateAuthErrorsButton = view.findViewById(R.id.generate_auth_errors_button)
        appThemeSamplesButton = view.findViewById(R.id.show_app_theme_samples)

        // This view may be null if the layout has no view with this id. The safe call then skips
        // its listener.
        val sampleActivityButton: View? = view.findViewById(R.id.show_sample_activity_button)

        deleteDeliveriesButton?.setOnClickListener{
            viewModel.deleteDeliveries()
        }

        generateAuthErrorsButton?.setOnClickListener{
            viewModel.generateAuthErrors()
        }

        sampleActivityButton?.setOnClickListener {
            val intent: Intent = Intent(currentActivity, SampleHostActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<View>(R.id.show_override_experiments_button).setOnClickListener {
            startActivity(Intent(currentActivity, OverrideExperimentActivity::class.java))
        }

        // The listener fires on every change of checked state, including changes made by the
        // observers. The start-up value is therefore written back to the manager whenever it
        // differs from the state the layout gave the box.
        geoSpoofingRestoreNormalFlowCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setGeoSpoofingEnabled(isChecked)
        }

        emulationRestoreNormalFlowCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEmulationEnabled(isChecked)
        }

        // Posts an empty auth-error event. The authErrorEvent observer turns that event into a
        // launch of AppThemeAttrDisplayActivity.
        appThemeSamplesButton.setOnClickListener{
            viewModel.resetAuthErrorEvent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun observeViewModel() {
        // Text is shown only when getContentIfNotHandled returns non-null content.
        viewModel.snackbarMessage.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { text ->
                showSnackbar(text)
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { text ->
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
            }
        })

        // A null value leaves the box unchanged. Setting isChecked here can trigger the
        // checked-change listener attached in onViewCreated.
        viewModel.emulationEnabled.observe(viewLifecycleOwner, Observer { enabled: Boolean? ->
            val checkBox = emulationRestoreNormalFlowCheckBox
            enabled?.let { value -> checkBox.isChecked = value }
        })

        viewModel.geoSpoofingEnabled.observe(viewLifecycleOwner, Observer { enabled: Boolean? ->
            val checkBox = geoSpoofingRestoreNormalFlowCheckBox
            enabled?.let { value -> checkBox.isChecked = value }
        })

        // LiveData delivers its current value to a newly active observer, for example after the
        // view is recreated. The launch therefore depends on consumeHandledState returning false,
        // not merely on an event being present.
        viewModel.authErrorEvent.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            if (!oneTimeEvent.consumeHandledState()) {
                AppThemeAttrDisplayActivity.start(requireContext(), "DebugSettingsFragment")
            }
        })
    }
}
