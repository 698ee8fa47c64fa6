/*
 * Screen for an exam special item that first opens and closes DatabaseHelper once. It then
 * inflates the data-bound layout and shows the title from the serializable "data" extra. The
 * action button goes to ViewClickHandler with code 4. Permission results count only for
 * permissionRequestCode, and a refused or cancelled request shows a toast asking to allow the
 * permission.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.new_atulya_academy.R;

import database.DatabaseHelper;

import databinding.ActivityEpSpecialWatchBinding;

import config.BuildFlags;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.BaseActivity;
import app.ui.click.ViewClickHandler;

public class EPSpecialWatchActivity extends BaseActivity {

    public ActivityEpSpecialWatchBinding binding;
    /**
     * Request code checked in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    public int permissionRequestCode = 10011;

    public static final int NONE = 0;
    private List videoList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildFlags.secureScreen) {
            getWindow().setFlags(8192, 8192);
        }

        // The helper is closed straight after the writable database is obtained, so this activity
        // holds no open connection.
        DatabaseHelper db = new DatabaseHelper(this);
        db.getWritableDatabase();
        db.close();


        DataBinderMapperImpl mapper = DataBindingUtil.a;
        setContentView(R.layout.activity_ep_special_watch);
        // The binding is taken from the content root that setContentView just filled, so both
        // calls must name the same layout.
        binding = (ActivityEpSpecialWatchBinding) DataBindingUtil.b(
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                0, R.layout.activity_ep_special_watch);
        binding.setActivity(this);

        if (getIntent() != null) {
            // A missing intent, extra or model leaves the title unset rather than failing.
            ExamSpecialModel exam = (ExamSpecialModel) getIntent().getSerializableExtra("data");
            if (exam != null){
                binding.setTitle(exam.getTitle());
            }
        }

        binding.actionButton.setOnClickListener(new ViewClickHandler(this, 4));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != permissionRequestCode) return;
        // A cancelled request arrives with an empty grantResults array and lands in the refused
        // branch, showing the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            Toast.makeText(EPSpecialWatchActivity.this,
                    getResources().getString(R.string.allow_permission_to_continue),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
