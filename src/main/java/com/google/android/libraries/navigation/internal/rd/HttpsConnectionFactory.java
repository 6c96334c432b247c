/*
 * Opens a connection for a URL, passes it through the instrumentation wrapper, and wraps the
 * result in HttpsConnection.
 */
package com.google.android.libraries.navigation.internal.rd;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@Instrumented
public final class HttpsConnectionFactory implements ConnectionFactory {
    @Override
    public HttpConnection open(URL url) throws IOException {
        // openConnection does not connect yet; the cast means a URL whose wrapped connection is
        // not an HttpsURLConnection fails here with ClassCastException.
        return new HttpsConnection((HttpsURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection()));
    }
}
