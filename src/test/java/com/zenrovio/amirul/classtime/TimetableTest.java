/*
 * Drives the app end to end under Robolectric. Each test stores rows through db, launches
 * MainActivity and reaches the other screens by clicks, touches and dialog buttons, then checks
 * the views and the stored rows. A screen started by another is taken from getNextStartedActivity
 * and built by launch, which first asserts that the intent names the expected class. After every
 * launch and dialog click the main looper is idled, so posted work such as list layout and dialog
 * callbacks has run before the asserts.
 */
package com.zenrovio.amirul.classtime;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.database.DatabaseHandler;
import com.zenrovio.amirul.classtime.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The day pages and the screens they lead to, driven as a person would from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Built on the application context; the screens open their own DatabaseHandler, and the tests
     * read back through this one what those screens saved.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void dayPagesListTheirClassesInStartTimeOrder() {
        // Physics is stored before Math but starts later, so the Monday list must put Math first;
        // Art goes to Friday, which is not the page next to the first one.
        db.addContact(new Contact("Physics", "PHY101", "Karim", "201", "Monday", "", "1430", "03:30 PM"));
        db.addContact(new Contact("Math", "MAT101", "Rahim", "101", "Monday", "Bring a calculator", "0930", "10:30 AM"));
        db.addContact(new Contact("Art", "ART101", "Nila", "5", "Friday", "", "0800", "09:00 AM"));

        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals("Wednesday", pager.getAdapter().getPageTitle(1));

        RecyclerView monday = (RecyclerView) main.findViewById(R.id.recyidMonday);
        assertEquals(2, monday.getChildCount());
        assertEquals("Math", text(monday.getChildAt(0), R.id.tvcardTitle));
        assertEquals("09:30 AM", text(monday.getChildAt(0), R.id.tvcardStart));
        assertEquals("Bring a calculator", text(monday.getChildAt(0), R.id.tvcardNote));
        assertEquals("Physics", text(monday.getChildAt(1), R.id.tvcardTitle));
        assertEquals("02:30 PM", text(monday.getChildAt(1), R.id.tvcardStart));
        // An empty note hides the note view.
        assertEquals(View.GONE, monday.getChildAt(1).findViewById(R.id.tvcardNote).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nomon).getVisibility());
        // Monday has rows, so its empty-day message is hidden; Wednesday has none, so its message
        // shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.nowed).getVisibility());

        // The pager builds only the pages beside the current one, so Friday's views exist only
        // after moving to page 2 and idling.
        pager.setCurrentItem(2);
        idle();
        RecyclerView friday = (RecyclerView) main.findViewById(R.id.recyidFri);
        assertEquals("Art", text(friday.getChildAt(0), R.id.tvcardTitle));
        assertEquals(View.GONE, main.findViewById(R.id.nofri).getVisibility());
    }

    @Test
    public void addFormRefusesAnIncompleteClassAndSavesOneToItsDay() {
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // The Wednesday page's add button finishes MainActivity and starts AddClass.
        main.findViewById(R.id.fab_button_wed).performClick();
        assertTrue(main.isFinishing());
        AddClass form = launch(shadowOf(main).getNextStartedActivity(), AddClass.class);

        String refused = main.getString(R.string.title_and_start_required);
        // The first save has neither a title nor a start time, and the second has a title only;
        // both are refused with the same toast and nothing is stored.
        form.findViewById(R.id.btnSave).performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etTitle)).setText("Biology");
        form.findViewById(R.id.btnSave).performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllContacts().isEmpty());

        ((Spinner) form.findViewById(R.id.spWeekDay)).setSelection(1);
        // 13:05 becomes the digits 1305 and shows as 01:05 PM; the end time is saved as its label,
        // 02:00 PM.
        pickTime(form.findViewById(R.id.btnStart), 13, 5);
        pickTime(form.findViewById(R.id.btnEnd), 14, 0);
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());

        MainActivity back = launch(shadowOf(form).getNextStartedActivity(), MainActivity.class);
        View row = ((RecyclerView) back.findViewById(R.id.recyidWed)).getChildAt(0);
        assertEquals("Biology", text(row, R.id.tvcardTitle));
        assertEquals("01:05 PM", text(row, R.id.tvcardStart));
        assertEquals("02:00 PM", text(row, R.id.tvcardEnd));
    }

    @Test
    public void tappingARowOpensItsCard() {
        View card = ((RecyclerView) openMathsCard().findViewById(R.id.recyclerUpdate)).getChildAt(0);
        assertEquals("Math", text(card, R.id.tvcardTitle));
        assertEquals("Monday", text(card, R.id.tvcardWeek));
        assertEquals("Bring a calculator", text(card, R.id.tvcardNote));
        assertEquals("09:30 AM", text(card, R.id.tvcardStart));
        assertEquals("10:30 AM", text(card, R.id.tvcardEnd));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheClass() {
        UpdateDelete screen = openMathsCard();
        screen.findViewById(R.id.deletefab).performClick();
        // The neutral button leaves the row in place; the positive one removes it, starts
        // MainActivity and toasts a message that begins with a space.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, db.getAllContacts().size());

        screen.findViewById(R.id.deletefab).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(db.getAllContacts().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(" Deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSavesTheChangedClass() {
        UpdateDelete screen = openMathsCard();
        screen.findViewById(R.id.editfab).performClick();
        EditCourse form = launch(shadowOf(screen).getNextStartedActivity(), EditCourse.class);
        assertEquals("Math", ((EditText) form.findViewById(R.id.etTitle)).getText().toString());
        // The form opens with the stored values, and the start is shown as 09:30 AM.
        assertEquals("09:30 AM", text(form.getWindow().getDecorView(), R.id.btnStart));

        ((EditText) form.findViewById(R.id.etRoom)).setText("405");
        form.findViewById(R.id.btnSave).performClick();
        Contact stored = db.getAllContacts().get(0);
        assertEquals("405", stored.get_room_no());
        // The untouched start is saved from the digits carried in, so it reads back as 930,
        // without the leading zero of the original 0930; the note is kept too.
        assertEquals("930", stored.get_start_time());
        assertEquals("Bring a calculator", stored.get_note());

        MainActivity back = launch(shadowOf(form).getNextStartedActivity(), MainActivity.class);
        assertEquals("405", text(((RecyclerView) back.findViewById(R.id.recyidMonday)).getChildAt(0), R.id.tvcardRoom));
    }

    @Test
    public void saveButtonOnlyShowsItsMessage() {
        UpdateDelete screen = openMathsCard();
        // This button toasts but leaves the stored row as it was.
        screen.findViewById(R.id.savefab).performClick();
        assertEquals("Save Data successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("101", db.getAllContacts().get(0).get_room_no());
    }

    /** Stores one Monday class and opens it with a tap on its row. */
    private UpdateDelete openMathsCard() {
        db.addContact(new Contact("Math", "MAT101", "Rahim", "101", "Monday", "Bring a calculator", "0930", "10:30 AM"));
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        RecyclerView monday = (RecyclerView) main.findViewById(R.id.recyidMonday);
        View row = monday.getChildAt(0);
        // Touch down and up at the row's centre, 50 ms apart, form a tap delivered through the
        // RecyclerView's own touch handling.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        monday.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        monday.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        return launch(shadowOf(main).getNextStartedActivity(), UpdateDelete.class);
    }

    private static <T extends android.app.Activity> T launch(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void pickTime(View button, int hour, int minute) {
        button.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button then reports that time to the
        // listener.
        dialog.updateTime(hour, minute);
        click(dialog, TimePickerDialog.BUTTON_POSITIVE);
    }

    private static void click(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
