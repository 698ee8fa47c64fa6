// Stand-in for Firebase Instance ID's Metadata.getDefaultSenderId (firebase-iid internal, inlined by the app's code; not served here): the sender id of a FirebaseApp.
package he;

import com.google.firebase.FirebaseApp;

public class TokenHelper {

    private TokenHelper() {
    }

    /** The app's messaging sender id (its gcm_defaultSenderId string), "*" when the app names none. */
    public static String getSenderId(FirebaseApp app) {
        if (app == null) return "*";
        android.content.Context context = app.getApplicationContext();
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        String senderId = id == 0 ? null : context.getString(id);
        return senderId == null || senderId.isEmpty() ? "*" : senderId;
    }
}
