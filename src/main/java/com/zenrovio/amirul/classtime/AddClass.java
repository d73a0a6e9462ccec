/*
 * Collects a class's fields and two picked times, then hands one Contact to store and returns to
 * MainActivity. Each time button opens its own TimePickerDialog and writes the picked time back as
 * its label, and only the start picker also sets startDigits. save reads every view at tap time.
 * store is the one step a subclass swaps to change how the Contact is written.
 */
package com.zenrovio.amirul.classtime;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zenrovio.amirul.classtime.database.DatabaseHandler;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;

/**
 * Form for a new class. The start time is kept as the 24-hour HHMM digits that addContact parses,
 * the end time as the text the form shows.
 */
public class AddClass extends AppCompatActivity {

    EditText title, code, teacher, room, note;
    Spinner weekDay;
    Button startTime, endTime;
    /** 24-hour HHMM digits of the start time, null until one is picked. */
    String startDigits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class);

        title = (EditText) findViewById(R.id.etTitle);
        code = (EditText) findViewById(R.id.etCode);
        teacher = (EditText) findViewById(R.id.etTeacher);
        room = (EditText) findViewById(R.id.etRoom);
        note = (EditText) findViewById(R.id.etNote);
        weekDay = (Spinner) findViewById(R.id.spWeekDay);
        startTime = (Button) findViewById(R.id.btnStart);
        endTime = (Button) findViewById(R.id.btnEnd);

        startTime.setOnClickListener(pickTime(true));
        endTime.setOnClickListener(pickTime(false));
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private View.OnClickListener pickTime(final boolean start) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View button) {
                // Opens at 9:00 in 12-hour mode; OK reaches onTimeSet, while cancel changes
                // nothing.
                new TimePickerDialog(AddClass.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Packs the time as hour times 100 plus minute: 13:05 gives 1305 and 09:30
                        // gives 930, with no leading zero.
                        int digits = hourOfDay * 100 + minute;
                        if (start) {
                            startDigits = String.valueOf(digits);
                        }
                        ((Button) button).setText(TableInfo.intToString(digits));
                    }
                }, 9, 0, false).show();
            }
        };
    }

    private void save() {
        String courseTitle = title.getText().toString().trim();
        // Trimming makes a blank title count as empty; the end time is not checked, so the end
        // button's label is saved as it stands even if no time was picked.
        if (courseTitle.isEmpty() || startDigits == null) {
            Toast.makeText(this, R.string.title_and_start_required, Toast.LENGTH_SHORT).show();
            return;
        }
        store(new Contact(courseTitle, code.getText().toString(), teacher.getText().toString(),
                room.getText().toString(), weekDay.getSelectedItem().toString(), note.getText().toString(),
                startDigits, endTime.getText().toString()));

        // Starts a new MainActivity, which then shows the saved row, and finishes this form so
        // back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** Stores the form's class as a new row. */
    void store(Contact contact) {
        // EditCourse overrides this method to update instead, so save works unchanged in both
        // screens.
        new DatabaseHandler(this).addContact(contact);
    }
}
