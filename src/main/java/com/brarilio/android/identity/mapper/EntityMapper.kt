/*
 * Converts parsed network replies into database entities, and entities into the app's Token and
 * User models. Missing values become empty strings, false or null, so a partial reply still
 * produces a complete object. Auth and refresh replies share one token shape. User info arrives
 * either nested in an auth reply or on its own from verify. The employee flag is never received:
 * it is derived, and is true only when the email ends with the fixed domain, compared without
 * regard to case.
 */
package com.brarilio.android.identity.mapper

import com.brarilio.android.identity.auth.Token
import com.brarilio.android.identity.auth.User
import com.brarilio.android.identity.database.TokenEntity
import com.brarilio.android.identity.database.UserEntity
import com.brarilio.android.identity.network.AuthResponse
import com.brarilio.android.identity.network.RefreshTokenResponse
import com.brarilio.android.identity.network.UserResponse
import java.util.Date

/** Used to convert to/from network and database objects to internal models. */
internal object EntityMapper {
    /**
     * A reply with no token object yields empty token and refresh strings, a null expiration and
     * needsRefresh false. The expiration and refresh flag come from what AuthClient copied out of
     * the response headers.
     */
    fun toTokenEntity(response: AuthResponse) = TokenEntity(
        token = response.tokenBody?.token ?: "",
        refreshToken = response.tokenBody?.refreshToken ?: "",
        expirationDate = response.tokenBody?.expirationDate,
        needsRefresh = response.tokenBody?.needsRefresh ?: false
    )

    fun toUserEntity(response: AuthResponse) = UserEntity(
        id = response.user?.id ?: "",
        firstName = response.user?.firstName ?: "",
        lastName = response.user?.lastName ?: "",
        email = response.user?.email ?: "",
        phone = response.user?.phone ?: "",
        isEmployee = response.user?.email?.endsWith("@company.example", ignoreCase = true) ?: false
    )

    /**
     * A missing expiration becomes Date(0), the 1970 epoch, so the model always holds a date, and
     * that date lies in the past.
     */
    fun toTokenModel(entity: TokenEntity) = Token(
        accessToken = entity.token ?: "",
        expirationDate = entity.expirationDate ?: Date(0),
        needsRefresh = entity.needsRefresh ?: false
    )

    fun toUserModel(entity: UserEntity) = User(
        id = entity.id,
        firstName = entity.firstName ?: "",
        lastName = entity.lastName ?: "",
        email = entity.email ?: "",
        phone = entity.phone ?: "",
        isEmployee = entity.isEmployee ?: false
    )

    /**
     * Builds the same entity as toTokenEntity, but from the refresh reply.
     */
    fun toRefreshedTokenEntity(response: RefreshTokenResponse) = TokenEntity(
        token = response.tokenBody?.token ?: "",
        refreshToken = response.tokenBody?.refreshToken ?: "",
        expirationDate = response.tokenBody?.expirationDate,
        needsRefresh = response.tokenBody?.needsRefresh ?: false
    )

    /**
     * Unlike toUserEntity, only id is defaulted to empty. The names, email and phone stay null
     * when the verify reply lacks them.
     */
    fun toUserEntityFromResponse(response: UserResponse) = UserEntity(
        id = response.id.orEmpty(),
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email,
        phone = response.phone,
        isEmployee = response.email?.endsWith("@company.example", ignoreCase = true) ?: false
    )
}
