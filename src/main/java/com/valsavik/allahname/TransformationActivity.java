/*
 * Hosts a swipeable pager of detail pages, one per entry in Util.itemList, opened at the index and
 * with the page animation named by the launching intent. It owns the text-to-speech engine that
 * detail pages reach through the public tts field, speakOut and stopSpeak. The engine is shut down
 * on page change, stop and destroy, and rebuilt on page change and restart. Each new engine
 * reports back through onInit, which sets its language from Util.currentSelectedLanguage.
 */
package com.valsavik.allahname;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsavik.allahname.Fragments.DetailsFragment;
import com.valsavik.allahname.Transformations.AntiClockSpinTransformation;
import com.valsavik.allahname.Transformations.Clock_SpinTransformation;
import com.valsavik.allahname.Transformations.CubeInDepthTransformation;
import com.valsavik.allahname.Transformations.CubeInRotationTransformation;
import com.valsavik.allahname.Transformations.CubeInScalingTransformation;
import com.valsavik.allahname.Transformations.CubeOutDepthTransformation;
import com.valsavik.allahname.Transformations.CubeOutRotationTransformation;
import com.valsavik.allahname.Transformations.CubeOutScalingTransformation;
import com.valsavik.allahname.Transformations.DepthTransformation;
import com.valsavik.allahname.Transformations.FadeOutTransformation;
import com.valsavik.allahname.Transformations.FanTransformation;
import com.valsavik.allahname.Transformations.FidgetSpinTransformation;
import com.valsavik.allahname.Transformations.GateTransformation;
import com.valsavik.allahname.Transformations.HingeTransformation;
import com.valsavik.allahname.Transformations.HorizontalFlipTransformation;
import com.valsavik.allahname.Transformations.PopTransformation;
import com.valsavik.allahname.Transformations.SimpleTransformation;
import com.valsavik.allahname.Transformations.SlowTransformation;
import com.valsavik.allahname.Transformations.SpinnerTransformation;
import com.valsavik.allahname.Transformations.TossTransformation;
import com.valsavik.allahname.Transformations.VerticalFlipTransformation;
import com.valsavik.allahname.Transformations.VerticalShutTransformation;
import com.valsavik.allahname.Transformations.ZoomOutTransformation;

import java.util.Locale;

