/*
 * Gson TypeToken subclass that fixes ErrorResponse as its type argument, so the type can be read
 * at runtime.
 */
package app.remote;

import com.google.gson.reflect.TypeToken;
import com.evtanex.nova.data.json.ErrorResponse;

public final class ErrorResponseTypeToken extends TypeToken<ErrorResponse> {
    public ErrorResponseTypeToken() {
    }
}
