// Stand-in for the customer-service SDK's HTTP layer (not served): a response body, readable once.
package com.salesforce.android.service.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import okio.BufferedSource;

public interface HttpResponseBody {
    InputStream byteStream();

    Reader charStream();

    void close();

    BufferedSource source();

    String string() throws IOException;
}
