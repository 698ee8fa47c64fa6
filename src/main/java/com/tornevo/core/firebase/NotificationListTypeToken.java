/*
 * Captures ArrayList<NotificationItem> so Gson can deserialize the stored notification list.
 */
package com.tornevo.core.firebase;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import y2.NotificationItem;

class NotificationListTypeToken extends TypeToken<ArrayList<NotificationItem>> {
    public NotificationListTypeToken() {
    }
}
