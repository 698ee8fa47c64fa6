package listener;

import androidx.annotation.NonNull;

import com.tornevo.core.model.SignUpModel;

/**
 * Callbacks of the screens (implemented by SignUpWithExtraFieldsActivity).
 */
public interface SignUpListener {

    /** The server created the account; user holds its token and details. */
    void onSignUpSuccess(@NonNull SignUpModel user);

    /** The account was not created; message says why. */
    void onSignUpFailure(@NonNull String message);
}
