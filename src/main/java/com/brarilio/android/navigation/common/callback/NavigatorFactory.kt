package com.brarilio.android.navigation.common.callback

import android.app.Activity
import android.app.Application
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams

/**
 * Responsible for creating the primary navigator and the reporting navigator.
 */
interface NavigatorFactory<T> {

    /**
     * Creates a navigator instance.
     *
     * @param activity the activity the navigator is created for.
     * @param navigationRequest contains necessary details for constructing the navigator.
     * @param globalNavigationListener the callback to access most navigation events etc.
     * @param termsAndConditionsDialogParams params to display a dialog to accept navigator terms and conditions.
     */
    fun create(
        activity: Activity,
        navigationRequest: NavigationRequest,
        globalNavigationListener: GlobalNavigationListener,
        termsAndConditionsDialogParams: TermsAndConditionsDialogParams
    ): Navigator2

    /**
     * Creates a reporting navigator instance.
     *
     * @param application the application the reporting navigator is created for.
     *
     * @return a non-null instance of Reporting Navigator
     */
    fun createReporting(application: Application): ReportingNavigatorFactory<DeliveryStepLocation<out T>>
}
