/*
 * Holds two shared i03 instances, labelled REMOVED_TASK and CLOSED_EMPTY.
 */
package unnamed;

public abstract class ChannelSentinels {
    public static final i03 removedTaskSentinel = new i03("REMOVED_TASK", 3);
    public static final i03 closedEmptySentinel = new i03("CLOSED_EMPTY", 3);
}
