/*
 * Operations the list presenter calls on its screen: show deliveries or none, toggle refresh and
 * selectability, open a delivery, and show tier info or an error.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import com.brarilio.driverapp.models.domain.Delivery;

import java.util.List;

interface DeliveryListView {
    void showDeliveries(List<Delivery> deliveries);
    void setSelectable(boolean selectable);
    void showNoDrives();
    void hideRefreshing();
    void showRefreshing();
    void openOrderDetail(String deliveryId);
    void showTieringInfo();
    void showGenericError();
}
