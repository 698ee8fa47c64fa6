/*
 * Shows one quiz for a recorded video inside a VideoQuizFragment. The quiz comes from the
 * "quizTitleModel" extra that VideoDownloadActivity.openVideoQuiz puts in the intent. The
 * toolbar's home arrow and the back button both close the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.new_atulya_academy.R;

import config.BuildFlags;

import fragment.VideoQuizFragment;

import app.ui.click.BaseActivity;

public class VideoQuizAttemptActivity extends BaseActivity {

    public QuizTitleModel quizTitleModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quiz_attempt);

        if (BuildFlags.SCREEN_SECURE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Toolbar toolbar = findViewById(R.id.maintoolbar);
        p5(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else {
            Log.e("TOOLBAR", "NULL");
        }

        // Requires non-null extras with a QuizTitleModel under "quizTitleModel", or this line and
        // the log call below fail.
        quizTitleModel = (QuizTitleModel) getIntent().getExtras().get("quizTitleModel");
        timber.log.Timber.d("onCreate: " + quizTitleModel.toString());

        FragmentManager fragmentManager = getSupportFragmentManager();

        androidx.fragment.app.FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
        // Replaces whatever is in the container, passing the same container id to the fragment. It
        // runs on every onCreate, including when the activity is recreated.
        fragmentTransaction1.replace(R.id.videoQuizFrag, new VideoQuizFragment(quizTitleModel, R.id.videoQuizFrag, true), null);
        fragmentTransaction1.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
