// Stand-in for the customer-service SDK's HTTP layer (not served): a response with an error status.
package com.salesforce.android.service.common.http;

import java.io.IOException;

public class HttpException extends IOException {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
