/*
 * Room row for the cached user, keyed by a caller-supplied string id; every other column may be
 * null.
 */
package com.brarilio.android.identity.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var phone: String?,
    var isEmployee: Boolean?
)
