package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

/**
 * Builder methods of the fast pay Epoxy model.
 */
public interface PayoutFastPayItemModelBuilder {

  PayoutFastPayItemModelBuilder setId(CharSequence key);

  /**
   * Null is allowed, and the callback is never checked later.
   */
  PayoutFastPayItemModelBuilder setPayoutCallback(PayoutItemCallback payoutCallback);
}
