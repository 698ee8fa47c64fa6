package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The user's app settings kept in the app preferences.
 */
public class SettingViewModel extends CustomViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /** The chosen app language (a language code), or the device's language when none was chosen. */
    public String getLanguage() {
        return getSharedPreferences().getString("LANGUAGE", Locale.getDefault().getLanguage());
    }
}
