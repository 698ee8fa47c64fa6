/*
 * Subclasses Gson's TypeToken so that it captures InstructorDataItem as its type.
 */
package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

import com.google.gson.reflect.TypeToken;

class InstructorItemAdapter extends TypeToken<InstructorDataItem> {
    public InstructorItemAdapter() {}
}
