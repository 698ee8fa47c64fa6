/*
 * Captures the generic list type Gson needs to parse the stored demo course JSON.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.DemoRequestResponseDataModel;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DemoCourseListType extends TypeToken<List<DemoRequestResponseDataModel>> {
    public DemoCourseListType() {}
}
