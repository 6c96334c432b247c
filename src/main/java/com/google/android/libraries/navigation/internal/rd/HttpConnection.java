/*
 * Callers set the socket factory and connect timeout, then read the response body through
 * getInputStream, which may throw IOException.
 */
package com.google.android.libraries.navigation.internal.rd;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;

public interface HttpConnection {
    void setSocketFactory(SSLSocketFactory socketFactory);

    void setConnectTimeout(int connectTimeout);

    InputStream getInputStream() throws IOException;
}
