/*
 * Holds the ordered string resource ids for each check-in checklist and maps them to the roles the
 * screen chooses between. The adapter turns each id into one checkbox, in list order, so order
 * here is display order.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import com.brarilio.driverapp.R

interface CheckInConstants {

    companion object CheckInLists {
        /**
         * Vehicle variant of the standard list. Phone comes before gas here, unlike the
         * non-vehicle lists.
         */
        val dasherStandardCheckIds = listOf(
            R.string.dasher_checkin_charge_phone,
            R.string.dasher_checkin_enough_gas,
            R.string.dasher_checkin_red_card,
            R.string.dasher_checkin_hot_bag
        )

        /**
         * The four vehicle items plus the three covid steps, seven items in all.
         */
        val dasherCovidCheckIds = listOf(
            R.string.dasher_checkin_charge_phone,
            R.string.dasher_checkin_enough_gas,
            R.string.dasher_checkin_red_card,
            R.string.dasher_checkin_hot_bag,
            R.string.dasher_checkin_covid_step_one,
            R.string.dasher_checkin_covid_step_two,
            R.string.dasher_checkin_covid_step_three
        )

        /**
         * Gas and phone plus the three covid steps, mirroring basicCheckIds with the covid steps
         * added.
         */
        val shortCovidCheckIds = listOf(
            R.string.check_in_check_gas,
            R.string.check_in_check_phone,
            R.string.check_in_covid_step_one,
            R.string.check_in_covid_step_two,
            R.string.check_in_covid_step_three
        )

        /**
         * standardCheckIds in the same order, followed by the three covid steps.
         */
        val covidCheckIds = listOf(
            R.string.check_in_check_gas,
            R.string.check_in_check_phone,
            R.string.check_in_check_red_card,
            R.string.check_in_check_hot_bag,
            R.string.check_in_covid_step_one,
            R.string.check_in_covid_step_two,
            R.string.check_in_covid_step_three
        )

        val standardCheckIds = listOf(
            R.string.check_in_check_gas,
            R.string.check_in_check_phone,
            R.string.check_in_check_red_card,
            R.string.check_in_check_hot_bag
        )

        /**
         * Only two items: gas and phone.
         */
        val basicCheckIds = listOf(
            R.string.check_in_check_gas,
            R.string.check_in_check_phone
        )
    }

    /**
     * The checklists the check-in screen picks from by shift type, vehicle selection and the sf
     * mandate flag.
     */
    object LISTS {
        /**
         * Each accessor returns the shared read-only list, so every caller gets the same instance.
         */
        fun primaryItems() = CheckInLists.standardCheckIds
        fun primaryVehicleItems() = CheckInLists.dasherStandardCheckIds
        fun secondaryItems() = CheckInLists.basicCheckIds
        fun sfMandatePrimaryItems() = CheckInLists.covidCheckIds
        fun sfMandatePrimaryVehicleItems() = CheckInLists.dasherCovidCheckIds
        fun sfMandateSecondaryItems() = CheckInLists.shortCovidCheckIds
    }
}
