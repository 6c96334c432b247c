/*
 * Supplies the wx.d that NavigationModule.createExecutor builds fresh on each call, tied to
 * aq.MEMORY_MONITOR_THREAD; a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

public final class ExecutorFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.wx.d createExecutor() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(NavigationModule.createExecutor());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
