/*
 * Shows one course, passed in through intent extras, as a single card and offers edit, delete and
 * save actions from a floating action menu. onCreate reads the extras into fields, builds a
 * Contact from them and puts it in a one-element list for the adapter, and the click handler then
 * reuses those same fields. Deleting removes the record through the database handler and then
 * returns to the main screen. That return happens either directly or after a rewarded or
 * interstitial ad closes, because both ad listeners perform the same navigation. Editing hands the
 * same fields on to the edit screen under the same extra keys.
 */
package com.zenrovio.amirul.classtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.zenrovio.amirul.classtime.adapter.MyContactAdapterForEdit;
import com.zenrovio.amirul.classtime.database.DatabaseHandler;
import com.zenrovio.amirul.classtime.database.TableInfo;
import com.zenrovio.amirul.classtime.model.Contact;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class UpdateDelete extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Adapter over contactList, which shows the single course this screen was opened with.
     */
    MyContactAdapterForEdit myContactAdapter;
    private RecyclerView recyclerView;
    private FloatingActionButton savedata,fabDelete,fabEdit;
    private FloatingActionMenu fam;

    /**
     * Holds exactly one Contact, added in onCreate.
     */
    List<Contact> contactList = new ArrayList<>();

    /**
     * Numeric record id parsed from the id extra; it goes into the Contact and is sent back out as
     * a string on edit.
     */
    int id_code=0;
    /**
     * Built with this activity as its context when the activity object is constructed, before
     * onCreate runs.
     */
    DatabaseHandler databaseHandler=new DatabaseHandler(this);
    /**
     * Raw string extras from the launching intent; start_time must be a whole-number string
     * because the edit adapter parses it.
     */
    String id,course_title,course_code,teacher,room,week_day,start_time,end_time,note;
    /**
     * Replaced in onCreate by the Contact built from the extras; the delete handler passes that
     * instance to the database handler.
     */
    Contact contact=new Contact();

    /**
     * Preferred ad after a delete; its close callback returns to the main screen.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Fallback ad after a delete when no rewarded video is loaded; its onAdClosed also returns to
     * the main screen.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_delete);

        Logger.addLogAdapter(new AndroidLogAdapter());
        recyclerView =(RecyclerView) findViewById(R.id.recyclerUpdate);

        // Both ad objects must exist before the load helpers below call methods on them.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mInterstitialAd = new InterstitialAd(this);

        // Loading starts here so an ad may be ready by the time the user confirms a delete.
        loadInterstitialAd();
        loadRewardedVideoAd();

        Intent in=getIntent();
        id =in.getStringExtra(TableInfo.DataReference.C_ID);
        course_title =in.getStringExtra(TableInfo.DataReference.C_TITLE);
        course_code =in.getStringExtra(TableInfo.DataReference.C_CODE);
        teacher =in.getStringExtra(TableInfo.DataReference.C_TEACHER);
        room =in.getStringExtra(TableInfo.DataReference.C_ROOM);
        week_day =in.getStringExtra(TableInfo.DataReference.C_WEEK);
        start_time =in.getStringExtra(TableInfo.DataReference.C_START);
        end_time =in.getStringExtra(TableInfo.DataReference.C_END);
        note =in.getStringExtra(TableInfo.DataReference.C_NOTE);
        // Integer.valueOf throws NumberFormatException if the id extra is missing or not a whole
        // number, which ends onCreate; for example "12" gives id_code 12.
        id_code=Integer.valueOf(id);


        // The constructor takes note before the start and end times; the edit extras further down
        // are sent by key, so that order does not apply there.
        contact=new Contact(id_code,course_title,course_code,teacher,room,week_day,note,start_time,end_time);

        contactList.add(contact);

        myContactAdapter=new MyContactAdapterForEdit(UpdateDelete.this,contactList);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myContactAdapter);
        savedata = (FloatingActionButton) findViewById(R.id.savefab);
        fabDelete = (FloatingActionButton) findViewById(R.id.deletefab);
        fabEdit = (FloatingActionButton) findViewById(R.id.editfab);
        fam = (FloatingActionMenu) findViewById(R.id.fab_menu);

        fam.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {

            }
        });

        // All three buttons share one listener type, which tells them apart by comparing the
        // clicked view with these fields.
        fabDelete.setOnClickListener(onButtonClick());
        fabEdit.setOnClickListener(onButtonClick());
        savedata.setOnClickListener(onButtonClick());

        // Clicking the menu itself closes it when it is open.
        fam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fam.isOpened()) {
                    fam.close(true);
                }

            }
        });
    }

    /**
     * Registers this activity as the listener before loading, so the rewarded-video callbacks
     * below, including the close that leaves the screen, reach it.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Sets up and starts loading the interstitial; of its callbacks only onAdClosed does anything,
     * and that is to navigate away.
     */
    private void loadInterstitialAd() {
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLeftApplication() {
                // Called when the user has left the app.
            }
            @Override
            public void onAdClosed() {
                // When this 'X' button is pressed this intent will load.

                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                finish();
                // overridePendingTransition takes effect only when called right after
                // startActivity or finish, so it must stay after them.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad request failed.
            }
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded.
            }
            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that
                // covers the screen.
            }
        });
    }

    /**
     * Builds a new listener on each call; each one checks identity against savedata, fabDelete and
     * fabEdit, so any other view only closes the menu.
     */
    private View.OnClickListener onButtonClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == savedata) {
                    showToast("Save Data successfully");


                }else if(v == fabDelete){

                    // Delete asks for confirmation first; the database is touched only when YES is
                    // pressed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UpdateDelete.this);

                    builder.setTitle(Html.fromHtml("<font color='#FF7F27'>Delete Data</font>"));

                    builder.setMessage("Are you Delete " + course_title + "  ? ");
                    builder.setIcon(R.drawable.ic_book);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Delete the course, then show an ad or go back to the main screen

                            databaseHandler.deleteContact(contact);
                            // A loaded rewarded video wins, then a loaded interstitial, and only
                            // with neither does the screen return at once. In the ad cases the
                            // ad's close callback does the return, and the deleted toast is shown
                            // only in the no-ad branch.
                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }
                            else if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                            else {

                                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                startActivity(intent);
                                finish();
                                showToast(" Deleted successfully");
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            }

                        }
                    });
                    // Cancel only shows a toast; the dialog closes and the course is kept.
                    builder.setNeutralButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Toast.makeText(getApplicationContext(),"CANCEL", Toast.LENGTH_LONG).show();
                        }
                    });
                    AlertDialog alert = builder.create();

                    alert.show();


                }else if (v == fabEdit) {
                    // Sends every field under the same keys onCreate read, with id_code turned
                    // back into a string, so for id 12 the C_ID extra is "12" again.
                    Intent intent = new Intent(getApplicationContext(),EditCourse.class);
                    intent.putExtra(TableInfo.DataReference.C_ID,String.valueOf(id_code));
                    intent.putExtra(TableInfo.DataReference.C_TITLE,course_title);
                    intent.putExtra(TableInfo.DataReference.C_CODE,course_code);
                    intent.putExtra(TableInfo.DataReference.C_TEACHER,teacher);
                    intent.putExtra(TableInfo.DataReference.C_ROOM,room);
                    intent.putExtra(TableInfo.DataReference.C_WEEK,week_day);
                    intent.putExtra(TableInfo.DataReference.C_START,start_time);
                    intent.putExtra(TableInfo.DataReference.C_END,end_time);
                    intent.putExtra(TableInfo.DataReference.C_NOTE,note);
                    Logger.d(id_code);
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so going back from the edit
                    // screen does not land here.
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }
                // Runs after every branch, even after finish or while the delete dialog is open,
                // so each button click closes the menu.
                fam.close(true);
            }
        };
    }

    /**
     * Short toast that uses this activity as its context.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Reached after a rewarded video shown from the delete path closes; it returns to the main
     * screen the same way as the no-ad path, but without the deleted toast.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
    }

    /**
     * Shows the reward type and amount reported by the ad; nothing is stored.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, "onRewarded! currency: " + rewardItem.getType() + "  amount: " +
                rewardItem.getAmount(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
