/*
 * Reuses the AddClass form to change an existing class. onCreate lets the parent bind the views
 * first, then fills them from intent extras keyed by TableInfo column names. store writes the
 * edited Contact under the id that came with the intent.
 */
package com.zenrovio.amirul.classtime;

import android.content.Intent;
import android.os.Bundle;

import com.zenrovio.amirul.classtime.database.DatabaseHandler;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;

import java.util.Arrays;

/**
 * The AddClass form, filled from the class UpdateDelete passes; saving overwrites that class.
 */
public class EditCourse extends AddClass {

    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent in = getIntent();
        // The id arrives as a string extra; Integer.valueOf throws if it is missing or not a
        // number.
        id = Integer.valueOf(in.getStringExtra(TableInfo.DataReference.C_ID));
        title.setText(in.getStringExtra(TableInfo.DataReference.C_TITLE));
        code.setText(in.getStringExtra(TableInfo.DataReference.C_CODE));
        teacher.setText(in.getStringExtra(TableInfo.DataReference.C_TEACHER));
        room.setText(in.getStringExtra(TableInfo.DataReference.C_ROOM));
        note.setText(in.getStringExtra(TableInfo.DataReference.C_NOTE));
        // indexOf gives the week name's position in the week_days array, the same array the main
        // screen uses for page titles.
        weekDay.setSelection(Arrays.asList(getResources().getStringArray(R.array.week_days))
                .indexOf(in.getStringExtra(TableInfo.DataReference.C_WEEK)));
        // The stored digits stay unless a new start time is picked.
        startDigits = in.getStringExtra(TableInfo.DataReference.C_START);
        // Shows the stored digits as time text, for example "930" as 09:30 AM.
        startTime.setText(TableInfo.intToString(Integer.valueOf(startDigits)));
        endTime.setText(in.getStringExtra(TableInfo.DataReference.C_END));
    }

    @Override
    void store(Contact contact) {
        contact.set_id(id);
        new DatabaseHandler(this).updateContact(contact);
    }
}
