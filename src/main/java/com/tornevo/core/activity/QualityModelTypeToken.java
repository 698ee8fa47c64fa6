/*
 * Captures the QualityModel type so Gson can deserialize stored quality JSON.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.QualityModel;

import com.google.gson.reflect.TypeToken;

class QualityModelTypeToken extends TypeToken<QualityModel> {

    public QualityModelTypeToken() {

    }
}
