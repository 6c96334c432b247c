/*
 * Encodes and decodes binary request framing. The write methods append to a DataOutputStream,
 * calling the RequestTimer's start with the stream size before writing and a record method with
 * the size after, so the timer sees the bytes added. readLength applies the same bracket to a
 * ByteBuffer, and parseMessage decodes through ProtoIo. encodeBase64List and buildClientIdentifier
 * build text values from locations and client details.
 */
package com.google.android.libraries.navigation.internal.network;

import android.content.Context;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.location2.LocationInfo;
import com.google.android.libraries.navigation.internal.protos2.ProtoIo;
import com.google.android.libraries.navigation.internal.requests.RequestEvent;
import com.google.android.libraries.navigation.internal.routing2.MessageTypes;
import com.google.android.libraries.navigation.internal.util.Address;
import com.google.android.libraries.navigation.internal.util.LocaleUtil;
import com.google.android.libraries.navigation.internal.version.VersionSource;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

/**
 * Utils for reading/writing wire-format messages.
 */
public final class WireFormat 
{
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/na/af");
  /**
   * Created once and shared by every parseMessage call.
   */
  private static final com.google.android.libraries.navigation.internal.aeq.ah extensionRegistry =
      com.google.android.libraries.navigation.internal.aeq.ah.b();

  public static Payloads.PayloadFormat writeRequest(
      cg message, MessageTypes.Type messageType, DataOutputStream output,
      RequestTimer timer,
      RequestEvent event)
      throws IOException {
    timer.start(output.size());
    String typeName = String.valueOf(messageType);
    new StringBuilder(typeName.length() + 13).append("writeRequest ").append(typeName);

    // The type number goes first as two big-endian bytes, so a reader must consume it before the
    // message body.
    output.writeShort(messageType.number);
    Payloads.PayloadFormat payloadType = writeMessage(message, output);

    new StringBuilder(typeName.length() + 13).append("writeRequest ").append(typeName);
    timer.recordMessage(output.size(), payloadType.compressed, event);
    return payloadType;
  }

  private static Payloads.PayloadFormat writeMessage(
      cg message, DataOutputStream output) throws IOException 
  {
    // Every message takes this path, so the returned format is always MESSAGELITE_COMPRESSED and
    // the timer's compressed flag follows from it.
    ProtoIo.writeMessage(output, message);
    return Payloads.PayloadFormat.MESSAGELITE_COMPRESSED;
  }

  public static <S extends cg> S parseMessage(
      ByteBuffer input, cp<S> parser) throws IOException {
    try {
      return ProtoIo.parse(parser, input, extensionRegistry);
    } catch (Throwable t) {
      throw t;
    }
  }

  public static void writeHeader(
      DataOutputStream output, long connectLat, ClientInfo info,
      RequestTimer timer,
      String sn) throws IOException {
    timer.start(output.size());

    // Field order is fixed: a constant short, the 8-byte connect latency, then four
    // length-prefixed modified UTF-8 strings (default locale tag, package name, version name and
    // the localeProvider value).
    output.writeShort(24);
    output.writeLong(connectLat);
    output.writeUTF(LocaleUtil.toLanguageTag(Locale.getDefault()));
    output.writeUTF(info.packageName);
    output.writeUTF(info.versionName);
    output.writeUTF(info.localeProvider.a());

    timer.recordResponse(output.size(), sn);
  }

  public static int readLength(ByteBuffer input, RequestTimer timer) 
  {
    timer.start(input.position());
    // Two bytes, high byte first; recordDelta sees a position two bytes past the start.
    int length = readUnsignedShort(input);
    timer.recordDelta(input.position());
    return length;
  }

  public static int readUnsignedShort(ByteBuffer input) 
  {
    // Warning: buffer always reads data as signed
    int first = (input.get() & 0xFF) << 8;
    // Both bytes are masked to 0..255 because get returns a signed byte. For bytes 0x01 and 0xFF
    // the result is 256 | 255 = 511, whereas an unmasked 0xFF would be -1 and turn the result into
    // -1.
    int second = input.get() & 0x00FF;
    return first | second;
  }

  public static String encodeBase64List(List<LocationInfo> locations) 
  {
    String retValue = "";
    for (LocationInfo locationInfo : locations) 
    {
      // URL-safe alphabet, no padding and no line breaks keep each encoding a single space-free
      // token.
      String encodedLatLng = Base64.encodeToString(locationInfo.toProto().o(),
          Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
      // Entries are joined by single spaces with none leading or trailing. An empty list returns
      // an empty string, and two locations give "w X w Y", where X and Y are their encodings.
      if (!retValue.isEmpty()) {
        retValue += " ";
      }
      retValue += "w " + encodedLatLng;
    }
    return retValue;
  }

  public static String buildClientIdentifier(Context context, VersionSource versionSource)
  {
    String sdkVersionId = NavApiInfo.buildUserAgent(versionSource);
    String installId = NavApiInfo.getInstallId(context);
    String clientIdentifier = null;
    // If either installId or sdkVersionId is null, null is returned; otherwise the result has five
    // comma-separated fields: package name, install id, version name, sdkVersionId and
    // Address.current().
    if (installId != null && sdkVersionId != null) {
      clientIdentifier =
          new StringBuilder(context.getPackageName())
              .append(',')
              .append(installId)
              .append(',')
              .append(versionSource.getVersionName())
              .append(',')
              .append(sdkVersionId)
              .append(',')
              .append(Address.current())
              .toString();
    }
    return clientIdentifier;
  }
}
