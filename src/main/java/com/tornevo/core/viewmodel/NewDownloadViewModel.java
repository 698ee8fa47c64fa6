/*
 * Keeps records of downloaded files as JSON lists in shared preferences, each list under a key
 * chosen by the caller, plus one slot each for the latest PDF record and the latest video record.
 * Every change reads the whole list for the key, alters it and writes the full list back with
 * commit. Lookups scan the list and match entries by download link, by id or by saved file path,
 * depending on the method.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tornevo.core.model.NewDownloadModel;

import f3.ApiService;
import api.ApiClientFactory;

import utils.AppUtils;
import g3.LoginManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;

public class NewDownloadViewModel extends CustomViewModel {
    /**
     * Reassigned by each getter to the Gson type it is about to parse, so its value reflects
     * whichever getter ran last.
     */
    public Type type;
    private ApiService api;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;

    private static final String TAG = "NewDownloadViewModel";

    public NewDownloadViewModel(@NonNull Application application) {
        super(application);
        this.api = ApiClientFactory.getInstance().getApiService();
        this.sharedpreferences = AppUtils.getPreferences(getApplication());
        this.editor = sharedpreferences.edit();
        this.loginManager = new LoginManager(getApplication());
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean checkWithURL(String downloadLink, String model) {
        // downloadLink must not be null, or equals throws; a null link on the stored record just
        // gives false.
        return downloadLink.equals(model);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean checkWithId(String id, String modelId) {
        // Null on either side counts as no match, so records without an id can be matched only by
        // link.
        return id != null && modelId != null && id.equals(modelId);
    }

    public void addToDownloadList(NewDownloadModel model, String key) {
        ArrayList<NewDownloadModel> list = getNewDownloadModelList(key);
        // Appends without looking for an existing entry; isDownloadAlreadyPresent is the check for
        // duplicates.
        list.add(model);
        editor.putString(key, new Gson().toJson(list));
        editor.commit();
    }

    public void setLatestPdfDownloadModel(NewDownloadModel model) {
        editor.putString("LATEST_PDF_DOWNLOAD_MODEL", new Gson().toJson(model));
        editor.commit();
    }

    public void setLatestVideoDownloadModel(NewDownloadModel model) {
        editor.putString("LATEST_VIDEO_DOWNLOAD_MODEL", new Gson().toJson(model));
        editor.commit();
    }

    public NewDownloadModel getLatestPdfDownloadModel() {
        type = new com.google.gson.reflect.TypeToken<NewDownloadModel>(){}.getType();
        // Unlike the list getter, there is no fallback here: with the null default, Gson returns
        // null when nothing is stored.
        return (NewDownloadModel) new Gson().fromJson(sharedpreferences.getString("LATEST_PDF_DOWNLOAD_MODEL", null), type);
    }

    public NewDownloadModel getLatestVideoDownloadModel() {
        type = new com.google.gson.reflect.TypeToken<NewDownloadModel>(){}.getType();
        return (NewDownloadModel) new Gson().fromJson(sharedpreferences.getString("LATEST_VIDEO_DOWNLOAD_MODEL", null), type);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isDownloadAlreadyPresent(final String id, final String downloadLink, String key) {
        NewDownloadModel model = null;

        for (NewDownloadModel downloadModel : getNewDownloadModelList(key)) {
            // A record counts as present if either its link or its id matches. For example, a new
            // link with a known id still returns true.
            if (checkWithURL(downloadLink, downloadModel.getDownloadLink()) || checkWithId(id, downloadModel.getId()) ) {
                model = downloadModel;
                break;
            }
        }

        return model != null;
    }

    public NewDownloadModel getNewDownloadModelByUrl(String url, String key) {
        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            // Entries whose saved file no longer exists on disk are skipped, so a listed but
            // deleted file yields null. A null saved path would make new File throw.
            if (!checkIfFileExists(model) || !url.equals(model.getDownloadLink())) continue;
            return model;
        }
        return null;
    }

    private boolean checkIfFileExists(NewDownloadModel model) {
        File file = new File(model.getSavedPath());
        return file.exists();
    }

    public NewDownloadModel getDownloadModel(String path, String key) {
        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            // Matches by saved path only and, unlike getNewDownloadModelByUrl, does not check that
            // the file exists.
            if (!path.equals(model.getSavedPath())) continue;
            return model;
        }
        return null;
    }

    public ArrayList<NewDownloadModel> getNewDownloadModelList(String key) {
        type = new com.google.gson.reflect.TypeToken<ArrayList<NewDownloadModel>>(){}.getType();
        ArrayList<NewDownloadModel> models = (ArrayList<NewDownloadModel>) new Gson().fromJson(sharedpreferences.getString(key, null), type);

        // No stored value gives a null string, which Gson parses to null, so an unknown key yields
        // an empty list.
        return models == null ? new ArrayList<>() : models;
    }

    public void setEncryptFile(String path, String key) {
        ArrayList<NewDownloadModel> completeModelList = getNewDownloadModelList(key);
        ArrayList<NewDownloadModel> updatedList = new ArrayList<>();

        for (NewDownloadModel model : completeModelList) {
            // Here the path argument is compared with the download link, not with the saved path
            // as in setEncryptionValue. Every matching entry is set to "1" and the list order is
            // kept.
            if (path.equals(model.getDownloadLink())) {
                model.setEncryption("1");
                timber.log.Timber.d(model.toString());
            }
            updatedList.add(model);
        }

        editor.putString(key, new Gson().toJson(updatedList));
        editor.commit();
    }

    public void setEncryptionValue(String path, String key, String value) {
        ArrayList<NewDownloadModel> completeModelList = getNewDownloadModelList(key);
        ArrayList<NewDownloadModel> updatedList = new ArrayList<>();

        for (NewDownloadModel model : completeModelList) {
            if (path.equals(model.getSavedPath())) {
                timber.log.Timber.d("matched");
                model.setEncryption(value);
                timber.log.Timber.d(model.toString());
            }
            updatedList.add(model);
        }

        editor.putString(key, new Gson().toJson(updatedList));
        editor.commit();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isDownloadAlreadyPresentUsingURL(final String downloadLink, String key) {
        NewDownloadModel model = null;

        for (NewDownloadModel downloadModel : getNewDownloadModelList(key)) {
            if (downloadLink.equals(downloadModel.getDownloadLink())) {
                model = downloadModel;
                break;
            }
        }

        return model != null;
    }

    public void deleteFileFromDownloadList(String downloadLink, String key) {
        ArrayList<NewDownloadModel> modelsList = new ArrayList<>();

        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            // Drops every entry with this link. Only the stored record is removed; no file on disk
            // is touched.
            if (downloadLink.equals(model.getDownloadLink())) {
                continue;
            }
            modelsList.add(model);
        }

        editor.putString(key, new Gson().toJson(modelsList));
        editor.commit();
    }
}
