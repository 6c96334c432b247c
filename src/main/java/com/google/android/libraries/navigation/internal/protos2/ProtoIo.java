/*
 * Reads and writes protocol messages framed by a 4-byte int length header, where a negative header
 * means the bytes after it are gzip-compressed. writeMessage and writeBytes produce that framing;
 * readFramed and parseBuffer undo it from a byte array or a ByteBuffer. writeDelimited writes a
 * header from message.t() with no compression.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.aau.g_2;
import com.google.android.libraries.navigation.internal.abb.b;
import com.google.android.libraries.navigation.internal.core.ah;
import com.google.android.libraries.navigation.internal.core.bi;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.compression.ByteArrays;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ProtoIo {
    // Small payloads are decompressed in memory; larger ones are parsed from a gzip stream.
    private static <T extends cg> T parseBytes(cp<T> parser, byte[] bytes, int offset, int length, ah extensionRegistry) throws IOException {
        if (length <= 65536) {
            byte[] decompressed = ByteArrays.gunzip(bytes, offset, length);
            // The parser gets the whole decompressed array from index 0, not the original offset.
            return parser.b(decompressed, 0, decompressed.length, extensionRegistry);
        }
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(bytes, offset, length));
        try {
            return parser.a(gzipInputStream, extensionRegistry);
        } finally {
            gzipInputStream.close();
        }
    }

    public static <T extends cg> T parseOrNull(byte[] bytes, cp<T> parser) {
        if (bytes == null) {
            return null;
        }
        try {
            // Only a bi thrown by the parser becomes null; a null array also gives null.
            return parser.a(bytes);
        } catch (bi e) {
            return null;
        }
    }

    // A negative length header marks a gzip-compressed payload.
    public static <T extends cg> T readFramed(cp<T> parser, byte[] bytes, int offset, int length, ah extensionRegistry) throws IOException {
        int readLength = readLength(bytes, offset, length);
        boolean compressed = readLength < 0;
        int abs = Math.abs(readLength);
        if (compressed) {
            // The payload starts right after the 4-byte header, at offset + 4.
            return parseBytes(parser, bytes, offset + 4, abs, extensionRegistry);
        }
        // Uncompressed: the parser reads abs bytes starting just past the header, e.g. header 120
        // at offset 10 covers bytes 14 through 133.
        return parser.b(bytes, offset + 4, abs, extensionRegistry);
    }

    private static int readLength(byte[] bytes, int offset, int length) throws IOException {
        if (length >= 4) {
            // Only the 4 header bytes are read here; length just checks that they exist, so a
            // 3-byte input fails with not enough bytes, length=3.
            return g_2.a(bytes[offset + 0], bytes[offset + 1], bytes[offset + 2], bytes[offset + 3]);
        }
        StringBuilder sb = new StringBuilder(36);
        sb.append("not enough bytes, length=");
        sb.append(length);
        throw new IOException(sb.toString());
    }

    public static void writeDelimited(OutputStream outputStream, cg message) throws IOException {
        // The int header comes straight from message.t() and is never made negative, so readers
        // see this payload as uncompressed.
        new DataOutputStream(outputStream).writeInt(message.t());
        message.a(outputStream);
    }

    public static void writeMessage(DataOutputStream dataOutputStream, cg message) throws IOException {
        writeBytes(dataOutputStream, message.o());
    }

    private static void writeBytes(DataOutputStream dataOutputStream, byte[] bytes) throws IOException {
        // Example: a 1000-byte payload that gzips to 300 bytes is written as header -300 then the
        // 300 compressed bytes; a 200-byte payload, or one whose gzip output is not smaller, gets
        // its positive length then the raw bytes.
        if (bytes.length > 250) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bytes.length);
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            try {
                gzipOutputStream.write(bytes);
            } catch (Throwable error) {
                try {
                    gzipOutputStream.close();
                } catch (Throwable closeError) {
                    // A failure while closing is handed to b.a together with the write error, and
                    // the write error is the one rethrown.
                    b.a(error, closeError);
                }
                throw error;
            }
            // Closing finishes the gzip trailer, so size() below counts the complete compressed
            // output.
            gzipOutputStream.close();
            if (byteArrayOutputStream.size() < bytes.length) {
                dataOutputStream.writeInt(byteArrayOutputStream.size() * (-1));
                byteArrayOutputStream.writeTo(dataOutputStream);
                return;
            }
        }
        dataOutputStream.writeInt(bytes.length);
        dataOutputStream.write(bytes);
    }

    private static byte[] readBytes(ByteBuffer byteBuffer) {
        // Reads the header at the buffer's current position; the gets advance the position past
        // the whole frame, ready for the next one.
        int length = byteBuffer.getInt();
        if (length < 0) {
            int abs = Math.abs(length);
            byte[] compressed = new byte[abs];
            byteBuffer.get(compressed);
            return ByteArrays.gunzip(compressed, 0, abs);
        }
        byte[] bytes = new byte[length];
        byteBuffer.get(bytes);
        return bytes;
    }

    public static <T extends cg> T parseBuffer(cp<T> parser, ByteBuffer byteBuffer, ah extensionRegistry) throws IOException {
        return parser.a(readBytes(byteBuffer), extensionRegistry);
    }
}
