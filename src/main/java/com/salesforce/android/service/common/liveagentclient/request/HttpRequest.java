/*
 * Defines the contract for a session request. send builds the HTTP request for a host, toJson
 * serializes the object, and buildUrl forms its endpoint.
 */
package com.salesforce.android.service.common.liveagentclient.request;

import com.google.gson.Gson;

import okhttp3.MediaType;

// Common for all Live Agent HTTP requests
public interface HttpRequest {
    /**
     * This is a shared JSON content type that every implementer can use.
     */
    MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    com.salesforce.android.service.common.http.HttpRequest send(String url, Gson serializer, int sequence);

    String toJson(Gson gson);

    String buildUrl(String url);
}
