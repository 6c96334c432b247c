// Stand-in for the pre-AndroidX support library's ContextCompat (support-compat), which the card
// fields of the served stripe-android 8.7.0 call; it answers through AndroidX's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
