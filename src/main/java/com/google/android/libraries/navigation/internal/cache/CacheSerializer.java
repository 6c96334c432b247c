/*
 * Turns a Serializable into bytes and back, putting a header of class name, format byte and build
 * number before the object, and rejecting on read any data whose format is not 1 or whose build
 * number differs from the expected one. Ordinary objects follow the header through Java
 * serialization, while a Persistable writes nothing after the header and is rebuilt on read
 * through its no-argument constructor and onRead.
 */
package com.google.android.libraries.navigation.internal.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * Converts {@link Serializable} objects to and from bytes, with a header of class name, format
 * version and build number.
 */
public final class CacheSerializer {

  static Serializable deserialize(
      ObjectResolver resolver, byte[] buf, byte version, String buildNumber)
      throws ClassNotFoundException, IOException, InstantiationException,
          IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    ByteArrayInputStream bais = new ByteArrayInputStream(buf);
    ObjectInputStream ois = new ResolvingObjectInputStream(bais, resolver);
    ((ResolvingObjectInputStream) ois).enableResolution();
    // The version argument is not consulted here; format 1 is always required.
    return readVersioned(ois, (byte) 1, buildNumber);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Serializable> T readVersioned(
      ObjectInputStream in, byte minVersion, String buildNumber)
      throws ClassNotFoundException, IOException, InstantiationException,
          IllegalAccessException, InvalidObjectException, InvocationTargetException, NoSuchMethodException {

    // Header fields are read in the order writeVersioned writes them: for a String with build "42"
    // the bytes are the UTF name java.lang.String, the byte 1, the UTF "42", then the serialized
    // string.
    String className = in.readUTF();
    byte version = in.readByte();
    if (version != minVersion) {
      throw new InvalidObjectException(
          "Object format version '" + version + "' is not the required '" + minVersion + "'.");
    }
    if (minVersion == 1) {
      String version1BuildNumber = in.readUTF();
      if (!buildNumber.equals(version1BuildNumber)) {
        throw new InvalidObjectException(
            "Object build number '"
                + version1BuildNumber
                + "' is not the required '"
                + buildNumber
                + "'.");
      }
    }
    Class<Persistable> persistableClass = Persistable.class;
    Class<?> clazz = Class.forName(className);
    // A Persistable has no body in the stream, so its class needs a no-argument constructor,
    // otherwise NoSuchMethodException propagates.
    if (persistableClass.isAssignableFrom(clazz)) {
      Persistable extendable = (Persistable) clazz.getDeclaredConstructor().newInstance();
      extendable.onRead();
      return (T) extendable;
    } else {
      return (T) in.readObject();
    }
  }

  static byte[] serialize(
      ObjectResolver resolver, Serializable serializable, byte minVersion, String buildNumber)
      throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Closing the stream flushes its buffered data into the byte array before toByteArray reads
    // it.
    try (ReplacingObjectOutputStream out =
        new ReplacingObjectOutputStream(byteArrayOutputStream, resolver)) {
      out.enableReplacement();
      writeVersioned(out, serializable, (byte) 1, buildNumber);
    }
    return byteArrayOutputStream.toByteArray();
  }

  private static void writeVersioned(
      ObjectOutputStream out, Serializable serializable, byte minVersion, String buildNumber)
      throws IOException {
    out.writeUTF(serializable.getClass().getName());
    out.writeByte(minVersion);
    if (buildNumber != null) {
      out.writeUTF(buildNumber);
    }
    if (serializable instanceof Persistable) {
      ((Persistable) serializable).onWrite();
    } else {
      out.writeObject(serializable);
    }
  }
}
