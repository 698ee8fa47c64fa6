/*
 * Describes a chat participant by id, name and avatar, and implements chat.ChatAuthor so it can be
 * passed to code typed against that interface. Gson fills it through the empty constructor, or
 * code builds it with all three values.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ChatUser implements chat.ChatAuthor {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    public ChatUser() {
    }

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatar() {
        return this.avatar;
    }
}
