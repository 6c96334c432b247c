// Stand-in for androidx.exifinterface's ExifInterface (not served), with which Glide reads the
// orientation of an image it decodes; the served support library's ExifInterface, the same class
// before AndroidX, reads the image's EXIF data.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface extends android.support.media.ExifInterface {
    public ExifInterface(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
