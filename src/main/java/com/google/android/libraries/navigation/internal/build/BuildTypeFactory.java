/*
 * Supplies the build type through provideBuildType, which reads BuildTypeProvider.getBuildType()
 * and returns that value after passing it through j_2.b. The instance method a() simply delegates
 * to it.
 */
package com.google.android.libraries.navigation.internal.build;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.routing2.BuildType;

/** A factory that supplies the build type. */
public final class BuildTypeFactory implements f_2 {

  public static BuildType provideBuildType() {
    BuildType temp = BuildTypeProvider.getBuildType();
    temp = j_2.b(temp);
    return temp;
  }

  @Override
  public BuildType a() {
    return provideBuildType();
  }
}
