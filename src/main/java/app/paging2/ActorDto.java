/*
 * Holds one actor as Gson fills it from JSON by the SerializedName keys and exposes each field
 * through a plain getter. Nothing is checked or converted, so callers get the raw values.
 */
package app.paging2;

/**
 * One actor of api/v1/video/actor. Every field is nullable, including the boxed Integers, so a
 * missing key yields null. gender is 1 for male, 2 for female.
 */
public final class ActorDto {

    /**
     * Gson matches JSON keys to fields by these annotations, so the Java field names can change
     * freely, but changing a key string stops that field from decoding.
     */
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("area")
    private Integer area;

    @com.google.gson.annotations.SerializedName("gender")
    private Integer gender;

    @com.google.gson.annotations.SerializedName("avatar")
    private String avatar;

    @com.google.gson.annotations.SerializedName("description")
    private String description;

    /**
     * The JSON key orig_name feeds origName; like region_id below, its key differs from the field
     * name.
     */
    @com.google.gson.annotations.SerializedName("orig_name")
    private String origName;

    @com.google.gson.annotations.SerializedName("status")
    private Integer status;

    @com.google.gson.annotations.SerializedName("cup")
    private String cup;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getArea() {
        return this.area;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getOrigName() {
        return this.origName;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getCup() {
        return this.cup;
    }

    /**
     * region_id arrives as a string, unlike the numeric area.
     */
    @com.google.gson.annotations.SerializedName("region_id")
    private String regionId;

    public final String getRegionId() {
        return this.regionId;
    }
}
