package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.new_atulya_academy.R;

import listeners.TelegramListener;
import utils.AppUtils;

/**
 * The "Telegram" page of a course or test series: asks TelegramViewModel for the group link of the
 * course ("courseid" argument, from a folder course) or subject ("subjectId", from a test series) and
 * shows it; a tap opens it. "No data found" when there is none.
 */
public class TelegramFragment extends BaseFragment implements TelegramListener {

    public TelegramViewModel telegramViewModel;
    public TextView linkText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_tab, container, false);
        ((TextView) view.findViewById(R.id.course_tab_title)).setText(R.string.course_telegram_title);
        linkText = new TextView(inflater.getContext());
        linkText.setPadding(0, 24, 0, 24);
        ((LinearLayout) view).addView(linkText);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        telegramViewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        telegramViewModel.fetch(this, arguments.getString("courseid", "0"), arguments.getString("subjectId", "0"));
        return view;
    }

    @Override
    public void onDataLoaded(Object data) {
        String link = String.valueOf(data);
        linkText.setText(link);
        linkText.setOnClickListener(v -> AppUtils.openLink(link, context));
    }

    @Override
    public void onEmpty() {
        linkText.setText(R.string.no_data_found);
        linkText.setOnClickListener(null);
    }
}
