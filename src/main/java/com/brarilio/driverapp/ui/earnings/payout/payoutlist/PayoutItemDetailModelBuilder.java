package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

/**
 * Builder methods of the payout item detail Epoxy model.
 */
public interface PayoutItemDetailModelBuilder {

  PayoutItemDetailModelBuilder setId(CharSequence key);

  PayoutItemDetailModelBuilder setData(PayoutListItem.PayoutItemInformation data);

  /**
   * Optional and may be null; only data is required before use.
   */
  PayoutItemDetailModelBuilder setPayoutItemClickedCallback(PayoutItemCallback payoutItemClickedCallback);
}
