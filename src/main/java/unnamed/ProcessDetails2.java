/*
 * Value holder for a process: its name, pid, importance and whether it is the default process.
 * equals, hashCode and toString are all built from those four fields.
 */
package unnamed;

public final class ProcessDetails2 extends ProcessHolder {

    public final boolean defaultProcess;
    public final int importance;
    public final String processName;
    public final int pid;

    public ProcessDetails2(int pid, int importance, String processName, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessHolder) {
            ProcessDetails2 other = (ProcessDetails2) ((ProcessHolder) obj);
            // Equal only when all four fields match; processName must be non-null, since equals is
            // called on it.
            if (this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Each step XORs in a field and multiplies by 1000003. The boolean contributes 1231 for
        // true and 1237 for false, as Boolean.hashCode does, so equal objects hash alike.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ProcessDetails{processName=");
        builder.append(this.processName);
        builder.append(", pid=");
        builder.append(this.pid);
        builder.append(", importance=");
        builder.append(this.importance);
        builder.append(", defaultProcess=");
        builder.append(this.defaultProcess);
        builder.append("}");
        return builder.toString();
    }
}
