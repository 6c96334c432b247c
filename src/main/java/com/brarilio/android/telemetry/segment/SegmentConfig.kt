package com.brarilio.android.telemetry.segment

import android.content.Context
import com.segment.analytics.Properties
import com.segment.analytics.integrations.Integration

/**
 * Configuration object that holds the app context along with the segment api key, the properties to send and the
 * supported integrations.
 */
data class SegmentConfig(
    val appContext: Context,
    val segmentKey: String,
    val properties: Properties,
    val supportedIntegrations: Set<Integration.Factory>
)
