/*
 * Keeps notifications as a JSON list in shared preferences under NOTIFICATION_LIST. Each add reads
 * the whole list, appends the entry only if its id is not stored yet, and rewrites the list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import entity.NotificationEntity;

public class NotificationViewModel extends CustomViewModel {
    public NotificationViewModel(Application application) {
        super(application);
    }

    /**
     * Example: ids 3 and 5 are stored, and adding 5 leaves the list unchanged but still rewrites
     * it. commit writes synchronously.
     */
    public void addNotifications(NotificationEntity notificationEntity){
        ArrayList<NotificationEntity> notificationEntityArrayList = getNotificationEntityList();
        if (!isNotificationAlreadyPresent(notificationEntity.id)) {
            notificationEntityArrayList.add(notificationEntity);
        }
        getEditor().putString("NOTIFICATION_LIST", new com.google.gson.Gson().toJson(notificationEntityArrayList));
        getEditor().commit();
    }


    /**
     * A missing key deserializes to null and is replaced by an empty list, so the result is never
     * null.
     */
    public ArrayList<NotificationEntity>getNotificationEntityList(){
        Type type = new TypeToken<ArrayList<NotificationEntity>>() {
        }.getType();
        ArrayList<NotificationEntity>List = new com.google.gson.Gson().fromJson(getSharedPreferences().getString("NOTIFICATION_LIST", null), type);
        if (List == null) {
           List = new ArrayList<>();
        }
        return List;
    }

    /**
     * Reads the list afresh from preferences and scans it linearly, matching on id only and
     * stopping at the first hit.
     */
    public boolean isNotificationAlreadyPresent(int id){
        ArrayList<NotificationEntity> notificationEntityArrayList = getNotificationEntityList();
        NotificationEntity notificationAlreadyPresent = null;

        for (NotificationEntity notificationEntity : notificationEntityArrayList){
                if (id==notificationEntity.id){
                    notificationAlreadyPresent = notificationEntity;
                    break;
                }
        }
        return notificationAlreadyPresent != null;
    }


}
