/*
 * Builds a new DriveModeController each time a() is called, taking the NavigationSession from the
 * provider passed to the static factory of.
 */
package com.google.android.libraries.navigation.internal.drive;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public final class DriveStateSupplier
  implements f_2
{
  private final com.google.android.libraries.navigation.internal.agp.a<NavigationSession> source;
  
  private DriveStateSupplier(com.google.android.libraries.navigation.internal.agp.a<NavigationSession> paramProvider)
  {
    source = paramProvider;
  }
  
  public static DriveStateSupplier of(com.google.android.libraries.navigation.internal.agp.a<NavigationSession> paramProvider)
  {
    return new DriveStateSupplier(paramProvider);
  }
  
  private final DriveModeController createState()
  {
    return wrap(source.a());
  }
  
  private static DriveModeController wrap(NavigationSession paramSession)
  {
    return new DriveModeController(paramSession);
  }
  
  @Override
  public final Object a()
  {
    return createState();
  }
}
