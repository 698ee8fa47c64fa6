// Stand-in for Firebase Realtime Database's Validation (firebase-database internal, shrunk as pd.l_2; not served here).
package pd;

import com.google.firebase.database.DatabaseException;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class l_2 {

    /** Characters a key may not hold. */
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");

    private l_2() {
    }

    /** validateWritableObject: every key in the value is a valid key. */
    public static void d(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.startsWith(".") && a.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                d(entry.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) d(item);
        }
    }
}
