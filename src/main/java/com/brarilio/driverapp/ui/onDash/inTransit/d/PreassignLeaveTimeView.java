/*
 * Screen operations the presenter drives: a progress indicator, title, footer, late flag,
 * estimated time, the delivery, and closing.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import com.brarilio.driverapp.models.domain.Delivery;

import java.util.Date;

public interface PreassignLeaveTimeView {
  void setDelivery(Delivery currentDelivery);

  void setEstimatedArrivalTime(Date date);

  void hideProgress();

  void showProgress();

  void close();

  void setFooter(String text);

  void setRunningLate(boolean isLate);

  void setTitle(String title);
}
