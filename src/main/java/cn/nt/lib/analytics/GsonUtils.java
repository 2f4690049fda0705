/*
 * Converts between JSON and objects with Gson and swallows its errors instead of throwing.
 */
package cn.nt.lib.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtils {

    public static <T> T fromJson(String string, Class<T> clz) {
        // Null input, empty input and malformed JSON all return null.
        if (!TextUtils.isEmpty(string)) {
            T t = null;
            Gson GSON = new GsonBuilder().create();
            try {
                t = GSON.fromJson(string, clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return t;
        } else {
            return null;
        }
    }

    public static <T> String toJson(T t) {
        String json = "";
        // serializeNulls writes null fields as JSON null instead of omitting them. A serialization
        // failure returns "".
        Gson GSON = new GsonBuilder()
                .serializeNulls()
                .create();
        try {
            json = GSON.toJson(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
