/*
 * Shows a collapsing-toolbar screen with an image pager that pages itself and ten labels that each
 * open AdhanActivity. A Timer waits 500 ms, then every 6000 ms posts to a main-thread Handler,
 * which advances the pager and wraps after the last of the six pages. The timer is cancelled in
 * onDestroy. The app bar listener shows the share menu item only while the bar is fully collapsed,
 * so it relies on the menu already being inflated. A second path places a random number label
 * above the screen and makes it fall while rotating. It uses the screen size and density measured
 * in onCreate, so these must be filled before any label is built.
 */
package com.valsavik.allahname;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing OnClickListener lets the one onClick method below serve all ten tvAdhan labels.
 */
public class AdhanListActivity extends AppCompatActivity implements View.OnClickListener {
    private static String dbname = "god.db";
    /**
     * Kept from onCreateOptionsMenu so that the app bar offset listener can later show or hide the
     * share item.
     */
    Menu menu;
    ViewPager viewPager;
    LinearLayout admoblaout;
    RelativeLayout mRootLayout;
    /**
     * Exclusive upper bound in milliseconds for each label's random start delay, so a fall begins
     * 0 to 5999 ms after the label is added.
     */
    public static final int MAX_DELAY = 6000;
    /**
     * Every fall lasts 10 seconds from its delayed start.
     */
    public static final int ANIM_DURATION = 10000;
    /**
     * The what code that ExeTimerTask sends; handleMessage builds a label without checking it.
     */
    public static final int EMPTY_MESSAGE_WHAT = 1;
    /**
     * Filled by getRectSize in onCreate; right and bottom serve as screen width and height for
     * label placement and fall distance, and both are zero until then.
     */
    private Rect mDisplaySize = new Rect();
    /**
     * Density factor that turns the dp constants into pixels, e.g. at density 2 the 150 dp start
     * offset becomes 300 px.
     */
    private float mScale;

    // Adds a falling number label at a random horizontal position and animates it.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LayoutInflater.from(AdhanListActivity.this);
            TextView textView = new TextView(AdhanListActivity.this);
            textView.setTextSize(15f);
            // Label text is a random integer from 0 to 99.
            textView.setText("" + new Random().nextInt(100));
            // The view must be added before its params are read, because only then are they
            // RelativeLayout params, which the cast below expects.
            mRootLayout.addView(textView);

            int maxX = mDisplaySize.right - 50;
            // Picks x in [20, width - 50]. For width 1080, maxX is 1030 and nextInt(1011) + 20
            // gives 20..1030. A width under 70 makes the bound non-positive and nextInt throws.
            int startX = new Random().nextInt(maxX - 20 + 1) + 20;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // The negative top margin places the label 150 dp above the top edge, so it falls in
            // from off screen.
            layoutParams.setMargins(startX, (int) (-150 * mScale), 0, 0);
            layoutParams.width = (int) (60 * mScale);
            layoutParams.height = (int) (60 * mScale);

