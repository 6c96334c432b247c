package com.brarilio.driverapp.api

import n.a.a.h0.b

// builds one formatter that accepts any of the supported date patterns
internal object DefaultFormatterInitializer : Function0<b> {
    /**
     * Implements Function0 so it can be handed straight to lazy().
     */
    override fun invoke(): b =
        n.a.a.h0.c().let { builder ->
            DateDeserializer.datePatterns.forEach {
                builder.D(n.a.a.h0.a.e(it).b())
            }
            builder.c0()
        }
}
