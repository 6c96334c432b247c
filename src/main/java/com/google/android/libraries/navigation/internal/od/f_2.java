/*
 * Wraps one private SharedPreferences file with typed reads and writes keyed by g_2 constants.
 * Accessors consult g_2.a(key) and return the default, or skip the write, when it rejects the key.
 * Reads catch ClassCastException, so a value stored with another type reads as the default. Lists
 * are kept as comma-joined Base64, enum sets as name sets, single enums by name and cg messages as
 * Base64 bytes, and account-taking paths build qualified keys through a(String, mj.b). After
 * construction a() must run: it migrates older data to schema version 13, then registers e_2,
 * which passes changed keys to a(String) and on to g.
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.az;
import com.google.android.libraries.navigation.internal.zt.o_2;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Typed access to the shared preferences, with keys that may be qualified by an account id. */
public class f_2 {
    /**
     * Static and starting true, so one switch gates change forwarding in a(String) for every
     * instance at once.
     */
    private static final AtomicBoolean d = new AtomicBoolean(true);
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly. Without
     * this reference the listener could be collected and callbacks would stop.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener h;
    private final Context e;
    /**
     * Created lazily by b() and cached; volatile so that a value set by one thread is seen by
     * others.
     */
    private volatile com.google.android.libraries.navigation.internal.pe.f_2 f;
    public final SharedPreferences a_5;
    private final com.google.android.libraries.navigation.internal.wn.d<String> g;
    private static final String c;
    /**
     * Name of the preferences file opened in the constructor with mode 0, the private mode.
     */
    private static final String b_4 = com.google.android.libraries.navigation.internal.cd.a.d;

    static {
        String name = String.valueOf(b_4);
        c = name.length() != 0 ? "in0-".concat(name) : new String("in0-");
    }

    @Deprecated
    public final void b(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.a_5.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The constructor alone neither migrates nor listens, so this factory runs a() before handing
     * the store out.
     */
    public static f_2 a(Context context) {
        f_2 store = new f_2(context);
        store.a();
        return store;
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().remove(a(key, (com.google.android.libraries.navigation.internal.mj.b) null)).apply();
    }

    /** Upgrades stored values from older versions, then starts listening for changes. */
    final void a() {
        // A missing version reads as 0, so a fresh or never-stamped file runs every step bounded
        // only by "version < N".
        int version = a(g_2.a, 0);
        if (version != 13) {
            SharedPreferences sharedPreferences = a_5;
            // The migration edits are queued before the version stamp, so a run that never reaches
            // the stamp repeats the steps next time.
            a(version, sharedPreferences);
            sharedPreferences.edit().putInt(g_2.a.toString(), 13).apply();
        }
        // Change callbacks start only here; a store made with the bare constructor reports nothing
        // to g.
        this.a_5.registerOnSharedPreferenceChangeListener(h);
    }

    public final void b(g_2 prefKey) {
        b(prefKey.cK, (com.google.android.libraries.navigation.internal.mj.b) null);
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, boolean value) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().putBoolean(a(key, accountId), value).apply();
    }

    @Deprecated
    public final void a(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.a_5.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void b(g_2 prefKey, boolean value) {
        b(prefKey.cK, null, value);
    }

    public final void c(g_2 prefKey) {
        // This is a read followed by a write. A missing value counts as 0, so the first call
        // stores 1 and a stored 4 becomes 5. A key that g_2.a rejects reads 0 and the write is
        // skipped.
        b(prefKey, a(prefKey, 0) + 1);
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, int value) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().putInt(a(key, (com.google.android.libraries.navigation.internal.mj.b) null), value).apply();
    }

    public final boolean a(g_2 prefKey) {
        return g_2.a(prefKey.cK) && this.a_5.contains(prefKey.cK);
    }

    public final void b(g_2 prefKey, int value) {
        b(prefKey.cK, null, value);
    }

