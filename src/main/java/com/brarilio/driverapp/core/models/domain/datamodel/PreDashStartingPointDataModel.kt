/*
 * Snapshot of one starting point shown before a dash: its location, name, polylines, current and
 * upcoming boosts, per-vehicle status, and four flags. Equality checks all eleven properties,
 * nested models included, so the nested types' own equals methods decide the outcome. hashCode
 * walks the same properties in the same order, which keeps it consistent with equals.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

class PreDashStartingPointDataModel(
    val activeBoost: BoostDataModel?,
    val encodedPolylines: List<String>,
    val id: Int,
    val location: LocationDataModel,
    val name: String,
    val upcomingBoosts: List<BoostDataModel>,
    val vehicleDashStatuses: List<VehicleDashStatusDataModel>,
    val isOutsideDasherCurrentMarket: Boolean,
    val isAlwaysOpen: Boolean,
    val isVisibleOnMap: Boolean,
    val requiresConfirmation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PreDashStartingPointDataModel) return false

        // A null active boost only equals another null, and when both are present
        // BoostDataModel.equals compares them.
        if (activeBoost != other.activeBoost) return false
        if (encodedPolylines != other.encodedPolylines) return false
        if (id != other.id) return false
        if (location != other.location) return false
        if (name != other.name) return false
        // The boost and vehicle status lists are compared element by element in order, so the same
        // boosts delivered in a different order are unequal.
        if (upcomingBoosts != other.upcomingBoosts) return false
        if (vehicleDashStatuses != other.vehicleDashStatuses) return false
        if (isOutsideDasherCurrentMarket != other.isOutsideDasherCurrentMarket) return false
        if (isAlwaysOpen != other.isAlwaysOpen) return false
        if (isVisibleOnMap != other.isVisibleOnMap) return false
        if (requiresConfirmation != other.requiresConfirmation) return false

        return true
    }

    override fun hashCode(): Int {
        // A null active boost seeds the hash with 0.
        var result = activeBoost?.hashCode() ?: 0
        result = 31 * result + encodedPolylines.hashCode()
        // The Int id is added raw to the running hash.
        result = 31 * result + id
        result = 31 * result + location.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + upcomingBoosts.hashCode()
        result = 31 * result + vehicleDashStatuses.hashCode()
        // Each Boolean adds 1 or 0 after multiplying by 31, so the four flags shape the low end of
        // the hash. For example, flags true, false, false, true contribute 1*31^3 + 1 = 29792 on
        // top of the earlier terms.
        result = 31 * result + (if (isOutsideDasherCurrentMarket) 1 else 0)
        result = 31 * result + (if (isAlwaysOpen) 1 else 0)
        result = 31 * result + (if (isVisibleOnMap) 1 else 0)
        result = 31 * result + (if (requiresConfirmation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PreDashStartingPointDataModel(activeBoost=$activeBoost, encodedPolylines=$encodedPolylines," +
            " id=$id, location=$location, name=$name, upcomingBoosts=$upcomingBoosts, vehicleDashStatuses=$vehicleDashStatuses," +
            " isOutsideDasherCurrentMarket=$isOutsideDasherCurrentMarket, isAlwaysOpen=$isAlwaysOpen," +
            " isVisibleOnMap=$isVisibleOnMap, requiresConfirmation=$requiresConfirmation)"
    }
}
