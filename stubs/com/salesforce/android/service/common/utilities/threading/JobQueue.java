// Stand-in for the customer-service SDK's job queue (the SDK's common utilities are not served):
// runs each job on the given executor and hands back a promise that the job resolves.
package com.salesforce.android.service.common.utilities.threading;

import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.concurrent.ExecutorService;

public class JobQueue {
    private final ExecutorService executor;

    public JobQueue(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> Promise<T> add(final Job<T> job) {
        final Deferred<T> deferred = Deferred.create();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    job.execute(deferred);
                } catch (Throwable t) {
                    deferred.fail(t);
                }
            }
        });
        return deferred;
    }
}
