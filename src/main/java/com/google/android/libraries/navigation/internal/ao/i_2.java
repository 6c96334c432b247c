/*
 * Applies one bound value to a view by switching on the ordinal of a g_2 key, with cases for
 * ordinals 0 through 36. Each case first requires the view read from the bindable to be an
 * instance of a, then tests the value's runtime type in a fixed order. The first matching branch
 * may pass the value to a static method of b or to the attributes object, then calls one
 * no-argument method on the view and returns true. A key that is not g_2, a view that is not an a,
 * an unmatched value type or an unlisted ordinal all give false.
 */
package com.google.android.libraries.navigation.internal.ao;

import android.content.res.ColorStateList;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;
import com.google.android.libraries.navigation.internal.tn.b;
import com.google.android.libraries.navigation.internal.drawables2.ag;
import com.google.android.libraries.navigation.internal.drawables2.k_2;
import com.google.android.libraries.navigation.internal.drawables2.r;
import com.google.android.libraries.navigation.internal.drawables2.z;
import com.google.android.libraries.navigation.internal.zn.a;

/**
 * Applies a bound property value to a view, choosing the setter from the ordinal of the
 * property key. Returns whether the value was handled.
 */
public final class i_2 implements cp {

  /**
   * Only the drawable-like cases (ordinals 11, 19 and 32) use this instance, for z, Picture and
   * Integer values; the other branches call static methods of b. A null reference here fails only
   * when one of those three branches runs.
   */
  private b attributes;

  /**
   * Stores the reference as given; the constructor does no null check.
   */
  public i_2(b attrs) {
    attributes = attrs;
  }