            startAnimation(textView);
        }
    };


    ImageView logo;


    /**
     * One pager page per drawable. getCount returns this length, and the auto-advance wrap value
     * of 6 matches it.
     */
    int[] mResources = {
            R.drawable.alaqsa_a,
            R.drawable.alaqsa_b,
            R.drawable.badshahi2,
            R.drawable.alaqsa_d,
            R.drawable.alaqsa_e,
            R.drawable.alharam1
    };
    Timer timer;
    /**
     * Index of the page the next Update run will show. It is touched only on the main thread
     * because Update is posted through a Handler.
     */
    int currentPage = 0;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 6000;// time in milliseconds between successive task executions.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhanlist);
        // Must run before the title is set below, because it installs the toolbar that
        // getSupportActionBar returns.
        actionbarview();

        viewPager = findViewById(R.id.viewpager);
        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(this);
        viewPager.setAdapter(mCustomPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The tabs act as a page indicator. The true flag rebuilds them whenever the adapter's
        // data changes.
        tabLayout.setupWithViewPager(viewPager, true);


        getSupportActionBar().setTitle("Islamic Adhan");


        getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);


        admoblaout = findViewById(R.id.admoblaout);
        LoadAds.loadAdmob(this, admoblaout);

        // animation code...///


        Display display = getWindowManager().getDefaultDisplay();
        // Measured here, before the timer starts, so that label code never reads an empty rect.
        display.getRectSize(mDisplaySize);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        mScale = metrics.density; // converts dip to pixels.
        mRootLayout = findViewById(R.id.container);


        /** Create handler to run runnable at specific time intervals */
        final Handler handler = new Handler();

        // Shows page currentPage, then increments it. After page 5 is shown the counter is 6, so
        // the next run resets it to 0 and the cycle goes 0..5, 0..5. Any exception from
        // setCurrentItem is ignored.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == 6) {
                    currentPage = 0;
                }
                try {
                    viewPager.setCurrentItem(currentPage++, true);
                } catch (Exception e) {

                }

            }
        };

        /** Handler post() method will call the runnable in every specific time interval */
        timer = new Timer();
        // TimerTask.run executes on the Timer's own thread, so it only posts Update to the
        // main-thread handler instead of touching the ViewPager directly.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // All ten labels route to onClick, which forwards the tapped label's text.
        findViewById(R.id.tvAdhan_1).setOnClickListener(this);
        findViewById(R.id.tvAdhan_2).setOnClickListener(this);
        findViewById(R.id.tvAdhan_3).setOnClickListener(this);
        findViewById(R.id.tvAdhan_4).setOnClickListener(this);
        findViewById(R.id.tvAdhan_5).setOnClickListener(this);
        findViewById(R.id.tvAdhan_6).setOnClickListener(this);
        findViewById(R.id.tvAdhan_7).setOnClickListener(this);
        findViewById(R.id.tvAdhan_8).setOnClickListener(this);
        findViewById(R.id.tvAdhan_9).setOnClickListener(this);
        findViewById(R.id.tvAdhan_10).setOnClickListener(this);


    }


    private void actionbarview() {


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Per-listener state: isShow records whether share is currently visible, and
            // scrollRange caches the total scroll range, with -1 meaning not yet read.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to -scrollRange (collapsed). With
                // range 400, offset -400 sums to 0 and shows share. The first other offset after
                // that hides it once, and later offsets do nothing until it collapses again.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    showOption(R.id.share);
                } else if (isShow) {
                    isShow = false;
                    hideOption(R.id.share);
                }
            }
        });

    }

    /**
     * Requires menu to have been set by onCreateOptionsMenu.
     */
    private void hideOption(int id) {
        MenuItem item = menu.findItem(id);

        item.setVisible(false);
    }

    /**
     * Like hideOption, this dereferences menu, so it depends on onCreateOptionsMenu having run.
     */
    private void showOption(int id) {
        MenuItem item = menu.findItem(id);

        item.setVisible(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater menuInflater = getMenuInflater();
        // Stored before hideOption runs, because hideOption reads this field and not the
        // parameter.
        this.menu = menu;
        menuInflater.inflate(R.menu.action_menu, menu);

        // Share starts hidden, and only the collapse check in the offset listener reveals it.
        hideOption(R.id.share);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.share:

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                String appurl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                // The extra is a plain string: the store address built from this app's package
                // name, passed through Uri.parse and back to text.
                intent.putExtra(Intent.EXTRA_TEXT, "" + Uri.parse(appurl));
                startActivity(Intent.createChooser(intent, "share using"));


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdhan_1:
            case R.id.tvAdhan_2:
            case R.id.tvAdhan_3:
            case R.id.tvAdhan_4:
            case R.id.tvAdhan_5:
            case R.id.tvAdhan_6:
            case R.id.tvAdhan_7:
            case R.id.tvAdhan_8:
            case R.id.tvAdhan_9:
            case R.id.tvAdhan_10:
                // The tapped label's text travels as the "adhanname" extra. The cast assumes every
                // one of the ten ids is a TextView.
                startActivity(new Intent(this, AdhanActivity.class).putExtra("adhanname", "" + ((TextView) v).getText()));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer created in onCreate so that no further page posts arrive after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    /**
     * An inner class so that getCount and instantiateItem can read the activity's mResources.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the inflated view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false, then added to the container explicitly, and the
            // view itself is returned as the page key.
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            imageView.setImageResource(mResources[position]);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires pager_item's root view to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void startAnimation(final TextView aniView) {

        // Width and height are read at call time to centre the pivot for the rotation.
        int w = aniView.getWidth();
        int h = aniView.getHeight();
        aniView.setPivotX(w / 2);
        aniView.setPivotY(h / 2);

        long delay = new Random().nextInt(MAX_DELAY);
        // Drives a progress value from 0 to 1 over ANIM_DURATION, accelerating, after the random
        // delay. Every frame maps it to rotation and translation.
        ValueAnimator showImage = ValueAnimator.ofFloat(0f, 1f);
        showImage.setDuration(ANIM_DURATION);
        showImage.setInterpolator(new AccelerateInterpolator());
        showImage.setStartDelay(delay);


        showImage.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Fixed per animation: total rotation of 50..150 degrees, since Math.random() * 101 +
            // 50 truncates into that range.
            int angle = (int) (Math.random() * (150 + 1 - 50)) + 50;
            // Random horizontal target in [0, screen width). Drift is movex - 40, which is
            // negative when movex is under 40.
            int movex = new Random().nextInt(mDisplaySize.right);

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float movePercentage = (float) animation.getAnimatedValue();
                // At full progress the label moves bottom + 150 dp. With bottom 1920 and density 2
                // that is 2220 px, so from its -300 px start it ends with its top at 1920, the
                // bottom edge.
                float moveY = movePercentage * (mDisplaySize.bottom + 150 * mScale);
                float moveX = movePercentage * (movex - 40);
                float rotate = angle * movePercentage;
                aniView.setRotation(rotate);
                aniView.setTranslationX(moveX);
                aniView.setTranslationY(moveY);
            }

        });

        showImage.start();
    }

    /**
     * Sends a message from the Timer thread so that mHandler builds the label on the main thread.
     */
    private class ExeTimerTask extends TimerTask {

        @Override
        public void run() {

            mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);
        }
    }


}
