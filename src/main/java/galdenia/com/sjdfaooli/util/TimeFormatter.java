/*
 * Formats a time in milliseconds with the given pattern.
 */
package galdenia.com.sjdfaooli.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {

    public static String format(long millis, SimpleDateFormat pattern) {
        return pattern.format(new Date(millis));
    }

    private TimeFormatter() {
    }
}
