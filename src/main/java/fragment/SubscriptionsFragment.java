package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.course.ui.BaseFragment;

import com.tornevo.new_atulya_academy.R;

/** Subscriptions page of the home screen; MainActivity only instantiates it, so it shows its title. */
public class SubscriptionsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_titled_page, container, false);
        ((TextView) view.findViewById(R.id.page_title)).setText("Subscriptions");
        return view;
    }
}
