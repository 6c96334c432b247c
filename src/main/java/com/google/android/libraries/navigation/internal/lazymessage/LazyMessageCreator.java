/*
 * Turns Parcel contents back into LazyMessage objects that hold only raw bytes, so parsing waits
 * until a message is requested.
 */
package com.google.android.libraries.navigation.internal.lazymessage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates LazyMessages from Parcels. Reads in the bytes of the message.
 */
final class LazyMessageCreator implements Parcelable.Creator {
	private static LazyMessage<?> readFromParcel(Parcel parcel) {
		// Reads the length that LazyMessage.writeToParcel writes before the bytes; the array must
		// have that size for readByteArray to fill it.
		byte[] bytes = new byte[parcel.readInt()];
		parcel.readByteArray(bytes);
		return new LazyMessage<>(bytes, null);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int i) {
		return new LazyMessage[i];
	}
}
