package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

import df.a_2;

/**
 * Adds no code of its own and only fixes the item type to InstructorDataItem.
 */
class InstructorItemAdapter extends a_2<InstructorDataItem> {
    public InstructorItemAdapter() {}
}
