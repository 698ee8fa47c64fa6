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

/**
 * One class serves two layouts, and variant tells them apart: 1 for the player layout, 0 for the
 * login form. Fields with the same name can hold different widgets depending on the variant. For
 * example, textView6 is a Button in variant 1 but an EditText in variant 0, and view1 is a
 * PlayerView or a LoginButton. The declared field types are the common supertypes, so check the
 * variant before casting any field to a concrete widget.
 */
public final class LiveContentBinding {

  // Which layout this binding was created for
  public final int variant;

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

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ViewGroup viewGroup1;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ViewGroup viewGroup2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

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

  @NonNull
  public final View view6;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewGroup viewGroup4;

  @NonNull
  public final View view7;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Used for variant 1. Here viewGroup2 is a CardView, viewGroup3 and viewGroup4 are
   * RecyclerViews, view2 is a RecyclerView and view4 is a NestedScrollView.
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
   * Used for variant 0. Several text fields hold EditText inputs, view6 is a ProgressBar and view7
   * is a Spinner.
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
}
