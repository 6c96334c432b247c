/*
 * Opens an HttpConnection for a URL, so callers can swap how connections are created.
 */
package com.google.android.libraries.navigation.internal.rd;

import java.io.IOException;
import java.net.URL;

public interface ConnectionFactory {
    HttpConnection open(URL url) throws IOException;
}
