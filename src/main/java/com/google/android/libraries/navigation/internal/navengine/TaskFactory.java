/*
 * Obtains a Runnable from NavigationModule.createTask, which adapts the module's session source
 * when set and otherwise wraps paramsFetchRequest in a TaskRunnable; a() always throws
 * NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class TaskFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static Runnable createTask(NavigationModule navigationModule, com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(navigationModule.createTask(paramsFetchRequest));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
