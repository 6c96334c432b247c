/*
 * Base activity that tells the New Relic ApplicationStateMonitor about every start and stop of any
 * activity extending it, after the platform lifecycle call has run.
 */
package com.brarilio.android.dls.views

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class BaseDoorDashActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * The trace handed in is ignored; the body is empty.
     */
    override fun _nr_setTrace(trace: Trace?) {
        // Required by NewRelic
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
