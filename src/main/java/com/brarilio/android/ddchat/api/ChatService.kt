package com.brarilio.android.ddchat.api

import com.brarilio.android.ddchat.model.request.DDChatChannelRequest
import com.brarilio.android.ddchat.model.request.DDChatUserRequest
import com.brarilio.android.ddchat.data.remote.response.DDChatChannelResponse
import com.brarilio.android.ddchat.data.remote.response.DDChatUserResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service which connects to the Chat API.
 */
interface ChatService {

    /**
     * Create a chat user.
     *
     * @param request is the desired parameters for creating the user
     */
    @POST("/v2/chat/user")
    fun createUser(@Body request: DDChatUserRequest): Single<DDChatUserResponse>

    /**
     * Create a chat channel.
     *
     * @param request is the desired parameters for creating the channel
     */
    @POST("/v2/chat/channel")
    fun createChannel(@Body request: DDChatChannelRequest): Single<DDChatChannelResponse>

}
