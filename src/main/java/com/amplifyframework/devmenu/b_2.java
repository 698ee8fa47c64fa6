/*
 * Holds many unrelated click handlers in one View.OnClickListener class. Each instance stores an
 * action id and two captured objects. onClick switches on that id, casts the two objects to the
 * types the chosen branch expects, and then starts an activity, calls a listener, shows a toast,
 * shares text or builds a bottom sheet. Whoever creates an instance must pair the id with objects
 * of matching types, because every branch casts without checking and a mismatch throws
 * ClassCastException only when the view is tapped. Ids 0 through 28 each have their own branch,
 * and any other id falls to the default branch. The listener keeps no mutable state of its own, so
 * every change lands in the captured adapters and activities.
 */
package com.amplifyframework.devmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CategorizedCourseAdapter;
import adapter.ChangePasswordListener;
import app.adapter.ContentsAdapter;
import adapter.CounsellingAdapter;
import app.adapter.CourseAdapter;
import adapter.CourseCategoryAdapter;
import app.adapter.CourseListAdapter;
import app.adapter.CoursePricingPlanAdapter;
import adapter.CourseTestSeriesAdapter;
import app.adapter.DoubtCommentAdapter;
import adapter.DoubtListAdapter;
import adapter.FeaturedCourseAdapter;
import adapter.InstructorAdapter;
import adapter.InstructorListListener;
import app.adapter.ItemAdapter;
import adapter.LiveClassAdapter;
import adapter.LiveClassListAdapter;
import app.adapter.LiveVideoAdapter;
import fragment.LiveVideoFragment;
import adapter.MatchedQuestionAdapter;
import app.adapter.NotesAdapter;
import adapter.OfflineCenterAdapter;
import adapter.QrScanListener;
import app.adapter.SliderAdapter;
import adapter.StudyAdapter;
import adapter.YoutubeSubjectAdapter;

import bindings.PricingPlansBinding;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.new_atulya_academy.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import course.CourseCategoryActivity;
import course.ToolbarBinding;

import app.databinding.LiveClassPollBinding;
import app.databinding.PaymentBinding;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ui.click.ActivityClickListener;
import app.ui.click.ViewClickHandler;

import text.EditTextHelper;

import utils.AppUtils;

import com.google.gson.Gson;

