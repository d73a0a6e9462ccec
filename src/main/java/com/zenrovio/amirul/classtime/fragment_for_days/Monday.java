/*
 * Lists Monday's courses from the database in a RecyclerView, ordered by start time, and makes the
 * nomon text visible when there are none. A banner ad is loaded when the view is created. Tapping
 * a row starts UpdateDelete with that course's fields as string extras, and the floating button
 * opens AddClass and finishes the host activity. onCreateView assigns view and the button before
 * dataView runs, because dataView looks up the list inside view and attaches the button's
 * listener.
 */
package com.zenrovio.amirul.classtime.fragment_for_days;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.AddClass;
import com.zenrovio.amirul.classtime.R;
import com.zenrovio.amirul.classtime.UpdateDelete;
import com.zenrovio.amirul.classtime.adapter.MyContactAdapter;
import com.zenrovio.amirul.classtime.database.DatabaseHandler;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Monday extends Fragment {

    private DatabaseHandler databaseHandler;
    RecyclerView recyclerView;
    private FloatingActionButton floatingActionButtonMon;
    View view;
    private Context context;
    private AdView mAdView;

    MyContactAdapter myContactAdapter;
    TextView noMon;
    /**
     * Set to the tapped course just before its fields are copied into the intent.
     */
    Contact cont = new Contact();

    public Monday() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field so dataView can find the RecyclerView in it after inflation.
        view = inflater.inflate(R.layout.fragment_monday, container, false);
        noMon = (TextView) view.findViewById(R.id.nomon);
        floatingActionButtonMon = (FloatingActionButton) view.findViewById(R.id.fab_button_monday);
        //for ad
        mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Called only after noMon and the button are assigned, because dataView reads both.
        dataView();

        return view;
    }

    private void dataView() {
        context = getActivity();
        // The handler takes the activity as its context, which it also uses for any failure toast.
        databaseHandler = new DatabaseHandler(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyidMonday);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only rows whose week_day is exactly "Monday" are returned, ordered by start time; no
        // rows or a failed query both give an empty list rather than null.
        final List<Contact> contactList = databaseHandler.getAllSpecific("Monday");

        if (contactList.isEmpty()) {

            // Only shown here, never hidden, within this fragment.
            noMon.setVisibility(View.VISIBLE);
        }
        // Both the adapter and the tap handler index this same list, so a row's adapter position
        // is its index in contactList.
        myContactAdapter = new MyContactAdapter(getContext(), contactList);

        recyclerView.setAdapter(myContactAdapter);
        myContactAdapter.notifyDataSetChanged();

        recyclerView.invalidate();


        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, the detector reports a hit only when a single
            // tap ends, so swipes do not open a course.
            GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // For example, tapping the first row gives position 0 and opens
                    // contactList.get(0).
                    int position = rv.getChildAdapterPosition(child);
                    cont = contactList.get(position);

                    Intent intent = new Intent(getContext(), UpdateDelete.class);
                    // The id travels as a string extra alongside the text fields, under the
                    // DataReference keys.
                    intent.putExtra(TableInfo.DataReference.C_ID, String.valueOf(cont.get_id()));
                    intent.putExtra(TableInfo.DataReference.C_TITLE, cont.get_course_title());
                    intent.putExtra(TableInfo.DataReference.C_CODE, cont.get_course_code());
                    intent.putExtra(TableInfo.DataReference.C_TEACHER, cont.get_teacher_name());
                    intent.putExtra(TableInfo.DataReference.C_ROOM, cont.get_room_no());
                    intent.putExtra(TableInfo.DataReference.C_WEEK, cont.get_week_day());
                    intent.putExtra(TableInfo.DataReference.C_START, cont.get_start_time());
                    intent.putExtra(TableInfo.DataReference.C_END, cont.get_end_time());
                    intent.putExtra(TableInfo.DataReference.C_NOTE, cont.get_note());
                    startActivity(intent);

                }
                // Never intercepting leaves normal scrolling with the RecyclerView, even on the
                // touch that opened a course.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Starts AddClass, finishes the host activity, and then sets the fade transition for that
        // change.
        floatingActionButtonMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddClass.class);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
    }

}
