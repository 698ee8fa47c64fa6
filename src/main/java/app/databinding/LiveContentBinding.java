/*
 * One holder type serves two different layouts, told apart by variant. Variant 1 is a
 * course-detail screen with a video player, banner, price and lists; variant 0 is a form of edit
 * texts, a login button, a spinner and a progress bar. Fields are declared with broad types (View,
 * ViewGroup, TextView) so each constructor can store its own widget classes in the same slots.
 * inflate and bind build only variant 1, and the typed getters cast those slots back to the
 * variant-1 classes, so they are meant for variant-1 bindings.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

public final class LiveContentBinding {

  // Which layout this binding was created for
  public final int variant;

  /**
   * The root in both variants; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * Holds the PlayerView in variant 1 and the login button in variant 0.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView8;

  /**
   * Variant 1 stores the banner layout here; no getter returns it.
   */
  @NonNull
  public final ViewGroup viewGroup1;

  @NonNull
  public final TextView textView9;

  /**
   * Holds the video CardView in variant 1 and a LinearLayout in variant 0; getCourseDetailVideo
   * casts it back to CardView.
   */
  @NonNull
  public final ViewGroup viewGroup2;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the offers RecyclerView in variant 1 and an EditText in variant 0.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Holds the NestedScrollView in variant 1 and an EditText in variant 0.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final View view5;

  @NonNull
  public final ViewGroup viewGroup3;

  /**
   * Holds the tests-count TextView in variant 1 and a ProgressBar in variant 0.
   */
  @NonNull
  public final View view6;

  /**
   * Holds the buy button in variant 1 and the form's Button in variant 0.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewGroup viewGroup4;

  /**
   * Holds the volume-control ImageView in variant 1 and a Spinner in variant 0.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Builds variant 1. The parameters follow bind's lookup order, and several names differ from
   * what they carry; e.g. the Buttons passed as textView6 and textView7 are the ones getFree and
   * getJoinNow return.
   */
  public LiveContentBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout viewGroup1,
      @NonNull ImageView imageView, @NonNull Button actionButton, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull CardView viewGroup2, @NonNull ImageView view3,
      @NonNull LinearLayout contentLayout, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView view5, @NonNull LinearLayout layout2,
      @NonNull RecyclerView viewGroup3, @NonNull LinearLayout layout3, @NonNull RecyclerView viewGroup4,
      @NonNull LinearLayout layout4, @NonNull Button textView6, @NonNull Button textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull RecyclerView view2,
      @NonNull NestedScrollView view4, @NonNull PlayerView view1, @NonNull LinearLayout layout5,
      @NonNull TextView textView10, @NonNull TextView view6, @NonNull ImageView view7) {
    // The variant is fixed by which constructor runs and is not passed in, so 1 always means the
    // course-detail slot layout.
    this.variant = 1;
    this.relativeLayout = relativeLayout;
    this.viewGroup1 = viewGroup1;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.viewGroup2 = viewGroup2;
    this.view3 = view3;
    this.contentLayout = contentLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view5 = view5;
    this.layout2 = layout2;
    this.viewGroup3 = viewGroup3;
    this.layout3 = layout3;
    this.viewGroup4 = viewGroup4;
    this.layout4 = layout4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view2 = view2;
    this.view4 = view4;
    this.view1 = view1;
    this.layout5 = layout5;
    this.textView10 = textView10;
    this.view6 = view6;
    this.view7 = view7;
  }

  @NonNull
  public final RelativeLayout getRoot() {
    return relativeLayout;
  }

  /**
   * Builds variant 0. No bind or inflate in this class produces it, so callers pass views they
   * found themselves.
   */
  public LiveContentBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView textView1, @NonNull EditText textView6, @NonNull LinearLayout layout2,
      @NonNull EditText textView7, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LoginButton view1, @NonNull LinearLayout layout5, @NonNull ImageView imageView,
      @NonNull EditText textView8, @NonNull LinearLayout viewGroup1, @NonNull EditText textView9,
      @NonNull LinearLayout viewGroup2, @NonNull TextView textView2, @NonNull EditText view2,
      @NonNull LinearLayout view3, @NonNull EditText view4, @NonNull TextView textView3,
      @NonNull TextInputEditText textView10, @NonNull LinearLayout view5,
      @NonNull LinearLayout viewGroup3, @NonNull ProgressBar view6, @NonNull Button actionButton,
      @NonNull LinearLayout viewGroup4, @NonNull Spinner view7, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    // Marks the form layout. On these bindings the casting variant-1 getters, such as getScroll on
    // an EditText, throw ClassCastException.
    this.variant = 0;
    this.relativeLayout = relativeLayout;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView6 = textView6;
    this.layout2 = layout2;
    this.textView7 = textView7;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view1 = view1;
    this.layout5 = layout5;
    this.imageView = imageView;
    this.textView8 = textView8;
    this.viewGroup1 = viewGroup1;
    this.textView9 = textView9;
    this.viewGroup2 = viewGroup2;
    this.textView2 = textView2;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.textView3 = textView3;
    this.textView10 = textView10;
    this.view5 = view5;
    this.viewGroup3 = viewGroup3;
    this.view6 = view6;
    this.actionButton = actionButton;
    this.viewGroup4 = viewGroup4;
    this.view7 = view7;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  // ---- variant 1 under its layout's names (fragment_video_course_detail; VideoCourseDetailFragment) ----

  @NonNull
  public static LiveContentBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so a non-null parent
    // still supplies layout params. The view is then added by hand, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(com.tornevo.new_atulya_academy.R.layout.fragment_video_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so inflate fails with the same NullPointerException when
    // the layout lacks one.
    return bind(root);
  }

  /**
   * Looks up each view of the player layout by id (variant 1); id holds the one looked up last, so
   * the exception names the first view the layout lacks.
   */
  @NonNull
  public static LiveContentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared message code after this block; only when all 28
    // lookups succeed does the code reach the return inside it.
    missingId: {
      id = com.tornevo.new_atulya_academy.R.id.banner_layout;
      // The cast runs before the null check, so a view with the right id but the wrong class
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout bannerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.course_detail_banner;
      ImageView courseDetailBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBanner == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.course_detail_buy;
      Button courseDetailBuy = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBuy == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.course_detail_description;
      TextView courseDetailDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailDescription == null) {
        break missingId;
      }
      // E.g. if course_detail_price is absent, the four lookups before it succeed, id now holds
      // the price id, the null result breaks out, and the message names course_detail_price.
      id = com.tornevo.new_atulya_academy.R.id.course_detail_price;
      TextView courseDetailPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPrice == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.course_detail_video;
      CardView courseDetailVideo = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailVideo == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.course_detail_video_play;
      ImageView courseDetailVideoPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseDetailVideoPlay == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.description_layout;
      LinearLayout descriptionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.discount_range;
      TextView discountRange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.dpps_count;
      TextView dppsCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dppsCount == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.dppss_count;
      TextView dppssCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dppssCount == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.end_time;
      TextView endTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.faculty_layout;
      LinearLayout facultyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (facultyLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.faculty_recycler;
      RecyclerView facultyRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (facultyRecycler == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.faq_layout;
      LinearLayout faqLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.faq_recycler;
      RecyclerView faqRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faqRecycler == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.features_layout;
      LinearLayout featuresLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.free;
      Button free = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.join_now;
      Button joinNow = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.ll_count;
      TextView llCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.mrp;
      TextView mrp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.offers;
      RecyclerView offers = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.simple_exo_player_view;
      PlayerView simpleExoPlayerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.start_end_layout;
      LinearLayout startEndLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startEndLayout == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.start_time;
      TextView startTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.tests_count;
      TextView testsCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (testsCount == null) {
        break missingId;
      }
      id = com.tornevo.new_atulya_academy.R.id.volume_control;
      ImageView volumeControl = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }
      // The argument order maps each lookup to a slot; e.g. free and joinNow land in textView6 and
      // textView7, and scroll lands in view4. The getters below read the same slots, so the order
      // here and the getters must change together.
      return new LiveContentBinding((RelativeLayout) rootView, bannerLayout, courseDetailBanner, courseDetailBuy, courseDetailDescription, courseDetailPrice, courseDetailVideo, courseDetailVideoPlay, descriptionLayout, discountRange, dppsCount, dppssCount, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler, featuresLayout, free, joinNow, llCount, mrp, offers, scroll, simpleExoPlayerView, startEndLayout, startTime, testsCount, volumeControl);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  @NonNull
  public ImageView getCourseDetailBanner() {
    // On a variant-0 binding the same slot holds the form's ImageView, which is returned without
    // complaint.
    return imageView;
  }

  @NonNull
  public Button getCourseDetailBuy() {
    return actionButton;
  }

  @NonNull
  public TextView getCourseDetailDescription() {
    return textView1;
  }

  @NonNull
  public TextView getCourseDetailPrice() {
    return textView2;
  }

  @NonNull
  public CardView getCourseDetailVideo() {
    // Valid only for variant 1; variant 0 keeps a LinearLayout here, so this cast throws
    // ClassCastException.
    return (CardView) viewGroup2;
  }

  @NonNull
  public ImageView getCourseDetailVideoPlay() {
    // Variant 0 stores a LinearLayout in view3, so this cast succeeds only when variant is 1.
    return (ImageView) view3;
  }

  @NonNull
  public LinearLayout getDescriptionLayout() {
    // The description layout lives in the contentLayout slot; variant 0 puts its own LinearLayout
    // there and gets that back.
    return contentLayout;
  }

  @NonNull
  public TextView getDiscountRange() {
    return textView3;
  }

  @NonNull
  public TextView getDppsCount() {
    return textView4;
  }

  @NonNull
  public TextView getDppssCount() {
    return textView5;
  }

  @NonNull
  public TextView getEndTime() {
    // view5 is the end-time TextView in variant 1 but a LinearLayout in variant 0, where this cast
    // throws.
    return (TextView) view5;
  }

  @NonNull
  public LinearLayout getFacultyLayout() {
    return layout2;
  }

  @NonNull
  public RecyclerView getFacultyRecycler() {
    // Variant 0 holds a LinearLayout in viewGroup3, so only variant 1 yields the faculty list.
    return (RecyclerView) viewGroup3;
  }

  @NonNull
  public LinearLayout getFaqLayout() {
    return layout3;
  }

  @NonNull
  public RecyclerView getFaqRecycler() {
    // viewGroup4 is a LinearLayout in variant 0, and casting it to RecyclerView throws there.
    return (RecyclerView) viewGroup4;
  }

  @NonNull
  public LinearLayout getFeaturesLayout() {
    return layout4;
  }

  @NonNull
  public Button getFree() {
    // In variant 0 textView6 is an EditText, which is not a Button, so the cast throws
    // ClassCastException.
    return (Button) textView6;
  }

  @NonNull
  public Button getJoinNow() {
    // As with getFree, variant 0 puts an EditText in textView7, so this cast needs variant 1.
    return (Button) textView7;
  }

  @NonNull
  public TextView getLlCount() {
    // No cast here, so variant 0 returns its EditText, since an EditText is a TextView.
    return textView8;
  }

  @NonNull
  public TextView getMrp() {
    return textView9;
  }

  @NonNull
  public RecyclerView getOffers() {
    // view2 is an EditText in variant 0, so this cast needs variant 1.
    return (RecyclerView) view2;
  }

  @NonNull
  public NestedScrollView getScroll() {
    // Needs variant 1; variant 0's view4 is an EditText.
    return (NestedScrollView) view4;
  }

  @NonNull
  public PlayerView getSimpleExoPlayerView() {
    // Variant 0 keeps the login button in view1, so this cast fails there.
    return (PlayerView) view1;
  }

  @NonNull
  public LinearLayout getStartEndLayout() {
    return layout5;
  }

  @NonNull
  public TextView getStartTime() {
    // In variant 0 textView10 is a TextInputEditText, which still passes as a TextView.
    return textView10;
  }

  @NonNull
  public TextView getTestsCount() {
    // view6 is a ProgressBar in variant 0, not a TextView, so the cast throws there.
    return (TextView) view6;
  }

  @NonNull
  public ImageView getVolumeControl() {
    // view7 is a Spinner in variant 0; only variant 1 holds an ImageView here.
    return (ImageView) view7;
  }
}
