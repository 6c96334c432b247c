package com.brarilio.driverapp.util;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * Handler that queues messages while paused and re-sends them once {@link #resume()} is called
 */
public abstract class SerialMessageHandler extends Handler {
	private boolean paused;
	/**
	 * Messages wait here in arrival order while paused.
	 */
	final Vector<Message> pendingMessages = new Vector<Message>();

	/**
	 * Pauses processing
	 */
	public final void pause() {
		paused = true;
	}

	/**
	 * Resume processing queued messages
	 */
	public final void resume() {
		paused = false;
		// Queued messages are re-sent through the looper in arrival order. If the handler is
		// paused again before they are handled, they are queued again.
		while (pendingMessages.size() > 0) {
			Message msg = pendingMessages.elementAt(0);
			pendingMessages.removeElementAt(0);
			sendMessage(msg);
		}
	}

	@Override
	public final void handleMessage(Message msg) {
		if (paused) {
			if (shouldQueue(msg)) {
				// A copy is stored because the looper recycles the original message once
				// handleMessage returns.
				final Message copy = new Message();
				copy.copyFrom(msg);
				pendingMessages.add(copy);
			}
		} else {
			processMessage(msg);
		}
	}

	/*
     * Determines if the message should be queued
     */
	protected abstract boolean shouldQueue(Message message);

	protected abstract void processMessage(Message messsage);
}
