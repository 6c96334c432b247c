package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

/**
 * Builder methods of the payout account info Epoxy model.
 */
public interface PayoutAccountInfoModelBuilder {

  PayoutAccountInfoModelBuilder setId(CharSequence key);

  /**
   * data must not be null; the model throws IllegalArgumentException otherwise.
   */
  PayoutAccountInfoModelBuilder setData(PayoutListItem.PayoutAccountInfo data);
}
