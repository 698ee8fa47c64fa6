package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.new_atulya_academy.R;

/**
 * Hosts the course category screens: a tapped category (ViewClickDispatcher case 9) is shown in
 * this fragment's R.id.layout container through its fragment manager, with Back returning.
 */
public class CategoryHostFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.layout);
        return layout;
    }
}
