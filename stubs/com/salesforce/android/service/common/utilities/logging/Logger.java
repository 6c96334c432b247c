// Stand-in for the customer-service SDK's logger (the SDK's common utilities are not served):
// writes to android.util.Log, filling each "{}" with the next argument.
package com.salesforce.android.service.common.utilities.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", start);
            if (at < 0) {
                break;
            }
            out.append(message, start, at).append(arg);
            start = at + 2;
        }
        return out.append(message.substring(start)).toString();
    }

    public void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void fatal(String message, Object... args) {
        Log.wtf(tag, format(message, args));
    }
}
