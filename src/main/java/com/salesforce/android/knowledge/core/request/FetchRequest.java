/*
 * Declares an exception type that extends FetchSaveException and carries only a message, with no
 * cause or extra fields.
 */
package com.salesforce.android.knowledge.core.request;

import com.salesforce.android.service.common.fetchsave.error.FetchSaveException;

public class FetchRequest extends FetchSaveException {

    public FetchRequest(String message) {
        super(message);
    }
}
