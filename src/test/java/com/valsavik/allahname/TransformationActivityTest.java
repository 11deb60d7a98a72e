/*
 * Robolectric tests for the name details pager, which is reached the way a user reaches it: home
 * screen, names list, then the fourth row. The setup stores the activity's controller, the
 * activity and its ViewPager, so each test can drive the lifecycle, read the pages' widgets and
 * inspect the pager's transformer. The tests check page contents, how the speech engine is handed
 * over and reused, sharing and copying, and every page transformer the activity can be asked for.
 */
package com.valsavik.allahname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valsavik.allahname.Transformations.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TransformationActivityTest {
    /**
     * Each key is sent verbatim as the "transformation" extra, and each value is the transformer
     * class that extra must yield; insertion order keeps the loops and their failure messages in a
     * fixed order.
     */
    static final Map<String, Class<?>> TRANSFORMATIONS = new LinkedHashMap<>();

    static {
        TRANSFORMATIONS.put("slow transformation", SlowTransformation.class);
        TRANSFORMATIONS.put("simple transformation", SimpleTransformation.class);
        TRANSFORMATIONS.put("depth transformation", DepthTransformation.class);
        TRANSFORMATIONS.put("zoom transformation", ZoomOutTransformation.class);
        TRANSFORMATIONS.put("clock_spin  transformation", Clock_SpinTransformation.class);
        TRANSFORMATIONS.put("anticlock_spin transformation", AntiClockSpinTransformation.class);
        TRANSFORMATIONS.put("fidget_spinner transformation", FidgetSpinTransformation.class);
        TRANSFORMATIONS.put("vertical_flip transformation", VerticalFlipTransformation.class);
        TRANSFORMATIONS.put("horizontal_flip transformation", HorizontalFlipTransformation.class);
        TRANSFORMATIONS.put("pop transformation", PopTransformation.class);
        TRANSFORMATIONS.put("fade_out transformation", FadeOutTransformation.class);
        TRANSFORMATIONS.put("cube_out transformation", CubeOutRotationTransformation.class);
        TRANSFORMATIONS.put("cube_in transformation", CubeInRotationTransformation.class);
        TRANSFORMATIONS.put("cube_out_scaling transformation", CubeOutScalingTransformation.class);
        TRANSFORMATIONS.put("cube_in_scaling transformation", CubeInScalingTransformation.class);
        TRANSFORMATIONS.put("cube_out_depth transformation", CubeOutDepthTransformation.class);
        TRANSFORMATIONS.put("cube_in_depth transformation", CubeInDepthTransformation.class);
        TRANSFORMATIONS.put("hinge transformation", HingeTransformation.class);
        TRANSFORMATIONS.put("gate transformation", GateTransformation.class);
        TRANSFORMATIONS.put("toss transformation", TossTransformation.class);
        TRANSFORMATIONS.put("fan transformation", FanTransformation.class);
        TRANSFORMATIONS.put("spinner transformation", SpinnerTransformation.class);
        TRANSFORMATIONS.put("vertical_shut_transformation", VerticalShutTransformation.class);
    }

    /**
     * The setup fills these before each test; the controller lets a test pause, stop, restart and
     * resume the same activity.
     */
    ActivityController<TransformationActivity> screen;
    TransformationActivity details;
    ViewPager pager;

    /** Opens the details pager the way a user does: the fourth row's body in the names list. */
    @Before
    public void openTheFourthName() {
        // The open helper taps the names button on the home screen and asserts that the tap
        // started the names list.
        Allahname names = Screens.open(Screens.home(), R.id.btnNames, Allahname.class);
        ListView list = names.findViewById(R.id.listView_allahname);
        // Index 3 is the fourth row; the click goes to the row's inner layout rather than the row
        // itself.
        list.getChildAt(3).findViewById(R.id.rlItemfillview).performClick();
        // The started helper asserts that the tap asked for the details screen and builds it from
        // that same intent, so whatever the row put in the intent reaches the activity.
        screen = Screens.started(names, TransformationActivity.class);
        details = screen.get();
        pager = details.findViewById(R.id.viewPager);
    }

    /**
     * The adapter's item for a position is cast to a Fragment, and its view is returned so tests
     * can read that page's widgets directly.
     */
    private View page(int position) {
        return ((Fragment) details.pagerAdapter.instantiateItem(pager, position)).getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOpensItsPageWithTheDepthTransformationAndNeighboursFollowReleasingTheOldSpeechEngine() {
        assertEquals(3, pager.getCurrentItem());
        // ViewPager has no getter for its transformer, so the private field is read by reflection.
        assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof DepthTransformation);
        Item_Nameofallah fourth = Util.itemList.get(3);
        View page = page(3);
        assertEquals(fourth.getEnglishname(), text(page, R.id.tvtitle));
        assertEquals(fourth.getUrduname(), text(page, R.id.tvAllahName));
        assertEquals(fourth.getLongdescription(), text(page, R.id.tvgodDescription));

        // The engine in use before the swipe is kept, so the test can check that it was shut down
        // once page 4 became current.
        TextToSpeech first = details.tts;
        pager.setCurrentItem(4);
        assertEquals(Util.itemList.get(4).getEnglishname(), text(page(4), R.id.tvtitle));
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void speakSaysTheLongDescriptionAlsoAfterComingBackAndASecondTapWhileSpeakingStops() {
        page(3).findViewById(R.id.fbspeakDescription).performClick();
        assertEquals(Util.itemList.get(3).getLongdescription(), shadowOf(details.tts).getLastSpokenText());

        // A full background-and-return round trip; the later assertions require that speaking
        // still works and that the engine is not left shut down.
        screen.pause().stop().restart().resume();
        page(3).findViewById(R.id.fbspeakDescription).performClick();
        assertFalse(shadowOf(details.tts).isShutdown());
        assertEquals(Util.itemList.get(3).getLongdescription(), shadowOf(details.tts).getLastSpokenText());

        // The host has no speech engine that reports speaking, so one that always does stands in.
        details.tts = new TextToSpeech(details, details) {
            @Override
            public boolean isSpeaking() {
                return true;
            }
        };
        // With an engine that reports it is speaking, the tap must stop it and say nothing new, so
        // the last spoken text stays null.
        page(3).findViewById(R.id.fbspeakDescription).performClick();
        ShadowTextToSpeech speaking = shadowOf(details.tts);
        assertTrue(speaking.isStopped());
        assertEquals(null, speaking.getLastSpokenText());
    }

    @Test
    public void shareAndCopyCarryTheArabicNameAndTheShownText() {
        View page = page(3);
        // The expected text is the Arabic name field, a newline, then the description exactly as
        // the page shows it.
        String expected = Util.itemList.get(3).getUrduname() + "\n" + text(page, R.id.tvgodDescription);

        page.findViewById(R.id.fbShare).performClick();
        // Sharing goes through a chooser, and the real share intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.fbCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void eachNamedTransformationSetsItsOwnTransformer() {
        for (Map.Entry<String, Class<?>> named : TRANSFORMATIONS.entrySet()) {
            // Each activity is built from a fresh intent that carries only the transformation
            // extra, with no row tap involved.
            Intent intent = new Intent(details, TransformationActivity.class).putExtra("transformation", named.getKey());
            TransformationActivity activity = Robolectric.buildActivity(TransformationActivity.class, intent).setup().get();
            ViewPager viewPager = activity.findViewById(R.id.viewPager);
            // The key is the failure message, so a wrong class names the entry that caused it.
            assertEquals(named.getKey(), named.getValue(),
                    ReflectionHelpers.getField(viewPager, "mPageTransformer").getClass());
        }
    }

    @Test
    public void everyTransformerShowsTheCurrentPageWholeAndHidesPagesFurtherOut() throws Exception {
        for (Class<?> type : TRANSFORMATIONS.values()) {
            // Every listed class must have a no-argument constructor, because it is instantiated
            // reflectively.
            ViewPager.PageTransformer transformer = (ViewPager.PageTransformer) type.getDeclaredConstructor().newInstance();
            View page = new View(RuntimeEnvironment.getApplication());
            // The page gets a 100 by 200 size, so transformers that scale by the page's width or
            // height work on non-zero values.
            page.layout(0, 0, 100, 200);
            String name = type.getSimpleName();
            // The same view is reused for positions -2 and 2, so the second pass also checks that
            // position 0 undoes whatever the far position changed.
            for (float out : new float[]{-2f, 2f}) {
                // The neighbours are visited before 0, so the centre checks prove that position 0
                // resets alpha, visibility, scale, rotation and translation, not merely that they
                // were never changed.
                transformer.transformPage(page, 0.5f);
                transformer.transformPage(page, -0.5f);
                transformer.transformPage(page, 0f);
                assertEquals(name, 1f, page.getAlpha(), 0f);
                assertEquals(name, View.VISIBLE, page.getVisibility());
                assertEquals(name, 1f, page.getScaleX(), 0f);
                assertEquals(name, 1f, page.getScaleY(), 0f);
                assertEquals(name, 0f, page.getRotation() + page.getRotationX() + page.getRotationY(), 0f);
                assertEquals(name, 0f, page.getTranslationX() + page.getTranslationY(), 0f);

                transformer.transformPage(page, out);
                // Beyond one page out, a page passes if it is either fully transparent or not
                // visible.
                assertTrue(name, page.getAlpha() == 0f || page.getVisibility() != View.VISIBLE);
            }
        }
    }
}
