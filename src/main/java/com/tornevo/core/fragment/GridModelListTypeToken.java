/*
 * Captures List<? extends GridModel> so Gson can deserialize the stored home tiles.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.model.GridModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GridModelListTypeToken extends TypeToken<List<? extends GridModel>> {
}
