/*
 * Wraps a protocol message so it can travel through Java serialization as a length-prefixed byte
 * array. An instance holds either the live message or, after deserialization, only its bytes;
 * parse turns bytes into a message on first use, caches it and drops the bytes, while toBytes
 * re-serializes the message when no bytes are held. equals and hashCode compare those serialized
 * bytes, so a parsed instance and a freshly deserialized one with identical bytes are equal.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dq;
import com.google.android.libraries.navigation.internal.zv.ds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

public final class SerializableProto<T extends cg> implements Serializable {
    private byte[] serializedBytes = null;
    /**
     * Volatile so the unsynchronized first read in parse sees a message published by another
     * thread.
     */
    private transient volatile T message;

    private SerializableProto() {
    }

    private SerializableProto(T message) {
        this.message = message;
    }

    /**
     * Reads the int length and byte array that writeObject writes; message stays null until parse
     * is called.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws IOException {
        int length = objectInputStream.readInt();
        byte[] bytes = new byte[length];
        objectInputStream.readFully(bytes, 0, length);
        this.serializedBytes = bytes;
    }

    private final void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        byte[] bytes = toBytes();
        objectOutputStream.writeInt(bytes.length);
        objectOutputStream.write(bytes);
    }

    /**
     * Unlike wrap, a null message gives null rather than a wrapper around null.
     */
    public static <T extends cg> SerializableProto<T> of(T message) {
        if (message == null) {
            return null;
        }
        return new SerializableProto<>(message);
    }

    public static <T extends cg, ListIn extends dq<T>, BuilderIn extends ds<T>, ListOut extends dq<SerializableProto<T>>> ListIn parseAll(ListOut listout, BuilderIn builderin, cp<T> parser, T defaultValue) {
        if (listout != null) {
            Iterator iterator = listout.iterator();
            while (iterator.hasNext()) {
                SerializableProto serializableProto = (SerializableProto) iterator.next();
                // Null elements contribute defaultValue; a null input list yields whatever
                // builderin.a() returns with nothing added.
                builderin.b(serializableProto == null ? defaultValue : serializableProto.parse(parser, defaultValue));
            }
        }
        return (ListIn) builderin.a();
    }

    public static <T extends cg, ListIn extends dq<T>, BuilderOut extends ds<SerializableProto<T>>, ListOut extends dq<SerializableProto<T>>> ListOut wrapAll(ListIn listin, BuilderOut builderout) {
        if (listin != null) {
            Iterator iterator = listin.iterator();
            while (iterator.hasNext()) {
                // Each element goes through of, so null elements become null entries.
                builderout.b(of((cg) iterator.next()));
            }
        }
        return (ListOut) builderout.a();
    }

    public static <T extends cg> SerializableProto<T> wrap(T message) {
        return new SerializableProto<>(message);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SerializableProto.class == obj.getClass()) {
            return Arrays.equals(toBytes(), ((SerializableProto) obj).toBytes());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(toBytes());
    }

    public final T parse(cp<T> parser, T defaultValue) {
        T cached = this.message;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            T current = this.message;
            if (current != null) {
                return current;
            }
            // A parse failure is not cached: the bytes are kept, so a later call tries again.
            byte[] bytes = ak.a(this.serializedBytes);
            try {
                T parsed = parser.a(bytes, ah.b());
                this.message = parsed;
                // Once the bytes are dropped, toBytes has to re-serialize from the message on
                // every later call.
                this.serializedBytes = null;
                return parsed;
            } catch (bi e) {
                return defaultValue;
            }
        }
    }

    public static <T extends cg> T parseNullable(SerializableProto<T> serializableProto, cp<T> parser, T defaultValue) {
        if (serializableProto == null) {
            // Null input gives null, not defaultValue.
            return null;
        }
        return serializableProto.parse(parser, defaultValue);
    }

    /**
     * Synchronized like the block in parse, so it reads message and serializedBytes as a
     * consistent pair.
     */
    private final synchronized byte[] toBytes() {
        byte[] bytes = this.serializedBytes;
        if (bytes == null) {
            return ak.a(this.message).o();
        }
        return bytes;
    }

    @Override // java.lang.Object
    public final synchronized String toString() {
        String str;
        if (this.message == null) {
            str = Arrays.toString(ak.a(this.serializedBytes));
        } else {
            str = this.message.toString();
        }
        // 19 is the length of SerializableProto{ (18 characters) plus the closing brace.
        int length = String.valueOf(str).length() + 19;
        StringBuilder sb = new StringBuilder(length);
        sb.append("SerializableProto{");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
