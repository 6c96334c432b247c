/*
 * Abstract source of a bt of LogTag; the package-private constructor keeps subclasses inside this
 * package.
 */
package com.google.android.libraries.navigation.internal.metrics3;

import com.google.android.libraries.navigation.internal.eventbus2.LogTag;
import com.google.android.libraries.navigation.internal.zt.bt;

public abstract class MetricSource {
    MetricSource() {}

    abstract bt<LogTag> logTags();
}
