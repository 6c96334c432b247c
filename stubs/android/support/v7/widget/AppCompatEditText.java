// Stand-in for the pre-AndroidX support library's AppCompatEditText (appcompat-v7, whose resources
// clash with AndroidX appcompat's): the base class of the card fields of the served stripe-android
// 8.7.0; it is AndroidX's AppCompatEditText.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