  @Override
  public boolean a(co key, Object arg, by<?> bindable) {
    // Read before the key check. A null view fails every instanceof a test, so the method then
    // returns false without using the value.
    View v = bindable.a_5;

    // Keys of any other type are never handled here, whatever the value.
    if (!(key instanceof g_2)) {
      return false;
    }

    // The case labels depend on the numbers ordinal() returns, so any change to a key's ordinal
    // changes which view method runs for it.
    switch (((g_2) key).ordinal()) {
      // Colour-like group, shared with ordinals 2, 16 and 28. An r value or null goes to b.b, any
      // Number goes to b.c, and a ColorStateList skips the helper; in each path the same view
      // method, here c(), runs afterwards. Because the first test already accepts null, a null
      // value is cast to r and passed to b.b.
      case 0:
        if (v instanceof a) {
          if (arg == null || (arg instanceof r)) {
            b.b(v, (r) arg);
            ((a) v).c();
            return true;
          }
          // Any Number subclass matches, so an Integer, Float or Double all go through b.c.
          if (arg instanceof Number) {
            b.c((Number) arg);
            ((a) v).c();
            return true;
          }
          if (arg == null || (arg instanceof ColorStateList)) {
            ((a) v).c();
            return true;
          }
        }
        break;
      // Integer-only group, also ordinals 3, 6, 7, 12, 17, 20, 29 and 33. A null, a Long or any
      // other type leaves the switch, and the method returns false.
      case 1:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).b();
            return true;
          }
        }
        break;
      case 2:
        if (v instanceof a) {
          if (arg == null || (arg instanceof r)) {
            b.b(v, (r) arg);
            ((a) v).g();
            return true;
          }
          if (arg instanceof Number) {
            b.c((Number) arg);
            ((a) v).g();
            return true;
          }
          if (arg == null || (arg instanceof ColorStateList)) {
            ((a) v).g();
            return true;
          }
        }
        break;
      case 3:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).f();
            return true;
          }
        }
        break;
      // Group shared with ordinals 8, 9, 13, 14, 15, 21, 22, 23, 26, 27, 30 and 31. An ag value
      // goes to b.a and any Number goes to b.d. A null matches neither test, so the result is
      // false.
      case 4:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).h();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).h();
            return true;
          }
        }
        break;
      // Text-like group, shared with ordinal 25. A k_2 value goes to one b.a overload, and an
      // Integer is unboxed and passed to another. A CharSequence or null skips the helper, and l()
      // runs in each accepted path. Example: 42 takes the Integer branch, so b.a(v, 42) runs and
      // then l(). A String such as "Go" takes the CharSequence branch and only l() is called. A
      // Double such as 4.2 matches nothing, and the result is false.
      case 5:
        if (v instanceof a) {
          if (arg instanceof k_2) {
            b.a(v, (k_2) arg);
            ((a) v).l();
            return true;
          }
          if (arg instanceof Integer) {
            b.a(v, ((Integer) arg).intValue());
            ((a) v).l();
            return true;
          }
          if (arg == null || (arg instanceof CharSequence)) {
            ((a) v).l();
            return true;
          }
        }
        break;
      case 6:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).k();
            return true;
          }
        }
        break;
      case 7:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).m();
            return true;
          }
        }
        break;
      case 8:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).F();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).F();
            return true;
          }
        }
        break;
      case 9:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).G();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).G();
            return true;
          }
        }
        break;
      // Boolean group, also ordinals 18, 34, 35 and 36. Only a non-null Boolean is accepted; a
      // null value makes the method return false.
      case 10:
        if (v instanceof a) {
          if (arg instanceof Boolean) {
            ((a) v).n();
            return true;
          }
        }
        break;
      // Drawable-like group, shared with ordinals 19 and 32. A Drawable or null goes to the static
      // b.a. A z, Picture or Integer goes to the attributes instance. Then p() runs.
      case 11:
        if (v instanceof a) {
          if (arg == null || (arg instanceof Drawable)) {
            b.a(v, (Drawable) arg);
            ((a) v).p();
            return true;
          }
          if (arg instanceof z) {
            attributes.a(v, (z) arg);
            ((a) v).p();
            return true;
          }
          // Matched by runtime class, so a Picture is only reached after the Drawable and z tests
          // have failed.
          if (arg instanceof android.graphics.Picture) {
            attributes.a(v, (android.graphics.Picture) arg);
            ((a) v).p();
            return true;
          }
          // The boxed Integer is passed as is, whereas the text-like group unboxes its Integer
          // before calling the helper.
          if (arg instanceof Integer) {
            attributes.b(v, (Integer) arg);
            ((a) v).p();
            return true;
          }
          if (arg == null || (arg instanceof Drawable)) {
            ((a) v).p();
            return true;
          }
        }
        break;
      case 12:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).o();
            return true;
          }
        }
        break;
      case 13:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).D();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).D();
            return true;
          }
        }
        break;
      case 14:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).E();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).E();
            return true;
          }
        }
        break;
      case 15:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).s();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).s();
            return true;
          }
        }
        break;
      case 16:
        if (v instanceof a) {
          if (arg == null || (arg instanceof r)) {
            b.b(v, (r) arg);
            ((a) v).r();
            return true;
          }
          if (arg instanceof Number) {
            b.c((Number) arg);
            ((a) v).r();
            return true;
          }
          if (arg == null || (arg instanceof ColorStateList)) {
            ((a) v).r();
            return true;
          }
        }
        break;
      case 17:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).q();
            return true;
          }
        }
        break;
      case 18:
        if (v instanceof a) {
          if (arg instanceof Boolean) {
            ((a) v).t();
            return true;
          }
        }
        break;
      // Same type tests and helpers as ordinal 11; only the final call on the view differs.
      case 19:
        if (v instanceof a) {
          if (arg == null || (arg instanceof Drawable)) {
            b.a(v, (Drawable) arg);
            ((a) v).v();
            return true;
          }
          if (arg instanceof z) {
            attributes.a(v, (z) arg);
            ((a) v).v();
            return true;
          }
          if (arg instanceof android.graphics.Picture) {
            attributes.a(v, (android.graphics.Picture) arg);
            ((a) v).v();
            return true;
          }
          if (arg instanceof Integer) {
            attributes.b(v, (Integer) arg);
            ((a) v).v();
            return true;
          }
          if (arg == null || (arg instanceof Drawable)) {
            ((a) v).v();
            return true;
          }
        }
        break;
      case 20:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).u();
            return true;
          }
        }
        break;
      case 21:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).w();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).w();
            return true;
          }
        }
        break;
      case 22:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).H();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).H();
            return true;
          }
        }
        break;
      case 23:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).I();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).I();
            return true;
          }
        }
        break;
      // Accepts a View.OnClickListener or null. The value goes to no helper, and only a() is
      // called on the view.
      case 24:
        if (v instanceof a) {
          if (arg == null || (arg instanceof View.OnClickListener)) {
            ((a) v).a();
            return true;
          }
        }
        break;
      // Same type tests and helpers as ordinal 5, ending with x() on the view.
      case 25:
        if (v instanceof a) {
          if (arg instanceof k_2) {
            b.a(v, (k_2) arg);
            ((a) v).x();
            return true;
          }
          if (arg instanceof Integer) {
            b.a(v, ((Integer) arg).intValue());
            ((a) v).x();
            return true;
          }
          if (arg == null || (arg instanceof CharSequence)) {
            ((a) v).x();
            return true;
          }
        }
        break;
      case 26:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).d();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).d();
            return true;
          }
        }
        break;
      case 27:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).e();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).e();
            return true;
          }
        }
        break;
      case 28:
        if (v instanceof a) {
          if (arg == null || (arg instanceof r)) {
            b.b(v, (r) arg);
            ((a) v).j();
            return true;
          }
          if (arg instanceof Number) {
            b.c((Number) arg);
            ((a) v).j();
            return true;
          }
          if (arg == null || (arg instanceof ColorStateList)) {
            ((a) v).j();
            return true;
          }
        }
        break;
      case 29:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).i();
            return true;
          }
        }
        break;
      case 30:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).C();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).C();
            return true;
          }
        }
        break;
      case 31:
        if (v instanceof a) {
          if (arg instanceof ag) {
            b.a(v, (ag) arg);
            ((a) v).J();
            return true;
          }
          if (arg instanceof Number) {
            b.d((Number) arg);
            ((a) v).J();
            return true;
          }
        }
        break;
      // Same type tests as ordinals 11 and 19, ending with B() on the view.
      case 32:
        if (v instanceof a) {
          if (arg == null || (arg instanceof Drawable)) {
            b.a(v, (Drawable) arg);
            ((a) v).B();
            return true;
          }
          if (arg instanceof z) {
            attributes.a(v, (z) arg);
            ((a) v).B();
            return true;
          }
          if (arg instanceof android.graphics.Picture) {
            attributes.a(v, (android.graphics.Picture) arg);
            ((a) v).B();
            return true;
          }
          if (arg instanceof Integer) {
            attributes.b(v, (Integer) arg);
            ((a) v).B();
            return true;
          }
          if (arg == null || (arg instanceof Drawable)) {
            ((a) v).B();
            return true;
          }
        }
        break;
      case 33:
        if (v instanceof a) {
          if (arg instanceof Integer) {
            ((a) v).A();
            return true;
          }
        }
        break;
      case 34:
        if (v instanceof a) {
          if (arg instanceof Boolean) {
            ((a) v).z();
            return true;
          }
        }
        break;
      case 35:
        if (v instanceof a) {
          if (arg instanceof Boolean) {
            ((a) v).y();
            return true;
          }
        }
        break;
      case 36:
        if (v instanceof a) {
          if (arg instanceof Boolean) {
            ((a) v).K();
            return true;
          }
        }
        break;
      // Ordinals outside 0 to 36 land here and return false, like any unmatched value.
      default:
        break;
    }

    return false;
  }

  /**
   * The overload without a value handles no key; it returns false for every input.
   */
  @Override
  public boolean a(co key, by<?> bindable) {
    return false;
  }
}
