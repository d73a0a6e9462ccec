/*
 * Shows the message passed in the "msg" extra as a heading and keeps the "link" extra so the
 * details button can open it in whatever app handles the URL. Pressing back starts MainActivity
 * and then closes this screen.
 */
package com.zenrovio.amirul.classtime.firebase_config;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.MainActivity;
import com.zenrovio.amirul.classtime.R;

public class AnotherActivity extends AppCompatActivity {
    TextView message;
    Button linkcont;
    private String urlname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_another);
        message= (TextView) findViewById(R.id.heading);
        linkcont=(Button)findViewById(R.id.details);

        // receive the values from our intent through the extras
        Intent i = getIntent();
        // Kept in a field because detailsfor reads it later, after onCreate has returned.
        urlname=i.getStringExtra("link");

        //set values into each layout
        message.setText(i.getStringExtra("msg"));

    }

    public void detailsfor(View view) {
        // Without a "link" extra there is nothing to open, so the button does nothing.
        if (urlname == null) {
            return;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlname));
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and NEW_TASK
        // with MULTIPLE_TASK starts it in a separate task.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(browserIntent);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before the default back handling finishes this activity, so back
        // always lands on the main screen.
        Intent intent = new Intent(AnotherActivity.this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();

    }
}
