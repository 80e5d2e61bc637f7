/*
 * A Retrofit converter that reads a response body into one value with a Gson TypeAdapter and
 * rejects a body that has more content after that value.
 */
package app.remote;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import okhttp3.ResponseBody;

/**
 * Reads a response body as JSON with the given adapter; trailing content after the value is an error.
 */
public final class GsonResponseBodyConverter implements retrofit2.Converter<ResponseBody, Object> {
    public final TypeAdapter adapter;

    public GsonResponseBodyConverter(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(ResponseBody value) throws java.io.IOException {
        // try-with-resources closes the body whether reading succeeds or throws.
        try (ResponseBody body = value) {
            JsonReader jsonReader = new JsonReader(body.charStream());
            Object result = this.adapter.read(jsonReader);
            // For a body like {"a":1}{"b":2}, the first object is read, peek finds another token,
            // and the call fails instead of dropping the rest.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }
    }
}
