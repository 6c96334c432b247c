/*
 * Builds a POST to a Live Agent pod that reports a choice from a chat-window footer menu. The item
 * index and dialog id become a one-element actions array, which is serialized as the JSON body.
 * The session key, the affinity and the caller-supplied sequence number are sent as headers. send
 * combines buildUrl and toJson into one request.
 */
package com.salesforce.android.chat.core.action;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.salesforce.android.service.common.http.HttpFactory;
import com.salesforce.android.service.common.http.HttpRequest;
import com.salesforce.android.service.common.http.HttpRequestBuilder;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import okhttp3.RequestBody;

@Instrumented
public class FooterMenuRequest implements com.salesforce.android.service.common.liveagentclient.request.HttpRequest {
	@SerializedName("actions")
	private FooterMenuAction[] actions;
	/**
	 * Transient, so Gson keeps these out of the body; they are sent only as the session-key and
	 * affinity headers.
	 */
	private final transient String sessionKey;
	private final transient String affinity;

	/**
	 * Package-private, so callers outside this package must use ActionFactory, which supplies the
	 * key and affinity from a Session.
	 */
	FooterMenuRequest(int footerMenuItemIndex, String footerDialogId, String key, String affinity) {
		actions = new FooterMenuAction[]{new FooterMenuAction(footerMenuItemIndex, footerDialogId)};
		this.sessionKey = key;
		this.affinity = affinity;
	}

	@Override
	public HttpRequest send(String pod, Gson gson, int sequence) {
		HttpRequestBuilder requestBuilder = HttpFactory.requestBuilder();
		requestBuilder.url(buildUrl(pod));
		requestBuilder.addHeader("Accept", "application/json; charset=utf-8");
		requestBuilder.addHeader("x-liveagent-api-version", "43");
		requestBuilder.addHeader("x-liveagent-session-key", sessionKey);
		requestBuilder.addHeader("x-liveagent-affinity", affinity);
		requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(sequence));
		// With a default Gson, index 1 and dialog id d1 the body is
		// {"actions":[{"type":"ChatWindowFooterMenu","index":1,"dialogId":"d1"}]}; a null dialog
		// id is left out, because default Gson skips null fields.
		requestBuilder.post(RequestBody.create(JSON_MEDIA_TYPE, toJson(gson)));

		return requestBuilder.build();
	}

	@Override
	public String toJson(Gson gson) {
		return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
	}

	@Override
	public String buildUrl(String pod) {
		Preconditions.checkNotNull(pod, "LiveAgent Pod must not be null");
		return String.format("https://%s/chat/rest/%s", pod, "Chasitor/RichMessage");
	}

	private static class FooterMenuAction {
		@SerializedName("type")
		private final String type;
		@SerializedName("index")
		private int index;
		@SerializedName("dialogId")
		private String dialogId;

		FooterMenuAction(int footerMenuItemIndex, String footerDialogId) {
			type = "ChatWindowFooterMenu";
			index = footerMenuItemIndex;
			dialogId = footerDialogId;
		}
	}
}
