/*
 * Wraps the private SharedPreferences file jtlive_sp. put and get choose the typed setter or
 * getter from the Java type of the value or default. The search history is one string of entries
 * joined by newlines, newest first, which each history method reads or rewrites whole.
 */
package com.galbevik.jtlive.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences helper: typed values by key, and the search history (newest first).
 */
public class SpUtils {

    private static final String FILE_NAME = "jtlive_sp";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String HISTORY_SEPARATOR = "\n";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their type. Anything else, a null value included, is
     * stored through String.valueOf, so null becomes the text "null". apply writes to disk in the
     * background.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The default value's type decides how the stored value is read.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reading with a default of a type other than the one stored makes SharedPreferences throw
        // ClassCastException.
        return sp.getString(key, String.valueOf(defaultValue));
    }

    public static List<String> getSearchHistoryList(Context context) {
        String history = sp(context).getString(KEY_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        }
        // Splits on newline, e.g. "dog\ncat" gives [dog, cat]. A saved key that itself holds a
        // newline comes back as several entries.
        return new ArrayList<>(Arrays.asList(history.split(HISTORY_SEPARATOR)));
    }

    /**
     * Puts the key first; an earlier entry with the same text is removed.
     */
    public static void setSearchHistory(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> list = getSearchHistoryList(context);
        // Example: with [cat, dog] stored, setting dog removes it and puts it first, which stores
        // "dog\ncat".
        list.remove(key);
        list.add(0, key);
        sp(context).edit().putString(KEY_SEARCH_HISTORY, TextUtils.join(HISTORY_SEPARATOR, list)).apply();
    }

    public static void clearSearchHistory(Context context) {
        sp(context).edit().remove(KEY_SEARCH_HISTORY).apply();
    }
}
