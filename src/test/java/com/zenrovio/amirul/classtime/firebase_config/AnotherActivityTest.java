/*
 * Checks AnotherActivity with and without extras. The msg extra fills the heading, tapping details
 * opens the link extra with a view intent, and back starts MainActivity.
 */
package com.zenrovio.amirul.classtime.firebase_config;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.MainActivity;
import com.zenrovio.amirul.classtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnotherActivityTest {

    @Test
    public void showsTheMessageOpensItsLinkAndGoesBackToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnotherActivity.class)
                .putExtra("msg", "Exam moved to Friday")
                .putExtra("link", "https://example.org/exam");
        // setup runs create, start and resume, so the heading is already filled when it is read.
        AnotherActivity screen = Robolectric.buildActivity(AnotherActivity.class, intent).setup().get();
        assertEquals("Exam moved to Friday", ((TextView) screen.findViewById(R.id.heading)).getText().toString());

        screen.findViewById(R.id.details).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        // The link goes out as ACTION_VIEW, with the extra parsed as its data URI.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/exam"), view.getData());

        // A back press leads to MainActivity being started.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // When the screen is built without extras there is no link, and tapping details starts no
        // activity.
        AnotherActivity noLink = Robolectric.buildActivity(AnotherActivity.class).setup().get();
        noLink.findViewById(R.id.details).performClick();
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }
}
