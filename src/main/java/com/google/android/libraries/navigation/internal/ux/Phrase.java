/*
 * Keeps the LocationFix unit and the text of a phrase, both final and set once by the constructor.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.uz.SpeechLanguage;

public class Phrase {

    public final LocationFix unit;
    public final String text;

    public Phrase(LocationFix unit, int style, int length, String text,
                  SpeechLanguage language) {
        this.unit = unit;
        this.text = text;
    }
}
