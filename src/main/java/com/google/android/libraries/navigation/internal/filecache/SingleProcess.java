/*
 * Names the single-process mode "singleproc" through one shared instance.
 */
package com.google.android.libraries.navigation.internal.filecache;

import com.google.android.libraries.navigation.internal.core.cg;

final class SingleProcess<T extends cg> implements ProcessMode<T> {

    public static final SingleProcess SINGLE_PROCESS;

    static {
        SINGLE_PROCESS = new SingleProcess<>();
    }

    /**
     * Private, so SINGLE_PROCESS is the only instance.
     */
    private SingleProcess() {}

    @Override
    public final String name() {
        return "singleproc";
    }
}
