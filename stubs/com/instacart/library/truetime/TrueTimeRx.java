// Stand-in for TrueTime's Rx client (not served): one SNTP exchange (RFC 4330) with the given
// host over UDP port 123. The Single emits {server time, device uptime at the answer} in
// milliseconds and marks TrueTime as initialized; it fails when the host does not answer.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import io.reactivex.Single;

public class TrueTimeRx {
    private static final long NTP_EPOCH_OFFSET_MILLIS = 2208988800000L;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public Single<long[]> initializeRx(String ntpPoolAddress) {
        return Single.fromCallable(() -> {
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // version 3, client mode
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(30_000);
                InetAddress address = InetAddress.getByName(ntpPoolAddress);
                socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
                DatagramPacket response = new DatagramPacket(buffer, buffer.length);
                socket.receive(response);
            }
            long seconds = readUnsigned32(buffer, 40);
            long fraction = readUnsigned32(buffer, 44);
            long serverTime = seconds * 1000 + fraction * 1000 / 0x100000000L - NTP_EPOCH_OFFSET_MILLIS;
            TrueTime.initialized = true;
            return new long[] {serverTime, SystemClock.elapsedRealtime()};
        });
    }

    private static long readUnsigned32(byte[] bytes, int offset) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}
