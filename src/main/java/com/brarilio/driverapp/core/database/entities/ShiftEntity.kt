/*
 * Holds a shift's times, counts and flags as constructor properties. As a plain class it keeps
 * identity equals and hashCode, so two instances with identical values are not equal.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

/**
 * Only id is required. Other properties default to null, except active and online, which default
 * to false. checkOutTime and active are reassignable.
 */
public class ShiftEntity(
    public val id: String,
    public val startTime: Date? = null,
    public val assignedCount: Int? = null,
    public val completedCount: Int? = null,
    public val scheduledTime: Date? = null,
    public val endTime: Date? = null,
    public val checkInTime: Date? = null,
    public var checkOutTime: Date? = null,
    public val sequence: Int? = null,
    public val zoneName: String? = null,
    public val lastUpdate: Date? = null,
    public val expiresAt: Date? = null,
    public val priority: Int? = null,
    public val weight: Int? = null,
    public val status: MonetaryFieldsEntity? = null,
    public val rank: Int? = null,
    public val label: String? = null,
    public var active: Boolean? = false,
    public val online: Boolean? = false,
    public val blocked: Boolean? = null,
    public val attempts: Int? = null,
    public val version: Int? = null
)
