/*
 * Shows one mosque's screen, picked by the "adhanname" intent extra: a paged image gallery with
 * tabs, a description text, an adhan audio toggle in the menu and a button that reads the text
 * aloud. onCreate wires the views, starts a Timer whose thread posts a page-advance runnable to a
 * main-thread Handler every MAX_DELAY ms, and launches GetAdhanName, which reads the description
 * in the current language from the adhan table and replaces the placeholder text when done. The
 * TextToSpeech engine is built in onCreate and onRestart and shut down in onStop and onDestroy,
 * while the Timer and MediaPlayer are released only in onDestroy.
 */
package com.valsavik.allahname;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the speak button and as the init callback for every
 * TextToSpeech engine it creates, so onInit fires again after each onRestart.
 */
public class AdhanActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    String m;
    String x;
    String y;
    Menu menu;
    FloatingActionButton fbtnTts;
    public TextToSpeech tts;
    private float mScale;
    RelativeLayout mRootLayout;

    private Rect mDisplaySize = new Rect();

    /**
     * Durations in milliseconds. MAX_DELAY does two jobs: it is the pager's auto-advance period
     * (PERIOD_MS) and the exclusive upper bound of each falling label's random start delay.
     */
    public static final int ANIM_DURATION = 10 * 1000;
    public static final int MAX_DELAY = 6 * 1000;
    public static final int EMPTY_MESSAGE_WHAT = 1;
    // Adds a random number label near the top of the screen and lets it fall
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LayoutInflater.from(AdhanActivity.this);
            TextView tv = new TextView(AdhanActivity.this);
            tv.setTextSize(15);
            tv.setText("" + new Random().nextInt(100));
            mRootLayout.addView(tv);
            // The left margin is drawn from 20 to maxMargin inclusive; on a 1080 px wide display
            // maxMargin is 1030, so nextInt(1011) + 20 gives 20 to 1030. nextInt needs a positive
            // bound, so the display must be at least 70 px wide.
            int maxMargin = mDisplaySize.right - 50;
            int startMargin = new Random().nextInt(maxMargin - 20 + 1) + 20;
            // The cast holds because addView without params gave the label the RelativeLayout
            // parent's default params; reading them before addView would give null.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            // A negative top margin of 150 dp starts the label above the visible area; at density
            // 2.0 that is -300 px. The label is 60 dp square.
            lp.setMargins(startMargin, (int) (mScale * -150), 0, 0);
            lp.width = (int) (mScale * 60);
            lp.height = (int) (mScale * 60);
            startAnimation(tv);
        }
    };
    /**
     * Image ids per mosque, indexed by pager position. getCount takes its length from mResources2
     * for every mosque, so only positions 0 to 4 of each array are shown.
     */
    int[] mResources1 = {
            R.drawable.alaqsa_a,
            R.drawable.alaqsa_b,
            R.drawable.alaqsa_c,
            R.drawable.alaqsa_a,
            R.drawable.alaqsa_d,
            R.drawable.alaqsa_e
    };
    int[] mResources2 = {
            R.drawable.alharam1,
            R.drawable.alharam2,
            R.drawable.alharam3,
            R.drawable.alharam4,
            R.drawable.alharam5
    };
    int[] mResources3 = {
            R.drawable.jama1,
            R.drawable.jama2,
            R.drawable.jama3,
            R.drawable.jama4,
            R.drawable.jama5
    };
    int[] mResources4 = {
            R.drawable.alnabavi2,
            R.drawable.alnabavi2,
            R.drawable.alnabavi3,
            R.drawable.alnabavi4,
            R.drawable.alnabavi3
    };
    int[] mResources5 = {
            R.drawable.blue2,
            R.drawable.blue2,
            R.drawable.blue3,
            R.drawable.blue4,
            R.drawable.blue5
    };
    int[] mResources6 = {
            R.drawable.zayed1,
            R.drawable.zayed2,
            R.drawable.zayed3,
            R.drawable.zayed4,
            R.drawable.zayed5
    };
    int[] mResources7 = {
            R.drawable.tuba1,
            R.drawable.tuba2,
            R.drawable.tuba3,
            R.drawable.tuba4,
            R.drawable.tuba5
    };
    int[] mResources8 = {
            R.drawable.quba1,
            R.drawable.quba2,
            R.drawable.quba3,
            R.drawable.quba4,
            R.drawable.quba5
    };
    int[] mResources9 = {
            R.drawable.hassan1,
            R.drawable.hassan2,
            R.drawable.hassan3,
            R.drawable.hassan4,
            R.drawable.hassan5
    };
    int[] mResources10 = {
            R.drawable.badshahi1,
            R.drawable.badshahi2,
            R.drawable.badshahi3,
            R.drawable.badshahi4,
            R.drawable.badshahi5
    };
    /**
     * Next pager position for the auto-advance runnable; it is read and changed only on the main
     * thread, through handler.
     */
    int currentPage = 0;
    MediaPlayer mediaPlayer;
    ImageView logo;
    /**
     * The first advance fires 500 ms after onCreate, then one every 6 s.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = MAX_DELAY;
    Timer timer;
    /**
     * adhaneName comes from the intent; desc is written by GetAdhanName on a background thread and
     * read in its onPostExecute on the main thread.
     */
    String adhaneName = "", desc = "";
    TextView tvAdhanDetails;
    LinearLayout admoblaout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhan);

        actionbarview();
        // GetAdhanName queries by this name, and the adapter compares it on every page it creates.
        adhaneName = getIntent().getStringExtra("adhanname");
        // One player serves every play: playSound resets it each time and onDestroy releases it.
        mediaPlayer = new MediaPlayer();

        ViewPager viewPager = findViewById(R.id.viewpager);
        CustomPagerAdapter mCustomPagerAdapter = new CustomPagerAdapter(AdhanActivity.this);
        viewPager.setAdapter(mCustomPagerAdapter);
        fbtnTts = findViewById(R.id.fbtnTts);
        tts = new TextToSpeech(this, this);
        tts.setSpeechRate(0.5f);
        fbtnTts.setOnClickListener(this);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Passing true makes the tabs follow later adapter changes; there is one tab per page.
        tabLayout.setupWithViewPager(viewPager, true);
        this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        tvAdhanDetails = findViewById(R.id.tvAdhanDetails);
        // Placeholder text that stays until GetAdhanName's onPostExecute overwrites it.
        tvAdhanDetails.setText(Html.fromHtml("" + AboutAllah.about_Allah_eng));
        admoblaout = findViewById(R.id.admoblaout);
        LoadAds.loadAdmob(AdhanActivity.this, admoblaout);
        // Display size and density are stored for the falling labels: mDisplaySize.right and
        // bottom bound their positions, and mScale turns dp into px.
        Display display = getWindowManager().getDefaultDisplay();
        display.getRectSize(mDisplaySize);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        mScale = displayMetrics.density;


        mRootLayout = findViewById(R.id.container);

        final Handler handler = new Handler();
        // Posted to the main thread through handler because the Timer's own thread must not touch
        // the ViewPager. The post-increment shows currentPage and then advances it, giving 0, 1,
        // ... 5, after which the reset at 6 starts again from 0.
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


        new GetAdhanName().execute();

        // Cancelled in onDestroy; until then its thread keeps posting Update to handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);


    }

    /**
     * Plays the adhanalaqsa raw resource from the start. reset returns the player to the idle
     * state that setDataSource requires, so this works whether the player is new, playing, stopped
     * or finished; prepare runs synchronously on the calling thread. Any failure is only printed.
     */
    public void playSound(int id) {
        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.adhanalaqsa);
            mediaPlayer.reset();

            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // The caller owns this descriptor and may close it once setDataSource has returned.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs the layout's toolbar as the support action bar, whose title instantiateItem later
     * sets through getSupportActionBar.
     */
    private void actionbarview() {
        final Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        final AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

    }

    private void hideOption(int id) {
        // menu is set only in onCreateOptionsMenu. This must not run before the menu has been
        // created.
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    private void showOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Stored so hideOption and showOption can find items later.
        this.menu = menu;

        menuInflater.inflate(R.menu.action_menuforadhan, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A playing adhan is stopped; otherwise playSound starts it again from the beginning,
        // since a stopped player cannot resume without a new prepare.
        if (id == R.id.adhanspeak) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                playSound(0);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fbtnTts) {
            // Reads whatever is on screen: the placeholder until GetAdhanName finishes, then the
            // database description.
            speakOut("" + tvAdhanDetails.getText().toString());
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
    protected void onRestart() {
        super.onRestart();
        // onStop shut the engine down, so a returning screen gets a new one.
        tts = new TextToSpeech(this, this);
        tts.setSpeechRate(0.5f);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Animates one label for ANIM_DURATION after a random delay of 0 to 5999 ms. A single value
     * running from 0 to 1 on an accelerating curve drives rotation, sideways drift and fall
     * together, so all three finish at once.
     */
    public void startAnimation(final TextView aniView) {
        aniView.setPivotX(aniView.getWidth() / 2);
        aniView.setPivotY(aniView.getHeight() / 2);
        final long delay = new Random().nextInt(MAX_DELAY);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Chosen once per animation: angle is 50 to 150 degrees and movex is 0 to width-1 px.
            // With angle 100 and movex 540, at value 0.5 the label is turned 50 degrees and
            // shifted 250 px right.
            int angle = (int) ((Math.random() * 101) + 50);
            int movex = new Random().nextInt((mDisplaySize.right));

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                aniView.setRotation(angle * value);
                aniView.setTranslationX((movex - 40) * value);
                // Falls the display height plus 150 dp; with the -150 dp start margin, the label's
                // top ends at the bottom edge.
                aniView.setTranslationY((mDisplaySize.bottom + mScale * 150) * value);
            }
        });
        animator.start();
    }

    /**
     * Returns the same Mecca text for any position.
     */
    public String adhanDetailText(int postion) {
        return AboutMecca.about_Mecca;
    }

    /**
     * Builds one page per position from pager_item, choosing the image array and the action bar
     * title by a case-insensitive match on adhaneName; every page sets the same title again.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mResources2.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            if (adhaneName.equalsIgnoreCase("Masjid Al-Aqsa")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_1));
                imageView.setImageResource(mResources1[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Masjid Al-Haram")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_2));
                imageView.setImageResource(mResources2[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Jama Masjid")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_3));
                imageView.setImageResource(mResources3[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Masjid Al-Nabawi")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_4));
                imageView.setImageResource(mResources4[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Blue Mosque")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_5));
                imageView.setImageResource(mResources5[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Sheikh Zayed Mosque")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_6));
                imageView.setImageResource(mResources6[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Tuba Shahi Mosque")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_7));
                imageView.setImageResource(mResources7[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("The Great Mosque of Sultan Qabus")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_8));
                imageView.setImageResource(mResources8[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("The Hassan II Mosque")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_9));
                imageView.setImageResource(mResources9[position]);
                container.addView(itemView);

                return itemView;
            } else if (adhaneName.equalsIgnoreCase("Badshahi Mosque")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.adhan_10));
                imageView.setImageResource(mResources10[position]);
                container.addView(itemView);

                return itemView;
            } else {
                // An unmatched name yields null and adds no view to container.
                return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned; the cast requires the pager_item
            // root to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Loads the description for adhaneName off the main thread and shows it when done.
     */
    public class GetAdhanName extends AsyncTask<String, String, Boolean> {
        DataBaseHelper db;
        Dialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            db = new DataBaseHelper(AdhanActivity.this);
            db.openDataBase();
            // Matches the English name column through a bound parameter. Every matching row
            // overwrites desc, so the last row wins; with no row desc stays empty and the text
            // view is cleared.
            Cursor cursor = db.myDataBase.rawQuery("SELECT * FROM adhan WHERE adhannameenglish = ?",
                    new String[]{String.valueOf(adhaneName)});

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            // The column follows Util.currentSelectedLanguage: urd, hin and ara
                            // pick their own columns, and any other value, null included, falls
                            // back to English.
                            if ("urd".equalsIgnoreCase(Util.currentSelectedLanguage)) {
                                desc = cursor.getString(cursor.getColumnIndex("adhandescriptionurdu"));
                            } else if ("hin".equalsIgnoreCase(Util.currentSelectedLanguage)) {
                                desc = cursor.getString(cursor.getColumnIndex("adhandescriptionhindi"));
                            } else if ("ara".equalsIgnoreCase(Util.currentSelectedLanguage)) {
                                desc = cursor.getString(cursor.getColumnIndex("adhandescriptionarabic"));
                            } else {
                                desc = cursor.getString(cursor.getColumnIndex("adhandescriptionenglish"));
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    Log.e("Database Exception : ", e.getMessage());
                }
                cursor.close();
            }
            db.close();
            // Always true, and onPostExecute does not read it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread, where the text view may be changed.
            tvAdhanDetails.setText(Html.fromHtml(""+desc));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                speakOut("");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * Both branches send speech to the music stream and use QUEUE_FLUSH, which drops anything
     * still queued or speaking. From API 21 the Bundle overload is used with a null utterance id,
     * while older versions take the stream as a string in a HashMap.
     */
    public void speakOut(String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }

    }

    /**
     * Halts current speech but keeps the engine usable, unlike onStop.
     */
    public void stopSpeak() {
        if (tts != null) {
            tts.stop();
        }

    }

    @Override
    protected void onStop() {
        // Frees the engine while the screen is hidden; onRestart builds a new one before the user
        // can press speak again.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();

    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Ends the auto-advance timer thread; the MediaPlayer cannot be used after release.
        timer.cancel();
        mediaPlayer.release();
        super.onDestroy();

    }


    /**
     * Each run sends one empty message, and mHandler then adds and animates one falling label on
     * the main thread. handleMessage does not check the what value.
     */
    private class ExeTimerTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);
        }
    }
}
