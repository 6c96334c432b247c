/*
 * Deprecated wrappers that turn a Throwable into a message string, sending HTTP failures to
 * ErrorMessageParser and using the throwable's own message otherwise.
 */
package com.brarilio.driverapp.util;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;

import retrofit2.HttpException;

@Deprecated
public final class ErrorMessages {

    @Deprecated
    public static String getMessage(Throwable t) {
        return getMessageOr(t, DoorDashApp.getInstance().getString(R.string.error_generic));
    }

    @Deprecated
    public static String getMessageOr(Throwable t, String defaultMessage) {
        if (t instanceof HttpException) {
            return ErrorMessageParser.parseErrorOr(((HttpException) t).response(), defaultMessage);
        }

        String message;
        if (t != null) {
            message = t.getLocalizedMessage();
        } else {
            message = defaultMessage;
        }

        // A throwable whose localized message is null also falls back to the default.
        return message != null ? message : defaultMessage;
    }

    @Deprecated
    public static String getHttpMessage(Throwable t) {
        if (t instanceof HttpException) {
            String message = ErrorMessageParser.parseError(((HttpException) t).response());
            // Drops everything up to the first colon, so "email: Invalid" becomes " Invalid" with
            // its leading space; a colon at index 0 is kept.
            int i = message.indexOf(':');
            if (i > 0) {
                message = message.substring(i + 1);
            }

            return message;
        }

        return t != null ? t.getMessage() : null;
    }
}
