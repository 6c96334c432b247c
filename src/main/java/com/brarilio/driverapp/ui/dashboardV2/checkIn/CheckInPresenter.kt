/*
 * Hands CheckInViewModel2 its eight dependencies under the CheckInPresenter type, and adds no
 * state or behavior of its own.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor
import com.brarilio.driverapp.notification.NotificationsChecker
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Scheduler

/**
 * Each constructor parameter goes to the superclass unchanged and in the same order, so this list
 * must follow the superclass's parameter order.
 */
class CheckInPresenter(
    dashManager: DashManager,
    tosManager: TermsOfServiceInteractor,
    locationTracker: LocationTracker,
    dasherStateManager: DasherStateManager,
    preDashManager: PreDashManager,
    notificationManager: NotificationsChecker,
    retrofitErrorHelper: ErrorMessageProvider,
    mainScheduler: Scheduler
) : CheckInViewModel2(
    dashManager,
    tosManager,
    locationTracker,
    dasherStateManager,
    preDashManager,
    notificationManager,
    retrofitErrorHelper,
    mainScheduler
)
