/*
 * Holds the study material screen's root, tab strip, pager and no-data text. inflate inflates the
 * layout without a parent, and the constructor finds the three children by id on the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.tornevo.new_atulya_academy.R;

/** Views of activity_study_material (StudyMaterialActivity). */
public final class StudyMaterialBinding {

    public final FrameLayout rootView;
    /** A tab and a page for each kind of material. */
    public final TabLayout tabs;
    public final ViewPager pager;
    public final TextView noDataText;

    /**
     * None of these lookups is checked, so an id missing from the layout leaves its field null
     * rather than throwing.
     */
    private StudyMaterialBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.tabs = rootView.findViewById(R.id.study_material_tabs);
        this.pager = rootView.findViewById(R.id.study_material_pager);
        this.noDataText = rootView.findViewById(R.id.no_data_text);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return new StudyMaterialBinding((FrameLayout) inflater.inflate(R.layout.activity_study_material, null, false));
    }
}
