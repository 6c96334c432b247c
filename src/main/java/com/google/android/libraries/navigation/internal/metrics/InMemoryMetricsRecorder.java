/*
 * SessionRecorder that keeps one StatsHandle per FeatureType in memory, creating a handle for
 * every enum constant when the recorder is constructed. read looks up the handle for the metric's
 * featureType, passes it through ak.a and lets the metric's create build the counter view. The
 * flag, counter, size and range setters hand themselves and their arguments to MetricUtils.
 * getCallback returns a NoOpEventListener, and the configuration and lifecycle methods do nothing.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.metrics2.BooleanMetric;
import com.google.android.libraries.navigation.internal.metrics2.CountMetric;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.FeatureType;
import com.google.android.libraries.navigation.internal.metrics2.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics2.Metric;
import com.google.android.libraries.navigation.internal.metrics2.MetricTag;
import com.google.android.libraries.navigation.internal.metrics2.ServiceComponent;
import com.google.android.libraries.navigation.internal.qj.MetricSink;
import com.google.android.libraries.navigation.internal.qj.MetricUtils;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.recording.RecorderConfig;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.ia;

import java.util.Map;

public final class InMemoryMetricsRecorder implements SessionRecorder {
    /**
     * Keyed by FeatureType through ia.a and filled completely in the constructor; no shown method
     * adds or removes entries after that.
     */
    private final Map<FeatureType, StatsHandle> countersByMetric = ia.a(FeatureType.class);

    public InMemoryMetricsRecorder() {
        // Prefilling every constant means read finds a handle for any FeatureType, and metrics
        // with the same featureType share one StatsHandle.
        for (FeatureType metricKey : FeatureType.values()) {
            this.countersByMetric.put(metricKey, new StatsHandle());
        }
    }

    @Override
    public final <CounterT, MetricT extends Metric<CounterT>> CounterT read(MetricT metric) {
        // CounterT comes from the metric's Metric<CounterT> declaration, so one recorder serves
        // every metric kind.
        return metric.create(ak.a(this.countersByMetric.get(metric.featureType)));
    }

    @Override
    public final SessionCallback getCallback() {
        // A new listener is made on each call; none is cached.
        return new NoOpEventListener();
    }

    @Override
    public final void configure(AccountId accountId, RecorderConfig protoBuilder, boolean isRestored) {
    }

    @Override
    public final void setFlag(BooleanMetric metric, boolean value) {
        // MetricUtils receives this recorder as the target; setCounter, setSize and setRange
        // follow the same route.
        MetricUtils.setFlag(this, metric, value);
    }

    @Override
    public final void setCounter(CountMetric metric, long value) {
        MetricUtils.setCounter(this, metric, value);
    }

    @Override
    public final void setHandler(MetricTag metricTag, MetricSink metricSink) {
    }

    @Override
    public final void setSize(CounterMetric metric, int size, int count) {
        MetricUtils.setSize(this, metric, size, count);
    }

    @Override
    public final void setRange(HistogramMetric metric, long value1, long value2) {
        MetricUtils.setRange(this, metric, value1, value2);
    }

    @Override
    public final void start(ServiceComponent serviceComponent) {
    }

    @Override
    public final void setActive(boolean isActive) {
    }

    @Override
    public final void restore(byte[] data, AccountId accountId) {
    }

    @Override
    public final void stop(ServiceComponent component) {
    }
}
