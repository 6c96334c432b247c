/*
 * Typed wrapper over one private SharedPreferences file, opened lazily from the application
 * instance on first use. When a key holds a value of another type, reads return the caller's
 * default, or null or an empty set, instead of throwing. Most writes use apply, which updates
 * memory at once and writes to disk in the background; putStringNow commits synchronously and
 * returns whether the write succeeded.
 */
package com.brarilio.driverapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilio.driverapp.DoorDashApp;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Set;

@Instrumented
public class PreferenceStore {
    private SharedPreferences prefs;

    public boolean contains2(String key) {
        // Checks presence only, whatever type is stored.
        return getPrefs().contains(key);
    }

    public SharedPreferences getPrefs() {
        // Cached after the first lookup, so every method shares one instance.
        if (prefs == null) {
            prefs = DoorDashApp.getInstance().getSharedPreferences("DOORDASH", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        editor.apply();
    }

    public boolean getBoolean2(String key, boolean defValue) {
        try {
            // getBoolean throws ClassCastException when the stored value has another type; that
            // case returns defValue, as in the other typed getters.
            return getPrefs().getBoolean(key, defValue);
        } catch (ClassCastException ignored) {
            return defValue;
        }
    }

    public int getInt2(String key, int defValue) {
        try {
            return getPrefs().getInt(key, defValue);
        } catch (ClassCastException ignored) {
            return defValue;
        }
    }

    public long getLong2(String key, long defValue) {
        try {
            return getPrefs().getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public String getString3(String key) {
        try {
            return getPrefs().getString(key, null);
        } catch (ClassCastException ignored) {
            return null;
        }
    }

    public String getStringOr(String key, String defValue) {
        try {
            return getPrefs().getString(key, defValue);
        } catch (ClassCastException ignored) {
            return defValue;
        }
    }

    public Set<String> getStringSet2(String key) {
        try {
            // Callers get a read-only view; a missing key gives an empty set.
            return Collections.unmodifiableSet(getPrefs().getStringSet(key, Collections.<String>emptySet()));
        } catch (ClassCastException ignored) {
            return Collections.emptySet();
        }
    }

    public boolean putStringNow(String key, String value) {
        // commit blocks until written and returns false if the write failed.
        return getPrefs().edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString2(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putStringSet(String key, Set<String> values){
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putStringSet(key, values);
        editor.apply();
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
