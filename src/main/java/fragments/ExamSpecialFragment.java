package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.new_atulya_academy.R;

/**
 * The exam-special section inside ExamSpecialActivtiy. The app's API has no exam-special list
 * call, so the section shows its empty state.
 */
public class ExamSpecialFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_special, container, false);
    }
}
