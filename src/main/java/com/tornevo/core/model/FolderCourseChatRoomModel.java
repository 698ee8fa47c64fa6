/*
 * Holds a chat room's creation value, id, image and name under snake_case names that the fields
 * and getters repeat, with a no-arg constructor for reflective readers and a full one for building
 * an instance directly.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FolderCourseChatRoomModel {
    /**
     * created_at is typed Object, so its concrete type depends on the source and callers must
     * check it before casting.
     */
    @SerializedName("created_at")
    private Object created_at;

    @SerializedName("room_id")
    private String room_id;

    @SerializedName("room_image")
    private String room_image;

    @SerializedName("room_name")
    private String room_name;

    public FolderCourseChatRoomModel() {
    }

    public FolderCourseChatRoomModel(Object created_at, String room_id, String room_image, String room_name) {
        this.created_at = created_at;
        this.room_id = room_id;
        this.room_image = room_image;
        this.room_name = room_name;
    }

    public Object getCreated_at() {
        return this.created_at;
    }

    public String getRoom_id() {
        return this.room_id;
    }

    public String getRoom_image() {
        return this.room_image;
    }

    public String getRoom_name() {
        return this.room_name;
    }
}
