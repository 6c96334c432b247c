/*
 * Shows a customer-unavailable button and a progress bar, and binds them to a
 * CxUnavailableViewModel. Once built, the view needs a call to observeModel with a lifecycle
 * owner. That call subscribes to the model's LiveData streams and sends a button tap to
 * model.escalate. View-state updates switch the visibility of the whole view, loading events
 * switch the progress bar, and errors become long toasts. Success and dropoff-check-failure events
 * open fragments through the callback host's child fragment manager.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment

/**
 * A view with a button to report that the customer is unavailable, and a progress bar shown while the report is sent.
 *
 * Inflates view_customer_unavailable.
 */
class CxUnavailableView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val unavailableButton: View
    private val progressBar: View

    init {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the inflated children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_customer_unavailable,
            this,
            true /* attachToRoot */
        )

        // The default size is the full parent width, with the height wrapping the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        unavailableButton = view.findViewById(R.id.cx_unavailable_button)
        progressBar = view.findViewById(R.id.cx_unavailable_progress_bar)
    }

    fun observeModel(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        model: CxUnavailableViewModel
    ) {
        // Each observer is tied to lifeCycleOwner. Calling observeModel again adds a second set of
        // observers, while the new click listener replaces the old one.
        model.viewState.observe(
            lifeCycleOwner,
            Observer { viewState -> setViewState(viewState) }
        )

        // Each event is unwrapped with getContentIfNotHandled, and a null result skips the action.
        model.error.observe(
            lifeCycleOwner,
            Observer { error ->
                error.getContentIfNotHandled()?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
            }
        )

        // A true value shows the progress bar, and a false value removes it from layout with GONE.
        model.loading.observe(
            lifeCycleOwner,
            Observer { loading ->
                loading.getContentIfNotHandled()?.let { stillLoading -> progressBar.visibility = if (stillLoading) View.VISIBLE else View.GONE }
            }
        )

        // The delegate fills this payload with the delivery id, which is passed to
        // CxUnavailableFragment. If there is no child fragment manager, nothing is shown.
        model.successMessage.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { message ->
                    viewCallbackHost.childFragmentManager?.let { CxUnavailableFragment.newInstance(message, it) }
                }
            }
        )

        model.navigation.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { dialogEvent ->
                    viewCallbackHost.childFragmentManager?.let { DropoffCheckFailedDialogFragment.create(dialogEvent.deliveryId, dialogEvent.type, it) }
                }
            }
        )

        unavailableButton.setOnClickListener { model.escalate() }
    }

    /**
     * When doShow is false, the whole view is hidden, not just the button.
     */
    private fun setViewState(viewState: CxUnavailableViewState) {
        this.visibility = if (viewState.doShow) View.VISIBLE else View.GONE
    }
}
