/*
 * Adapts an HttpsURLConnection to HttpConnection by forwarding each call unchanged to the wrapped
 * connection.
 */
package com.google.android.libraries.navigation.internal.rd;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class HttpsConnection implements HttpConnection {
    private final HttpsURLConnection connection;

    HttpsConnection(HttpsURLConnection httpsURLConnection) {
        this.connection = httpsURLConnection;
    }

    @Override
    public void setSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.connection.setSSLSocketFactory(sSLSocketFactory);
    }

    @Override
    public void setConnectTimeout(int i) {
        this.connection.setConnectTimeout(i);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return this.connection.getInputStream();
    }
}
