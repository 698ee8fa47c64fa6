package fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * The user's bought courses inside My Purchases. courseViewModel is shared with the activity, so
 * the course selected here is the one the opened course screen reads.
 */
public class PurchasesFragment extends Fragment {
    public CourseViewModel courseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
    }
}
