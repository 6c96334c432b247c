package com.google.android.libraries.navigation.internal.alignment;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.property.Presenter;

/** Factories for text alignment bindings. */
public final class AlignmentFactory {

    /**
     * Returns a view binding to set the text alignment value for a view.
     */
    public static <T extends ViewModel2> Presenter<T> textAlignment() {
        // The same fixed value is bound on every call, and nothing is read from the view model.
        Integer alignment = 5;
        return Bindings.createValueBinding(Attribute.TEXT_ALIGNMENT, alignment);
    }
}
