package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.TextRowAdapter;
import app.course.ui.BaseFragment;

import com.tornevo.core.viewmodel.NotificationViewModel;
import com.tornevo.new_atulya_academy.R;

import entity.NotificationEntity;

import java.util.List;

/**
 * Notifications page of the home screen (bottom bar, toolbar bell): the notifications the messaging
 * service stored (NotificationViewModel), each one's title over its message; "No data found" when none.
 */
public class NotificationFragment extends BaseFragment {

    public NotificationViewModel notificationViewModel;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        // The list is stored on the device; there is nothing to pull again.
        ((SwipeRefreshLayout) view.findViewById(R.id.refresh_list)).setEnabled(false);
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        List<NotificationEntity> notifications = notificationViewModel.getNotificationEntityList();
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(TextRowAdapter.twoLines(notifications, notification -> notification.notificationTitle, notification -> notification.message));
        view.findViewById(R.id.no_data_text).setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}
