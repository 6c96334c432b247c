// Stand-in for the customer-service SDK's task runner (the SDK's common utilities are not served):
// runs each task on the given executor and hands back a promise that the task resolves.
package com.salesforce.android.service.common.utilities.threading;

import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.util.concurrent.ExecutorService;

public class TaskRunner {
    private final ExecutorService executor;

    public TaskRunner(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> Promise<T> execute(final Task<T> task) {
        final Deferred<T> deferred = Deferred.create();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute(deferred);
                } catch (Throwable t) {
                    deferred.fail(t);
                }
            }
        });
        return deferred;
    }
}
