/*
 * Takes DatabaseHandler through a full round trip on the test application's database: three
 * inserts, a per-day listing, a lookup by id, an update that moves a class to another day, and a
 * delete.
 */
package com.zenrovio.amirul.classtime.database;

import com.zenrovio.amirul.classtime.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void storesListsUpdatesAndDeletesClasses() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addContact(new Contact("Physics", "PHY101", "Karim", "201", "Monday", "Lab coat", "1430", "03:30 PM"));
        db.addContact(new Contact("Math", "MAT101", "Rahim", "101", "Monday", "", "0930", "10:30 AM"));
        db.addContact(new Contact("Art", "ART101", "Nila", "5", "Friday", "", "0800", "09:00 AM"));

        // Monday's list holds the two Monday rows in start-time order, Math at 0930 before Physics
        // at 1430, even though Physics was stored first.
        List<Contact> monday = db.getAllSpecific("Monday");
        assertEquals(2, monday.size());
        assertEquals("Math", monday.get(0).get_course_title());
        // A start of 0930 reads back as 930, so the leading zero is not kept, while 1430 comes
        // back unchanged.
        assertEquals("930", monday.get(0).get_start_time());
        assertEquals("Physics", monday.get(1).get_course_title());
        assertTrue(db.getAllSpecific("Wednesday").isEmpty());

        Contact physics = null;
        for (Contact contact : db.getAllContacts()) {
            if (contact.get_course_title().equals("Physics")) {
                physics = contact;
            }
        }
        assertEquals("PHY101", physics.get_course_code());
        assertEquals("Karim", physics.get_teacher_name());
        assertEquals("201", physics.get_room_no());
        assertEquals("Monday", physics.get_week_day());
        assertEquals("Lab coat", physics.get_note());
        assertEquals("1430", physics.get_start_time());
        assertEquals("03:30 PM", physics.get_end_time());
        // A lookup by id must return the same fields as the row found in the full list.
        Contact byId = db.getContact(physics.get_id());
        assertEquals("Lab coat", byId.get_note());
        assertEquals("1430", byId.get_start_time());
        assertEquals("03:30 PM", byId.get_end_time());

        physics.set_week_day("Wednesday");
        // updateContact reports one changed row, and the move shows up in Wednesday's list.
        assertEquals(1, db.updateContact(physics));
        assertEquals("Physics", db.getAllSpecific("Wednesday").get(0).get_course_title());

        // monday.get(0) is Math; with Physics already moved, deleting Math leaves Monday empty and
        // two rows in all.
        db.deleteContact(monday.get(0));
        assertTrue(db.getAllSpecific("Monday").isEmpty());
        assertEquals(2, db.getAllContacts().size());
    }
}
