/*
 * One holder shared by three layouts, told apart by variant. Variant 0 is an OTP entry screen with
 * an OtpTextView and a button, variant 1 has a CardView root with images and texts, and variant 2
 * is a live-doubts screen with an image picker and preview. Child slots are typed View so each
 * constructor can store its own widget classes under the same names. Only variant 2 has a builder
 * here, bindLiveDoubts, which also fills three alias fields that the other constructors leave
 * null.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class OtpVerificationBinding {

  // Which layout this binding was created for
  public final int variant;

  /**
   * Typed ViewGroup so it can hold both the CardView root of variant 1 and the RelativeLayout root
   * of variants 0 and 2.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Varies by variant: an ImageView in variant 1, a Button in variant 0, and the submit Button in
   * variant 2.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  public OtpVerificationBinding(@NonNull CardView rootView, @NonNull ImageView view6,
      @NonNull ImageView actionButton, @NonNull ImageView view7, @NonNull CardView view8,
      @NonNull ImageView view4, @NonNull TextView view1, @NonNull LinearLayout layout,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull TextView view5) {
    // The variant is fixed per constructor. The three overloads differ in parameter types, so the
    // argument types alone choose the variant; e.g. variants 0 and 2 part at the third argument,
    // Button versus LinearLayout.
    this.variant = 1;
    this.rootView = rootView;
    this.view6 = view6;
    this.actionButton = actionButton;
    this.view7 = view7;
    this.view8 = view8;
    this.view4 = view4;
    this.view1 = view1;
    this.layout = layout;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Valid for variants 0 and 2; a variant-1 root is a CardView, which is not a RelativeLayout,
    // so this cast throws ClassCastException.
    return (RelativeLayout) rootView;
  }

  public OtpVerificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button actionButton, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3, @NonNull OtpTextView view4, @NonNull TextView view5,
      @NonNull LinearLayout view6, @NonNull TextView view7, @NonNull TextView view8) {
    this.variant = 0;
    this.rootView = rootView;
    this.layout = layout;
    this.actionButton = actionButton;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  public OtpVerificationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout view6, @NonNull ImageView view1, @NonNull LinearLayout view2,
      @NonNull ImageButton view3, @NonNull RelativeLayout view5, @NonNull ImageView view7,
      @NonNull Button actionButton, @NonNull ImageButton view8, @NonNull Button view4) {
    this.variant = 2;
    this.rootView = rootView;
    this.layout = layout;
    this.view6 = view6;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view7 = view7;
    this.actionButton = actionButton;
    this.view8 = view8;
    this.view4 = view4;
  }

  /** Variant 2 (live doubts): the picked image's preview box, the picker row and the preview image. */
  public View previewLayout;
  /**
   * Non-final and null unless bindLiveDoubts has assigned it.
   */
  public View pickerLayout;
  public View previewImage;

  /** Variant 2 over fragment_live_doubts. */
  @NonNull
  public static OtpVerificationBinding bindLiveDoubts(@NonNull View root) {
    // Uses plain findViewById with no null checks, so an absent id stores null in the matching
    // slot rather than throwing. The id order must match the variant-2 constructor: the header
    // goes to view6, the picker to view2, the preview layout to view5 and the preview image to
    // view7.
    OtpVerificationBinding binding = new OtpVerificationBinding((RelativeLayout) root,
        (LinearLayout) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_layout),
        (LinearLayout) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_header),
        (ImageView) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_icon),
        (LinearLayout) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_picker),
        (ImageButton) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_camera),
        (RelativeLayout) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_preview_layout),
        (ImageView) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_preview),
        (Button) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_submit),
        (ImageButton) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_remove),
        (Button) root.findViewById(com.tornevo.new_atulya_academy.R.id.live_doubt_all));
    // The aliases point at the same objects as view5, view2 and view7; they match only because
    // they are set right after construction.
    binding.previewLayout = binding.view5;
    binding.pickerLayout = binding.view2;
    binding.previewImage = binding.view7;
    return binding;
  }
}
