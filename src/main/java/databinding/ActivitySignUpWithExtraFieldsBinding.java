/*
 * Binds the form in activity_sign_up_with_extra_fields. inflate creates the layout without a
 * parent and hands its root to bind, which fetches seventeen required views by id and passes them
 * to the private constructor. The result exposes every view as a final field, plus getRoot. No
 * field can be null, because any missing id ends bind with a NullPointerException before the
 * constructor runs. No listeners or values are set here; the binding only holds the references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.new_atulya_academy.R;

public final class ActivitySignUpWithExtraFieldsBinding {

    /**
     * Private; getRoot is the only way to reach it, and it returns this same LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView callUs;
    /**
     * districtEditText and districtLayout are fetched by separate ids, each searched from the
     * root, so the layout must contain both ids on their own.
     */
    public final TextInputEditText districtEditText;
    public final TextInputLayout districtLayout;
    public final TextInputEditText emailEditText;
    public final LinearLayout infoOneLayout;
    public final LinearLayout infoTwoLayout;
    public final TextView loginTextView;
    public final TextInputEditText nameEditText;
    public final TextInputEditText numberEditText;
    public final TextInputEditText passwordEditText;
    public final ProgressBar progressBar;
    public final Button signupButton;
    public final Spinner stateSpinner;
    public final CheckBox tcCheckBox;
    public final TextView termsConditions;
    public final TextView textView;
    public final TextInputEditText usernameEditText;

    /**
     * Parameter order follows the alphabetical field order. With seventeen views of overlapping
     * types, for example five TextInputEditTexts, a swapped argument still compiles and binds the
     * wrong field.
     */
    private ActivitySignUpWithExtraFieldsBinding(LinearLayout rootView, TextView callUs, TextInputEditText districtEditText, TextInputLayout districtLayout, TextInputEditText emailEditText, LinearLayout infoOneLayout, LinearLayout infoTwoLayout, TextView loginTextView, TextInputEditText nameEditText, TextInputEditText numberEditText, TextInputEditText passwordEditText, ProgressBar progressBar, Button signupButton, Spinner stateSpinner, CheckBox tcCheckBox, TextView termsConditions, TextView textView, TextInputEditText usernameEditText) {
        this.rootView = rootView;
        this.callUs = callUs;
        this.districtEditText = districtEditText;
        this.districtLayout = districtLayout;
        this.emailEditText = emailEditText;
        this.infoOneLayout = infoOneLayout;
        this.infoTwoLayout = infoTwoLayout;
        this.loginTextView = loginTextView;
        this.nameEditText = nameEditText;
        this.numberEditText = numberEditText;
        this.passwordEditText = passwordEditText;
        this.progressBar = progressBar;
        this.signupButton = signupButton;
        this.stateSpinner = stateSpinner;
        this.tcCheckBox = tcCheckBox;
        this.termsConditions = termsConditions;
        this.textView = textView;
        this.usernameEditText = usernameEditText;
    }

    /**
     * Returns the view to pass to setContentView or add to a parent; it is the same view that was
     * inflated or passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpWithExtraFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root comes back detached, and its layout_
        // attributes are not applied, because there is no parent to build layout params from.
        return bind(inflater.inflate(R.layout.activity_sign_up_with_extra_fields, null, false));
    }

    /**
     * Looks up each view by id; id holds the one looked up last, so the exception names the
     * first view the layout lacks.
     */
    @NonNull
    public static ActivitySignUpWithExtraFieldsBinding bind(@NonNull View rootView) {
        // Never read while unassigned: every break follows an assignment, which the compiler
        // verifies through the labeled block.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, not layout order. With several views
            // absent, the error names the alphabetically first one, for example call_us before
            // username_edit_text.
            id = R.id.call_us;
            TextView callUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callUs == null) {
                break missingId;
            }
            id = R.id.district_edit_text;
            TextInputEditText districtEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (districtEditText == null) {
                break missingId;
            }
            id = R.id.district_layout;
            TextInputLayout districtLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (districtLayout == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.info_one_layout;
            LinearLayout infoOneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoOneLayout == null) {
                break missingId;
            }
            id = R.id.info_two_layout;
            LinearLayout infoTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoTwoLayout == null) {
                break missingId;
            }
            id = R.id.login_text_view;
            TextView loginTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginTextView == null) {
                break missingId;
            }
            id = R.id.name_edit_text;
            TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }
            id = R.id.number_edit_text;
            TextInputEditText numberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (numberEditText == null) {
                break missingId;
            }
            id = R.id.password_edit_text;
            TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // Every view is required, the progress bar included; dropping any of these ids from
            // the XML makes bind throw rather than leave a field null.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.signup_button;
            Button signupButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (signupButton == null) {
                break missingId;
            }
            id = R.id.state_spinner;
            // The cast is to android.widget.Spinner; if the XML puts another widget type under
            // this id, this line throws ClassCastException rather than NullPointerException.
            Spinner stateSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }
            id = R.id.tc_check_box;
            CheckBox tcCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (tcCheckBox == null) {
                break missingId;
            }
            id = R.id.terms_conditions;
            TextView termsConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (termsConditions == null) {
                break missingId;
            }
            // text_view is required like the rest; renaming it in the layout breaks bind here, and
            // the message carries its name.
            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // Last lookup; reaching the return below means all seventeen views were found.
            id = R.id.username_edit_text;
            TextInputEditText usernameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (usernameEditText == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a LinearLayout; otherwise it
            // throws ClassCastException.
            return new ActivitySignUpWithExtraFieldsBinding((LinearLayout) rootView, callUs, districtEditText, districtLayout, emailEditText, infoOneLayout, infoTwoLayout, loginTextView, nameEditText, numberEditText, passwordEditText, progressBar, signupButton, stateSpinner, tcCheckBox, termsConditions, textView, usernameEditText);
        }
        // getResourceName turns the numeric id into package:type/name form, so a layout without
        // the checkbox produces a message ending in id/tc_check_box.
        String missingName = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
