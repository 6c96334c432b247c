/*
 * Base fragment that reports whether it may still use its host and implements a tracing interface
 * with an empty trace setter.
 */
package com.brarilio.driverapp.ui

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
@Suppress("DeprecatedCallableAddReplaceWith", "OverridingDeprecatedMember")
abstract class BaseFragment : Fragment(), TraceFieldInterface {

    /**
     * False once state is saved, after detach, or when there is no activity; dialog and string
     * lookups check this first.
     */
    fun isAttachedAndActive(): Boolean {
        return !isStateSaved && !isDetached && activity != null
    }

    override fun _nr_setTrace(newTrace: Trace?) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
