package unnamed;

/** An event laid out on the timeline: its lane within its overlap group, and the group's lane count. */
public final class PlacedEvent {
    public final Object event;
    public final Integer lane;
    public final Integer laneCount;

    public PlacedEvent(Object event, Integer lane, Integer laneCount) {
        this.event = event;
        this.lane = lane;
        this.laneCount = laneCount;
    }
}
