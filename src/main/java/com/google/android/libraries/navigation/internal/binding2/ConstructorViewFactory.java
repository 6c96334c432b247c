/*
 * Creates instances of one View class by reflection, using the public constructor with the most
 * arguments that the inputs justify and falling back to fewer. createWithFourArgs is the entry
 * point; it calls the three-, two- and one-argument steps in turn. Each step looks up its
 * constructor once and caches the result, present or empty, in its Lazy field. Each step opens a
 * trace section and closes it on every exit path, so nested fallbacks produce nested sections. If
 * even the Context-only constructor is absent, a RuntimeException naming the class is thrown.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class ConstructorViewFactory<T extends View> {
    /**
     * Null until first needed. Afterwards it holds either the constructor or an empty Lazy, so a
     * constructor the class lacks is looked up only once.
     */
    private Lazy<Constructor<T>> fourArgConstructor;
    private Lazy<Constructor<T>> threeArgConstructor;
    private Lazy<Constructor<T>> twoArgConstructor;
    private Lazy<Constructor<T>> oneArgConstructor;
    private final Class<T> viewClass;

    ConstructorViewFactory(Class<T> cls) {
        this.viewClass = cls;
    }

    /**
     * styleAttr and styleResource become the third and fourth constructor arguments. A zero
     * styleResource skips the four-argument form: for example, styleAttr 5 with styleResource 0
     * goes to createWithThreeArgs, which uses the three-argument constructor because 5 is nonzero.
     */
    final T createWithFourArgs(Context context, AttributeSet attributeSet, int styleAttr, int styleResource) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.newInstance 4 args()");
        }
        if (styleResource != 0) {
            if (this.fourArgConstructor == null) {
                this.fourArgConstructor = getOptionalConstructor(LayoutViewFactory.fourArgTypes);
            }
            if (this.fourArgConstructor.isPresent()) {
                try {
                    // The finally block closes this method's trace section before the new view is
                    // returned.
                    return (T) invokeConstructor(this.fourArgConstructor.get(), context, attributeSet, Integer.valueOf(styleAttr), Integer.valueOf(styleResource));
                } finally {
                    if (TraceHelper.isTracing()) {
                        TraceHelper.endTrace();
                    }
                }
            }
        }
        // Reached when styleResource is zero or the class has no public four-argument constructor.
        T tCreateWithThreeArgs = createWithThreeArgs(context, attributeSet, styleAttr);
        if (TraceHelper.isTracing()) {
            TraceHelper.endTrace();
        }
        return tCreateWithThreeArgs;
    }

    private final T createWithThreeArgs(Context context, AttributeSet attributeSet, int styleAttr) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.newInstance 3 args()");
        }
        // A zero styleAttr skips straight to the two-argument constructor.
        if (styleAttr != 0) {
            if (this.threeArgConstructor == null) {
                this.threeArgConstructor = getOptionalConstructor(LayoutViewFactory.threeArgTypes);
            }
            if (this.threeArgConstructor.isPresent()) {
                try {
                    return (T) invokeConstructor(this.threeArgConstructor.get(), context, attributeSet, Integer.valueOf(styleAttr));
                } finally {
                    if (TraceHelper.isTracing()) {
                        TraceHelper.endTrace();
                    }
                }
            }
        }
        T tCreateWithTwoArgs = createWithTwoArgs(context, attributeSet);
        if (TraceHelper.isTracing()) {
            TraceHelper.endTrace();
        }
        return tCreateWithTwoArgs;
    }

    private final T createWithTwoArgs(Context context, AttributeSet attributeSet) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.newInstance 2 args()");
        }
        // Unlike the steps above, no argument value gates this form; it is used whenever the class
        // declares it, even with a null AttributeSet.
        if (this.twoArgConstructor == null) {
            this.twoArgConstructor = getOptionalConstructor(LayoutViewFactory.twoArgTypes);
        }
        if (this.twoArgConstructor.isPresent()) {
            try {
                return (T) invokeConstructor(this.twoArgConstructor.get(), context, attributeSet);
            } finally {
                if (TraceHelper.isTracing()) {
                    TraceHelper.endTrace();
                }
            }
        }
        T tCreate = createWithOneArg(context);
        if (TraceHelper.isTracing()) {
            TraceHelper.endTrace();
        }
        return tCreate;
    }

    private final T createWithOneArg(Context context) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.newInstance 1 arg()");
        }
        if (this.oneArgConstructor == null) {
            this.oneArgConstructor = getOptionalConstructor(LayoutViewFactory.oneArgType);
        }
        if (this.oneArgConstructor.isPresent()) {
            try {
                return (T) invokeConstructor(this.oneArgConstructor.get(), context);
            } finally {
                if (TraceHelper.isTracing()) {
                    TraceHelper.endTrace();
                }
            }
        }
        if (TraceHelper.isTracing()) {
            TraceHelper.endTrace();
        }
        // Reached only when the class also lacks a public Context-only constructor; the message
        // includes the class's string form.
        throw new RuntimeException(String.valueOf(this.viewClass).length() != 0 ? "Could not create instance of ".concat(String.valueOf(this.viewClass)) : new String("Could not create instance of "));
    }

    /**
     * getConstructor finds only public constructors whose parameter types match exactly. Absence
     * is cached as the shared TileDefaults.EMPTY, cast to this type.
     */
    private final Lazy<Constructor<T>> getOptionalConstructor(Class<?>[] formTypes) {
        try {
            if (TraceHelper.isTracing()) {
                TraceHelper.beginTrace("DefaultViewFactory.getOptionalConstructor");
            }
            Constructor<T> constructor = this.viewClass.getConstructor(formTypes);
            if (TraceHelper.isTracing()) {
                TraceHelper.endTrace();
            }
            return Lazy.of(constructor);
        } catch (NoSuchMethodException e) {
            if (TraceHelper.isTracing()) {
                TraceHelper.endTrace();
            }
            return (Lazy<Constructor<T>>) (Lazy) TileDefaults.EMPTY;
        }
    }

    /**
     * Wraps each checked reflection failure in a RuntimeException, including exceptions thrown by
     * the view's own constructor, which arrive as InvocationTargetException. The result is cast to
     * View.
     */
    private static View invokeConstructor(Constructor<?> constructor, Object... args) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.invokeConstructor()");
        }
        try {
            return (View) constructor.newInstance(args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        } finally {
            if (TraceHelper.isTracing()) {
                TraceHelper.endTrace();
            }
        }
    }
}
