/*
 * Keeps a persistent queue of quota events in a file-backed proto store, uploads them one event
 * type at a time and routes the server's verdict to listeners. logEvent appends an event to the
 * stored batch and calls sendPendingEvents, which, unless an upload is in flight, queues a
 * QuotaEventRequest for the type of the first stored event. That request sends the stored events
 * of its type, turns the reply into a dispatchEvent call, and on completion calls handleResponse.
 * handleResponse removes the sent events on success and starts the next upload if any remain. The
 * pending flag, guarded by this object's monitor, keeps at most one request outstanding.
 */
package com.google.android.libraries.navigation.internal.camera;

import android.content.Context;

import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.data.DataRequest;
import com.google.android.libraries.navigation.internal.data.DataRequestDispatcher;
import com.google.android.libraries.navigation.internal.afm.MapEvents.EventBatch;
import com.google.android.libraries.navigation.internal.afm.MapEvents.EventBatch.Event;
import com.google.android.libraries.navigation.internal.afm.MapEvents.EventBatch.Event.EventType;
import com.google.android.libraries.navigation.internal.afm.MapEvents.ProcessResult;
import com.google.android.libraries.navigation.internal.util.Equality;
import com.google.android.libraries.navigation.internal.util.Log2;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.ProtoFileStore;
import com.google.android.libraries.navigation.internal.util.ProtoUtils;
import com.google.android.libraries.navigation.internal.util.ToStringHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public class QuotaEventManager
{
	/**
	 * Log tag shared with QuotaEventRequest for its logging checks.
	 */
	public static final String TAG = "ds";
	private final DataRequestDispatcher dataRequestDispatcher;
	/**
	 * True from the moment a request is queued until handleResponse runs; while true,
	 * sendPendingEvents returns at once.
	 */
	private boolean pending;
	private final ProtoFileStore<EventBatch> eventStore;
	/**
	 * At most one listener per event type; types without one fall back to defaultListener.
	 */
	private final HashMap<EventType, QuotaEventListener> listeners;
	private final QuotaEventListener defaultListener;

	private QuotaEventManager(DataRequestDispatcher dataRequestDispatcher,
			QuotaEventListener defaultListener,
			ProtoFileStore<EventBatch> eventStore) {
		this.dataRequestDispatcher = Preconditions.checkNotNull(dataRequestDispatcher, "drd");
		this.defaultListener = Preconditions.checkNotNull(defaultListener, "defaultQuotaEventListener");
		this.eventStore = Preconditions.checkNotNull(eventStore, "quotaEventLogFileStore");
		synchronized (this)
		{
			this.pending = false;
			this.listeners = new HashMap<>();
		}
	}

	/**
	 * Wires the default listener to the same dispatcher and opens the event store on the
	 * application context, so the store does not hold the caller's context.
	 */
	public static QuotaEventManager create(Context context, DataRequestDispatcher dataRequestDispatcher)
	{
		Preconditions.checkNotNull(context, "context");
		Preconditions.checkNotNull(dataRequestDispatcher, "drd");

		return new QuotaEventManager(dataRequestDispatcher,
				new DefaultQuotaListener(dataRequestDispatcher),
				new ProtoFileStore<>(context.getApplicationContext(), "com.google.android.gms.maps._m_u", (Parser) EventBatch.DEFAULT_INSTANCE
				.dynamicMethod(ProtoMessage.Method.GET_PARSER, null)));
	}

	/**
	 * Reads the store and flips pending under the lock so that concurrent callers cannot queue two
	 * requests. The dispatcher is called after the lock is released.
	 */
	private final void sendPendingEvents() { EventType eventType;
		synchronized (this) {
			if (this.pending) {
				return;
			}
			EventBatch quotaEvents = getQuotaEvents();
			if ((quotaEvents == null) || (quotaEvents.events.size() == 0)) {
				return;
			}
			eventType = EventType.forNumber(quotaEvents.events.get(0).eventType);
			// A stored type number with no known constant is sent as UNKNOWN_EVENT_TYPE, which
			// filterByType matches the same way.
			if (eventType == null)
			{
				eventType = EventType.UNKNOWN_EVENT_TYPE;
			}
			this.pending = true;
		}
		// Only the first event's type is uploaded; events of other types wait until handleResponse
		// triggers another round.
		this.dataRequestDispatcher.addRequest(new QuotaEventRequest(eventType, this, ProtoUtils.INSTANCE));
	}

	/**
	 * A second registration for the same type replaces the first.
	 */
	public final synchronized void registerListener(EventType eventType, QuotaEventListener listener) {
		this.listeners.put(eventType, listener);
	}

	/**
	 * Reads the whole stored batch on every call; callers handle a null result.
	 */
	public final synchronized EventBatch getQuotaEvents() {
		return this.eventStore.read();
	}

	/**
	 * Builds an event with only its type set, then does the read-append-write under the lock so
	 * that concurrent calls cannot lose each other's events.
	 */
	public final void logEvent(EventType eventType) {

		Log2.isLoggable(TAG, 4);
		Event.EventBuilder builder = (Event.EventBuilder) Event.DEFAULT_INSTANCE.createBuilder();


		if (builder.isBuilt)
		{
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		((Event) builder.instance).eventType = eventType.number;
		((Event) builder.instance).bitField0 |= 1;

		Event event = (Event) builder.build();
		synchronized (this)
		{
			EventBatch batch = this.eventStore.read();

			EventBatch.EventBatchBuilder eventBatchBuilder;
			if (batch != null)
			{

				// A fresh builder merged from the stored batch keeps the existing events, so the
				// new one is appended after them.
				ProtoMessage.Builder eventBatchBuilderBase = (ProtoMessage.Builder) batch.dynamicMethod(ProtoMessage.Method.NEW_BUILDER, null);
				eventBatchBuilderBase.mergeFrom(batch);

				eventBatchBuilder = (EventBatch.EventBatchBuilder) eventBatchBuilderBase;
			}
			else
			{
				eventBatchBuilder = (EventBatch.EventBatchBuilder) EventBatch.DEFAULT_INSTANCE.createBuilder();
			}



			eventBatchBuilder.addEvents(event);
			this.eventStore.write((EventBatch) eventBatchBuilder.build());
		}


		// Called outside the lock; if an upload is pending, the event simply waits in the store
		// for handleResponse to start the next round.
		sendPendingEvents();
	}

	/**
	 * Finds the listener under the lock but invokes it outside, so listener code never runs while
	 * holding this monitor.
	 */
	public final void dispatchEvent(EventType eventType, boolean hasError, boolean authFailure, String extraLogMessage, String metadataVersion)
	{
		Log2.isLoggable(TAG, 4);
		QuotaEventListener listener;
		synchronized (this)
		{
			listener = (QuotaEventListener)this.listeners.get(eventType);
		}
		if (listener != null)
		{
			listener.onQuotaEvent(hasError, authFailure, extraLogMessage, metadataVersion);
			return;
		}
		this.defaultListener.onQuotaEvent(hasError, authFailure, extraLogMessage, metadataVersion);
	}

	/**
	 * Clears pending in every case. On failure the store is left untouched, so the events are
	 * retried at the next sendPendingEvents call.
	 */
	public final void handleResponse(EventBatch quotaEvents, boolean ok) {
		Log2.isLoggable(TAG, 4);
		boolean hasNext = false;
		EventBatch remaining;
		synchronized (this)
		{
			this.pending = false;
			if (!ok)
			{
				return;
			}
			EventBatch stored = this.eventStore.read();
			if (stored == null)
			{
				return;
			}
			// quotaEvents is the filtered batch the request actually sent; if it is null or empty
			// the stored batch is written back unchanged.
			remaining = mergeQuotaEvents(stored, quotaEvents);
			this.eventStore.write(remaining);
			if ((remaining != null) && (remaining.events.size() > 0))
			{
				hasNext = true;
			}
			Log2.isLoggable(TAG, 4);
		}
		if (hasNext)
		{
			sendPendingEvents();
		}
	}

	/**
	 * Returns a new batch holding the events of the given type in their stored order, or null for
	 * null input.
	 */
	static EventBatch filterByType(EventBatch quotaEvents, EventType eventType) {
		if (quotaEvents == null) {
			return null;
		}
		EventBatch.EventBatchBuilder result = (EventBatch.EventBatchBuilder) EventBatch.DEFAULT_INSTANCE.createBuilder();
		for (int index = 0; index < quotaEvents.events.size(); index++)
		{
			Event event = quotaEvents.events.get(index);
			EventType eventTypeParsed = EventType.forNumber(event.eventType);
			if (eventTypeParsed == null) {
				eventTypeParsed = EventType.UNKNOWN_EVENT_TYPE;
			}
			if (eventTypeParsed == eventType)
			{
				result.addEvents(event);
			}
		}
		return (EventBatch) result.build();
	}

	// Removes from the stored events those that were sent, matching them in order.
	private static EventBatch mergeQuotaEvents(EventBatch oldQuotaEvents, EventBatch newQuotaEvents)
	{
		// Walks both lists once, dropping each stored event that equals the next sent one.
		// Example: stored [A,B,A,C] and sent [A,A] give [B,C], because both As match in turn while
		// B and C are kept.
		if ((oldQuotaEvents != null) && (oldQuotaEvents.events.size() != 0)
				&& (newQuotaEvents != null) && (newQuotaEvents.events.size() != 0))
		{
			EventBatch.EventBatchBuilder result = (EventBatch.EventBatchBuilder) EventBatch.DEFAULT_INSTANCE.createBuilder();
			int oldIndex = 0;
			int newIndex = 0;
			for (; (oldIndex < oldQuotaEvents.events.size()) && (newIndex < newQuotaEvents.events.size()); oldIndex++)
			{
				if (Equality.equal(oldQuotaEvents.events.get(oldIndex), newQuotaEvents.events.get(newIndex)))
				{
					newIndex++;
				}
				else
				{
					result.addEvents(oldQuotaEvents.events.get(oldIndex));
				}
			}

			// Once every sent event has been matched, the rest of the stored events are kept as
			// they are.
			for (; oldIndex < oldQuotaEvents.events.size(); oldIndex++)
			{
				result.addEvents(oldQuotaEvents.events.get(oldIndex));
			}
			oldQuotaEvents = (EventBatch) result.build();
		}
		return oldQuotaEvents;
	}

	/**
	 * Uploads the stored events of one type. quotaEvents is a snapshot taken in writeRequestData;
	 * it decides whether readResponseData parses a reply and is what handleResponse later removes
	 * from the store.
	 */
	static final class QuotaEventRequest extends DataRequest {
		private final EventType eventType;
		private final QuotaEventManager parent;
		private final ProtoUtils protoUtils;
		/**
		 * Null until writeRequestData runs, and reset to null after success or failure.
		 */
		private EventBatch quotaEvents;

		public QuotaEventRequest(EventType eventType, QuotaEventManager parent, ProtoUtils protoUtils)
		{
			this.eventType = eventType;
			this.parent = Preconditions.checkNotNull(parent, "parent");
			this.protoUtils = Preconditions.checkNotNull(protoUtils, "protoUtils");
			synchronized (this)
			{
				this.quotaEvents = null;
			}
		}

		private final synchronized void setQuotaEvents(EventBatch quotaEvents)
		{
			this.quotaEvents = quotaEvents;
		}

		private final synchronized EventBatch getQuotaEvents() {
			return this.quotaEvents;
		}

		@Override
		public final void onSuccess() {
			super.onSuccess();
			// The snapshot is handed back before it is cleared, so the parent removes exactly the
			// events that were sent.
			this.parent.handleResponse(getQuotaEvents(), true);
			setQuotaEvents(null);
		}

		@Override
		public final void onFailure() {
			super.onFailure();
			this.parent.handleResponse(getQuotaEvents(), false);
			setQuotaEvents(null);
		}

		@Override
		public final boolean equals(Object object) {
			if (this == object)
			{
				return true;
			}
			if (!(object instanceof QuotaEventRequest))
			{
				return false;
			}
			QuotaEventRequest request = (QuotaEventRequest)object;
			// Equality covers the type and the current snapshot; since the snapshot is null until
			// written, two fresh requests of the same type compare equal.
			return (Equality.equal(this.eventType, request.eventType)) && (Equality.equal(getQuotaEvents(), request.getQuotaEvents()));
		}

		@Override
		public final int hashCode()
		{
			return Arrays.hashCode(new Object[] { this.eventType, getQuotaEvents() });
		}

		@Override
		public final String toString()
		{
			return ToStringHelper.of(this).add("requestEventType", this.eventType).add("requestQuotaEvents", getQuotaEvents()).toString();
		}

		@Override
		public final void writeRequestData(DataOutputStream out) throws IOException { EventBatch quotaEvents = QuotaEventManager.filterByType(this.parent.getQuotaEvents(), this.eventType);
			setQuotaEvents(quotaEvents);
			// With nothing to send, no body is written and readResponseData skips parsing.
			if ((quotaEvents == null) || (quotaEvents.events.size() == 0)) {
				return;
			}
			Log2.isLoggable(QuotaEventManager.TAG, 4);
			ProtoUtils.writeMessage(out, quotaEvents);
		}

		@Override
		public final boolean readResponseData(DataInputStream dataInput) throws IOException
		{
			EventBatch quotaEvents = getQuotaEvents();
			if ((quotaEvents == null) || (quotaEvents.events.size() == 0)) {
				return true;
			}
			ProcessResult result = (ProcessResult) this.protoUtils.readMessage((Parser) ProcessResult.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.Method.GET_PARSER, null), dataInput);

			// An unknown status number is treated as OK.
			ProcessResult.ResultCode resultCode = ProcessResult.ResultCode.forNumber(result.status);
			if (resultCode == null)
			{
				resultCode = ProcessResult.ResultCode.OK;
			}

			String extraLogMessage = null;
			// Bits 4 and 8 mark the optional message and request id, which reach listeners as
			// extraLogMessage and metadataVersion; when a bit is absent the listener gets null.
			if ((result.bitField0 & 0x4) != 0) {
				extraLogMessage = result.message;
			}
			String metadataVersion = null;
			if ((result.bitField0 & 0x8) != 0) {
				metadataVersion = result.requestId;
			}
			Log2.isLoggable(QuotaEventManager.TAG, 4);
			int ordinal = (resultCode.ordinal());
			// Ordinal 0 reports no problem, 1 an auth failure and 2 an error; any other ordinal
			// dispatches nothing.
			switch (ordinal)
			{
			case 0:
				this.parent.dispatchEvent(this.eventType, false, false, extraLogMessage, metadataVersion);
				break;
			case 1:
				this.parent.dispatchEvent(this.eventType, false, true, extraLogMessage, metadataVersion);
				break;
			case 2:
				this.parent.dispatchEvent(this.eventType, true, false, extraLogMessage, metadataVersion);
			}

			// Always returns true, even when no listener was notified.
			return true;
		}

		@Override
		public final int getRequestType()
		{
			return 147;
		}
	}

	static class DefaultQuotaListener implements QuotaEventListener {
		private static final String LOG_TAG = "a";
		private final DataRequestDispatcher dataRequestDispatcher;

		public DefaultQuotaListener(DataRequestDispatcher dataRequestDispatcher) {
			this.dataRequestDispatcher = Preconditions.checkNotNull(dataRequestDispatcher, "drd");
		}

		/**
		 * Ignores verdicts with neither flag set. Otherwise it logs the server's message if one
		 * was given, else a fixed text chosen by authError, and then reports a quota failure to
		 * the dispatcher.
		 */
		@Override
		public final void onQuotaEvent(boolean hasError, boolean authError, String extraLogMessage, String metadataVersion) { Log2.isLoggable(LOG_TAG, 4);
			if ((!hasError) && (!authError)) {
				return;
			}
			if (extraLogMessage != null) {
				Log2.log(extraLogMessage);
			} else if (authError) {
				Log2.log("This application has been blocked by the Google Maps SDK for Android. This might be because of an incorrectly registered key.");
			} else {
				Log2.log("This application has exceeded its quota for the Google Maps SDK for Android.");
			}
			this.dataRequestDispatcher.onQuotaFailure();
		}
	}

	/**
	 * Receives the verdict flags plus optional server strings, either of which may be null.
	 */
	public static abstract interface QuotaEventListener
	{
		public abstract void onQuotaEvent(boolean hasError, boolean authFailure, String extraLogMessage, String metadataVersion);
	}
}
