/*
 * Binds Contact course records to card_contactforeid cards, the layout used by the single-course
 * screen. Unlike the list adapter, it always shows the week day and the note, even an empty one,
 * and plays no animation. The start time goes through the same TableInfo.intToString conversion,
 * while the end time is shown as stored.
 */
package com.zenrovio.amirul.classtime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrovio.amirul.classtime.R;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;

import java.util.List;

public class MyContactAdapterForEdit extends RecyclerView.Adapter<MyContactAdapterForEdit.ViewHolder>{
    private List<Contact> contactList;
    private Context context;



    /**
     * Keeps the caller's list; UpdateDelete passes a list that holds one Contact.
     */
    public MyContactAdapterForEdit(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_contactforeid,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Contact contact = contactList.get(i);
        viewHolder.course_title.setText(contact.get_course_title());
        viewHolder.course_code.setText(contact.get_course_code());
        viewHolder.teacher.setText(contact.get_teacher_name());
        viewHolder.room.setText(contact.get_room_no());

        // Both are set on every bind and visibility is never changed, so a reused holder needs no
        // reset.
        viewHolder.week_day.setText(contact.get_week_day());
        viewHolder.note.setText(contact.get_note());

        // Integer.valueOf throws on a missing or non-numeric start time, so any record shown here
        // needs a whole-number start time.
        viewHolder.start_time.setText(TableInfo.intToString(Integer.valueOf(contact.get_start_time())));

        viewHolder.end_time.setText(contact.get_end_time());



    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }
}
