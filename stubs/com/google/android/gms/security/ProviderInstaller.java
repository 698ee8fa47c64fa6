// Stand-in for Google Play services ProviderInstaller (play-services-basement, not served here): the JVM's own security provider is used as it is.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.Security;

public class ProviderInstaller {

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    /** Nothing to update here: reports success on the main thread when a TLS provider is present, else failure code 1. */
    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        boolean hasTls = Security.getProviders("SSLContext.TLS") != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasTls) {
                listener.onProviderInstalled();
            } else {
                listener.onProviderInstallFailed(1, null);
            }
        });
    }
}