/**
 * One instance serves one click target. The action id fixed at construction decides which of the
 * switch branches runs for every tap on that view.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Action id copied from the constructor's last argument and never changed. It is read once per
     * click to choose the branch.
     */
    public final int w;
    /**
     * First captured object. In most branches it is the owning adapter, activity or fragment. Case
     * 16 stores a view holder here, case 12 a binding and case 11 the clicked data item.
     */
    public final Object x;
    /**
     * Second captured object, usually the model of the clicked row. Case 11 stores the adapter
     * here, case 3 an EditText and case 0 a Context, so its type depends entirely on the id.
     */
    public final Object y;

    /**
     * Argument order differs from field order. Callers pass the owner first, the second object
     * next and the action id last, and the constructor spreads them into x, y and w.
     */
    public b_2(final Object owner, final Object o, final int actionId) {
        this.w = actionId;
        this.x = owner;
        this.y = o;
    }

    @Override
    public final void onClick(final View view) {
        final int actionId = this.w;
        // Holds the value View.VISIBLE uses. Case 5 starts the installment layout's visibility
        // from it and switches to GONE when no installment applies.
        final int visible = 0;
        // Only case 22 overwrites this, and only for adapter modes 1, 2 and 3. For any other mode
        // the text shared is whatever this initial value holds.
        String message = "";
        // Flag value meaning the installment option should be offered in case 5. It is compared
        // against 0 there rather than used as a boolean.
        final int shown = 1;
        // The action id picks which click behaviour this listener performs.
        switch (actionId) {
            // Handles every id outside 0 to 28. It expects an OfflineCenterAdapter and
            // OfflineCenterModel pair and opens the course list filtered by that center's name.
            default: {
                final OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter) this.x;
                final OfflineCenterModel offlineCenterModel = (OfflineCenterModel) this.y;
                Objects.requireNonNull(offlineCenterAdapter);
                // The adapter's activity serves both as the intent's context and as the component
                // that starts it, so the new screen joins that activity's task.
                final Intent intent = new Intent(offlineCenterAdapter.activity, OfflineCenterCoursesActivity.class);
                intent.putExtra("centerName", offlineCenterModel.getOfflineCenter());
                offlineCenterAdapter.activity.startActivity(intent);
                break;
            }
            // Slider taps route on the model's typeflag string. An empty typeflag does nothing. A
            // non-numeric one throws NumberFormatException at the first parseInt. Numeric values
            // without a branch, for example 8 or 12, fall through and nothing opens.
            case 28: {
                final SliderAdapter sliderAdapter = (SliderAdapter) this.x;
                final SliderModel sliderModel = (SliderModel) this.y;
                Objects.requireNonNull(sliderAdapter);
                timber.log.Timber.d("onClick: slider clicked \n" + sliderModel.getTypeflag());
                // This guard must come before any parseInt call, because parsing an empty text
                // would throw instead of quietly ignoring the tap.
                if (!AppUtils.isEmptyText(sliderModel.getTypeflag())) {
                    // Typeflag "1" opens the slider course screen with the item id, url, a false
                    // notification flag and the adapter's study pass setting. For example,
                    // typeflag "1" with itemid "42" sends id "42".
                    if (Integer.parseInt(sliderModel.getTypeflag()) == 1) {
                        final Intent sliderIntent = new Intent(sliderAdapter.context, SliderCourseActivity.class);
                        sliderIntent.putExtra("type", sliderModel.getTypeflag());
                        sliderIntent.putExtra("id", sliderModel.getItemid());
                        sliderIntent.putExtra("url", sliderModel.getUrl());
                        sliderIntent.putExtra("is_notification", false);
                        sliderIntent.putExtra("isStudyPass", sliderAdapter.studyPass);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 2) {
                        // Typeflag 2 opens the test series screen. It sends no url or study pass
                        // extras, only the type, the id and the notification flag.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, SliderTestSeriesActivity.class);
                        sliderIntent.putExtra("type", sliderModel.getTypeflag());
                        sliderIntent.putExtra("id", sliderModel.getItemid());
                        sliderIntent.putExtra("is_notification", false);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 3) {
                        // Typeflag 3 plays a video by url. is_slider is set true here so the
                        // player can tell a slider launch apart from other entry points.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, YoutubePlayerActivity.class);
                        sliderIntent.putExtra("title", sliderModel.getTitle());
                        sliderIntent.putExtra("url", sliderModel.getUrl());
                        sliderIntent.putExtra("is_notification", false);
                        sliderIntent.putExtra("is_slider", true);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 4) {
                        // Typeflag 4 opens the general course screen with no extras, so the
                        // clicked item's id is not passed on.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, CourseActivity.class);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 5) {
                        final Intent sliderIntent = new Intent(sliderAdapter.context, WebViewActivity.class);
                        sliderIntent.putExtra("url", sliderModel.getUrl());
                        sliderIntent.putExtra("is_notification", false);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 6) {
                        // Typeflag 6 takes every extra from getSpecialClass(). A model whose
                        // special class is null throws NullPointerException on the first getter.
                        // specialClass is always true and qualitySelectionEnabled always false in
                        // this path.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, ExoLiveActivity.class);
                        sliderIntent.putExtra("url", sliderModel.getSpecialClass().getFileLink());
                        sliderIntent.putExtra("isPremiere", sliderModel.getSpecialClass().getIsPremiere());
                        sliderIntent.putExtra("chatID", sliderModel.getSpecialClass().getRecordingSchedule());
                        sliderIntent.putExtra("title", sliderModel.getSpecialClass().getTitle());
                        sliderIntent.putExtra("image", sliderModel.getSpecialClass().getThumbnail());
                        sliderIntent.putExtra("courseID", sliderModel.getSpecialClass().getCourseId());
                        sliderIntent.putExtra("liveCourseID", sliderModel.getSpecialClass().getVideoId());
                        sliderIntent.putExtra("isVideoSeekable", sliderModel.getSpecialClass().getLiveRewindEnable());
                        sliderIntent.putExtra("ytFlag", sliderModel.getSpecialClass().getYtFlag());
                        sliderIntent.putExtra("specialClass", true);
                        sliderIntent.putExtra("qualitySelectionEnabled", false);
                        sliderIntent.putExtra("live_quiz_id", sliderModel.getSpecialClass().getLiveQuizId());
                        sliderIntent.putExtra("specialCourseModel", sliderModel.getSpecialClass().getSpecialCourse());
                        sliderIntent.putExtra("mainModel", sliderModel.getSpecialClass());
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 7) {
                        // Typeflag 7 opens the folder course detail screen and passes only the
                        // item id.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, FolderNewCourseDetailActivity.class);
                        sliderIntent.putExtra("id", sliderModel.getItemid());
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 10) {
                        // Typeflag 10 opens study material without extras, unlike typeflag 20,
                        // which configures the same screen for books only.
                        final Intent sliderIntent = new Intent(sliderAdapter.context, StudyMaterialActivity.class);
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 11) {
                        Objects.requireNonNull(sliderAdapter.context);
                        timber.log.Timber.d("moveToSpecialClass");
                    }
                    else if (Integer.parseInt(sliderModel.getTypeflag()) == 20) {
                        final Intent sliderIntent;
                        // Typeflag 20 splits on the item id. The exact string "0" opens study
                        // material limited to books, and any other id, including null, opens the
                        // store page for that id. The literal comes first in the equals call, so a
                        // null id cannot throw here.
                        if ("0".equals(sliderModel.getItemid())) {
                            sliderIntent = new Intent(sliderAdapter.context, StudyMaterialActivity.class);
                            sliderIntent.putExtra("isBook", false);
                            sliderIntent.putExtra("categorizedBook", false);
                            sliderIntent.putExtra("onlyBook", true);
                        }
                        else {
                            sliderIntent = new Intent(sliderAdapter.context, StoreActivity.class);
                            sliderIntent.putExtra("id", sliderModel.getItemid());
                            sliderIntent.putExtra("is_notification", false);
                        }
                        sliderAdapter.context.startActivity(sliderIntent);
                    }
                }
                break;
            }
            case 27: {
                // Forwards the tapped course to the adapter's listener. The Intrinsics checks
                // throw NullPointerException right away if either captured value is null.
                final FeaturedCourseAdapter featuredCourseAdapter = (FeaturedCourseAdapter) this.x;
                final CourseModel courseModel = (CourseModel) this.y;
                Intrinsics.checkNotNullParameter(featuredCourseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                featuredCourseAdapter.listener.openCourse(courseModel);
                break;
            }
            case 26: {
                // Sends the id of the item currently bound to the holder. The id is read at click
                // time, so a holder that was rebound reports its new item.
                final InstructorListListener instructorListListener = (InstructorListListener) this.x;
                final InstructorListListener.ViewHolder viewHolder = (InstructorListListener.ViewHolder) this.y;
                instructorListListener.listener.onItemSelected(viewHolder.item.getId());
                break;
            }
            case 25: {
                // Same pattern as case 26, but for InstructorAdapter and its own ViewHolder type.
                final InstructorAdapter instructorAdapter = (InstructorAdapter) this.x;
                final InstructorAdapter.ViewHolder viewHolder = (InstructorAdapter.ViewHolder) this.y;
                instructorAdapter.listener.onItemSelected(viewHolder.item.getId());
                break;
            }
            case 24: {
                // Reuses one intent owned by the adapter and overwrites its videoId and title
                // extras on every click. Any other extras the adapter placed on that intent travel
                // with every launch.
                final LiveClassListAdapter liveClassListAdapter = (LiveClassListAdapter) this.x;
                final NavigationLiveClassDataModel navigationLiveClassDataModel = (NavigationLiveClassDataModel) this.y;
                Objects.requireNonNull(liveClassListAdapter);
                timber.log.Timber.d(navigationLiveClassDataModel.toString());
                liveClassListAdapter.videoIntent.putExtra("videoId", navigationLiveClassDataModel.getVideoId());
                liveClassListAdapter.videoIntent.putExtra("title", navigationLiveClassDataModel.getTitle());
                liveClassListAdapter.context.startActivity(liveClassListAdapter.videoIntent);
                break;
            }
            case 23: {
                final LiveVideoAdapter liveVideoAdapter = (LiveVideoAdapter) this.x;
                final LiveVideoModel liveVideoModel = (LiveVideoModel) this.y;
                Objects.requireNonNull(liveVideoAdapter);
                // Opens the PDF viewer for a live video's attached PDF. The save flag is passed
                // through so the viewer can decide whether saving is allowed.
                final Intent intent2 = new Intent(liveVideoAdapter.context, PdfViewerActivity.class);
                intent2.putExtra("url", liveVideoModel.getPdfLink());
                intent2.putExtra("title", liveVideoModel.getTitle());
                intent2.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoAdapter.context.startActivity(intent2);
                break;
            }
            case 22: {
                // Builds a share message for a job notification. The wording depends on the
                // adapter's mode, and the text is handed to AppUtils.shareText.
                final NotesAdapter notesAdapter = (NotesAdapter) this.x;
                final JobNotification jobNotification = (JobNotification) this.y;
                // Sharing happens only when this check returns 0. Any other result skips the share
                // and reaches the call with request code 9, so the user has to tap again to share
                // the text.
                // From Android 13 on the permission is never granted, so the check is skipped there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || androidx.core.content.ContextCompat.checkSelfPermission(notesAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    final String title = jobNotification.getTitle();
                    final int mode = notesAdapter.mode;
                    // Mode 1 builds vacancy text, mode 2 results text and mode 3 admit card text.
                    // Any other mode skips all three builders but still calls shareText.
                    if (mode != 1) {
                        if (mode != 2) {
                            if (mode == 3) {
                                // Admit card layout: the resource text, a space and quote, the
                                // title, a quote and space, the formatted "more" text, a newline,
                                // the link, a newline and the download text. For a title "Exam"
                                // this gives text followed by ' "Exam " ' and then the remaining
                                // parts.
                                final StringBuilder sb = new StringBuilder();
                                sb.append(notesAdapter.activity.getResources().getString(R.string.job_admit_card));
                                sb.append(" \"");
                                sb.append(title);
                                sb.append(" \" ");
                                sb.append(notesAdapter.activity.getResources().getString(R.string.job_admit_card_more, "Example Learning Hub"));
                                sb.append("\n");
                                sb.append(jobNotification.getLink());
                                sb.append("\n");
                                sb.append(notesAdapter.activity.getResources().getString(R.string.download_the));
                                message = sb.toString();
                            }
                        }
                        else {
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append(notesAdapter.activity.getResources().getString(R.string.job_results));
                            sb2.append(" \"");
                            sb2.append(title);
                            sb2.append(" \" ");
                            sb2.append(notesAdapter.activity.getResources().getString(R.string.job_results_more, "Example Learning Hub"));
                            sb2.append("\n");
                            sb2.append(jobNotification.getLink());
                            sb2.append("\n");
                            sb2.append(notesAdapter.activity.getResources().getString(R.string.download_the));
                            message = sb2.toString();
                        }
                    }
                    else {
                        // The vacancy message differs from the other two modes. The title's
                        // closing quote is followed straight by a newline, and no "more" text
                        // comes after it.
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append(notesAdapter.activity.getResources().getString(R.string.job_vacancy, "Example Learning Hub"));
                        sb3.append(" \"");
                        sb3.append(title);
                        sb3.append(" \"\n");
                        sb3.append(jobNotification.getLink());
                        sb3.append("\n");
                        sb3.append(notesAdapter.activity.getResources().getString(R.string.download_the));
                        message = sb3.toString();
                    }
                    // Shares only after the permission branch succeeds. The break right after
                    // keeps the permission request below from also running.
                    AppUtils.shareText(notesAdapter.activity, message);
                    break;
                }
                // The request is made on the adapter's activity, so the result arrives in that
                // activity's permission callback under request code 9, not in this listener.
                androidx.core.app.ActivityCompat.requestPermissions(notesAdapter.activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 9);
                break;
            }
            case 21: {
                final MatchedQuestionAdapter matchedQuestionAdapter = (MatchedQuestionAdapter) this.x;
                final MatchedQuestion matchedQuestion = (MatchedQuestion) this.y;
                Intrinsics.checkNotNullParameter(matchedQuestionAdapter, "this$0");
                // The listener is read from the adapter at click time, so replacing the adapter's
                // listener affects taps on rows that were already bound.
                final MatchedQuestionAdapter.Listener listener = matchedQuestionAdapter.listener;
                Intrinsics.checkNotNullExpressionValue(matchedQuestion, "item");
                listener.openMatchedQuestion(matchedQuestion);
                break;
            }
            case 20: {
                ((QrScanListener) this.x).openNotes((PDFNotesDynamicDataModel) this.y);
                break;
            }
            case 19: {
                ((LiveClassAdapter) this.x).openLiveClass((NavigationLiveClassDataModel) this.y);
                break;
            }
            case 18: {
                ((ChangePasswordListener) this.x).onCourseSelected((CourseModel) this.y);
                break;
            }
            case 17: {
                final YoutubeSubjectAdapter youtubeSubjectAdapter = (YoutubeSubjectAdapter) this.x;
                final YoutubeClassStudyModel youtubeClassStudyModel = (YoutubeClassStudyModel) this.y;
                Objects.requireNonNull(youtubeSubjectAdapter);
                // The exam id comes from the adapter and the subject id from the clicked item, so
                // every row of one adapter shares the same exam id.
                final Intent intent3 = new Intent(youtubeSubjectAdapter.context, FreeCourseTopicActivity.class);
                intent3.putExtra("examid", youtubeSubjectAdapter.examId);
                intent3.putExtra("subjectid", youtubeClassStudyModel.getSubjectid());
                youtubeSubjectAdapter.context.startActivity(intent3);
                break;
            }
            case 16: {
                // Here x is a view holder, not an adapter. The record is opened through the static
                // openRecord using the adapter that the holder references.
                final ItemAdapter.ItemViewHolder itemViewHolder = (ItemAdapter.ItemViewHolder) this.x;
                ItemAdapter.openRecord(itemViewHolder.itemAdapter, (AllRecordYoutubeClassModel) this.y);
                break;
            }
            case 15: {
                final CourseAdapter courseAdapter = (CourseAdapter) this.x;
                final CourseModel courseModel2 = (CourseModel) this.y;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel2, "$course");
                // Same shape as case 27, but the listener belongs to CourseAdapter.
                courseAdapter.listener.openCourse(courseModel2);
                break;
            }
            case 14: {
                final ContentsAdapter contentsAdapter = (ContentsAdapter) this.x;
                final AllRecordModel allRecordModel = (AllRecordModel) this.y;
                Intrinsics.checkNotNullParameter(contentsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(allRecordModel, "$model");
                // Opens the quiz identified by the record's quiz title id. The second argument is
                // always true from this path.
                contentsAdapter.listener.openQuiz(allRecordModel.getQuizTitleId(), true);
                break;
            }
            case 13: {
                final CourseListAdapter courseListAdapter = (CourseListAdapter) this.x;
                final CourseModel courseModel3 = (CourseModel) this.y;
                Intrinsics.checkNotNullParameter(courseListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel3, "$course");
                // Uses selectCourse rather than openCourse. This listener only reports the choice,
                // and the adapter's listener decides what follows.
                courseListAdapter.listener.selectCourse(courseModel3);
                break;
            }
            case 12: {
                final LiveClassPollBinding liveClassPollBinding = (LiveClassPollBinding) this.x;
                final FacultyDataModel facultyDataModel = (FacultyDataModel) this.y;
                Intrinsics.checkNotNullParameter(liveClassPollBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(facultyDataModel, "$model");
                // Takes the context from the binding's card view, so the binding must still be
                // attached to a live context when tapped. The faculty model travels as an intent
                // extra.
                final Intent intent4 = new Intent(((CardView) liveClassPollBinding.cardView).getContext(), FacultyActivity.class);
                intent4.putExtra("faculty", facultyDataModel);
                ((CardView) liveClassPollBinding.cardView).getContext().startActivity(intent4);
                break;
            }
            case 11: {
                // Roles are reversed here: x is the comment item and y the adapter. A new
                // AllRecordModel is built from the comment's id, text and audio before it is
                // passed to openComment.
                final DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) this.x;
                final DoubtCommentAdapter doubtCommentAdapter = (DoubtCommentAdapter) this.y;
                Intrinsics.checkNotNullParameter(doubtCommentDataModel, "$item");
                Intrinsics.checkNotNullParameter(doubtCommentAdapter, "this$0");
                doubtCommentAdapter.listener.openComment(new AllRecordModel(doubtCommentDataModel.getId(), doubtCommentDataModel.getComment(), doubtCommentDataModel.getAudio()));
                break;
            }
            case 10: {
                final DoubtListAdapter doubtListAdapter = (DoubtListAdapter) this.x;
                final DoubtListDataModel doubtListDataModel = (DoubtListDataModel) this.y;
                Intrinsics.checkNotNullParameter(doubtListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(doubtListDataModel, "$item");
                doubtListAdapter.listener.openDoubt(doubtListDataModel);
                break;
            }
            case 9: {
                // Chooses between two share paths. When L1 returns true, a dynamic link model with
                // type "test-series", id, title and logo is shared. Otherwise only the title text
                // is shared.
                final CourseTestSeriesAdapter courseTestSeriesAdapter = (CourseTestSeriesAdapter) this.x;
                final CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) this.y;
                Intrinsics.checkNotNullParameter(courseTestSeriesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseTestSeriesDataModel, "$singleItem");
                if (com.paytm.pgsdk.e_2.L1()) {
                    courseTestSeriesAdapter.listener.shareDynamicLink(new DynamicLinkModel(courseTestSeriesDataModel.getId(), courseTestSeriesDataModel.getTitle(), "test-series", courseTestSeriesDataModel.getLogo()));
                    break;
                }
                courseTestSeriesAdapter.listener.shareTitle(courseTestSeriesDataModel.getTitle());
                break;
            }
            case 8: {
                final LiveVideoFragment liveVideoFragment = (LiveVideoFragment) this.x;
                final LiveVideoModel liveVideoModel2 = (LiveVideoModel) this.y;
                Objects.requireNonNull(liveVideoFragment);
                // When Q1 returns false, the PDF opens with no purchase check. When it returns
                // true, isPurchaseRequired decides between a short toast and opening the PDF.
                if (!com.paytm.pgsdk.e_2.Q1()) {
                    liveVideoFragment.openPdf(liveVideoModel2);
                    break;
                }
                if (liveVideoFragment.isPurchaseRequired(liveVideoModel2)) {
                    Toast.makeText(liveVideoFragment.context, "You have to purchase the course to view this PDF", 0).show();
                    break;
                }
                liveVideoFragment.openPdf(liveVideoModel2);
                break;
            }
            case 7: {
                final CourseCategoryAdapter courseCategoryAdapter = (CourseCategoryAdapter) this.x;
                final CourseCategoryItem courseCategoryItem = (CourseCategoryItem) this.y;
                // The listener is cast to CourseCategoryActivity, so any other listener
                // implementation throws ClassCastException. The pager jumps to the index of the
                // tapped category, for example category "B" in [A, B, C] selects page 1.
                final CourseCategoryAdapter.Listener listener = courseCategoryAdapter.listener;
                final String examCategory = courseCategoryItem.getExamCategory();
                final ToolbarBinding toolbarBinding = ((CourseCategoryActivity) listener).toolbarBinding;
                toolbarBinding.viewPager.setCurrentItem(toolbarBinding.categories.indexOf(examCategory));
                break;
            }
            case 6: {
                final CategorizedCourseAdapter categorizedCourseAdapter = (CategorizedCourseAdapter) this.x;
                final CourseModel courseModel4 = (CourseModel) this.y;
                Objects.requireNonNull(categorizedCourseAdapter);
                // Only an isPaid value of exactly "1" opens the course directly. Any other value,
                // including null, goes down the purchase path.
                if ("1".equals(courseModel4.getIsPaid())) {
                    categorizedCourseAdapter.activity.openMyCourse(courseModel4, courseModel4.getId(), courseModel4.getTest_series_id(), courseModel4.getIsPaid());
                    break;
                }
                // The purchase notification is recorded before any purchase UI appears, so it is
                // stored even if the user leaves the sheet.
                AppUtils.setPurchaseNotification(categorizedCourseAdapter.activity, new PurchaseNotificationModel(courseModel4.getCourseName(), courseModel4.getId(), courseModel4.getCourseThumbnail(), courseModel4.getTest_series_id(), PurchaseType.Course));
                // With no pricing plans, the plain purchase options open with plan id "-1".
                // Otherwise a plan selection sheet is built below.
                if (AppUtils.isEmptyList(courseModel4.getPricingPlans())) {
                    categorizedCourseAdapter.activity.showPurchaseOptions(courseModel4, "-1");
                    break;
                }
                final CategorizedCourseActivity courseActivity = categorizedCourseAdapter.activity;
                Objects.requireNonNull(courseActivity);
                final CoursePricingPlanAdapter coursePricingPlanAdapter = new CoursePricingPlanAdapter(courseModel4, courseActivity);
                // A new sheet is created on each tap and replaces the activity's previous
                // reference. A fresh dialog has not been shown yet, so the isShowing check below
                // always leads to show.
                courseActivity.pricePlanSheet = new BottomSheetDialog(courseActivity, R.style.SheetDialog);
                final PricingPlansBinding pricingPlansBinding = PricingPlansBinding.inflate(courseActivity.getLayoutInflater());
                courseActivity.pricePlanSheet.setContentView(pricingPlansBinding.getRoot());
                ((RecyclerView) pricingPlansBinding.recyclerView).setLayoutManager(new LinearLayoutManager(courseActivity));
                ((RecyclerView) pricingPlansBinding.recyclerView).setAdapter(coursePricingPlanAdapter);
                if (!courseActivity.pricePlanSheet.isShowing()) {
                    courseActivity.pricePlanSheet.show();
                    break;
                }
                break;
            }
            case 5: {
                // Opens the counselling payment sheet. The discount state is reset and the
                // selected model stored before anything is built, because later steps read
                // activity.selectedModel rather than the local model.
                final CounsellingAdapter counsellingAdapter = (CounsellingAdapter) this.x;
                final CounsellingDataModel counsellingDataModel = (CounsellingDataModel) this.y;
                Intrinsics.checkNotNullParameter(counsellingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(counsellingDataModel, "$model");
                final CounsellingActivity activity = counsellingAdapter.activity;
                Objects.requireNonNull(activity);
                activity.paymentViewModel.resetDiscountModel();
                activity.selectedModel = counsellingDataModel;
                // The counselling id must be numeric. A non-numeric cId throws
                // NumberFormatException before the sheet is created.
                activity.itemId = Integer.parseInt(counsellingDataModel.getCId());
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                // The binding is inflated and set as the sheet content before any of its views get
                // text, visibility or click handlers.
                activity.paymentsBinding = PaymentBinding.inflate(activity.getLayoutInflater());
                final BottomSheetDialog bottomSheetDialog = activity.bottomSheetDialog;
                Intrinsics.checkNotNull(bottomSheetDialog);
                bottomSheetDialog.setContentView(activity.paymentsBinding.root);
                final BottomSheetDialog bottomSheetDialog2 = activity.bottomSheetDialog;
                Intrinsics.checkNotNull(bottomSheetDialog2);
                bottomSheetDialog2.setCanceledOnTouchOutside(true);
                // With discounts enabled, the coupon fields are cleared, the applied-coupon row is
                // set to GONE and the coupon input row to VISIBLE. With discounts disabled, the
                // whole coupon row is set to GONE.
                if (activity.paymentViewModel.isDiscountEnabled()) {
                    activity.paymentsBinding.couponMessage.setText("");
                    ((EditText) activity.paymentsBinding.couponInput).setText("");
                    activity.paymentsBinding.couponAppliedLayout.setVisibility(8);
                    activity.paymentsBinding.couponLayout.setVisibility(0);
                }
                else {
                    activity.paymentsBinding.couponLayout.setVisibility(8);
                }
                activity.paymentsBinding.couponLayout.setOnClickListener(new a_2(activity, 7));
                ((LinearLayout) activity.paymentsBinding.optionLayout).setOnClickListener(new ViewClickHandler(activity, 2));
                final PaymentBinding paymentsBinding = activity.paymentsBinding;
                final PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("", "");
                final CounsellingDataModel titleModel = activity.selectedModel;
                // selectedModel was just assigned the clicked model, which the Intrinsics check
                // proved non-null, so both null checks pass here. A null value would fall through
                // to the exception thrown after this block.
                if (titleModel != null) {
                    final String cTitle = titleModel.getCTitle();
                    final CounsellingDataModel priceModel = activity.selectedModel;
                    if (priceModel != null) {
                        // The price text is parsed with Double.parseDouble. For example "499"
                        // gives 499.0, and a non-numeric price throws NumberFormatException before
                        // the pay button is wired.
                        AppUtils.setPaymentDetails(paymentsBinding, paymentDetailsModel, cTitle, Double.parseDouble(priceModel.getCPrice()));
                        ((LinearLayout) activity.paymentsBinding.payLayout).setOnClickListener(new c_2(activity, 5));
                        ((LinearLayout) activity.paymentsBinding.payLayout).setVisibility(0);
                        final View installmentLayout = activity.paymentsBinding.installmentLayout;
                        final CounsellingDataModel installmentModel = activity.selectedModel;
                        if (installmentModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                            throw null;
                        }
                        final String installmentAmount = installmentModel.getInstallmentAmount();
                        int installmentShown;
                        // Installments are offered only when the amount is non-empty and not
                        // exactly "-1" or "0". For example "500" shows the layout while "0" hides
                        // it. The comparison is on strings, so "0.0" still counts as an amount.
                        if (!AppUtils.isEmptyText(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0")) {
                            installmentShown = shown;
                        }
                        else {
                            installmentShown = 0;
                        }
                        // Visibility starts as VISIBLE and becomes GONE (8) when the flag computed
                        // above is 0.
                        int visibility = visible;
                        if (installmentShown == 0) {
                            visibility = 8;
                        }
                        installmentLayout.setVisibility(visibility);
                        activity.paymentsBinding.installmentLayout.setOnClickListener(new ActivityClickListener(activity, 5));
                        final BottomSheetDialog bottomSheetDialog3 = activity.bottomSheetDialog;
                        Intrinsics.checkNotNull(bottomSheetDialog3);
                        // The sheet was created earlier in this same click, so it is not yet
                        // showing and gets shown here.
                        if (!bottomSheetDialog3.isShowing()) {
                            final BottomSheetDialog bottomSheetDialog4 = activity.bottomSheetDialog;
                            Intrinsics.checkNotNull(bottomSheetDialog4);
                            bottomSheetDialog4.show();
                            break;
                        }
                        break;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                throw null;
            }
            case 4: {
                final StudyAdapter studyAdapter = (StudyAdapter) this.x;
                final StudyModel studyModel = (StudyModel) this.y;
                Objects.requireNonNull(studyAdapter);
                // Only a free status other than 1 opens material, and only when the adapter's
                // activity is a StudyMaterialActivity. Status "1" does nothing, and a non-numeric
                // status or id throws NumberFormatException.
                if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    final Activity activity = studyAdapter.activity;
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).openStudyMaterial(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                    }
                }
                break;
            }
            case 3: {
                final GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.x;
                final EditText editText = (EditText) this.y;
                final int noValue = GoogleDriveCourseActivity.NO_VALUE;
                Objects.requireNonNull(googleDriveCourseActivity);
                // Validates a phone number in three steps. Empty text asks for a number. A length
                // of exactly 10 from EditTextHelper.getTextLength confirms and closes the request
                // dialog. Any other length, for example 5, asks for ten digits. All three toasts
                // use the long duration.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                    break;
                }
                if (EditTextHelper.getTextLength(editText) == 10) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    googleDriveCourseActivity.requestDialog.dismiss();
                    break;
                }
                Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                break;
            }
            case 2: {
                final FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) this.x;
                final CustomOrderModel customOrderModel = (CustomOrderModel) this.y;
                final int no_VALUE = FolderCourseDetailActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
                // The dialog is dismissed before payment starts, so the payment flow does not open
                // underneath it. A null dialog reaches the uninitialized-property exception below.
                final AppCompatDialog paymentDialog = folderCourseDetailActivity.paymentDialog;
                if (paymentDialog != null) {
                    paymentDialog.dismiss();
                    folderCourseDetailActivity.paymentViewModel.initiatePayment(folderCourseDetailActivity, customOrderModel);
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                throw null;
            }
            case 1: {
                final CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.x;
                final CourseModel courseModel5 = (CourseModel) this.y;
                // The upsell sheet is closed only if it is open. Then the chosen upsell prices are
                // stored as JSON under COURSE_UPSELL_ITEMS with apply, which updates the in-memory
                // preferences at once and writes to disk later.
                if (categorizedCourseActivity.upSellSheet.isShowing()) {
                    categorizedCourseActivity.upSellSheet.dismiss();
                }
                categorizedCourseActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(categorizedCourseActivity.upSellSelectedPrices)).apply();
                // The course id is parsed to an int, so a non-numeric id throws before the sheet
                // opens. The price comes from the base course plus the selected upsells through
                // getUpSellPrice, and both trailing numeric arguments are 0.
                categorizedCourseActivity.showPricePlanPaymentSheet(Integer.parseInt(courseModel5.getId()), PurchaseType.Course.getKey(), courseModel5.getCourseName(), AppUtils.getUpSellPrice(courseModel5, categorizedCourseActivity.upSellSelectedPrices), categorizedCourseActivity, 0, 0, new PaymentDetailsModel(courseModel5.getPriceKicker(), courseModel5.getCourseThumbnail()));
                break;
            }
            case 0: {
                final DevMenuFileIssueFragment devMenuFileIssueFragment = (DevMenuFileIssueFragment) this.x;
                final Context context = (Context) this.y;
                // Passes the fragment, the captured context and the tapped view to the static Q
                // method, with no checks in this class.
                DevMenuFileIssueFragment.Q(devMenuFileIssueFragment, context, view);
                break;
            }
        }
    }
}
