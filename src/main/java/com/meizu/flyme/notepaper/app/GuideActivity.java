/*
 * Shows three swipeable intro pages with a page indicator. Buttons on the last page end the guide:
 * login and register open the home screen with the login screen above it, register also setting a
 * "register" extra, while skip opens only the home screen. Every button path first sets
 * "first_launch" to false, then finishes; back is ignored, so it can't leave the guide.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.common.widget.PagerIndicator;
import com.meizu.flyme.notepaper.accountsync.account.LoginActivity;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.notes.R;

public class GuideActivity extends Activity {

    private ViewPager viewPager;
    private PagerIndicator pagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_main);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerIndicator = (PagerIndicator) findViewById(R.id.indicator);

        // The adapter count and the indicator both read this array's length, so adding a layout
        // adds both a page and a dot.
        final int[] pageLayouts = new int[]{R.layout.guide1, R.layout.guide2, R.layout.guide3};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageLayouts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated without a parent and then attached; the view itself is the
                // key object, hence the identity check in isViewFromObject.
                View view = getLayoutInflater().inflate(pageLayouts[position], null);
                container.addView(view);

                // The activity's findViewById finds these buttons because the last page was just
                // added to the pager.
                if (position == getCount() - 1) {
                    View login = findViewById(R.id.login);
                    View register = findViewById(R.id.register);
                    View skip = findViewById(R.id.skip);
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobEventUtil.recordEventWithValue("Gp_Clk_Login", "guide", (String) null);
                            markFirstLaunchDone();
                            Intent homeIntent = new Intent();
                            homeIntent.setClass(getApplicationContext(), NotePaperActivity.class);
                            Intent loginIntent = new Intent();
                            loginIntent.setClass(getApplicationContext(), LoginActivity.class);
                            // The home screen sits beneath the login screen in the new back stack,
                            // so leaving login returns home.
                            startActivities(new Intent[]{homeIntent, loginIntent});
                            finish();
                        }
                    });
                    register.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobEventUtil.recordEventWithValue("Gp_Clk_Register", "guide", (String) null);
                            markFirstLaunchDone();
                            Intent homeIntent = new Intent();
                            homeIntent.setClass(getApplicationContext(), NotePaperActivity.class);
                            Intent loginIntent = new Intent();
                            loginIntent.setClass(getApplicationContext(), LoginActivity.class);
                            // Same as the login path apart from this extra.
                            loginIntent.putExtra("register", true);
                            startActivities(new Intent[]{homeIntent, loginIntent});
                            finish();
                        }
                    });
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobEventUtil.recordEventWithValue("Gp_Clk_Skip", "guide", (String) null);
                            markFirstLaunchDone();
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), NotePaperActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // ViewPager passes itself as the container, so removing from viewPager removes the
                // page.
                viewPager.removeView((View) object);
            }
        });


        pagerIndicator.setPagerCount(pageLayouts.length);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot on the selected page index.
                pagerIndicator.setCirclePosition(position);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //NOOP
    }

    /**
     * Asynchronous apply() on default preferences; every button path calls this before starting
     * the next screen.
     */
    private void markFirstLaunchDone() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putBoolean("first_launch", false).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrored events, with "guide" second here and first in onPause.
        MobEventUtil.recordEvent(null, "guide");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEventUtil.recordEvent("guide", null);
    }
}
