// Stand-in for the customer-service SDK's thread factories (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.threading;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
    private ThreadFactories() {
    }

    public static ThreadFactory create() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "service-sdk-worker");
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
