// Stand-in for Firebase Realtime Database's CustomClassMapper (firebase-database internal, shrunk as qd.a_2; not served here).
package qd;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {

    private static final Gson GSON = new Gson();

    private a_2() {
    }

    /** convertToPlainJavaTypes: maps, lists, strings, numbers and booleans; other objects through their fields. */
    public static Object f(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(entry.getKey()), f(entry.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) out.add(f(item));
            return out;
        }
        return f(GSON.fromJson(GSON.toJson(value), Map.class));
    }
}
