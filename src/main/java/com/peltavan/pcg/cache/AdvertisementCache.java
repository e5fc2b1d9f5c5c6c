/*
 * Writes any object as Gson JSON into the preference string under the given key.
 */
package com.peltavan.pcg.cache;

import com.google.gson.Gson;
import com.peltavan.pcg.utils.PrefsUtils;

public class AdvertisementCache {
    public static void save(Object advertisements, String key) {
        PrefsUtils.putString(key, new Gson().toJson(advertisements));
    }
}
