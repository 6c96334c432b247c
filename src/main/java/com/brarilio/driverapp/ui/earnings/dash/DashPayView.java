/*
 * Callbacks DashPayPresenter delivers on the main thread: progress on and off, the summary, the
 * delivery list with the post-tip flag, or an error text.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import com.brarilio.driverapp.core.models.domain.DeliverySummary;
import com.brarilio.driverapp.core.models.domain.PayData;

import java.util.List;

public interface DashPayView {

    void showDeliveries(List<DeliverySummary> deliveries, PayData.DashPayData payData, boolean showPostTip);

    void showSummary(DashSummaryViewState upcomingDashState);

    void showProgress();

    void hideProgress();

    void showError(String errorText);
}
