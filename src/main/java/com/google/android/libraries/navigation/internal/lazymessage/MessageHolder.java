package com.google.android.libraries.navigation.internal.lazymessage;

import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.cg;

/**
 * A {@link Parcelable} holding a message that may only be parsed once the
 * extension registry is known.
 *
 * @param <T> The type of message hold by this object.
 */
public interface MessageHolder<T extends cg> extends Parcelable
{
	/**
	 * Returns a message of the expected message's type.
	 *
	 * @param expectedType a message of the expected type, used to parse the stored bytes.
	 * @param registry the extension registry used for parsing.
	 */
	T getMessage(T expectedType, ah registry);
}
