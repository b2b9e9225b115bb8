package unnamed;

import java.util.Objects;

/** An alert dismissed on another device: the event's account and sync id, and the occurrence's start. */
public final class DismissKey {
    public final String accountName;
    public final String syncId;
    public final long startTime;

    public DismissKey(String accountName, String syncId, long startTime) {
        this.accountName = accountName;
        this.syncId = syncId;
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DismissKey)) {
            return false;
        }
        DismissKey key = (DismissKey) other;
        return startTime == key.startTime && Objects.equals(accountName, key.accountName) && Objects.equals(syncId, key.syncId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountName, syncId, startTime);
    }
}
