/*
 * Builds single-attribute presenters. One stores UE params, wrapped by UeParams.of, in the
 * UE3_PARAMS view property; the other sets paint flags with anti-aliasing always on.
 */
package com.google.android.libraries.navigation.internal.views;

import android.graphics.Paint;

import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.diagnostics2.UeParams;
import com.google.android.libraries.navigation.internal.property.Presenter;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;

/** ParamBindings creates bindings for UE params and paint flags. */
@Deprecated
public final class ParamBindings {
  public static <T extends ViewModel2> Presenter<T> ueParams(SerializableNumbered ueParams) {
    return Bindings.bindAttribute(ViewProperty.UE3_PARAMS, UeParams.of(ueParams));
  }

  /**
   * Anti-aliasing is always included, and strikeThrough adds bit 16; since Paint.ANTI_ALIAS_FLAG
   * is 1, true binds 17 and false binds 1.
   */
  public static <T extends ViewModel2> Presenter<T> paintFlags(boolean strikeThrough) {
    return strikeThrough
        ? Bindings.bindAttribute(Attribute.PAINT_FLAGS, 16 | Paint.ANTI_ALIAS_FLAG)
        : Bindings.bindAttribute(Attribute.PAINT_FLAGS, Paint.ANTI_ALIAS_FLAG);
  }
}
