// Stand-in for the customer-service SDK's task runner (the SDK's common utilities are not served):
// runs each task on the given executor and hands back a promise that the task resolves, on the
// worker thread or, when a looper is given, on that looper's thread.
package com.salesforce.android.service.common.utilities.threading;

import android.os.Handler;
import android.os.Looper;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Resolver;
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

    public <T> Promise<T> execute(final Task<T> task, Looper callbackLooper) {
        final Deferred<T> onLooper = Deferred.create();
        final Handler handler = new Handler(callbackLooper);
        execute(task).forwardTo(new Resolver<T>() {
            @Override
            public Resolver<T> resolve(final T value) {
                handler.post(() -> onLooper.resolve(value));
                return this;
            }

            @Override
            public Resolver<T> reject(final Throwable t) {
                handler.post(() -> onLooper.reject(t));
                return this;
            }

            @Override
            public Resolver<T> complete() {
                handler.post(onLooper::complete);
                return this;
            }
        });
        return onLooper;
    }
}
