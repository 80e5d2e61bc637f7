package app.paging2;

/**
 * One actor of api/v1/video/actor. Every field is nullable, including the boxed Integers, so a
 * missing key yields null. gender is 1 for male, 2 for female.
 */
public final class ActorDto {

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("rank")
    private Integer rank;

    @com.google.gson.annotations.SerializedName("gender")
    private Integer gender;

    @com.google.gson.annotations.SerializedName("avatar")
    private String avatar;

    @com.google.gson.annotations.SerializedName("measurements")
    private String measurements;

    @com.google.gson.annotations.SerializedName("height")
    private String height;

    @com.google.gson.annotations.SerializedName("weight")
    private String weight;

    @com.google.gson.annotations.SerializedName("works_count")
    private String worksCount;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getMeasurements() {
        return this.measurements;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final String getWorksCount() {
        return this.worksCount;
    }
}
