package com.google.android.libraries.navigation.internal.lazymessage;

import com.google.android.libraries.navigation.internal.core.cg;

/**
 * Utility methods for {@link MessageHolder}.
 */
public final class LazyMessages
{
	/**
	 * Creates a new {@link MessageHolder} for a message.
	 */
	public static <T extends cg> MessageHolder<T> of(T message)
	{
		return new LazyMessage<>(null, message);
	}
}
