/*
 * Holds the fixed month, name and weekday tables of the tabular Hijri calendar. The start tables
 * are built once from the length tables when the class loads. Entry m of a start table is a
 * month's first day of the year, and entry m+1 minus entry m is that month's length.
 */
package hijri;

/**
 * Fixed tables of the tabular Hijri calendar: month lengths alternate 30 and 29 days, and in a leap
 * year the last month has 30. A start table holds, for each 0-based month, the days of the year
 * before it, with the year length as its 13th entry.
 */
final class HijriTables {

    private HijriTables() {
    }

    static final int[] COMMON_MONTH_LENGTHS = {30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29};
    static final int[] LEAP_MONTH_LENGTHS = {30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 30};

    /**
     * These must stay below the length arrays: static fields initialise in textual order, so if
     * they were moved above, starts would be given null.
     */
    static final int[] COMMON_MONTH_STARTS = starts(COMMON_MONTH_LENGTHS);
    static final int[] LEAP_MONTH_STARTS = starts(LEAP_MONTH_LENGTHS);

    static final String[] MONTH_NAMES_EN = {
            "Muharram", "Safar", "Rabi' al-Awwal", "Rabi' al-Thani", "Jumada al-Ula", "Jumada al-Akhirah",
            "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qa'dah", "Dhu al-Hijjah"
    };
    static final String[] MONTH_NAMES_AR = {
            "محرم", "صفر", "ربيع الأول", "ربيع الثاني", "جمادى الأولى", "جمادى الآخرة",
            "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"
    };

    /** Both weekday tables start with Saturday. */
    static final String[] WEEKDAY_NAMES_EN = {
            "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"
    };
    static final String[] WEEKDAY_NAMES_AR = {
            "السبت", "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة"
    };

    private static int[] starts(int[] lengths) {
        int[] starts = new int[lengths.length + 1];
        for (int i = 0; i < lengths.length; i++) {
            // Running sum: for common years entry 1 is 30, entry 2 is 59 and entry 12 is 354; leap
            // years end at 355.
            starts[i + 1] = starts[i] + lengths[i];
        }
        return starts;
    }
}
