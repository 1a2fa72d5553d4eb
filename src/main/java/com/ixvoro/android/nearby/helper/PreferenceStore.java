/*
 * Stores int settings in the private SharedPreferences file NearbySharedDataStore, with a static
 * in-memory map that serves reads of values saved in this process. Values read from disk are not
 * added to the map, and a read failure yields 0.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PreferenceStore {

    private static HashMap<String, Object> cache = new HashMap<>();


    public static boolean saveInt(Context context, String key, int value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("NearbySharedDataStore", Context.MODE_PRIVATE);
            // commit writes synchronously, and the map is updated only after it returns without
            // throwing.
            sp.edit().putInt(key, value).commit();
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("NearbySharedDataStore", Context.MODE_PRIVATE);
            // Runs only if the int write threw; it stores the value as a long under the same key.
            sp.edit().putLong(key, value).commit();
            cache.put(key, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static int getInt(Context context, String key) {

        Object obj = cache.get(key);

        // A missing key and one holding a non-Integer both fall through to disk, where an absent
        // key reads as 0.
        if (obj != null && obj instanceof Integer) return (int) obj;

        try {
            SharedPreferences sp = context.getSharedPreferences("NearbySharedDataStore", Context.MODE_PRIVATE);
            return sp.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("NearbySharedDataStore", Context.MODE_PRIVATE);
            return sp.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
