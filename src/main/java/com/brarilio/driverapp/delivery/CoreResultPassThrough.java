/*
 * Stateless singleton RxJava function that passes each OutcomeStatus to DasherSdkManager and
 * returns that same status, so it can sit in a map step without changing the stream's value.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.OutcomeStatus;

import io.reactivex.functions.Function;

public final class CoreResultPassThrough implements Function<OutcomeStatus, OutcomeStatus> {
   public static final CoreResultPassThrough INSTANCE = new CoreResultPassThrough();

   private CoreResultPassThrough() {
   }

   @Override
   public final OutcomeStatus apply(OutcomeStatus status) throws Exception {
      DasherSdkManager.access$2200(status);
      return status;
   }
}
