/*
 * Holds a fixed, sorted selection of tracks from one MediaTrackGroup. The constructor copies the
 * chosen entries and orders them by ErrorCodeOrder.DEFAULT. It then records each sorted entry's
 * position in the group, so codes[i] and tracks[i] always describe the same track. The lookup
 * methods read these parallel arrays. Equality compares the group and the track indices, and the
 * hash is cached after its first use.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseTrackSelection implements TrackSelectionSpec {

    public final MediaTrackGroup group;

    public final int length;

    public final int[] tracks;

    public final ErrorCode[] codes;

    public int cachedHashCode;

    public BaseTrackSelection(MediaTrackGroup group, int[] trackIndices) {
        // An empty selection is rejected, because firstIndexInGroup and firstCode read element 0.
        Base64Tables.checkState(trackIndices.length > 0);
        // Throws NullPointerException here when the group is null.
        group.getClass();
        this.group = group;
        int length = trackIndices.length;
        this.length = length;
        this.codes = new ErrorCode[length];
        for (int i = 0; i < trackIndices.length; i++) {
            this.codes[i] = group.entries[trackIndices[i]];
        }
        // Sorting discards the caller's order of trackIndices, so tracks is rebuilt below from the
        // sorted codes.
        Arrays.sort(this.codes, ErrorCodeOrder.DEFAULT);
        this.tracks = new int[this.length];
        for (int i2 = 0; i2 < this.length; i2++) {
            int[] indices = this.tracks;
            ErrorCode code = this.codes[i2];
            int i3 = 0;
            // Searches by reference, not equals, and the first matching slot wins. For example,
            // with entries [A,B,C] and trackIndices {2,0}, if the order puts A before C then
            // tracks becomes {0,2}.
            while (true) {
                ErrorCode[] entries = group.entries;
                if (i3 >= entries.length) {
                    i3 = -1;
                    break;
                } else if (code == entries[i3]) {
                    break;
                } else {
                    i3++;
                }
            }
            indices[i2] = i3;
        }
    }

    @Override
    public final ErrorCode getCode(int i) {
        return this.codes[i];
    }

    @Override
    public final int indexOf(int i) {
        // Returns the position within this selection, not within the group, and -1 when that group
        // index is not selected.
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.tracks[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int getIndexInGroup(int i) {
        return this.tracks[i];
    }

    @Override
    public final MediaTrackGroup getGroup() {
        return this.group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return this.group.equals(other.group) && Arrays.equals(this.tracks, other.tracks);
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public final int firstIndexInGroup() {
        return this.tracks[0];
    }

    @Override
    public final ErrorCode firstCode() {
        return this.codes[0];
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        // A computed hash of 0 looks the same as "not cached", so it is recomputed on every call.
        if (i != 0) {
            return i;
        }
        int identityHashCode = System.identityHashCode(this.group) * 31;
        int[] iArr = this.tracks;
        int i2 = identityHashCode + Arrays.hashCode(iArr);
        this.cachedHashCode = i2;
        return i2;
    }
}
