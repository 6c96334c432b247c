package com.google.android.libraries.navigation.internal.network;

import android.os.Build;

public final class Sdk19Workarounds {
    /** Whether the exception was thrown from the known NetworkInterface lines on API 19. */
    public static boolean isNetworkInterfaceBug(Exception exception) {
        int lineNumber;
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // The length check runs before stackTrace[0] is read, so an exception with an empty trace
        // returns false instead of throwing.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && stackTrace.length > 0 && "NetworkInterface.java".equals(stackTrace[0].getFileName()) && ((lineNumber = stackTrace[0].getLineNumber()) == 304 || lineNumber == 309);
    }
}
