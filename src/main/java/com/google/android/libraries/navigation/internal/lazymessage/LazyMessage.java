package com.google.android.libraries.navigation.internal.lazymessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.core.aa;
import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.IOException;

/**
 * A parcelable holder of a protobuf message.
 *
 * Holds either the message or its serialized bytes. The bytes are parsed only
 * when the message is requested, and the message is serialized only when it
 * is written to a Parcel.
 *
 * @param <T> The message type.
 */
public final class LazyMessage<T extends cg> implements MessageHolder<T> {
	public static final Parcelable.Creator<LazyMessage<?>> CREATOR = new LazyMessageCreator();
	private volatile byte[] bytes;
	private volatile T message;

	LazyMessage(byte[] bytes, T message) {
		ak.a(bytes != null || message != null, "Must have a message or bytes");
		this.bytes = bytes;
		this.message = message;
	}

	private final T parseMessage(T t, ah extensionRegistry) throws bi {
		if (this.message == null) {
			this.message = (T) t.y().a(this.bytes, extensionRegistry).t();
		}
		return this.message;
	}

	@Override
	public final T getMessage(T t, ah extensionRegistry) {
		try {
			return parseMessage(t, extensionRegistry);
		} catch (bi e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		if (this.bytes == null) {
			byte[] bArr = new byte[this.message.t()];
			try {
				this.message.a(aa.a(bArr));
				this.bytes = bArr;
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		parcel.writeInt(this.bytes.length);
		parcel.writeByteArray(this.bytes);
	}

	@Override
	public final int describeContents() {
		return 0;
	}
}
