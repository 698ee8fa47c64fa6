/*
 * Watches a live quiz in the Firebase Realtime Database under "livequiz/<id>" and pushes answer
 * attempts back under that quiz. It also keeps quiz progress (current quiz id, last question,
 * selected answer, right-answer count) in shared preferences. The one listener field links
 * fetchLiveQuiz with removeVideoStatusListener, so removal has to use the same id that was passed
 * when the listener was registered.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveQuizSubmitAnswerModel;

import d3.LiveQuizListener;

import utils.AppUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public class LiveQuizViewModel extends CustomViewModel {

    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;

    public LiveQuizViewModel(@NonNull Application application) {
        super(application);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
    }

    public void fetchLiveQuiz(final LiveQuizListener liveQuizListener, final String videoId) {
        Timber.d("VideoId : " + videoId);

        // Each call replaces the stored listener, so only the latest registration can be removed
        // through removeVideoStatusListener.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing node, or one deleted later, calls onNoQuizFound. Any other value is
                // mapped onto LiveQuizResponseModel and delivered on every change.
                if (dataSnapshot.getValue() == null) {
                    Timber.d("No Live Quiz Found");
                    liveQuizListener.onNoQuizFound();
                } else {
                    Timber.d("Hi");
                    LiveQuizResponseModel dataSnapshot1 = dataSnapshot.getValue(LiveQuizResponseModel.class);
                    liveQuizListener.onQuizLoaded(dataSnapshot1);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Timber.d("onCancelled : " + databaseError.toString());
            }
        };

        databaseReference.child("livequiz")
                         .child(videoId)
                         .addValueEventListener(valueEventListener);
    }

    public void submitAnswer (LiveQuizListener liveQuizListener, String quizId, String questionId) {
        // An empty question id writes nothing and gives the caller no callback.
        if (AppUtils.isEmpty(questionId)) {
            return;
        }
        // The attempt records the user id, the "username" from the default shared preferences,
        // name, email, mobile and the current time in milliseconds.
        LiveQuizSubmitAnswerModel model = new LiveQuizSubmitAnswerModel(getLoginManager().getId(), PreferenceManager.getDefaultSharedPreferences(getLoginManager().context).getString("username", ""), getLoginManager().getName(), getLoginManager().getEmail(), getLoginManager().getMobile(), System.currentTimeMillis());
        Timber.d(model.toString() + " , Quiz Id : " + quizId + " , Question Id : " + questionId);

        // push() creates a new unique child each time, so repeated submissions for one question
        // are stored as separate attempts under livequiz/<quizId>/attempts/<questionId>.
        databaseReference.child("livequiz").child(quizId).child("attempts").child(questionId).push().setValue(model).addOnCompleteListener(LiveQuizViewModel::logTaskOutcome).addOnFailureListener(e -> Timber.d(e.getMessage()));
    }

    private static void logTaskOutcome(Task taskResult) {
        Timber.d("Task Successful : " + taskResult.isSuccessful());
        if (taskResult.isSuccessful()) {
            Timber.d("Task Successful");
        }
    }

    public void removeVideoStatusListener(final String quizId) {
        // Does nothing when fetchLiveQuiz was never called, and detaches only from the path built
        // from quizId.
        if (valueEventListener != null) {
            databaseReference.child("livequiz")
                             .child(quizId)
                             .removeEventListener(valueEventListener);
        }
    }

    public void setCurrentLiveQuizID(String liveQuizID) {
        getEditor().putString("CURRENT_LIVE_QUIZ_ID", liveQuizID);
        getEditor().commit();
    }

    public String getCurrentLiveQuizID() {
        // "-1" is returned when no quiz id has been stored.
        return getSharedPreferences().getString("CURRENT_LIVE_QUIZ_ID", "-1");
    }

    public void setLiveQuizLastQuestionId(String questionId) {
        getEditor().putString("LIVE_QUIZ_LAST_QUESTION_ID", questionId);
        getEditor().commit();
    }

    public String getLiveQuizLastQuestionId() {
        return getSharedPreferences().getString("LIVE_QUIZ_LAST_QUESTION_ID", "");
    }

    public void setLiveQuizLastSelectedAnswer(int selectedAnswer) {
        getEditor().putInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", selectedAnswer);
        getEditor().commit();
    }

    public int getLiveQuizLastSelectedAnswer() {
        return getSharedPreferences().getInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", -1);
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        getEditor().putInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", rightAnswerCount);
        getEditor().commit();
    }

    public int getRightAnswerCount() {
        return getSharedPreferences().getInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", 0);
    }

}
