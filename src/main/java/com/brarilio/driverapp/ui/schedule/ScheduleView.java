/*
 * Lists the calls the schedule presenter makes into its screen: showing dashes, time slots,
 * deliveries and the location summary, moving between day cells, opening other screens and
 * dialogs, and reporting loading, errors and confirmations. ScheduleFragment implements it and
 * mostly passes the data on to its list adapter.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.models.domain.Delivery;

import java.util.List;

public interface ScheduleView {

    void showScheduleDialog();

    void setScheduledDashes(List<ScheduledDelivery> scheduledDelivery);

    void refreshDayIndicators();

    void onDayDeselected(int position);

    void openEarlyAssignList();

    void clearDay(int position);

    void openDriveIntro();

    void onTimeSlotSelected(TimeSlotAtSp timeSlot);

    /**
     * footerState takes a ScheduleAdapter.FooterViewHolder.FOOTER_STATE_* value, which decides the
     * list's last row.
     */
    void showTimeSlots(int footerState, List<List<TimeSlotAtSp>> asList, List<StartingPoint> pointList);

    void showConfirmation(String text);

    void setLoadingState(boolean loadingState);

    void showErrorMessage(String msg);

    void showDashCreated(ScheduledDelivery scheduledDelivery);

    void setDeliveriesShown(boolean visible);

    void openDriveScreening();

    void openOrderDetail(String deliveryId);

    void hideDeliveries();

    void showLocationSummary(int deliverySize, Vehicle vehicle);

    void showFeatureIntro();

    void showDeliveries(List<Delivery> deliveries, int size, boolean isExpanded, boolean showTiering);

    void showDeliveryCount(int size);

    void showCalendarDialog();

    boolean isViewActive();

    /**
     * Picks which expanded deliveries heading layout shows, not whether deliveries show.
     */
    void setDeliveriesVisible(boolean altHeading);
}
