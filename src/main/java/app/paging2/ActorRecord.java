/*
 * Gson-mapped actor entry; Gson fills each private field by reflection from the JSON key named in
 * its SerializedName, and the getters hand back the stored value.
 */
package app.paging2;

public final class ActorRecord {

    /**
     * Numeric fields are boxed, so a missing or null JSON key leaves null; unboxing such a getter
     * result into an int throws NullPointerException.
     */
    @com.google.gson.annotations.SerializedName("actor_seqno")
    private Integer actorSeqno;

    @com.google.gson.annotations.SerializedName("actor_status")
    private Integer actorStatus;

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("seqno")
    private Integer seqno;

    @com.google.gson.annotations.SerializedName("status")
    private Integer status;

    @com.google.gson.annotations.SerializedName("type")
    private Integer type;

    public final Integer getActorSeqno() {
        return this.actorSeqno;
    }

    public final Integer getActorStatus() {
        return this.actorStatus;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSeqno() {
        return this.seqno;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final Integer getType() {
        return this.type;
    }
}
