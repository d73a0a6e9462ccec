/*
 * Checks one CourseAdapter card inside a RecyclerView on a bare Activity. Each CourseModel field
 * must land in its own view, and each of the three buttons toasts the phone number, either plain
 * or with a suffix.
 */
package com.zenrovio.amirul.classtime.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.R;
import com.zenrovio.amirul.classtime.model.CourseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseAdapterTest {

    @Test
    public void cardShowsTheCourseAndItsButtonsToastThePhone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<CourseModel> courses = new ArrayList<>();
        courses.add(new CourseModel(R.drawable.ic_book, "Rahim", "Lecturer", "01700000000", "rahim@example.org"));
        RecyclerView list = new RecyclerView(host);
        // Without a layout manager the RecyclerView lays out no children, and the looper idle lets
        // the first layout run.
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new CourseAdapter(courses, host));
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View card = list.getChildAt(0);
        // The image is checked by the resource id its drawable was built from.
        assertEquals(R.drawable.ic_book, shadowOf(((ImageView) card.findViewById(R.id.tImage)).getDrawable()).getCreatedFromResId());
        assertEquals("Rahim", text(card, R.id.tName));
        assertEquals("Lecturer", text(card, R.id.tdesig));
        assertEquals("01700000000", text(card, R.id.tPhone));
        assertEquals("rahim@example.org", text(card, R.id.tEmail));

        // Call toasts the bare number, while SMS appends SMS and mail appends email, with no space
        // in between.
        card.findViewById(R.id.tCall).performClick();
        assertEquals("01700000000", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.tSms).performClick();
        assertEquals("01700000000SMS", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.tMail).performClick();
        assertEquals("01700000000email", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
