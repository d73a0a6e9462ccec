/*
 * Shows Friday's courses, read from the database and sorted by start time, in a RecyclerView, and
 * shows the nofri text when there are none. A banner ad is loaded when the view is built. Tapping
 * a row passes that course's fields as string extras to UpdateDelete, and the floating button
 * opens AddClass and finishes the host activity. onCreateView must assign view and the button
 * before calling dataView, which looks up the other views inside view and fills the list.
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

public class Friday extends Fragment {

    TextView noFri;
    private AdView mAdView;
    RecyclerView recyclerView;
    private Context context;
    private DatabaseHandler databaseHandler;
    private FloatingActionButton floatingActionButtonFri;
    View view;
    MyContactAdapter myContactAdapter;
    /**
     * Holds the most recently tapped course; each tap overwrites it before the extras are built.
     */
    Contact cont = new Contact();

    public Friday() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because dataView looks up the RecyclerView inside this view.
        view = inflater.inflate(R.layout.fragment_friday, container, false);
        noFri = (TextView) view.findViewById(R.id.nofri);

        //ad initialization
        mAdView = (AdView) view.findViewById(R.id.adViewFri);
        // A fresh ad request is made each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        floatingActionButtonFri = (FloatingActionButton) view.findViewById(R.id.fab_button_fri);
        // Runs after floatingActionButtonFri is found, because dataView attaches its click
        // listener.
        dataView();
        return view;
    }

    private void dataView() {
        context = getActivity();
        // A new handler is created on every view creation; each query it runs opens and closes its
        // own database handle.
        databaseHandler = new DatabaseHandler(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyidFri);

        // Layout setup runs only when the RecyclerView was found in the layout.
        if (recyclerView != null) {
            //to enable optimized recyclerview
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        //list of all contact
        final List<Contact> contactListShow = databaseHandler.getAllSpecific("Friday");
        if (contactListShow.isEmpty()) {

            // The empty-state text is only ever made visible here; nothing in this fragment hides
            // it again.
            noFri.setVisibility(View.VISIBLE);
        }
        // The adapter and the touch listener share this same list, so an adapter position is also
        // an index into contactListShow.
        myContactAdapter = new MyContactAdapter(getContext(), contactListShow);
        recyclerView.setAdapter(myContactAdapter);
        myContactAdapter.notifyDataSetChanged();
        recyclerView.invalidate();


        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only on
            // the finger-up of a single tap, so drags and scrolls do not open a course.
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
                    // Tapping the third visible row, for example, gives position 2, which selects
                    // contactListShow.get(2).
                    int position = rv.getChildAdapterPosition(child);
                    cont = contactListShow.get(position);
                    Intent intent = new Intent(getContext(), UpdateDelete.class);
                    // The int id is sent as text, and every other field goes as the string stored
                    // on the Contact.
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
                // Returning false means the RecyclerView never takes over the gesture, so
                // scrolling still works after a tap opens a course.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // The host activity is finished after AddClass starts, and the fade animation is applied
        // to that switch.
        floatingActionButtonFri.setOnClickListener(new View.OnClickListener() {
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
