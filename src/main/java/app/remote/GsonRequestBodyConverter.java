/*
 * Retrofit request converter: each call encodes the value through the given TypeAdapter into a
 * fresh in-memory okio Buffer, using gson.newJsonWriter so the Gson instance's writer settings
 * apply, then wraps the bytes as the body.
 */
package app.remote;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a value as UTF-8 JSON into a request body.
 */
public final class GsonRequestBodyConverter implements retrofit2.Converter<Object, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter adapter;
    public final Gson gson;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(Object obj) throws java.io.IOException {
        okio.Buffer buffer = new okio.Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, obj);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter beneath it, so
        // every encoded character is in the buffer before its size is taken.
        jsonWriter.close();
        return RequestBody.create(buffer.readByteString(buffer.size()), JSON_MEDIA_TYPE);
    }
}
