// Stand-in for the customer-service SDK's HTTP layer (not served): an error response whose body the caller may read.
package com.salesforce.android.service.common.http;

public class ResponseException extends HttpException {
    private final String responseBody;

    public ResponseException(int code, String message, String responseBody) {
        super(code, message);
        this.responseBody = responseBody;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
