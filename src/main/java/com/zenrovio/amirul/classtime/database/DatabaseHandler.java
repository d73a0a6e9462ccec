/*
 * Stores class-schedule entries in one SQLite courses table and converts between its rows and
 * Contact objects. SQLiteOpenHelper creates the table from TableInfo's CREATE statement on first
 * open, and drops and recreates it when the version number rises. Each read or write method opens
 * its own database handle and closes it before returning, so no handle is shared between calls.
 * Start times are parsed to integers before they are stored, so a day's rows can be ordered by
 * number. Failures in add, update and the per-day query are logged and shown as a toast through
 * the context kept at construction.
 */
package com.zenrovio.amirul.classtime.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.zenrovio.amirul.classtime.model.Contact;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper and kept so failures can be shown as toasts.
     */
    private Context ct;
    /**
     * Raising this number makes onUpgrade run on the next open, which throws away every stored
     * course.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context) {
        super(context, TableInfo.TableContacts.DATABASE_NAME, null, DATABASE_VERSION);
        this.ct = context;
    }

    /**
     * SQLiteOpenHelper runs this when the database file is first created; IF NOT EXISTS makes a
     * repeat run harmless.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //creating course table
        db.execSQL(TableInfo.TableContacts.CREATE_COURSE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped with all its rows and rebuilt empty, so no data carries over from
        // one version to the next.
        db.execSQL("DROP TABLE IF EXISTS " + TableInfo.TableContacts.TABLE_COURSE);
        onCreate(db);

    }

    /**
     * Inserting new course to get form add class
     */
    public void addContact(Contact contact) {

        // The start time is stored as an integer, for example "930" becomes 930, so ordering by
        // start_time puts 930 before 1015 instead of comparing them as text.
        int start_time_int = Integer.valueOf(contact.get_start_time());

        // No id is put, so SQLite assigns the INTEGER PRIMARY KEY itself as the next rowid.
        ContentValues contentValues = new ContentValues();
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_TITLE, contact.get_course_title());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_CODE, contact.get_course_code());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_TEACHERNAME, contact.get_teacher_name());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_ROOM, contact.get_room_no());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_WEEK_DAY, contact.get_week_day());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_START_TIME, start_time_int);
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_END_TIME, contact.get_end_time());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_note, contact.get_note());

        // The handle is opened after the start time is parsed and before the try, so a failure to
        // open propagates to the caller instead of showing the toast.
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // insertOrThrow reports a failed insert as an exception instead of returning -1, which
            // routes it to the catch below.
            db.insertOrThrow(TableInfo.TableContacts.TABLE_COURSE, null, contentValues);

        } catch (SQLiteException e) {
            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(ct, "Operation failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    /**
     * Returns the courses whose week_day equals day_name exactly, using a case-sensitive text
     * comparison, sorted by start_time ascending. If no rows match, or if anything throws, it
     * returns Collections.emptyList(), which is never null but cannot be added to.
     */
    public List<Contact> getAllSpecific(String day_name) {

        SQLiteDatabase dbspecific = null;
        Cursor cursor = null;

        List<Contact> contactList=null;
        String columns[] = {TableInfo.TableContacts.KEY_ID, TableInfo.TableContacts.KEY_COURSE_TITLE, TableInfo.TableContacts.KEY_COURSE_CODE, TableInfo.TableContacts.KEY_COURSE_TEACHERNAME, TableInfo.TableContacts.KEY_COURSE_ROOM, TableInfo.TableContacts.KEY_COURSE_WEEK_DAY, TableInfo.TableContacts.KEY_COURSE_START_TIME, TableInfo.TableContacts.KEY_COURSE_END_TIME, TableInfo.TableContacts.KEY_COURSE_note};

        try {

            dbspecific = this.getReadableDatabase();
            // The column array fixes the indexes read below: start_time is 6, end_time 7 and note
            // 8, which differs from the table's own column order.
            cursor = dbspecific.query(TableInfo.TableContacts.TABLE_COURSE, columns, "week_day =? ", new String[]{day_name}, null, null, TableInfo.TableContacts.KEY_COURSE_START_TIME, null);
            if (cursor != null && cursor.moveToFirst()) {
                contactList = new ArrayList<>();

                do {
                    Contact contact = new Contact();
                    // The id is read back as text and parsed to an int again.
                    contact.set_id(Integer.parseInt(cursor.getString(0)));
                    contact.set_course_title(cursor.getString(1));
                    contact.set_course_code(cursor.getString(2));
                    contact.set_teacher_name(cursor.getString(3));
                    contact.set_room_no(cursor.getString(4));
                    contact.set_week_day(cursor.getString(5));

                    contact.set_note(cursor.getString(8));

                    contact.set_start_time(cursor.getString(6));
                    contact.set_end_time(cursor.getString(7));


                    contactList.add(contact);

                } while (cursor.moveToNext());
                // Returning from inside try still runs the finally block, so the cursor and
                // database are closed before the caller receives the list.
                return contactList;
            }
        } catch (Exception e) {
            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(ct, "Operation failed", Toast.LENGTH_SHORT).show();

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (dbspecific != null) {
                dbspecific.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * update a conatcat  get values form update
     * for delete and update
     **/
    public long updateContact(Contact contact) {

        long affectedRows = 0;

        // As in addContact, a non-numeric start time throws before the database is opened.
        int start_time_int = Integer.valueOf(contact.get_start_time());

        ContentValues contentValues = new ContentValues();
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_TITLE, contact.get_course_title());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_CODE, contact.get_course_code());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_TEACHERNAME, contact.get_teacher_name());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_ROOM, contact.get_room_no());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_WEEK_DAY, contact.get_week_day());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_note, contact.get_note());
        contentValues.put(TableInfo.TableContacts.KEY_COURSE_START_TIME, start_time_int);

        contentValues.put(TableInfo.TableContacts.KEY_COURSE_END_TIME, contact.get_end_time());
        Logger.d("Update database" + contentValues);
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            affectedRows = database.update(TableInfo.TableContacts.TABLE_COURSE, contentValues,
                    TableInfo.TableContacts.KEY_ID + " = ?", new String[]{String.valueOf(contact.get_id())});

        } catch (SQLiteException e) {

            Logger.d("Exception: " + e.getMessage());
            Toast.makeText(ct, e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            database.close();

        }

        return affectedRows;

    }

    /**
     * for delete
     */
    public int deleteContact(Contact contact) {

        // Deletes by id and returns the contact's own id, not a count of deleted rows, so the
        // result is the same whether or not a row existed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TableInfo.TableContacts.TABLE_COURSE,
                TableInfo.TableContacts.KEY_ID + " =? ", new String[]{String.valueOf(contact.get_id())});
        if (db != null) {
            db.close();
        }
        return contact.get_id();
    }


    //Getting course singale
    Contact getContact(int id) {
        // Package-private lookup by primary key; at most one row can match, so the ORDER BY has no
        // effect.
        SQLiteDatabase db = this.getReadableDatabase();

        String columns[] = {TableInfo.TableContacts.KEY_ID, TableInfo.TableContacts.KEY_COURSE_TITLE, TableInfo.TableContacts.KEY_COURSE_CODE, TableInfo.TableContacts.KEY_COURSE_TEACHERNAME, TableInfo.TableContacts.KEY_COURSE_ROOM,
                TableInfo.TableContacts.KEY_COURSE_WEEK_DAY, TableInfo.TableContacts.KEY_COURSE_START_TIME, TableInfo.TableContacts.KEY_COURSE_END_TIME, TableInfo.TableContacts.KEY_COURSE_note};
        Cursor cursor = db.query(TableInfo.TableContacts.TABLE_COURSE, columns, TableInfo.TableContacts.KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, TableInfo.TableContacts.KEY_COURSE_START_TIME);

        if (cursor != null)
            cursor.moveToFirst();


        // If no row has this id, moveToFirst fails and reading column 0 throws; the cursor and
        // database are closed either way. Note is column 8 here, start and end 6 and 7.
        try {
            return new Contact(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(8), cursor.getString(6), cursor.getString(7));
        } finally {
            cursor.close();
            db.close();
        }


    }

    //Getting All Courses
    public List<Contact> getAllContacts() {
        // Returns every course with no filter, in no guaranteed order because the query has no
        // ORDER BY; an empty table gives an empty ArrayList.
        List<Contact> contactList = new ArrayList<>();

        // SELECT * returns columns in CREATE order, so here note is index 6 and the start and end
        // times are 7 and 8, unlike getAllSpecific's explicit column list.
        String selectQuery = "SELECT * FROM " + TableInfo.TableContacts.TABLE_COURSE;
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                contact.set_id(Integer.parseInt(cursor.getString(0)));
                contact.set_course_title(cursor.getString(1));
                contact.set_course_code(cursor.getString(2));
                contact.set_teacher_name(cursor.getString(3));
                contact.set_room_no(cursor.getString(4));
                contact.set_week_day(cursor.getString(5));

                contact.set_note(cursor.getString(6));

                contact.set_start_time(cursor.getString(7));
                contact.set_end_time(cursor.getString(8));


                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        // log every row with its column values
        if (cursor.moveToFirst()) {
            // This second pass only logs; the list has already been built by the first pass over
            // the same cursor.
            do {
                StringBuilder sb = new StringBuilder();
                int columnsQty = cursor.getColumnCount();
                for (int idx = 0; idx < columnsQty; ++idx) {
                    sb.append(cursor.getString(idx));
                    if (idx < columnsQty - 1) {
                        sb.append("; "); // column separator
                    }
                }
                // Logs one verbose line per row under ContentValues.TAG, such as "Row: 0, Values:
                // a; b; c", where the position is zero-based.
                Log.v(ContentValues.TAG, String.format("Row: %d, Values: %s", cursor.getPosition(), sb.toString()));
            } while (cursor.moveToNext());
        }


        cursor.close();
        database.close();
        return contactList;
    }


}
