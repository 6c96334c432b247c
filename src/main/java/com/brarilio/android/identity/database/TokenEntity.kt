/*
 * Room row for the stored token; id is never generated and defaults to 0 unless set.
 */
package com.brarilio.android.identity.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class TokenEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0L,
    var token: String?,
    var refreshToken: String?,
    var expirationDate: Date?,
    var needsRefresh: Boolean?
)
