/*
 * Holds a title and a subtitle text view; the root LinearLayout passed to the constructor is not
 * stored, so there is no getRoot.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
