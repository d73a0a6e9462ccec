/*
 * Shows the classes stored for Wednesday in a scrolling list and loads a banner ad above it.
 * onCreateView inflates the layout and finds the views, then hands off to dataView, which reads
 * the day's records, builds the adapter and wires the touch and button handlers. A single tap on a
 * row opens UpdateDelete with every field of that record passed as extras. The floating button
 * opens AddClass and closes the hosting activity.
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

public class Wednesday extends Fragment {

    private DatabaseHandler databaseHandler;
    RecyclerView recyclerView;
    MyContactAdapter myContactAdapter;
    View view;
    /**
     * Holds the record of the most recently tapped row; each tap replaces it before its fields are
     * sent.
     */
    Contact cont = new Contact();
    private Context context;
    private FloatingActionButton floatingActionButtonWed;
    TextView noWed;
    private AdView mAdView;

    public Wednesday() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_wednesday, container, false);
        noWed = (TextView) view.findViewById(R.id.nowed);
        mAdView = (AdView) view.findViewById(R.id.adViewWed);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        floatingActionButtonWed = (FloatingActionButton) view.findViewById(R.id.fab_button_wed);
        // Must run after the lookups above, because dataView uses view, noWed and
        // floatingActionButtonWed, which would still be null if it ran first.
        dataView();
        return view;
    }

    private void dataView() {

        context = this.getActivity();
        // A new handler is built from the host activity each time dataView runs.
        databaseHandler = new DatabaseHandler(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyidWed);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Declared final so the touch listener below can capture it; tap positions index into this
        // same list that the adapter displays.
        final List<Contact> contactList = databaseHandler.getAllSpecific("Wednesday");

        // The empty-state text is only ever made visible here, never hidden, so it relies on the
        // layout's own default visibility when rows exist.
        if (contactList.isEmpty()){
            noWed.setVisibility(View.VISIBLE);
        }

        myContactAdapter = new MyContactAdapter(getContext(), contactList);
        recyclerView.setAdapter(myContactAdapter);
        myContactAdapter.notifyDataSetChanged();
        recyclerView.invalidate();

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, onTouchEvent reports true only when a single tap
            // ends, so scrolls and long presses do not open a record.
            GestureDetector gestureDetector = new GestureDetector(
                    getContext(),
                    new GestureDetector.SimpleOnGestureListener()
                    {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returns null when the touch falls between rows or below the last one, which
                // skips the lookup.
                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if(child!=null && gestureDetector.onTouchEvent(e))
                {
                    // Maps the touched view to its adapter index; for example, the second visible
                    // row after scrolling past one row gives index 2.
                    int position = rv.getChildAdapterPosition(child);
                    cont = contactList.get(position);

                    Intent intent  = new Intent(getContext(), UpdateDelete.class);
                    // The integer id is sent as text, so an id of 7 arrives as "7".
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
                // Returning false never claims the gesture, so the list keeps scrolling normally
                // and the empty onTouchEvent below is not used.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        floatingActionButtonWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddClass.class);
                startActivity(intent);
                // Finishing the host right after starting AddClass removes it from the back stack,
                // and the fade animations apply to that switch.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });

    }
}
