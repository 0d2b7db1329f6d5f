package lib.logger.core;

/**
 * Settings shared by the appenders, built from a Builder whose public fields are set directly.
 * Records below logLevel are dropped (Logger.DEBUG 0, INFO 1, ERROR 2).
 */
public class LoggerConfig {

    public final boolean consoleEnabled;
    public final int logLevel;
    public final int retainDays;
    public final String filePrefix;
    public final String logDir;
    public final LogFormatter formatter;

    public LoggerConfig(Builder builder) {
        this.consoleEnabled = builder.consoleEnabled;
        this.logLevel = builder.logLevel;
        this.retainDays = builder.retainDays;
        this.filePrefix = builder.filePrefix == null ? "" : builder.filePrefix;
        this.logDir = builder.logDir;
        this.formatter = builder.formatter == null ? new DefaultFormatter() : builder.formatter;
    }

    public static class Builder {
        public boolean consoleEnabled = true;
        public int logLevel = Logger.DEBUG;
        /** Daily files older than this many days are deleted. */
        public int retainDays = 7;
        public String filePrefix = "";
        /** Directory of the daily files; without one, nothing is written to files. */
        public String logDir;
        public LogFormatter formatter;
    }
}
