package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.protos2.ProtoIo;
import com.google.android.libraries.navigation.internal.tileinfo.TileInfoProtos.Metadata;
import com.google.android.libraries.navigation.internal.tileinfo.TileInfoProtos.TileInfo;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.bytes.IntCodec;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/** Encodes and decodes map tile info proto to binary format */
public class TileInfoCodec {
  private static final Logger LOGGER =
            Logger.forPath("com/google/android/libraries/navigation/internal/fu/al");
  private static final byte[] EMPTY_HEADER = new byte[] {};
  private TileInfo rawInfo;
  private Metadata cachedInfo = null;

  private Metadata getCachedInfo() {
    if (this.cachedInfo == null && rawInfo != null && (rawInfo.bitField0 & 4) != 0) {
      Metadata info = this.rawInfo.metadata;
      if (info == null) {
        info = Metadata.DEFAULT_INSTANCE;
      }
      cachedInfo = info;
    }
    return cachedInfo;
  }

  /**
   * Gets the amount of data in the binary representation that was used to create the tile info,
   * or -1 if that is more than the given total length.
   */
  public final int findPayloadLength(byte[] data, int totalLength) {
    int usedLength =
        startsWith(data, totalLength, EMPTY_HEADER)
            ? decodeTileInfo(data)
            : 0;
    int delta = totalLength - usedLength;
    return delta < 0 ? -1 : usedLength;
  }

  private int readPayload(byte[] data) throws IOException {
    int start = EMPTY_HEADER.length;

    // Read the size of the raw protocol buffer.
    byte[] bufferSize = new byte[4];
    System.arraycopy(
        data,
        start,
        bufferSize,
        0,
        bufferSize.length);
    int size = IntCodec.fromBytes(bufferSize);
    int pbLen = Math.abs(size);

    // Create inputstream for the raw or compressed payload.
    InputStream payloadStream = new ByteArrayInputStream(data, start + bufferSize.length, pbLen);
    if (size < 0) {
      payloadStream = new GZIPInputStream(payloadStream);
    }

    // Parse it.
    this.rawInfo =
        (TileInfo) ((cp) TileInfo.DEFAULT_INSTANCE.a(at.g_2.g, null)).a(payloadStream);

    payloadStream.close();
    return pbLen;
  }

  /**
   * Decodes the tile info from its binary representation.
   *
   * @return the number of bytes used, or 0 if reading failed
   */
  private int decodeTileInfo(byte[] data) {
    int usedLength = 0;
    try {
      int payloadSize = readPayload(data);
      usedLength = EMPTY_HEADER.length + 4 + payloadSize;
      // Reset the cached info to be null to force recompute of info.
      cachedInfo = null;
    } catch (IOException e) {
      Logs.logException(LOGGER, new RuntimeException(e), "IOException reading map tile info");
    }
    return usedLength;
  }

  /**
   * @return the source attributions as an array of Strings, return an array with 0 length if no
   *     information
   */
  public final String[] getAttributions() {
    Metadata info = getCachedInfo();
    if (info == null) return new String[0];
    String[] sources = new String[info.attributions.size()];
    for (int i = 0; i < sources.length; i++) {
      sources[i] = info.attributions.get(i);
    }
    return sources;
  }

  /**
   * @return the version of the tile info, return -1 if no info or no version info in info
   */
  public final int getVersion() {
    Metadata info = getCachedInfo();
    // Return -1 if no info or no version info in info, otherwise return the version id.
    return (info == null || (info.bitField0 & 1) != 1)
            || (info.version == 0)
        ? -1
        : info.version;
  }

  /**
   * Gets the labels of the tile info.
   *
   * @return the labels, or an array with 0 length if no information
   */
  public final String[] getLabels() {
    Metadata info = getCachedInfo();
    if (info == null) return new String[0];
    String[] labels = new String[info.labels.size()];
    for (int i = 0; i < labels.length; i++) {
      labels[i] = info.labels.get(i);
    }
    return labels;
  }

  /**
   * Writes the binary representation of a tile info proto.
   *
   * @param labels the labels
   * @param sources the source attributions
   * @param version the version
   * @param os the outputstream to write to.
   */
  public static void writeTileInfo(
      String[] labels, String[] sources, int version, DataOutputStream os)
      throws IOException {
    TileInfo.Builder builder = (TileInfo.Builder) TileInfo.DEFAULT_INSTANCE.s();
    if (labels != null || sources != null) {
      Metadata.Builder infoBuilder =
          (Metadata.Builder)
              Metadata.DEFAULT_INSTANCE.s();
      if (labels != null) {
        for (String label : labels) {
          infoBuilder.addLabel(label);
        }
      }
      if (sources != null) {
        for (String source : sources) {
          infoBuilder.addAttribution(source);
        }
      }
      if (infoBuilder.c_3) {
        infoBuilder.p();
        infoBuilder.c_3 = false;
      }
      Metadata info = (Metadata) infoBuilder.b_4;
      info.bitField0 |= 1;
      info.version = version;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      TileInfo tileInfo = (TileInfo) builder.b_4;
      tileInfo.metadata = (Metadata) infoBuilder.t();
      tileInfo.bitField0 |= 4;
    }
    os.write(EMPTY_HEADER);
    ProtoIo.writeDelimitedExternal(
        (OutputStream) os, (cg) builder.t());
  }

  private static boolean startsWith(byte[] data, int totalLength, byte[] header) {
    if (totalLength < header.length) {
      return false;
    }
    for (int i = 0; i < header.length; i++) {
      if (data[i] != header[i]) {
        return false;
      }
    }
    return true;
  }
}
