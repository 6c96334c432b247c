/*
 * Creates views in two ways. inflateAs builds an instance of a View class, possibly replaced
 * through the registry, using a cached ConstructorViewFactory, and places it with addView.
 * inflate2 inflates a layout resource through LayoutInflater. addView makes a view's layout params
 * valid for its parent, using ViewGroup's protected param helpers, which the static initializer
 * reaches by reflection. The per-class constructor factories live in one static map shared by all
 * instances and guarded by synchronizing on it.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.registry.ViewClassRegistry;
import com.google.android.libraries.navigation.internal.support.collection.CompactMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LayoutViewFactory implements ViewFactory {
    /**
     * Shared by every factory instance; in this file it is touched only inside synchronized
     * (cache).
     */
    private static final CompactMap<Class<? extends View>, ConstructorViewFactory<?>> cache = new CompactMap<>();
    private static final Method generateDefaultLayoutParamsMethod;
    private static final Method generateLayoutParamsMethod;
    private static final Method checkLayoutParamsMethod;
    /**
     * Parameter lists that ConstructorViewFactory tries, from four arguments down to one.
     */
    public static final Class<?>[] fourArgTypes;
    public static final Class<?>[] threeArgTypes;
    public static final Class<?>[] twoArgTypes;
    public static final Class<?>[] oneArgType;
    private final Context appContext;
    private final ViewClassRegistry<View> viewRegistry;

    static {
        // ViewGroup's layout-param helpers are protected, so they are reached by reflection.
        try {
            // If any of these methods is missing, class initialization fails with a
            // RuntimeException and the factory cannot be used.
            Method declaredMethod = ViewGroup.class.getDeclaredMethod("generateDefaultLayoutParams", new Class[0]);
            generateDefaultLayoutParamsMethod = declaredMethod;
            declaredMethod.setAccessible(true);
            Method declaredMethod2 = ViewGroup.class.getDeclaredMethod("generateLayoutParams", ViewGroup.LayoutParams.class);
            generateLayoutParamsMethod = declaredMethod2;
            declaredMethod2.setAccessible(true);
            Method declaredMethod3 = ViewGroup.class.getDeclaredMethod("checkLayoutParams", ViewGroup.LayoutParams.class);
            checkLayoutParamsMethod = declaredMethod3;
            declaredMethod3.setAccessible(true);
            fourArgTypes = new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE};
            threeArgTypes = new Class[]{Context.class, AttributeSet.class, Integer.TYPE};
            twoArgTypes = new Class[]{Context.class, AttributeSet.class};
            oneArgType = new Class[]{Context.class};
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public LayoutViewFactory(Context context, ViewClassRegistry<View> viewRegistry) {
        // Fallback context for when no parent context is available; it must not be null.
        this.appContext = (Context) Preconditions.checkNotNull(context);
        this.viewRegistry = viewRegistry;
    }

    private static boolean checkLayoutParams(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        return ((Boolean) invokeMethod(checkLayoutParamsMethod, viewGroup, layoutParams)).booleanValue();
    }

    @Override
    public final Context createContext(Integer resId, ViewGroup viewGroup) {
        Context context;
        if (viewGroup == null || viewGroup.getContext() == null) {
            context = this.appContext;
        } else {
            context = viewGroup.getContext();
        }
        return resId != null ? new ContextThemeWrapper(context, resId.intValue()) : context;
    }

    @Override
    public final <T extends View> T inflateAs(Class<T> cls, int i, int i2, Integer resId, ViewGroup viewGroup, boolean z) {
        Context context = (Context) Preconditions.checkNotNull(createContext(resId, viewGroup));
        // A registered replacement class takes precedence over the requested one. The returned
        // view is cast to T unchecked.
        Class overrideClass = this.viewRegistry.lookup(cls);
        if (overrideClass != null) {
            cls = overrideClass;
        }
        ConstructorViewFactory<?> constructorViewFactory;
        // Lookup and insert happen under one lock, so two threads cannot create separate factories
        // for the same class.
        synchronized (cache) {
            constructorViewFactory = cache.get(cls);
            if (constructorViewFactory == null) {
                constructorViewFactory = new ConstructorViewFactory<>(cls);
                cache.put(cls, constructorViewFactory);
            }
        }
        View view = constructorViewFactory.createWithFourArgs(context, null, i, i2);
        addView(viewGroup, view, z);
        return (T) view;
    }

    @Override
    public final View inflate2(int resourceId, ViewGroup viewGroup, boolean z) {
        // The inflater uses the stored context, not the parent's.
        View viewInflate = LayoutInflater.from(this.appContext).inflate(resourceId, viewGroup, z);
        // When attaching, LayoutInflater.inflate returns the parent itself, so the newly added
        // view is taken as the parent's last child.
        if (viewGroup != null && z) {
            return viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        }
        return viewInflate;
    }

    private static ViewGroup.LayoutParams getDefaultLayoutParams(ViewGroup viewGroup) {
        return (ViewGroup.LayoutParams) invokeMethod(generateDefaultLayoutParamsMethod, viewGroup, new Object[0]);
    }

    private static ViewGroup.LayoutParams generateLayoutParams(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        return (ViewGroup.LayoutParams) invokeMethod(generateLayoutParamsMethod, viewGroup, layoutParams);
    }

    /**
     * Wraps reflection failures, including exceptions thrown by the invoked ViewGroup method, in
     * RuntimeException.
     */
    private static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public final void addView(ViewGroup viewGroup, View view, boolean z) {
        ViewGroup.LayoutParams params;
        if (viewGroup == null) {
            return;
        }
        if (TraceHelper.isTracing()) {
            TraceHelper.beginTrace("DefaultViewFactory.maybeAddViewOrSetLayoutParam()");
        }
        if (z) {
            viewGroup.addView(view);
        }
        // If the view already sits under a different ViewGroup, its params are checked against
        // that parent instead. A view with no parent keeps viewGroup.
        if (view.getParent() != viewGroup && (view.getParent() instanceof ViewGroup)) {
            viewGroup = (ViewGroup) view.getParent();
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing params are filled with the parent's defaults, and incompatible ones are
        // converted by generateLayoutParams.
        if (layoutParams == null) {
            params = getDefaultLayoutParams(viewGroup);
        } else {
            params = layoutParams;
        }
        if (!checkLayoutParams(viewGroup, params)) {
            params = generateLayoutParams(viewGroup, params);
        }
        // setLayoutParams runs only when the params object changed, which avoids a needless layout
        // request.
        if (layoutParams != params) {
            view.setLayoutParams(params);
        }
        if (TraceHelper.isTracing()) {
            TraceHelper.endTrace();
        }
    }
}
