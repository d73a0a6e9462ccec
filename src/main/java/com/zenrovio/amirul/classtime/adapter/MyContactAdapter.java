/*
 * Binds a list of Contact course records to card_contact cards in a RecyclerView. Each bind copies
 * the title, code, teacher and room into the card and hides the week-day field. The note is shown
 * only when it is non-empty. The start time is converted through TableInfo.intToString, and each
 * card plays a zoom animation.
 */
package com.zenrovio.amirul.classtime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.R;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;

import java.util.List;

public class MyContactAdapter extends RecyclerView.Adapter<MyContactAdapter.ViewHolder>{
    private List<Contact> contactList;
    private Context context;



    /**
     * Keeps the caller's list itself; getItemCount reads its current size.
     */
    public MyContactAdapter(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Names match the Contact values they show; week_day is looked up even though binding
         * always hides it.
         */
        TextView course_title,course_code,teacher,room,week_day,note,start_time,end_time;
        private View view;
        public ViewHolder (View itemView){
            super(itemView);
            view=itemView;

            course_title = (TextView) itemView.findViewById(R.id.tvcardTitle);
            course_code = (TextView) itemView.findViewById(R.id.tvcardCode);
            teacher = (TextView) itemView.findViewById(R.id.tvcardTeacher);
            room = (TextView) itemView.findViewById(R.id.tvcardRoom);
            week_day = (TextView) itemView.findViewById(R.id.tvcardWeek);
            note = (TextView) itemView.findViewById(R.id.tvcardNote);
            start_time = (TextView) itemView.findViewById(R.id.tvcardStart);
            end_time = (TextView) itemView.findViewById(R.id.tvcardEnd);
        }
        public View getView() {
            return view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_contact,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Contact contact = contactList.get(i);
        viewHolder.course_title.setText(contact.get_course_title());
        viewHolder.course_code.setText(contact.get_course_code());
        viewHolder.teacher.setText(contact.get_teacher_name());
        viewHolder.room.setText(contact.get_room_no());
        viewHolder.week_day.setVisibility(View.GONE);
        // The note must not be null, since isEmpty is called on it directly; an empty note hides
        // the view so the card takes less room.
        if (contact.get_note().isEmpty()){
            viewHolder.note.setVisibility(View.GONE);
        }else {
            // a recycled holder may have hidden the note before
            viewHolder.note.setVisibility(View.VISIBLE);
            viewHolder.note.setText(contact.get_note());
        }

        // The start time must be a whole-number string, or Integer.valueOf throws and the bind
        // fails; for "540" the view shows whatever intToString returns for 540.
        viewHolder.start_time.setText(TableInfo.intToString(Integer.valueOf(contact.get_start_time())));

        // The end time is shown as stored, without the conversion used for the start time.
        viewHolder.end_time.setText(contact.get_end_time());

        // Runs on every bind, so cards animate again when they are rebound after scrolling.
        viewHolder.getView().setAnimation(AnimationUtils.loadAnimation(context,R.anim.zoom_in));
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }
}
