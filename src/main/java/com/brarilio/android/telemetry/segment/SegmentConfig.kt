package com.brarilio.android.telemetry.segment

import android.content.Context
import g.f.a.o_2
import g.f.a.v.e_2

/**
 * Configuration object that holds the app context along with the segment api key, the properties to send and the
 * supported integrations.
 */
internal data class SegmentConfig(
    val appContext: Context,
    val segmentKey: String,
    val properties: o_2,
    val supportedIntegrations: Set<e_2.a>
)
