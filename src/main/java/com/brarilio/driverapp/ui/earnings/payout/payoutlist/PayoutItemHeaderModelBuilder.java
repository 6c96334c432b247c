package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

/**
 * Builder methods of the payout item header Epoxy model.
 */
public interface PayoutItemHeaderModelBuilder {

  PayoutItemHeaderModelBuilder setId(CharSequence key);

  /**
   * data must not be null; the model throws IllegalArgumentException otherwise.
   */
  PayoutItemHeaderModelBuilder setData(PayoutListItem.PayoutListDetailHeader data);
}
