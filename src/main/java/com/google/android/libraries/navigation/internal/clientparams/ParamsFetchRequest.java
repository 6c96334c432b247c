/*
 * Exposes a request's parameter set, plus a deprecated completion call.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.config.e_2;

public interface ParamsFetchRequest {

  e_2 getParams();

  @Deprecated
  void complete();
}
