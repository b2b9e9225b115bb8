/*
 * Value holder for a process's name, pid, importance and default-process flag, with equality,
 * hashing and a readable form over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {

    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) o;
        // The name is compared with a null-tolerant check; pid, importance and the flag are
        // compared by value.
        if (!Intrinsics.areEqual(this.processName, processDetails.processName)) {
            return false;
        }
        if (this.pid != processDetails.pid) {
            return false;
        }
        if (this.importance != processDetails.importance) {
            return false;
        }
        return this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    @Override
    public final int hashCode() {
        // Combines pid, then importance, with the name's hash times 31 through Hashing.combine,
        // then adds the flag's hash (1231 for true, 1237 for false); a null name throws here.
        return Boolean.hashCode(this.isDefaultProcess) + Hashing.combine(this.importance, Hashing.combine(this.pid, this.processName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, ProcessDetails(processName=main, pid=42, importance=100,
        // isDefaultProcess=true).
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        sb.append(this.isDefaultProcess);
        sb.append(')');
        return sb.toString();
    }
}
