/*
 * Holds a hot-zones response as Gson parses it: when to refresh next and a list of
 * HotspotResponseV3 entries, with value equality, hashing and toString over both.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class HotZonesResponse {

    @SerializedName("next_refresh_at")
    val nextRefreshAt: Date? = null

    @SerializedName("hotspots")
    val hotspots: List<HotspotResponseV3>? = null

    /**
     * List equality goes element by element in order and uses HotspotResponseV3's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is HotZonesResponse) {
            if (this.nextRefreshAt != other.nextRefreshAt ||
                this.hotspots != other.hotspots
                ) return false

            return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = nextRefreshAt?.hashCode() ?: 0
        result = 31 * result + (hotspots?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HotZonesResponse(next_refresh_at=$nextRefreshAt, hotspots=$hotspots)"
    }
}