    private final boolean a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, boolean defaultValue) {
        // getBoolean throws ClassCastException when the key holds another type, such as an int, so
        // that case also returns the default. The int, long, string and set reads below do the
        // same.
        try {
            if (!g_2.a(key)) {
                return defaultValue;
            }
            return a_5.getBoolean(a(key, (com.google.android.libraries.navigation.internal.mj.b) null), defaultValue);
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    public final boolean a(g_2 prefKey, boolean defaultValue) {
        return a(prefKey.cK, null, defaultValue);
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, long value) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().putLong(a(key, (com.google.android.libraries.navigation.internal.mj.b) null), value).apply();
    }

    public final void b(g_2 prefKey, long value) {
        b(prefKey.cK, null, value);
    }

    private final int a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, int defaultValue) {
        if (!g_2.a(key)) {
            return defaultValue;
        }
        try {
            return a_5.getInt(a(key, (com.google.android.libraries.navigation.internal.mj.b) null), defaultValue);
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    public final int a(g_2 prefKey, int defaultValue) {
        return a(prefKey.cK, null, defaultValue);
    }

    /**
     * Commits an editor with no changes and returns commit's result. Unlike the apply calls
     * elsewhere, commit runs synchronously on the calling thread.
     */
    public final boolean c() {
        return a_5.edit().commit();
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, String value) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().putString(a(key, accountId), value).apply();
    }

    public final void b(g_2 prefKey, String value) {
        b(prefKey.cK, null, value);
    }

    private final long a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, long defaultValue) {
        if (!g_2.a(key)) {
            return defaultValue;
        }
        try {
            return a_5.getLong(a(key, (com.google.android.libraries.navigation.internal.mj.b) null), defaultValue);
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, Set<String> values) {
        if (!g_2.a(key)) {
            return;
        }
        a_5.edit().putStringSet(a(key, accountId), values).apply();
    }

    private final void b(g_2 prefKey, Set<String> values) {
        b(prefKey.cK, null, values);
    }

    /** Stores each entry Base64-encoded and followed by a comma, under the unqualified key. */
    public final void b(g_2 prefKey, List<String> values) {
        // Base64 output never contains a comma, so values that hold commas survive. Two values
        // give "E1,E2," with each Ei an encoding; an empty list gives ""; a null list stores null,
        // which removes the key.
        if (g_2.a(prefKey.cK)) {
            String encoded = null;
            if (values != null) {
                StringBuilder builder = new StringBuilder();
                for (String value : values) {
                    builder.append(Base64.encodeToString(value.getBytes(o_2.b), 0));
                    builder.append(',');
                }
                encoded = builder.toString();
            }
            a_5.edit().putString(prefKey.cK, encoded).apply();
        }
    }

    /**
     * Appends "#" only when it is missing, then ai.b(suffix). Key "k" becomes "k#" plus
     * ai.b(suffix), and "k#" is not doubled to "k##".
     */
    private static String a(String key, String suffix) {
        StringBuilder builder;
        String result = key;
        if (!result.endsWith("#")) {
            builder = new StringBuilder(String.valueOf(result));
            String separator = "#";
            result = separator.length() != 0 ? builder.append(separator).toString() : new String(builder);
        }
        builder = new StringBuilder(String.valueOf(result));
        String part = String.valueOf(ai.b(suffix));
        return part.length() != 0 ? builder.append(part).toString() : new String(builder);
    }

    public final long a(g_2 prefKey, long defaultValue) {
        return a(prefKey.cK, null, defaultValue);
    }

    private final String a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, String defaultValue) {
        if (!g_2.a(key)) {
            return defaultValue;
        }
        try {
            // A fresh instance tells a missing value apart from a stored one.
            String absent = new String();
            String string = a_5.getString(a(key, accountId), absent);
            // The comparison is by identity, so a stored empty string still counts as present and
            // is returned.
            return string != absent ? string : defaultValue;
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    private final void b(g_2 prefKey, com.google.android.libraries.navigation.internal.mj.b accountId, Set<String> values) {
        // a(accountId) substitutes mj.b.b for null, so this path always writes an
        // account-qualified key.
        b(prefKey.cK, a(accountId), values);
    }

    public final String a(g_2 prefKey, String defaultValue) {
        return a(prefKey.cK, null, defaultValue);
    }

    private final Set<String> a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, Set<String> defaultValue) {
        if (!g_2.a(key)) {
            return defaultValue;
        }
        try {
            HashSet<String> absent = new HashSet<>();
            // This uses the same identity test as the string read: getStringSet hands back this
            // exact instance only when the key is absent.
            Set<String> stringSet = a_5.getStringSet(a(key, accountId), absent);
            return stringSet != absent ? stringSet : defaultValue;
        } catch (ClassCastException unused) {
            return defaultValue;
        }
    }

    private final void b(String key, com.google.android.libraries.navigation.internal.mj.b accountId, byte[] bytes) {
        // A null array becomes a null string, which removes the entry. Otherwise the Base64 text
        // goes through the string setter, so g_2.a still gates it.
        b(key, accountId, bytes == null ? null : Base64.encodeToString(bytes, 0));
    }

    public final Set<String> a(g_2 prefKey, Set<String> defaultValue) {
        return a(prefKey.cK, null, defaultValue);
    }

    private final Set<String> a(g_2 prefKey, com.google.android.libraries.navigation.internal.mj.b accountId, Set<String> defaultValue) {
        // Yields null for an absent key, and a(Set, Class) then turns that null into an empty
        // EnumSet.
        return a(prefKey.cK, a(accountId), (Set<String>) null);
    }

    public final List<String> a(g_2 prefKey, List<String> defaultValue) {
        String encoded;
        try {
            encoded = null;
            if (g_2.a(prefKey.cK)) {
                encoded = a_5.getString(prefKey.cK, null);
            }
            if (encoded == null) {
                return defaultValue;
            }
        } catch (ClassCastException unused) {
            return defaultValue;
        }
        List<String> result = new ArrayList<>();
        try {
            // Malformed Base64 in any part makes decode throw IllegalArgumentException, and the
            // whole list falls back to the default rather than a partial list.
            for (String part : az.a(com.google.android.libraries.navigation.internal.zt.f_2.b(',')).a((CharSequence) encoded)) {
                result.add(new String(Base64.decode(part, 0), o_2.b));
            }
            // The trailing comma leaves one empty entry at the end.
            if (!result.isEmpty()) {
                result.remove(result.size() - 1);
            }
            return result;
        } catch (IllegalArgumentException unused) {
            return defaultValue;
        }
    }

    public final <T extends Enum<T>> T a(g_2 prefKey, Class<T> enumClass, T defaultValue) {
        // Reads the constant's name with a null default, so a missing entry, a rejected key or an
        // unknown name all give defaultValue.
        return g_2.a(prefKey.cK) ? a(enumClass, a(prefKey, (String) null), defaultValue) : defaultValue;
    }

    public final <T extends Enum<T>> EnumSet<T> a(g_2 prefKey, Class<T> enumClass) {
        return a(a(prefKey, (Set<String>) null), enumClass);
    }

    public final <T extends Enum<T>> EnumSet<T> a(g_2 prefKey, com.google.android.libraries.navigation.internal.mj.b accountId, Class<T> enumClass) {
        return a(a(prefKey, accountId, (Set<String>) null), enumClass);
    }

    /**
     * Unknown names are dropped rather than fatal. With constants X and Y, {"X", "Z"} gives {X},
     * and a null set gives an empty set, never null.
     */
    private static <T extends Enum<T>> EnumSet<T> a(Set<String> names, Class<T> enumClass) {
        EnumSet<T> noneOf = EnumSet.noneOf(enumClass);
        if (names != null) {
            for (String name : names) {
                T parsed = a(enumClass, name, null);
                if (parsed != null) {
                    noneOf.add(parsed);
                }
            }
        }
        return noneOf;
    }

    private static <T extends Enum<T>> T a(Class<T> enumClass, String name, T defaultValue) {
        if (ai.a(name)) {
            return defaultValue;
        }
        try {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant,
            // and that case yields the default.
            return Enum.valueOf(enumClass, name);
        } catch (ClassCastException | IllegalArgumentException unused) {
            return defaultValue;
        }
    }

    private final <T extends cg> T a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, cp<T> parser, T defaultValue) {
        if (!g_2.a(key)) {
            return defaultValue;
        }
        // The stored bytes are handed to ov.b.a with parser, and whenever that returns null,
        // defaultValue is returned.
        cg parsed = com.google.android.libraries.navigation.internal.ov.b.a(
                a(key, (com.google.android.libraries.navigation.internal.mj.b) null, (byte[]) null), parser);
        return parsed == null ? defaultValue : (T) parsed;
    }

    public final <T extends cg> T a(g_2 prefKey, cp<T> parser, T defaultValue) {
        return a(prefKey.cK, null, parser, defaultValue);
    }

    private final byte[] a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, byte[] defaultValue) {
        // Each failure returns null: no entry, a key g_2.a rejects, a non-string value, or Base64
        // that decode refuses.
        String encoded = a(key, accountId, (String) null);
        if (encoded == null) {
            return null;
        }
        try {
            return Base64.decode(encoded, 0);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    public final void a(g_2 prefKey, com.google.android.libraries.navigation.internal.mj.b accountId, boolean value) {
        // The value goes under the account-qualified key, with mj.b.b standing in for a null
        // account, so the bare key is never written here.
        b(prefKey.cK, a(accountId), value);
    }

    public final void a(g_2 prefKey, EnumSet<?> values) {
        // A null set passes through as null, and putStringSet with null removes the entry.
        b(prefKey, a(values));
    }

    public final void a(g_2 prefKey, com.google.android.libraries.navigation.internal.mj.b accountId, EnumSet<?> values) {
        b(prefKey, accountId, a(values));
    }

    /**
     * Collects constant names through ey, so {X, Y} becomes "X" and "Y"; a null set stays null.
     */
    private static ew<String> a(EnumSet<?> values) {
        if (values == null) {
            return null;
        }
        ey<String> builder = new ey<>();
        for (Enum<?> value : values) {
            builder.b(value.name());
        }
        return (ew<String>) builder.a();
    }

    private final void a(String key, com.google.android.libraries.navigation.internal.mj.b accountId, cg message) {
        // A null message stores null, which removes the entry.
        b(key, null, message == null ? null : message.o());
    }

    public final void a(g_2 prefKey, cg message) {
        a(prefKey.cK, null, message);
    }

    /** Migrates preferences written by an older version. */
    private final void a(int version, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        // The steps accumulate, since each runs for every version below its threshold. Version 0
        // runs all steps except the one limited to versions 4 and 5, and version 7 runs only the
        // removals for thresholds 8 through 13.
        if (version < 4) {
            // Editor.clear() is applied before the editor's other changes whatever the call order,
            // so the puts below survive it.
            editor.clear();
        }
        // This reads the live file rather than the editor, so it sees the data from before the
        // clear. A non-empty set of ab names under aa sets the ab flag true.
        if (version < 5 && !a(g_2.aa, ab.class).isEmpty()) {
            editor.putBoolean(g_2.ab.toString(), true);
        }
        if (version >= 4 && version < 6) {
            // Stores the inverse of the old flag under the new key; an absent ad reads true, so ae
            // gets false.
            boolean inverted = !preferences.getBoolean(g_2.ad.toString(), true);
            editor.putBoolean(g_2.ae.toString(), inverted);
        }
        if (version < 8) {
            editor.remove(g_2.bs.toString());
            editor.remove(g_2.bt.toString());
        }
        if (version < 9) {
            editor.remove(g_2.l.toString());
            editor.remove(g_2.af.toString());
            editor.remove(g_2.ag.toString());
            editor.remove(g_2.ah.toString());
            editor.remove(g_2.ai.toString());
        }
        if (version < 10) {
            editor.remove(g_2.ce.toString());
        }
        if (version < 11) {
            editor.remove(g_2.al.toString());
        }
        if (version < 12) {
            editor.remove(g_2.bu.toString());
            editor.remove(g_2.bv.toString());
        }
        if (version < 13) {
            editor.remove(g_2.ci.toString());
        }
        editor.apply();
    }

    @Deprecated
    public final com.google.android.libraries.navigation.internal.pe.f_2 b() {
        // The implementation is chosen once from the g_2.d flag, where the default of false gives
        // pe.a. Later changes to the flag do not switch it.
        if (this.f == null) {
            this.f = this.a_5.getBoolean(g_2.d.toString(), false)
                    ? new com.google.android.libraries.navigation.internal.pe.c()
                    : new com.google.android.libraries.navigation.internal.pe.a(this.e);
        }
        return this.f;
    }

    public f_2(Context context) {
        this.g = new com.google.android.libraries.navigation.internal.wn.d<>();
        this.h = new e_2(this);
        this.a_5 = context.getSharedPreferences(b_4, 0);
        this.e = context;
    }

    /** Returns the key itself without an account, else the key qualified by the account. */
    private static String a(String key, com.google.android.libraries.navigation.internal.mj.b accountId) {
        if (accountId == null) {
            return key;
        }
        // Example with an account: key "k" becomes "k#" plus ai.b(accountId.h()) when
        // accountId.a() is true or the key ends in "#". Otherwise it becomes "k$" plus ai.b of
        // mj.b.a(accountId).
        return (accountId.a() || key.endsWith("#"))
                ? a(key, accountId.h())
                : b(key, com.google.android.libraries.navigation.internal.mj.b.a(accountId));
    }

    private static String b(String key, String accountPart) {
        ak.a(!com.google.android.libraries.navigation.internal.mj.b.a(accountPart));
        String part = ai.b(accountPart);
        // The capacity matches key, "$" and part exactly, so the builder never grows.
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 1 + String.valueOf(part).length());
        sb.append(key);
        sb.append("$");
        sb.append(part);
        return sb.toString();
    }

    private static com.google.android.libraries.navigation.internal.mj.b a(com.google.android.libraries.navigation.internal.mj.b accountId) {
        return accountId != null ? accountId : com.google.android.libraries.navigation.internal.mj.b.b;
    }

    final void a(String changedKey) {
        // A null key, which the platform can report when the whole file is cleared, is dropped, as
        // is every key while d is false.
        if (d.get() && changedKey != null) {
            g.a(changedKey);
        }
    }
}
