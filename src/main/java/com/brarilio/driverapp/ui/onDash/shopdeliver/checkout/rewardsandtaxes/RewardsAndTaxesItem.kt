/*
 * Models the rows of a rewards-and-taxes list as a sealed hierarchy, each keyed by an integer id.
 * The two checkable rows carry their checked state, and the rewards row also carries its number.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes

sealed class RewardsAndTaxesItem(open val id: Int) {

    data class RewardsNumberItem(
        override val id: Int,
        val isChecked: Boolean,
        val rewardsNumber: String
    ) : RewardsAndTaxesItem(id) {

        override fun toString(): String {
            return "RewardsNumber(id=$id, isChecked=$isChecked, rewardsNumber=$rewardsNumber)"
        }
    }

    data class RemoveTaxesItem(
        override val id: Int,
        val isChecked: Boolean
    ) : RewardsAndTaxesItem(id) {

        override fun toString(): String {
            return "RemoveTaxes(id=$id, isChecked=$isChecked)"
        }
    }

    /**
     * This is not a data class, so equality and hash use the id alone: two dividers with id 3 are
     * equal and both hash to 3.
     */
    class DividerItem(override val id: Int) : RewardsAndTaxesItem(id) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DividerItem && id == other.id
        }

        override fun hashCode(): Int {
            return id
        }

        override fun toString(): String {
            return "Divider(id=$id)"
        }
    }
}
