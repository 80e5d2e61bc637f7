package app.paging2;

/**
 * One producer of api/v1/video/producer. Fields are null when their key is absent.
 */
public final class ProducerRecord {

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
