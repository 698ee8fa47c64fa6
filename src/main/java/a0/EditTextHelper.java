package a0;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/** One-line helpers of the view models: the reply check and URL/path joins. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    /** call and response are given (named callName/responseName in the error) and the reply is 2xx. */
    public static boolean isValidResponse(Call<?> call, String callName, Response<?> response, String responseName) {
        Objects.requireNonNull(call, callName);
        Objects.requireNonNull(response, responseName);
        return response.isSuccessful();
    }

    public static boolean isSuccessful(Call<?> call, String callName, Response<?> response, String responseName) {
        return isValidResponse(call, callName, response, responseName);
    }

    public static String buildUrl(StringBuilder builder, String base, String path) {
        return builder.append(base).append(path).toString();
    }

    public static String buildPath(String first, String second) {
        return first + second;
    }
}
