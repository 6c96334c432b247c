/*
 * Builds z nodes that tie a co key to a bp or cu binding, or to a fixed value, and uses b.e when
 * no modification is given. Conditional nodes choose between two branches on a Boolean binding,
 * and bp conditions go through ct.a first. The m_2 overload pairs the l_2 slots of two compound
 * nodes position by position.
 */
package com.google.android.libraries.navigation.internal.binding2;

import com.google.android.libraries.navigation.internal.property.ag;
import com.google.android.libraries.navigation.internal.property.l_2;
import com.google.android.libraries.navigation.internal.property.m_2;
import com.google.android.libraries.navigation.internal.property.t;
import com.google.android.libraries.navigation.internal.property.v;
import com.google.android.libraries.navigation.internal.property.x;
import com.google.android.libraries.navigation.internal.property.z;
import com.google.android.libraries.navigation.internal.drawables2.as;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zv.kh;

import java.util.Collection;

public final class bx {
    public static <V extends ci> z<V> a(co key, bp<V, ?> binding) {
        return a(key, binding, b.e);
    }

    public static <V extends ci> z<V> a(co key, bp<V, ?> binding, cp modification) {
        return new x<>(key, binding, modification);
    }

    public static <V extends ci> z<V> a(co key, cu<V, ?> binding) {
        return a(key, binding, b.e);
    }

    public static <V extends ci> z<V> a(co key, cu<V, ?> binding, cp modification) {
        return new ag<>(key, binding, modification);
    }

    public static <V extends ci> z<V> a(co key, Object value, cp modification) {
        return new v<>(key, value, modification, as.a(value));
    }

    public static <V extends ci> z<V> a(co key, Object value) {
        return a(key, value, b.e);
    }

    public static <T extends ci> z<T> a(bp<T, Boolean> condition, z<T> thenNode, z<T> elseNode) {
        return a(ct.a(condition), thenNode, elseNode);
    }

    public static <T extends ci> z<T> a(cu<T, Boolean> condition, z<T> thenNode, z<T> elseNode) {
        return new t<>(condition, thenNode, elseNode);
    }

    public static <T extends ci> m_2<T> a(cu<T, Boolean> condition, m_2<T> thenNode, m_2<T> elseNode) {
        l_2<T> thensNodes[] = thenNode.a;
        l_2<T> elsesNodes[] = elseNode.a;
        // The loop reads elsesNodes[i] for each index of thensNodes, so both need the same slot
        // count; with 3 then-slots and 2 else-slots, index 2 would run past the end of elsesNodes.
        ak.a(thensNodes.length == elsesNodes.length, "ifThenElse was called with incompatible thenNode and elseNode: each CompoundViewProperty should have the same number of PropertyNodes.");
        l_2<T>[] newNodes = kh.a(thensNodes, thensNodes.length);
        for (int i = 0; i < thensNodes.length; i++) {
            newNodes[i] = a(condition, thensNodes[i], elsesNodes[i]);
        }
        return m_2.a(newNodes);
    }

    /**
     * Two nulls stay null and two l_2.d stay l_2.d; two z nodes become a t node and two m_2 nodes
     * recurse. Any other pairing throws, for example null against a z node, since null is neither
     * z nor m_2.
     */
    private static <T extends ci> l_2<T> a(cu<T, Boolean> condition, l_2<T> thenNode, l_2<T> elseNode) {
        if (thenNode == null && elseNode == null) {
            return null;
        }
        if (thenNode == l_2.d && elseNode == l_2.d) {
            return (l_2<T>) l_2.d;
        }
        if (thenNode instanceof z && elseNode instanceof z) {
            return a(condition, (z) thenNode, (z) elseNode);
        }
        if (!(thenNode instanceof m_2) || !(elseNode instanceof m_2)) {
            throw new IllegalArgumentException("ifThenElse was called with incompatible thenNode and elseNode: each PropertyNode in thenNode should be compatible with the corresponding"+" PropertyNode in elseNode.");
        } else {
            m_2<T> thenRoot = (m_2) thenNode;
            m_2<T> elseRoot = (m_2) elseNode;
            return a(condition, thenRoot, elseRoot);
        }
    }

    /**
     * The adapted binding yields true when the wrapped value is null or empty according to
     * a(Object); bz does the same for cu bindings.
     */
    public static <V extends ci> bp<V, Boolean> a(final bp<V, ?> binding) {
        return (model, context) -> a(binding.a(model, context));
    }

    public static <V extends ci> cu<V, Boolean> a(final cu<V, ?> binding) {
        return new bz(binding);
    }

    /**
     * Checked in order: null, CharSequence length, Collection.isEmpty, then fh.e for other
     * Iterables; any other object counts as non-empty. For example "" gives true, " " gives false
     * and Integer 0 gives false.
     */
    public static boolean a(Object args) {
        if (args == null) {
            return true;
        } else if (args instanceof CharSequence) {
            return ((CharSequence) args).length() == 0;
        } else if (args instanceof Collection) {
            return ((Collection) args).isEmpty();
        } else {
            return args instanceof Iterable ? fh.e((Iterable) args) : false;
        }
    }
}
