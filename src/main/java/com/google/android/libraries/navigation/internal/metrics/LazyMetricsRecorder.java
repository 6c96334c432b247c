/*
 * SessionRecorder that stands in for a delegate recorder whose creation is handed to an executor
 * factory; the constructor keeps the resulting future. read, getCallback, setHandler, start and
 * stop fetch the delegate through getDelegate and call it directly, and setActive calls get() on
 * the future itself. configure, restore and the four setters instead wrap their call in an
 * Operation and register it on the future with an executor, so the calling thread does not invoke
 * the delegate for them.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.aax.be;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.metrics2.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics2.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTag;
import com.google.android.libraries.navigation.internal.metrics2.ServiceComponent;
import com.google.android.libraries.navigation.internal.qj.MetricSink;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.operations.Operation;
import com.google.android.libraries.navigation.internal.recording.RecorderConfig;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class LazyMetricsRecorder implements SessionRecorder {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qi/i");
    /**
     * The one future every method goes through; it is assigned once in the constructor and holds
     * what the provider's a() returned.
     */
    private final bb<SessionRecorder> delegateFuture;
    private final Executor executor;

    public LazyMetricsRecorder(a<? extends SessionRecorder> sessionRecorderProvider, bc executorFactory) {
        // The provider is called inside the lambda passed to executorFactory.a, not directly by
        // the constructor.
        this.delegateFuture = executorFactory.a(() -> createDelegate(sessionRecorderProvider));
        // The same executorFactory object is cast to Executor and wrapped by be.a; a factory that
        // does not implement Executor fails here with ClassCastException.
        this.executor = be.a((Executor) executorFactory);
    }

    /**
     * Calls the provider's a() for this recorder, from the lambda built in the constructor.
     */
    static SessionRecorder createDelegate(a<? extends SessionRecorder> provider) {
        return provider.a();
    }

    private final SessionRecorder awaitDelegate() {
        return ao.b(this.delegateFuture);
    }

    @Override
    public void stop(ServiceComponent serviceComponent) {
        getDelegate().stop(serviceComponent);
    }

    /**
     * The delegate is looked up with getDelegate only when the Runnable runs, not when
     * runOnDelegate is called.
     */
    private final void runOnDelegate(Operation<SessionRecorder> operation) {
        postToExecutor(() -> {
            operation.apply(getDelegate());
        });
    }

    @Override
    public final <CounterT, MetricT extends Metric<CounterT>> CounterT read(MetricT metric) {
        return getDelegate().read(metric);
    }

    private final SessionRecorder getDelegate() {
        // Both branches read the future through ao.b; the check only separates an already
        // completed future from one still pending.
        if (this.delegateFuture.isDone()) {
            return ao.b(this.delegateFuture);
        }
        return awaitDelegate();
    }

    @Override
    public final void setHandler(MetricTag metricTag, MetricSink sink) {
        getDelegate().setHandler(metricTag, sink);
    }

    @Override
    public final SessionCallback getCallback() {
        return getDelegate().getCallback();
    }

    @Override
    public void start(ServiceComponent serviceComponent) {
        getDelegate().start(serviceComponent);
    }

    @Override
    public void setActive(boolean active) {
        try {
            // Unlike the other methods, this calls get() on delegateFuture itself.
            // ExecutionException and InterruptedException are caught and rethrown as
            // IllegalStateException; the interrupt flag is restored before rethrowing.
            this.delegateFuture.get().setActive(active);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            // The cause is passed on, so the IllegalStateException carries the failure that
            // completed the future instead of the ExecutionException wrapper.
            throw new IllegalStateException(e.getCause());
        }
    }

    @Override
    public final void configure(AccountId accountId, RecorderConfig protoBuilder, boolean isRestored) {
        // Arguments are captured now and used when the queued operation runs.
        runOnDelegate(delegate -> delegate.configure(accountId, protoBuilder, isRestored));
    }

    @Override
    public final void restore(byte[] data, AccountId accountId) {
        // The byte array is captured by reference, not copied, so changes made to it before the
        // queued restore runs are seen by the delegate.
        runOnDelegate(delegate -> delegate.restore(data, accountId));
    }

    @Override
    public final void setFlag(BooleanMetric metric, boolean value) {
        runOnDelegate(delegate -> delegate.setFlag(metric, value));
    }

    @Override
    public final void setCounter(CountMetric metric, long value) {
        runOnDelegate(delegate -> delegate.setCounter(metric, value));
    }

    @Override
    public final void setSize(CounterMetric metric, int size, int count) {
        runOnDelegate(delegate -> delegate.setSize(metric, size, count));
    }

    @Override
    public final void setRange(HistogramMetric metric, long value1, long value2) {
        runOnDelegate(delegate -> delegate.setRange(metric, value1, value2));
    }

    private final void postToExecutor(Runnable runnable) {
        // Registers the runnable on delegateFuture together with the executor made by be.a.
        this.delegateFuture.a(runnable, this.executor);
    }
}
