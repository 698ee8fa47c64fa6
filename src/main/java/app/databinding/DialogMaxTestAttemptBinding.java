/*
 * Binds a dialog layout whose root is a RelativeLayout holding one required text view, exposed
 * under two pairs of names: rootView/root and resultText/watermark. bind works on a view the
 * caller already has, while inflate creates the layout first. Each resolves a single id and throws
 * NullPointerException naming that id when the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tornevo.new_atulya_academy.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMaxTestAttemptBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView resultText;

  /** Same view as rootView (the screens read it as root). */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public static DialogMaxTestAttemptBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error code below, while a
    // successful one returns from inside the block.
    missingId: {
      // bind resolves email_watermark, whereas inflate resolves view_result, so the view held in
      // resultText depends on which entry point built the binding.
      id = R.id.email_watermark;
      TextView resultText;
      resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      {
        return new DialogMaxTestAttemptBinding((RelativeLayout) rootView, resultText);
      }
    }
    String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogMaxTestAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    View view;
    // No parent is given, so the returned root is detached and the caller must attach it, for
    // example as dialog content.
    view = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
    int id;
    id = R.id.view_result;
    TextView resultText;
    resultText = (TextView) ViewBindings.findChildViewById(view, R.id.view_result);
    if (resultText == null) {
      String missingId;
      missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogMaxTestAttemptBinding((RelativeLayout) view, resultText);
  }

  public DialogMaxTestAttemptBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultText) {
    // Both field pairs receive the same objects, so a change made through one name shows through
    // the other.
    this.rootView = rootView;
    this.root = rootView;
    this.resultText = resultText;
    this.watermark = resultText;
  }

  /** The watermark text that the live screen's animation moves around (same view as resultText). */
  public final TextView watermark;
}
