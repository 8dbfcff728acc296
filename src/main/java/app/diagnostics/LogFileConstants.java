/*
 * Holds the pattern for log file names and a comparator that orders log files by the numeric
 * timestamp in their names.
 */
package app.diagnostics;

import java.io.File;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Constants for log file names.
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public interface LogFileConstants {

    /**
     * RegExp that matches a log file name and captures its timestamp
     */
    Pattern logFilePattern = Pattern.compile("logs-([\\d]+)\\.json");

    interface LogFileComparator extends Comparator<File> {

    }

    /**
     * Sorts log files by the timestamp in their names
     */
    LogFileComparator logFileComparator = new LogFileComparator() {
        @Override
        public int compare(File file, File otherFile) {

            final String log1 = file.getName();
            final String log2 = otherFile.getName();

            final Pattern regex = logFilePattern;
            final Matcher m1 = regex.matcher(log1);
            final Matcher m2 = regex.matcher(log2);

            // matches() needs the whole name to fit, so logs-5.json.bak does not count.
            final boolean found1 = m1.matches();
            final boolean found2 = m2.matches();

            if (found1 && found2) {
                final String logFile1 = m1.group(1);
                final String logFile2 = m2.group(1);

                // Numeric rather than string order: logs-100.json sorts after logs-25.json because
                // 100 > 25, while as strings "100" would come first. Digits beyond the range of
                // long throw NumberFormatException.
                final Long timestamp1 = Long.valueOf(logFile1);
                final Long timestamp2 = Long.valueOf(logFile2);

                return timestamp1.compareTo(timestamp2);

            } else if (!found1 && !found2) {
                // A sort over two or more names that do not match therefore fails.
                throw new IllegalStateException("Log file doesn't comply to log-TIMESTAMP.json");

            } else if (!found1) {
                // A name that does not match sorts after every name that does.
                return 1;

            } else {
                return -1;
            }
        }
    };
}
