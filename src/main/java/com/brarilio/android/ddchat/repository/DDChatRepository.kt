/*
 * Builds chat user and channel requests, sends them through ChatService and turns each reply into
 * an Outcome inside a Single, so failures arrive as values instead of Rx errors. A fetched user is
 * mapped, then saved through ChatUserInfoStore before success is emitted. Channels are read from
 * an in-memory LRU cache keyed by role and delivery id unless the user type is CX, and a fetched
 * channel is stored only for DX. clearCache empties both the saved user info and the channel
 * cache.
 */
package com.brarilio.android.ddchat.repository

import android.util.LruCache
import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.api.ChatService
import com.brarilio.android.ddchat.enummaps.misc.ChatUserInfoStore
import com.brarilio.android.ddchat.mappers.UserInfoMapper
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.data.remote.response.DDChatChannelResponse
import com.brarilio.android.ddchat.data.remote.response.DDChatUserResponse
import com.brarilio.android.ddchat.model.domain.DDChatChannel
import com.brarilio.android.ddchat.model.domain.DDChatUserInfo
import com.brarilio.android.ddchat.model.request.DDChatChannelRequest
import com.brarilio.android.ddchat.model.request.DDChatUserRequest
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The channel cache holds 32 entries unless another is injected; the user type fixes caching for
 * the whole instance.
 */
class DDChatRepository(
    private val sharedPrefsProvider: ChatUserInfoStore,
    private val ddChatUserType: UserType,
    private val ddChatApi: ChatService,
    private val dasherChatChannelCache: LruCache<DasherChannelKey, DDChatChannel> = LruCache(32)
) {
    /**
     * Only packs its arguments into a request body; fetchChannel adds mapping, caching and error
     * handling.
     */
    private fun requestChannel(
        ddRoleId: String,
        deliveryId: String,
        orderCartUuid: String?,
        orderUuid: String?
    ): Single<DDChatChannelResponse> {
        val channelRequest = DDChatChannelRequest(
            ddRoleId = ddRoleId, deliveryUuid = deliveryId, orderCartUuid = orderCartUuid, orderUuid = orderUuid
        )
        return ddChatApi.createChannel(channelRequest)
    }

    private fun requestUser(
        ddRoleId: String,
        nickname: String,
        submarketId: String,
        provider: String,
        appVersion: String
    ): Single<DDChatUserResponse> {
        // Platform is fixed to "android"; the other five fields come straight from the caller.
        val userRequest = DDChatUserRequest(
            ddRoleId = ddRoleId, nickname = nickname, submarketId = submarketId, provider = provider, platform = "android", appVersion = appVersion
        )
        return ddChatApi.createUser(userRequest)
    }

    fun clearCache() {
        sharedPrefsProvider.clear()
        dasherChatChannelCache.evictAll()
    }

    /**
     * For example, a DX user asking twice for role "r" and delivery "d" gets the second answer
     * from the cache with no network call, while CX always goes to the network.
     */
    fun getChatChannel(
        ddRoleId: String,
        deliveryId: String,
        orderCartUuid: String?,
        orderUuid: String?
    ): Single<Outcome<DDChatChannel>> {
        val cachedChannelForDasher = if (ddChatUserType == UserType.CX) {
            // Consumer end doesn't utilize memory cache
            null
        } else {
            // Dasher uses memory cache
            dasherChatChannelCache[DasherChannelKey(ddRoleId, deliveryId)]
        }

        // A hit is wrapped in Single.just, so it emits at once on subscribe.
        return if (cachedChannelForDasher == null) {
            fetchChannel(ddRoleId, deliveryId, orderCartUuid, orderUuid)
        } else {
            Single.just(
                Outcome.success(
                    cachedChannelForDasher
                )
            )
        }
    }

    // Fetches the user's chat access token from the backend
    fun getChatUser(
        ddRoleId: String,
        nickname: String,
        submarketId: String,
        provider: String,
        appVersion: String
    ): Single<Outcome<DDChatUserInfo>> = requestUser(ddRoleId, nickname, submarketId, provider, appVersion).flatMap { result ->
        // Map the response to the domain model
        val userInfo = UserInfoMapper.toUserInfo(nickname, result)

        // Save the latest user access token information locally
        sharedPrefsProvider.save(userInfo)

        // Return success
        Single.just(Outcome.success(userInfo))
    }.onErrorReturn(UserErrorMapper)

    /**
     * Equality comes from the data class, so the same role and delivery ids find the same entry;
     * order ids take no part in the key.
     */
    data class DasherChannelKey(
        private val ddRoleId: String, private val deliveryId: String
    )

    /**
     * Errors from the request, the mapping or the save all become a failure Outcome, so the
     * returned Single never signals an error.
     */
    private object UserErrorMapper : Function<Throwable, Outcome<DDChatUserInfo>> {
        override fun apply(error: Throwable): Outcome<DDChatUserInfo> = Outcome.failure(error)
    }

    /**
     * Same error handling for channels: any failure becomes a failure Outcome and nothing is
     * cached.
     */
    private object ChannelErrorMapper : Function<Throwable, Outcome<DDChatChannel>> {
        override fun apply(error: Throwable): Outcome<DDChatChannel> = Outcome.failure(error)
    }

    /**
     * The cache write sits inside flatMap, so it runs only after a successful response.
     */
    private fun fetchChannel(
        ddRoleId: String,
        deliveryId: String,
        orderCartUuid: String?,
        orderUuid: String?
    ): Single<Outcome<DDChatChannel>> = requestChannel(
        ddRoleId = ddRoleId, deliveryId = deliveryId, orderCartUuid = orderCartUuid, orderUuid = orderUuid
    ).flatMap { channelState ->
        val result = UserInfoMapper.toChatAvailability(channelState)

        // Add channel to cache for Dasher use-case only
        if (ddChatUserType == UserType.DX) {
            // put replaces any earlier channel under the same key, and LruCache drops the least
            // recently used entry once it is full.
            dasherChatChannelCache.put(
                DasherChannelKey(ddRoleId, deliveryId), result
            )
        }

        Single.just(Outcome.success(result))
    }.onErrorReturn(ChannelErrorMapper)
}
