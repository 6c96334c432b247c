/*
 * Wraps a Runnable as a Delayed element with a trigger time read from a Clock, so it can sit in a
 * DelayQueue and be ordered against other tasks and ScheduledTaskFuture objects. Tasks order by
 * trigger time first and then by a global creation sequence. run() hands control to a
 * WrappedRunnable.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.collect.ComparisonChain;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

class DelayedTask
    implements Runnable, Delayed
{
    private final Clock clock;

    /**
     * Creation order taken from the shared static counter; it breaks ties so tasks with equal
     * trigger times come out first-in first-out.
     */
    private final long sequence;
    static private final AtomicLong sequenceCounter = new AtomicLong();

    /**
     * Construct a new delayed task.
     *
     */
    DelayedTask(ExecutorType type, Runnable runnable,
            Clock clock, long delay)
    {
        Preconditions.checkState(true);
        this.clock = Preconditions.checkNotNull(clock);
        this.startTime = clock.millis();
        // A zero delay stores 0 instead of the start time, so such tasks sort ahead of every
        // delayed one and getDelay reports them ready at once. Example: clock at 10,000 with delay
        // 500 gives a trigger time of 10,500.
        this.triggerTime = (delay != 0) ? this.startTime + delay : 0;
        this.label = "";
        this.type = type;

        // A runnable that is already a WrappedRunnable is reused, so it is not wrapped twice.
        this.task = (runnable instanceof WrappedRunnable)
                        ? (WrappedRunnable) runnable
                        : WrappedRunnable.wrap(runnable);

        this.sequence = sequenceCounter.getAndIncrement();
    }

    /**
     * A ScheduledTaskFuture is compared through its inner task, so both kinds can share one queue;
     * any other Delayed type fails the cast.
     */
    public final int compareDelayed(Delayed arg) {
        DelayedTask dt;

        if (arg instanceof ScheduledTaskFuture<?>) {
            dt = ((ScheduledTaskFuture<?>) arg).task;
        } else {
            dt = (DelayedTask) arg;
        }

        return ComparisonChain.ACTIVE.compare(this.triggerTime, dt.triggerTime)
                   .compare(this.sequence, dt.sequence)
                   .result();
    }

    @Override
    public int compareTo(Delayed o) {
        return compareDelayed((Delayed) o);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        long triggerTime = this.triggerTime;
        if (triggerTime == 0) return 0;
        // Example: trigger time 10,500 and clock 10,200 give 300 ms; once the time has passed the
        // result is negative, which DelayQueue treats as expired.
        return unit.convert(triggerTime - clock.millis(), TimeUnit.MILLISECONDS);
    }

    public void run() {
        this.clock.millis();

        try {
            task.run();
        } catch (AbstractMethodError e) {
            String runnableName = task.getClass().getName();
            throw new RuntimeException(
                    new StringBuilder(0)
                            .append("AbstractMethodError while executing runnable of type ")
                            .append(runnableName)
                            .toString(),
                    e);
        }
        this.clock.millis();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final WrappedRunnable task;

    private final long triggerTime;
    private final long startTime;

    private final ExecutorType type;

    private final String label;

    private static final Logger logger = Logger.create(
            "com/google/android/libraries/navigation/internal/op/ai");
}
