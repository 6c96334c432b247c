/*
 * Turns a list of substitution states into Epoxy rows, one model per state, in list order. Static
 * rows such as headers, banner, footer and divider use fixed ids, while original-item rows are
 * keyed by their pick model id. The banner and footer models get the substitution callbacks, and
 * item rows get the pick-item callbacks.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.ItemDetailsViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.AddSubstitutionModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.CannotReachCustomerModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.LargeDividerModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.OriginalItemHeaderViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.SubsHeaderModel

class PickItemSubsContactCxEpoxyController(
    private val callbacks: SubstitutionCallbacks?,
    private val itemListCallbacks: PickItemCallbacks
) : TypedEpoxyController<List<SubstitutionState>>() {

    /**
     * A null list builds no models, leaving the list empty after the rebuild.
     */
    override fun buildModels(items: List<SubstitutionState>?) {
        items?.forEach {
            when (it) {
                is SubstitutionState.Header2 -> OriginalItemHeaderViewModel().id("original_item_header").addTo(this)
                is SubstitutionState.Placeholder2 -> SubsHeaderModel().id("customer_approved_subs").addTo(this)
                is SubstitutionState.OriginalItem -> {
                    // Keying by pickUIModel.id lets Epoxy match the same item across rebuilds and
                    // update it in place instead of recreating it.
                    ItemDetailsViewModel().apply {
                        id(it.pickUIModel.id)
                        setData(it.pickUIModel)
                        setPickCallbacks(itemListCallbacks)
                    }.addTo(this)
                }
                is SubstitutionState.Banner -> AddSubstitutionModel().apply { id("add_substitution"); callback(callbacks) }.addTo(this)
                is SubstitutionState.Footer -> CannotReachCustomerModel().apply { id("cannot_reach_cx"); callback(callbacks) }.addTo(this)
                is SubstitutionState.Separator -> LargeDividerModel().id("divider").addTo(this)
            }
        }
    }
}
