// Stand-in for the customer-service SDK's common utilities (not served): opens content as a stream that can be read again from its start.
package com.salesforce.android.service.common.utilities.io.stream;

import android.content.ContentResolver;
import android.net.Uri;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamHelper {
    /** Fails when the content cannot be opened. */
    public Promise<InputStream> openStream(ContentResolver resolver, Uri uri) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return Deferred.failed(new IOException("Cannot open " + uri));
            }
            return Deferred.<InputStream>resolved(new BufferedInputStream(in));
        } catch (IOException e) {
            return Deferred.failed(e);
        }
    }

    /** The bytes that can be read without blocking, used as the stream's length. */
    public int getLength(InputStream in) {
        try {
            return in.available();
        } catch (IOException e) {
            return 0;
        }
    }

    /** Back to the mark; a stream without a valid mark is left where it is. */
    public void reset(InputStream in) {
        try {
            in.reset();
        } catch (IOException e) {
            // no mark to return to
        }
    }

    public void release(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
