/*
 * Sends one analytics event when run, and the type fixed at construction picks the event id and
 * callback. Four constructors fix the type to 1, 2, 4 or 9. The three-argument constructor takes
 * the type from the caller. run() reaches the dispatcher through the session's listener and owner
 * at run time, and stamps the event with the dispatcher's current event time.
 */
package unnamed;

public final class AnalyticsEventTask implements Runnable {
    // Selects which analytics event run() sends.
    public final int type;
    public final SessionHolder value;

    /**
     * Always creates a type 2 task, which sends event 1010.
     */
    public AnalyticsEventTask(SessionHolder session, long startTime) {
        this.type = 2;
        this.value = session;
    }

    /**
     * Always creates a type 1 task, which sends event 1011.
     */
    public AnalyticsEventTask(SessionHolder session, int reason, long startTime, long duration) {
        this.type = 1;
        this.value = session;
    }

    /**
     * Only this constructor can produce types 0, 3, 5, 6, 7 and 8.
     */
    public AnalyticsEventTask(SessionHolder session, Object dataSpec, int type) {
        this.type = type;
        this.value = session;
    }

    /**
     * Always creates a type 4 task, which sends event 1008.
     */
    public AnalyticsEventTask(SessionHolder session, String error, long timestamp, long count) {
        this.type = 4;
        this.value = session;
    }

    /**
     * Type 9 has no case of its own, so it runs the default branch, which sends 1009 with
     * RenderEventCallback(27).
     */
    public AnalyticsEventTask(SessionHolder m3Holder, androidx.media3.common.Format format, DecoderHolder decoder) {
        this.type = 9;
        this.value = m3Holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch fetches the dispatcher again, so a null listener, owner or analytics field
        // shows up as a NullPointerException only when the task runs, not when it is built.
        switch (this.type) {
            case 0: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1032, new EventCallback(21));
                return;
            }
            case 1: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1011, new StateEventCallback(1));
                return;
            }
            case 2: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1010, new StateEventCallback(2));
                return;
            }
            case 3: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1029, new RenderEventCallback(10));
                return;
            }
            case 4: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1008, new EventCallback(28));
                return;
            }
            case 5: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1012, new StateEventCallback(6));
                return;
            }
            case 6: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1007, new RenderEventCallback(16));
                return;
            }
            case 7: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1031, new RenderEventCallback(24));
                return;
            }
            case 8: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1014, new RenderEventCallback(29));
                return;
            }
            // Reached by type 9 and by any caller-supplied type outside 0 to 8, for example 12 or
            // -1.
            default: {
                AnalyticsDispatcher dispatcher = this.value.listener.owner.analytics;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1009, new RenderEventCallback(27));
                return;
            }
        }
    }
}
