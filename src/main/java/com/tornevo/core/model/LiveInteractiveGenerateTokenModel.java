/*
 * A request body carrying a name and a room id, written as name and room_id.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveInteractiveGenerateTokenModel {
    @SerializedName("name")
    private String name;

    @SerializedName("room_id")
    private String roomId;

    public LiveInteractiveGenerateTokenModel(String name, String roomId) {
        this.name = name;
        this.roomId = roomId;
    }

    public String getName() {
        return this.name;
    }

    public String getRoomId() {
        return this.roomId;
    }

    /**
     * The debug text lists both fields in quotes. A null field prints as the word null.
     */
    @Override
    public String toString() {
        return "LiveInteractiveGenerateTokenModel{" +
                "name='" + name + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
