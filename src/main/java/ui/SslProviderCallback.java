package ui;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import timber.log.Timber;

/**
 * Result of updating the security provider (DynamicLinksActivity): only logged, the app goes on
 * with the provider it has.
 */
public final class SslProviderCallback implements ProviderInstaller.ProviderInstallListener {

    @Override
    public void onProviderInstalled() {
        Timber.d("SSLFix: security provider is up to date");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        Timber.d("SSLFix: security provider not updated, error %s", errorCode);
    }
}
