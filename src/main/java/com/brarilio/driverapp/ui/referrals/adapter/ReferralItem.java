/*
 * Marker for rows in ReferralAdapter, which picks a view type from the row's class.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

public interface ReferralItem {
}
