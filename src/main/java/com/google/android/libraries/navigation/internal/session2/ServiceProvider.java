/*
 * Supplies, through a(), the value j_2.b returns for b.a, typed as ah<ServiceComponent>.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.service.ServiceComponent;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.b;

public final class ServiceProvider implements f_2 {
   private static ah<ServiceComponent> provide() {
      // The cast goes through raw ah and is unchecked, so the ServiceComponent type is not
      // verified here.
      return (ah<ServiceComponent>) (ah) j_2.b(b.a);
   }

   @Override
   public final Object a() {
      return provide();
   }
}
