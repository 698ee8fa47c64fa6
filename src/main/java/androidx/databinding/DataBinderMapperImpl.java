package androidx.databinding;

import android.view.View;

import com.tornevo.new_atulya_academy.R;

import databinding.ActivityEpSpecialWatchBindingImpl;

/**
 * The app's table from layout ids to their data bindings (what the data-binding compiler
 * generates for an app): a layout without a binding gives null.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.activity_ep_special_watch) {
            return new ActivityEpSpecialWatchBindingImpl(view);
        }
        if (layoutId == R.layout.course_purchase_list_item) {
            return new app.databinding.ContentBindingImpl(view);
        }
        if (layoutId == R.layout.other_purchase_list_item) {
            return new app.databinding.MaterialButtonsBindingImpl(view);
        }
        return null;
    }

    /** A layout whose root is a merge gives several views; none of the app's bound layouts does. */
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(views[0], layoutId);
    }
}
