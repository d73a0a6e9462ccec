/*
 * Feeds a list of CourseModel entries into a RecyclerView, one card_view_course card per entry.
 * Each bind fills the card's image and text fields from the entry. It also attaches click handlers
 * to the call, SMS and mail buttons, and each handler shows a toast built from the entry's phone
 * value. The adapter keeps the caller's list, so getItemCount reads its current size.
 */
package com.zenrovio.amirul.classtime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrovio.amirul.classtime.R;
import com.zenrovio.amirul.classtime.model.CourseModel;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    private ArrayList<CourseModel> courseModels;
    private Context ct;

    /**
     * Stores the given list reference, not a copy, along with the context later used for toasts
     * and the bind animation.
     */
    public CourseAdapter(ArrayList<CourseModel> teachers, Context context){
        courseModels = teachers;
        ct=context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_course,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listeners below capture the entry at this position; the listeners are
        // replaced on every bind, so a recycled holder does not act on an older entry.
        final CourseModel allTeacherModel = courseModels.get(position);
        holder.tImage.setImageResource(allTeacherModel.gettImage());
        holder.tname.setText(allTeacherModel.gettName());
        holder.tdesig.setText(allTeacherModel.gettDesig());
        holder.tphone.setText(allTeacherModel.gettPhone());
        holder.tEmail.setText(allTeacherModel.gettEmail());
        holder.tCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toast text is the phone value alone; the SMS and mail buttons append "SMS" and
                // "email" with no space between.
                Toast.makeText(ct,allTeacherModel.gettPhone(),Toast.LENGTH_LONG).show();
            }
        });
        holder.tSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ct, allTeacherModel.gettPhone() + "SMS", Toast.LENGTH_LONG).show();
            }
        });
        holder.tMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ct, allTeacherModel.gettPhone()+"email", Toast.LENGTH_LONG).show();
            }
        });
        // Set on each bind, so a card plays the zoom animation every time it is bound, including
        // when it scrolls back into view.
        holder.getView().setAnimation(AnimationUtils.loadAnimation(ct, R.anim.zoom_in));
    }

    @Override
    public int getItemCount() {
        return courseModels.size();
    }

    /**
     * Looks up the card's views once per holder, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private View view;
        ImageView tImage;
        TextView tname,tdesig,tphone,tEmail;
        Button tCall,tMail,tSms;

        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;

            tImage=itemView.findViewById(R.id.tImage);
            tname=itemView.findViewById(R.id.tName);
            tdesig=itemView.findViewById(R.id.tdesig);
            tphone=itemView.findViewById(R.id.tPhone);
            tEmail=itemView.findViewById(R.id.tEmail);
            tCall=itemView.findViewById(R.id.tCall);
            tMail=itemView.findViewById(R.id.tMail);
            tSms=itemView.findViewById(R.id.tSms);
        }
        public View getView(){
            return view;
        }
    }

}
