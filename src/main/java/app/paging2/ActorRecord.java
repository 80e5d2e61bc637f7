package app.paging2;

/**
 * Every field is nullable, including the boxed Integers, so a missing key yields null rather than
 * 0. Unbox only after a null check.
 */
public final class ActorRecord {

    @w6.b_2("actor_seqno")
    private Integer actorSeqno;

    @w6.b_2("actor_status")
    private Integer actorStatus;

    @w6.b_2("id")
    private String id;

    @w6.b_2("name")
    private String name;

    @w6.b_2("seqno")
    private Integer seqno;

    @w6.b_2("status")
    private Integer status;

    @w6.b_2("type")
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
