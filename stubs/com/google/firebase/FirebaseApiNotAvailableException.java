// Stand-in for com.google.firebase.FirebaseApiNotAvailableException (firebase-common, not served here): the asked-for Firebase API is not there.
package com.google.firebase;

public class FirebaseApiNotAvailableException extends FirebaseException {

    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
