/*
 * Captures the full generic map type so Gson can parse the saved reply comment.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.RecordedCommentModel;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class CommentsTypeToken extends TypeToken<Map<String, ? extends RecordedCommentModel>> {
}
