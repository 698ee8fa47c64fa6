// Stand-in for com.stfalcon.chatkit.utils.DateFormatter (com.github.stfalcon:chatkit, not served on Maven Central).
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the chat list: the day headers between messages of different days. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Turns a day header's date into its text. */
    public interface Formatter {
        String format(Date date);
    }

    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy");

        private final String template;

        Template(String template) {
            this.template = template;
        }

        public String get() {
            return template;
        }
    }

    public static String format(Date date, Template template) {
        return format(date, template.get());
    }

    /** A null date gives "". */
    public static String format(Date date, String format) {
        if (date == null) return "";
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** True when both dates fall on the same calendar day (in this device's time zone). */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
