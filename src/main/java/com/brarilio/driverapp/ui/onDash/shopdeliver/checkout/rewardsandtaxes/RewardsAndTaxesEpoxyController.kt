/*
 * Turns a list of rewards-and-taxes items into Epoxy rows, one per item in list order: a large
 * divider, a rewards-number checkbox row or a remove-taxes checkbox row. Both checkbox rows get
 * their item to display and the shared callbacks, so each toggle goes back to whoever built the
 * controller.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews.RemoveTaxesViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews.RewardsViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews.LargeDividerModel

class RewardsAndTaxesEpoxyController(
    private val callbacks: RewardsAndTaxesCallbacks
) : TypedEpoxyController<List<RewardsAndTaxesItem>>() {

    @Suppress("ComplexMethod")
    override fun buildModels(data: List<RewardsAndTaxesItem>?) {
        // A null list builds no models, so the recycler stays empty until data is set.
        data?.forEach { item ->
            when (item) {
                is RewardsAndTaxesItem.DividerItem -> {
                    LargeDividerModel().apply {
                        id("divider")
                    }.also {
                        add(it)
                    }
                }
                is RewardsAndTaxesItem.RewardsNumberItem -> {
                    RewardsViewModel().apply {
                        // The id is fixed for each row type, so a new list with a toggled item is
                        // matched to the existing row by id.
                        id("rewards_number")

                        data(item)
                        callback(callbacks)
                    }.also {
                        add(it)
                    }
                }
                is RewardsAndTaxesItem.RemoveTaxesItem -> {
                    RemoveTaxesViewModel().apply {
                        id("remove_taxes")

                        data(item)
                        callback(callbacks)
                    }.also {
                        add(it)
                    }
                }
            }
        }
    }
}
