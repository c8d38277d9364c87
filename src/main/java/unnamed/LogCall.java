/*
 * Binds a LogSink to a fixed level and fixed file and console flags, so callers pass only the
 * message and up to three values. Every method forwards to LogSink.log and sets the unused value
 * slots to null.
 */
package unnamed;

public final class LogCall {

    public final boolean logToConsole;
    public final boolean logToFile;
    public final LogSink logger;
    public final int level;

    public LogCall(LogSink logger, int level, boolean logToFile, boolean logToConsole) {
        this.logger = logger;
        this.level = level;
        this.logToFile = logToFile;
        this.logToConsole = logToConsole;
    }

    public final void log(String msg) {
        this.logger.log(this.level, this.logToFile, this.logToConsole, msg, null, null, null);
    }

    /**
     * Note the parameter order: the message comes last here but is passed first to the sink.
     */
    public final void logValue(Object key, String msg) {
        this.logger.log(this.level, this.logToFile, this.logToConsole, msg, key, null, null);
    }

    public final void logPair(Object key, Object value, String msg) {
        this.logger.log(this.level, this.logToFile, this.logToConsole, msg, key, value, null);
    }
    public final void logTriple(String msg, Object value1, Object value2, Object value3) {
        this.logger.log(this.level, this.logToFile, this.logToConsole, msg, value1, value2, value3);
    }

}
