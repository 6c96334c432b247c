/*
 * Custom layout that inflates the return-pay title. Once bound with observeModel, it mirrors each
 * posted view state by setting its own visibility and the title text.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R

class ReturnPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: TextView

    init {
        // Passing this with attachToRoot true makes the inflated layout a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_return_pay, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = view.findViewById(R.id.return_pay_title)
    }

    fun observeModel(viewLifecycleOwner: LifecycleOwner, model: ReturnPayModel) {
        // LiveData drops the observer when the owner is destroyed, so no manual removal is needed.
        model.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            setViewState(viewState)
        })
    }

    private fun setViewState(viewState: ReturnPayViewState) {
        viewState.let {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            visibility = if (it.doShow) View.VISIBLE else View.GONE
            titleView.text = it.titleText
        }
    }
}
