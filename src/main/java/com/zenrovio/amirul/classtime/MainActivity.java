/*
 * Sets up the main screen's pager, whose adapter takes its page count and titles from the
 * week_days string array and builds a new day fragment for each position it is asked for.
 */
package com.zenrovio.amirul.classtime;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zenrovio.amirul.classtime.fragment_for_days.Friday;
import com.zenrovio.amirul.classtime.fragment_for_days.Monday;
import com.zenrovio.amirul.classtime.fragment_for_days.Wednesday;

/**
 * The main screen: one page for each day that has classes, Monday, Wednesday and Friday.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] days = getResources().getStringArray(R.array.week_days);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is Monday, 1 is Wednesday and any other position is Friday, so
                // week_days must list those days in this order for titles to match pages.
                switch (position) {
                    case 0:
                        return new Monday();
                    case 1:
                        return new Wednesday();
                    default:
                        return new Friday();
                }
            }

            @Override
            public int getCount() {
                // The page count follows the array length, not the three cases above.
                return days.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return days[position];
            }
        });
    }
}
