/*
 * Copies seven counters and identifiers out of an ActivityState into public fields. When the
 * source is null every field keeps its default, -1 for numbers and null for strings, so -1 marks a
 * snapshot taken without state.
 */
package com.adjust.sdk;

public final class ActivityStateSnapshot {
    public int eventCount = -1;
    public int sessionCount = -1;
    public int subsessionCount = -1;
    public long timeSpent = -1;
    public long sessionLength = -1;
    public String uuid = null;
    public String pushToken = null;

    public ActivityStateSnapshot(ActivityState activityState) {
        // A null state leaves every field at its -1 or null default instead of throwing.
        if (activityState == null) {
            return;
        }
        this.eventCount = activityState.eventCount;
        this.sessionCount = activityState.sessionCount;
        this.subsessionCount = activityState.subsessionCount;
        this.timeSpent = activityState.timeSpent;
        this.sessionLength = activityState.sessionLength;
        this.uuid = activityState.uuid;
        this.pushToken = activityState.pushToken;
    }
}
