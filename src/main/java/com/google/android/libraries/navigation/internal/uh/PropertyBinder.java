/*
 * Applies a keyed property value to a navigation view by calling the matching setter. The
 * three-argument a tests whether the key is a CompassButtonView.e_2 or a c, switches on its
 * ordinal(), checks that the bound view and the value have the types that case's setter takes,
 * then casts, calls the setter and returns true. Colour keys accept several value forms and pass r
 * or Number values through static methods of b to get the int or ColorStateList the setter takes.
 * Any mismatch leaves the switch and ends in false. PropertyBindingProvider puts an instance in
 * its binder list.
 */
package com.google.android.libraries.navigation.internal.uh;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.apps.gmm.map.ui.CompassButtonView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.ManeuverImageView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.MultiIconView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.NextTurnTextView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.StepCueView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.c;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.g_2;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.i_2;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.j_2;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;
import com.google.android.libraries.navigation.internal.tn.b;
import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;

/**
 * 属性绑定器，负责将属性值绑定到对应View上的特定属性
 */
public final class PropertyBinder implements cp {
    // 视图属性转换器
    private b valueConverter;

    /**
     * 构造方法
     * @param viewAttributes 视图属性转换器实例
     */
    public PropertyBinder(b viewAttributes) {
        this.valueConverter = viewAttributes;
    }

    /**
     * 不带属性值的绑定（本绑定器不处理，始终返回 false）
     */
    @Override
    public final boolean a(co key, by<?> viewBinding) {
        return false;
    }

