// Stand-in for Firebase Crashlytics internals (KeysMap as shrunk to zc.b_2; firebase-crashlytics, not served): a(value, maxLength) = sanitizeString.
package zc;

public final class b_2 {

    public static String a(String value, int maxLength) {
        if (value != null) {
            value = value.trim();
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
        }
        return value;
    }
}
