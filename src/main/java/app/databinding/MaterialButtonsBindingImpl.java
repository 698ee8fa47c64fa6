/*
 * Builds a MaterialButtonsBinding from a root view by finding three purchase buttons, an icon and
 * two text views by id and passing them to the superclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tornevo.new_atulya_academy.R;

/**
 * MaterialButtonsBinding over other_purchase_list_item.
 */
public class MaterialButtonsBindingImpl extends MaterialButtonsBinding {

    public MaterialButtonsBindingImpl(View root) {
        // Plain findViewById has no null check here, so an id absent under root reaches the
        // superclass as null.
        super(root, (MaterialButton) root.findViewById(R.id.purchase_first),
                (MaterialButton) root.findViewById(R.id.purchase_second),
                (MaterialButton) root.findViewById(R.id.purchase_third),
                (ImageView) root.findViewById(R.id.purchase_icon),
                (MaterialTextView) root.findViewById(R.id.purchase_subtitle),
                (MaterialTextView) root.findViewById(R.id.purchase_title));
    }
}
