/*
 * Wraps a list of log requests as a LogRequestBatch, with equality, hashing and string form all
 * taken from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBatch)) {
            return false;
        }
        return this.logRequests.equals(((BatchedLogRequest) ((LogRequestBatch) obj)).logRequests);
    }

    @Override
    public final int hashCode() {
        // The list's hash is XORed with 1000003, so two batches with equal lists always hash the
        // same.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
