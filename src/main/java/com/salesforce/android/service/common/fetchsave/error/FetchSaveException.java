/*
 * A checked exception that carries only a message string.
 */
package com.salesforce.android.service.common.fetchsave.error;

public class FetchSaveException extends Exception {

    public FetchSaveException(String message) {
        super(message);
    }
}
