/*
 * Lets a Kotlin lambda be passed where an RxJava Function is expected.
 */
package com.brarilio.driverapp.delivery2

import io.reactivex.functions.Function

class FunctionAdapter(private val function: (x: Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(o: Any): Any? = function.invoke(o)
}