    /**
     * 属性值匹配与绑定核心方法
     * @param key 属性标识键
     * @param propertyValue 属性值
     * @param viewBinding 视图绑定对象
     * @return 绑定是否成功
     */
    @Override
    public final boolean a(
            co key, Object propertyValue, by<?> viewBinding) {
        // The target view is read once from the binding's a_5 field; every branch tests its
        // runtime type before casting, so a key aimed at the wrong kind of view is simply not
        // bound.
        View view = viewBinding.a_5;

        // 1. 罗盘View属性绑定（CompassButtonView）
        if ((key instanceof CompassButtonView.e_2)) {
            // The case is picked by ordinal(), so the order of the CompassButtonView.e_2 constants
            // is part of this mapping: reordering them would send values to different setters.
            switch (((CompassButtonView.e_2) key).ordinal()) {
                // Every compass case accepts a null value, which is cast and passed straight to
                // the setter along with non-null values.
                case 0: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof z)))) {
                        ((CompassButtonView) view).h(((z) propertyValue));
                        return true;
                    }
                    break;
                }
                // Takes the same value type as ordinal 0 but calls m instead of h, so a z value
                // with ordinal 1 goes to m.
                case 1: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof z)))) {
                        ((CompassButtonView) view).m(((z) propertyValue));
                        return true;
                    }
                    break;
                }
                // Only a CompassButtonView.a value or null passes the check before it is handed to
                // f.
                case 2: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof CompassButtonView.a)))) {
                        ((CompassButtonView) view).f(((CompassButtonView.a) propertyValue));
                        return true;
                    }
                    break;
                }
                // Unlike the Boolean keys for StepCueView below, a null Boolean passes this check
                // and reaches i.
                case 3: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof Boolean)))) {
                        ((CompassButtonView) view).i(((Boolean) propertyValue));
                        return true;
                    }
                    break;
                }
                // The value must be a Float itself: a Double such as 1.0d or an Integer fails
                // instanceof Float, leaves the switch and the method returns false.
                case 4: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof Float)))) {
                        ((CompassButtonView) view).j(((Float) propertyValue));
                        return true;
                    }
                    break;
                }
                // Only a CompassButtonView.d value or null passes the check before it is handed to
                // g.
                case 5: {
                    if (((view instanceof CompassButtonView) &&
                            ((propertyValue == null) || (propertyValue instanceof CompassButtonView.d)))) {
                        ((CompassButtonView) view).g(((CompassButtonView.d) propertyValue));
                        return true;
                    }
                    break;
                }
                // An unlisted ordinal binds nothing here; control goes on to the test for c keys
                // and, failing that, to the final false.
                default: {
                    break;
                }
            }
        }
        // 2. 引导导航视图属性绑定（StepCueView、ManeuverImageView、NextTurnTextView、MultiIconView）
        if ((key instanceof c)) {
            // As with the compass keys, the constant order of c decides which setter a value
            // reaches; these cases target StepCueView, ManeuverImageView, NextTurnTextView or
            // MultiIconView.
            switch (((c) key).ordinal()) {
                // instanceof is false for null, so a null value is not bound here and the method
                // returns false; ordinals 1, 5, 6, 11, 12 and 14 reject null the same way.
                case 0: {
                    // 是否允许两行显示
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof Boolean))) {
                        ((StepCueView) view).setAllowTwoLines(((Boolean) propertyValue));
                        return true;
                    }
                    break;
                }
                case 1: {
                    // 是否包含字体边距
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof Boolean))) {
                        ((StepCueView) view).setIncludeFontPadding(((Boolean) propertyValue));
                        return true;
                    }
                    break;
                }
                // One key serves two view types: the ManeuverImageView test runs first and, if the
                // view is not one, the NextTurnTextView test runs with the same value rules, a
                // cr.d or null.
                case 2: {
                    // 转向绑定（箭头/文字）
                    if (((view instanceof ManeuverImageView) &&
                            ((propertyValue == null) || (propertyValue instanceof com.google.android.libraries.navigation.internal.cr.d)))) {
                        ((ManeuverImageView) view).setManeuver(((com.google.android.libraries.navigation.internal.cr.d) propertyValue));
                        return true;
                    }
                    // 同属性绑定到NextTurnTextView
                    if (((view instanceof NextTurnTextView) &&
                            ((propertyValue == null) || (propertyValue instanceof com.google.android.libraries.navigation.internal.cr.d)))) {
                        ((NextTurnTextView) view).setManeuver(((com.google.android.libraries.navigation.internal.cr.d) propertyValue));
                        return true;
                    }
                    break;
                }
                // Colour for either maneuver view. An r value goes with the view into b.a and a
                // Number goes alone into b.a; either way the int result is passed to setColor. For
                // example an Integer takes the Number path, while a String matches neither and the
                // case ends with false.
                case 3: {
                    // 转向颜色绑定
                    if ((view instanceof ManeuverImageView)) {
                        // Computed once and reused by every later test in this branch, since
                        // propertyValue is not reassigned.
                        boolean isColorSpec = (propertyValue instanceof r);
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        boolean isNumber = (propertyValue instanceof Number);
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        // After the first two tests only a null value does anything further: it is
                        // handed to b.b here and at each later null test in this branch, setColor
                        // is never called, and control moves on to the NextTurnTextView test.
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((ManeuverImageView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                    }
                    // 同属性绑定到NextTurnTextView
                    if ((view instanceof NextTurnTextView)) {
                        boolean isColorSpec = (propertyValue instanceof r);
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        boolean isNumber = (propertyValue instanceof Number);
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        // As above, a null value only reaches b.b here and in the later null
                        // tests; no setter runs for it.
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                        if (isColorSpec) {
                            int setManeuverColor = b.a(view, ((r) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if (isNumber) {
                            int setManeuverColor = b.a(((Number) propertyValue));
                            ((NextTurnTextView) view).setColor(setManeuverColor);
                            return true;
                        }
                        if ((propertyValue == null) || isNumber) {
                            b.b(((Number) propertyValue));
                        }
                    }
                    // Reached when neither maneuver view took the colour, including a null value
                    // that only went through b.b, so the method returns false.
                    break;
                }
                // A MultiIconView.b value or null is handed to setIconsFromProvider; any other
                // value type returns false.
                case 4: {
                    // 多图标视图绑定
                    if (((view instanceof MultiIconView) &&
                            ((propertyValue == null) || (propertyValue instanceof MultiIconView.b)))) {
                        ((MultiIconView) view).setIconsFromProvider(((MultiIconView.b) propertyValue));
                        return true;
                    }
                    break;
                }
                // Only NextTurnTextView takes a style under this key; StepCueView styles use
                // ordinal 12 with a j_2 value.
                case 5: {
                    // 转向文字样式绑定
                    if (((view instanceof NextTurnTextView) &&
                            (propertyValue instanceof g_2))) {
                        ((NextTurnTextView) view).setStyle(((g_2) propertyValue));
                        return true;
                    }
                    break;
                }
                case 6: {
                    // 是否只显示单个提示
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof Boolean))) {
                        ((StepCueView) view).setShowSingleCue(((Boolean) propertyValue));
                        return true;
                    }
                    break;
                }
                // An i_2 value or null is passed to setProperties; null is accepted here, unlike
                // ordinal 12.
                case 7: {
                    // StepCue属性绑定
                    if (((view instanceof StepCueView) &&
                            ((propertyValue == null) || (propertyValue instanceof i_2)))) {
                        ((StepCueView) view).setProperties(((i_2) propertyValue));
                        return true;
                    }
                    break;
                }
                // Ordinals 8 and 9 take the same value type, ag or null, and differ only in which
                // row's size setter they call.
                case 8: {
                    // 第一行文字大小绑定
                    if (((view instanceof StepCueView) &&
                            ((propertyValue == null) || (propertyValue instanceof ag)))) {
                        ((StepCueView) view).setFirstRowTextSize(((ag) propertyValue));
                        return true;
                    }
                    break;
                }
                case 9: {
                    // 第二行文字大小绑定
                    if (((view instanceof StepCueView) &&
                            ((propertyValue == null) || (propertyValue instanceof ag)))) {
                        ((StepCueView) view).setSecondRowTextSize(((ag) propertyValue));
                        return true;
                    }
                    break;
                }
                // Secondary text colour accepts four value forms, tried in this order: null or an
                // r, which goes with the view through b.b; a Number, which goes through b.c; and a
                // ColorStateList, set unchanged. Anything else, such as a String, breaks out and
                // the method returns false.
                case 10: {
                    // 次要文字颜色绑定
                    if ((view instanceof StepCueView)) {
                        if ((propertyValue == null) ||
                                (propertyValue instanceof r)) {
                            // A null value takes this path too, so it is passed to b.b with the
                            // view rather than straight to the setter.
                            ColorStateList setSecondaryTextColor = b.b(view, ((r) propertyValue));
                            ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                            return true;
                        }
                        boolean isNumber = (propertyValue instanceof Number);
                        if (isNumber) {
                            ColorStateList setSecondaryTextColor = b.c(((Number) propertyValue));
                            ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                            return true;
                        }
                        // Reached only with a non-null value that is neither an r nor a Number, so
                        // each nested condition below holds and each isNumber test is false, which
                        // leads to the ColorStateList test.
                        if ((propertyValue != null) && !((propertyValue instanceof r))) {
                            if (isNumber) {
                                ColorStateList setSecondaryTextColor = b.c(((Number) propertyValue));
                                ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                                return true;
                            }
                            if ((propertyValue != null) && !((propertyValue instanceof r))) {
                                if (isNumber) {
                                    ColorStateList setSecondaryTextColor = b.c(((Number) propertyValue));
                                    ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                                    return true;
                                }
                                if ((propertyValue != null) && !((propertyValue instanceof r))) {
                                    if (isNumber) {
                                        ColorStateList setSecondaryTextColor = b.c(((Number) propertyValue));
                                        ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                                        return true;
                                    }
                                    // propertyValue is non-null at this point, so only an actual
                                    // ColorStateList passes and is handed to the setter as is.
                                    if ((propertyValue == null) ||
                                            (propertyValue instanceof ColorStateList)) {
                                        ((StepCueView) view).setSecondaryTextColor(((ColorStateList) propertyValue));
                                        return true;
                                    }
                                    // A value of any other type, for example a String, leaves the
                                    // switch here and the method returns false.
                                    break;
                                }
                                ColorStateList setSecondaryTextColor = b.b(view, ((r) propertyValue));
                                ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                                return true;
                            }
                            ColorStateList setSecondaryTextColor = b.b(view, ((r) propertyValue));
                            ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                            return true;
                        }
                        ColorStateList setSecondaryTextColor = b.b(view, ((r) propertyValue));
                        ((StepCueView) view).setSecondaryTextColor(setSecondaryTextColor);
                        return true;
                    }
                    break;
                }
                // Only a non-null StepCueView.a value is applied as the showing policy.
                case 11: {
                    // StepCue显示策略绑定
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof StepCueView.a))) {
                        ((StepCueView) view).setStepCueShowingPolicy(((StepCueView.a) propertyValue));
                        return true;
                    }
                    break;
                }
                // StepCueView style needs a non-null j_2 value; a g_2 style meant for
                // NextTurnTextView does not match here.
                case 12: {
                    // StepCue样式绑定
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof j_2))) {
                        ((StepCueView) view).setStyle(((j_2) propertyValue));
                        return true;
                    }
                    break;
                }
                // Same four value forms and order as ordinal 10, but feeding setTextColor: an r or
                // null goes through b.b, an Integer through b.c, a ColorStateList is set
                // unchanged, anything else returns false.
                case 13: {
                    // 文字颜色绑定
                    if ((view instanceof StepCueView)) {
                        if ((propertyValue == null) ||
                                (propertyValue instanceof r)) {
                            // As with ordinal 10, a null value is passed to b.b with the view, not
                            // to setTextColor directly.
                            ColorStateList setTextColor = b.b(view, ((r) propertyValue));
                            ((StepCueView) view).setTextColor(setTextColor);
                            return true;
                        }
                        boolean isNumber = (propertyValue instanceof Number);
                        if (isNumber) {
                            ColorStateList setTextColor = b.c(((Number) propertyValue));
                            ((StepCueView) view).setTextColor(setTextColor);
                            return true;
                        }
                        // Reached only with a non-null value that is neither an r nor a Number, so
                        // the nested path ends at the ColorStateList test.
                        if ((propertyValue != null) && !((propertyValue instanceof r))) {
                            if (isNumber) {
                                ColorStateList setTextColor = b.c(((Number) propertyValue));
                                ((StepCueView) view).setTextColor(setTextColor);
                                return true;
                            }
                            if ((propertyValue != null) && !((propertyValue instanceof r))) {
                                if (isNumber) {
                                    ColorStateList setTextColor = b.c(((Number) propertyValue));
                                    ((StepCueView) view).setTextColor(setTextColor);
                                    return true;
                                }
                                if ((propertyValue != null) && !((propertyValue instanceof r))) {
                                    if (isNumber) {
                                        ColorStateList setTextColor = b.c(((Number) propertyValue));
                                        ((StepCueView) view).setTextColor(setTextColor);
                                        return true;
                                    }
                                    // propertyValue is non-null here, so only a ColorStateList
                                    // passes and is set unchanged.
                                    if ((propertyValue == null) ||
                                            (propertyValue instanceof ColorStateList)) {
                                        ((StepCueView) view).setTextColor(((ColorStateList) propertyValue));
                                        return true;
                                    }
                                    break;
                                }
                                ColorStateList setTextColor = b.b(view, ((r) propertyValue));
                                ((StepCueView) view).setTextColor(setTextColor);
                                return true;
                            }
                            ColorStateList setTextColor = b.b(view, ((r) propertyValue));
                            ((StepCueView) view).setTextColor(setTextColor);
                            return true;
                        }
                        ColorStateList setTextColor = b.b(view, ((r) propertyValue));
                        ((StepCueView) view).setTextColor(setTextColor);
                        return true;
                    }
                    break;
                }
                // Only a non-null Typeface is applied; a null value returns false.
                case 14: {
                    // StepCue字体绑定
                    if (((view instanceof StepCueView) &&
                            (propertyValue instanceof Typeface))) {
                        ((StepCueView) view).setTypeface(((Typeface) propertyValue));
                        return true;
                    }
                    break;
                }
                // An unlisted ordinal binds nothing and falls to the final false.
                default: {
                    break;
                }
            }
        }
        // Reached when the key is neither type, when no case matched, or when the view or value
        // type failed its test; false means no view setter was called.
        return false;
    }
}
