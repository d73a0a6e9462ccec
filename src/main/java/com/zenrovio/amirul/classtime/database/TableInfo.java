/*
 * Holds the course table's name, its column names and its CREATE statement, together with keys for
 * passing a course between screens. It also has helpers that turn HHMM integers into 12-hour text
 * and strip that text back to digits. The private constructor means the class is used only through
 * its static members.
 */
package com.zenrovio.amirul.classtime.database;

import android.support.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TableInfo {
    /**
     * Shared by every intToString call; "hh" and "a" produce 12-hour text with an AM/PM marker in
     * the default locale.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");


    private TableInfo() {
    }


    /**
     * Reads intValue as HHMM. For 1545, hour is 15 and minute is 154 % 10 = 4, times 10, plus 5,
     * giving 45, so the result is "03:45 PM"; 930 gives "09:30 AM". Only the hour and minute of
     * today's date are set.
     */
    public static String intToString(int intValue) {
        int withoutLastDigit = intValue / 10;
        int lastDigit = intValue % 10;

        int hour = intValue / 100;
        int minute = (withoutLastDigit % 10 * 10) + lastDigit;


        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);

        return sdf.format(cal.getTime());
    }

    @NonNull
    public static String stringTo(String s) {
        // Drops the last two characters, then any dots, then outer spaces, so "9.30 PM" becomes
        // "930". Input shorter than two characters throws StringIndexOutOfBoundsException.
        return s.substring(0, s.length() - 2).replace(".", "").trim();
    }

    @NonNull
    public static String stringToRemoveColon(String str) {
        // For example, "09:30" becomes "0930".
        return str.replace(":", "").trim();
    }

    /**
     * The CREATE statement puts note before start_time and end_time, so SELECT * rows carry note
     * at index 6. start_time is INT so it sorts numerically, while end_time is TEXT.
     */
    public static class TableContacts {

        public static final String DATABASE_NAME = "contactsManager";
        public static final String TABLE_COURSE = "courses";

        public static final String KEY_ID = "id";
        public static final String KEY_COURSE_TITLE = "course_title";
        public static final String KEY_COURSE_CODE = "course_code";
        public static final String KEY_COURSE_TEACHERNAME = "teacher_name";
        public static final String KEY_COURSE_ROOM = "room_no";
        public static final String KEY_COURSE_WEEK_DAY = "week_day";

        public static final String KEY_COURSE_START_TIME = "start_time";
        public static final String KEY_COURSE_END_TIME = "end_time";
        public static final String KEY_COURSE_note = "note";

        //create course table
        public static String CREATE_COURSE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_COURSE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_COURSE_TITLE + " TEXT,"
                + KEY_COURSE_CODE + " TEXT," + KEY_COURSE_TEACHERNAME + " TEXT," + KEY_COURSE_ROOM + " TEXT," + KEY_COURSE_WEEK_DAY + " TEXT," + KEY_COURSE_note + " TEXT," + KEY_COURSE_START_TIME + " INT," + KEY_COURSE_END_TIME + " TEXT" + ")";

    }

    /**
     * Intent extra keys for handing a course to another screen; C_START and C_END have the same
     * text as the table's column names.
     */
    public static class DataReference {

        public static final String C_ID = "id";
        public static final String C_NOTE = "note_book";
        public static final String C_TITLE = "title";
        public static final String C_CODE = "code";
        public static final String C_TEACHER = "teacher";
        public static final String C_ROOM = "room";
        public static final String C_WEEK = "week_a_day";
        public static final String C_START = "start_time";
        public static final String C_END = "end_time";
    }
}
