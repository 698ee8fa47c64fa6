// Stand-in for Firebase Realtime Database's TokenProvider (firebase-database internal, shrunk as md.TokenProvider; not served here): hands out the signed-in user's auth token.
package md;

public interface TokenProvider {

    /** Gets the answer of one token request: the token (null when unauthenticated), or an error. */
    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }
}
