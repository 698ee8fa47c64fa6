package crypto;

/**
 * Reads the links and keys that the server sends in hidden form.
 *
 * The project decodes none of its hidden strings and has no decoder: decrypt hands the value
 * back exactly as it came, still hidden.
 */
public final class Decryptor {

    private Decryptor() {
    }

    /** Returns value unchanged (no decoding is done; see the class comment). */
    public static String decrypt(String value) {
        return value;
    }
}