public class TransformationActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Page to open first, from the "selectedPosition" intent extra, or 0 when absent.
     */
    int selectedPosition=0;
    ViewPager viewPager;
    Intent intent;
    /**
     * Replaced by a new instance after each shutdown, so callers must read this field at each use
     * rather than keep a copy.
     */
    public TextToSpeech tts;

    PagerAdapter pagerAdapter;

    /**
     * Builds pages on demand from the shared static list, so page count and contents follow
     * Util.itemList, which must be filled before this activity starts.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {


        public PagerAdapter(FragmentManager fm) {
            super(fm);


        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment holding that entry and its index; the state adapter
            // destroys off-screen pages and calls this again when they come back.
            return DetailsFragment.newInstance(Util.itemList.get(position), position);
        }

        @Override
        public int getCount() {
            return Util.itemList.size();
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter adds no saved page state to the pager's saved
            // instance state.
            return null;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so a data-set change rebuilds all
            // pages instead of reusing them.
            return PagerAdapter.POSITION_NONE;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transformation);
        LoadAds.loadAdmob(this, findViewById(R.id.admoblaout));
        selectedPosition = getIntent().getIntExtra("selectedPosition", 0);

        viewPager = findViewById(R.id.viewPager);
        // Passing this activity as listener makes the engine call onInit later, once it is ready.
        tts = new TextToSpeech(this, this);
        // 0.5 is half the normal speaking rate; it has to be set again on each new engine.
        tts.setSpeechRate(0.5f);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Runs after the adapter is set so the index can be checked against getCount; an index
        // past the end is clamped to the last page.
        viewPager.setCurrentItem(selectedPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops speech from the previous page and releases its engine before it is
                // replaced.
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
               // The new engine calls onInit again, which reapplies the language and issues the
               // empty speakOut.
               tts = new TextToSpeech(TransformationActivity.this, TransformationActivity.this);
                tts.setSpeechRate(0.5f);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

// List of Transformations

        SlowTransformation slowtransform = new SlowTransformation();
        SimpleTransformation simpletransformation = new SimpleTransformation();
        DepthTransformation depthtransform = new DepthTransformation();
        ZoomOutTransformation zoomtransform = new ZoomOutTransformation();
        Clock_SpinTransformation spintransform = new Clock_SpinTransformation();
        AntiClockSpinTransformation anticlockspintransform = new AntiClockSpinTransformation();
        FidgetSpinTransformation fidgetspintransform = new FidgetSpinTransformation();
        VerticalFlipTransformation verticalflip = new VerticalFlipTransformation();
        HorizontalFlipTransformation horizontalflip = new HorizontalFlipTransformation();
        PopTransformation popTransformation = new PopTransformation();
        FadeOutTransformation fadeoutTransformation = new FadeOutTransformation();
        CubeOutRotationTransformation cubeoutTransformation = new CubeOutRotationTransformation();
        CubeInRotationTransformation cubeinTransformation = new CubeInRotationTransformation();
        CubeOutScalingTransformation cubeoutscaleTransformation = new CubeOutScalingTransformation();
        CubeInScalingTransformation cubeinscaleTransformation = new CubeInScalingTransformation();
        CubeOutDepthTransformation cubeoutdepthTransformation = new CubeOutDepthTransformation();
        CubeInDepthTransformation cubeindepthTransformation = new CubeInDepthTransformation();
        HingeTransformation hingeTransformation = new HingeTransformation();
        GateTransformation gateTransformation = new GateTransformation();
        TossTransformation tossTransformation = new TossTransformation();
        FanTransformation fanTransformation = new FanTransformation();
        SpinnerTransformation spinnerTransformation = new SpinnerTransformation();
        VerticalShutTransformation verticalShutTransformation = new VerticalShutTransformation();


//        Pick the page transformer named by the intent
        intent = getIntent();
        String transform = intent.getStringExtra("transformation");

        // Keys must match exactly, including the double space in the clock-spin key and the
        // underscores in the vertical-shut key; a name that matches no case leaves the pager
        // without a page transformer. The true argument makes the pager draw pages from last to
        // first.
        switch (transform) {
            case "slow transformation":
                viewPager.setPageTransformer(true,slowtransform);
                break;
            case "simple transformation":
                viewPager.setPageTransformer(true, simpletransformation);
                break;
            case "depth transformation":
                viewPager.setPageTransformer(true,depthtransform);
                break;
            case "zoom transformation":
                viewPager.setPageTransformer(true,zoomtransform);
                break;
            case "clock_spin  transformation":
                viewPager.setPageTransformer(true,spintransform);
                break;
            case "anticlock_spin transformation":
                viewPager.setPageTransformer(true, anticlockspintransform);
                break;
            case "fidget_spinner transformation":
                viewPager.setPageTransformer(true,fidgetspintransform);
                break;
            case "vertical_flip transformation":
                viewPager.setPageTransformer(true,verticalflip);
                break;
            case "horizontal_flip transformation":
                viewPager.setPageTransformer(true,horizontalflip);
                break;
            case "pop transformation":
                viewPager.setPageTransformer(true,popTransformation);
                break;
            case "fade_out transformation":
                viewPager.setPageTransformer(true,fadeoutTransformation);
                break;
            case "cube_out transformation":
                viewPager.setPageTransformer(true,cubeoutTransformation);
                break;
            case "cube_in transformation":
                viewPager.setPageTransformer(true,cubeinTransformation);
                break;
            case "cube_out_scaling transformation":
                viewPager.setPageTransformer(true,cubeoutscaleTransformation);
                break;
            case "cube_in_scaling transformation":
                viewPager.setPageTransformer(true,cubeinscaleTransformation);
                break;
            case "cube_out_depth transformation":
                viewPager.setPageTransformer(true,cubeoutdepthTransformation);
                break;
            case "cube_in_depth transformation":
                viewPager.setPageTransformer(true,cubeindepthTransformation);
                break;
            case "hinge transformation":
                viewPager.setPageTransformer(true,hingeTransformation);
                break;
            case "gate transformation":
                viewPager.setPageTransformer(true, gateTransformation);
                break;
            case "toss transformation":
                viewPager.setPageTransformer(true, tossTransformation);
                break;
            case "fan transformation":
                viewPager.setPageTransformer(true,fanTransformation);
                break;
            case "spinner transformation":
                viewPager.setPageTransformer(true, spinnerTransformation);
                break;
            case "vertical_shut_transformation":
                viewPager.setPageTransformer(true, verticalShutTransformation);
                break;
        }

    }


    /**
     * Runs once for each engine created; the API level is required by Locale.forLanguageTag.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // The app's code, such as "eng" or "urd", is passed straight to a Locale, and the
            // result says whether the engine has voice data for it.
            int result = tts.setLanguage(Locale.forLanguageTag(Util.currentSelectedLanguage));

            // Only missing or unsupported data is logged; every other result falls through to
            // speakOut.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                // Speaking the empty string with QUEUE_FLUSH drops anything already queued on this
                // engine.
                speakOut("");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * QUEUE_FLUSH discards whatever the engine is saying or has queued, so each call replaces
     * speech rather than adding to it.
     */
    public void speakOut(String s) {
        tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Halts current speech but keeps the engine alive, unlike the page-change and lifecycle paths,
     * which shut it down.
     */
    public void stopSpeak() {
        if (tts != null) {
            tts.stop();
        }
    }


    @Override
    protected void onStop() {
        // After shutdown, onRestart or the next page selection builds a new engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Replaces the engine shut down in onStop, because onRestart only follows onStop.
        tts = new TextToSpeech(this, this);
        tts.setSpeechRate(0.5f);
    }

    @Override
    public void onDestroy() {
        // Releases whichever engine is current when the activity ends.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    }
