/*
 * Robolectric tests that drive the adhan list and the mosque screens from the home screen's Adhan
 * button. Each test starts from a fresh home activity and a started list activity. openMosque taps
 * a list label, takes the started mosque screen and waits for its details before the test reads
 * them. The tests cover the self-turning picture pagers and their timers, localized titles and
 * descriptions, speech across a restart, adhan playback through the menu, and the share item tied
 * to the collapsing app bar.
 */
package com.valsavik.allahname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdhanTest {
    MainActivity home;
    ActivityController<AdhanListActivity> listScreen;
    AdhanListActivity list;

    @Before
    public void openTheAdhanList() {
        // The shadow player needs media info for a data source before it can be prepared; this
        // gives every source 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = Screens.home();
        home.findViewById(R.id.btnAdhan).performClick();
        // The list is reached through this controller so tests can move it through pause, stop and
        // destroy.
        listScreen = Screens.started(home, AdhanListActivity.class);
        list = listScreen.get();
    }

    private ActivityController<AdhanActivity> openMosque(int labelId) throws InterruptedException {
        list.findViewById(labelId).performClick();
        ActivityController<AdhanActivity> screen = Screens.started(list, AdhanActivity.class);
        TextView details = screen.get().findViewById(R.id.tvAdhanDetails);
        // Waits until the details no longer begin with "According to" before any assertion reads
        // them.
        Screens.waitFor(() -> !details.getText().toString().startsWith("According to"));
        return screen;
    }

    /** A cancelled Timer refuses new tasks. */
    private static void assertCancelled(Timer timer) {
        // Scheduling with zero delay throws IllegalStateException on a cancelled timer; on a live
        // one the empty task would just run.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    private static String details(AdhanActivity adhan) {
        return ((TextView) adhan.findViewById(R.id.tvAdhanDetails)).getText().toString();
    }

    /** The pictures' timer fires on its own thread, first after half a second. */
    @Test
    public void theListsPicturesTurnByThemselvesUntilTheScreenCloses() throws InterruptedException {
        // Setting currentPage alone, without touching the pager, must move the pager to page 2, so
        // the timer's task is what applies currentPage.
        list.currentPage = 2;
        Screens.waitFor(() -> list.viewPager.getCurrentItem() == 2);

        // Destroying through pause and stop must leave the timer cancelled.
        listScreen.pause().stop().destroy();
        assertCancelled(list.timer);
    }

    @Test
    public void eachMosqueShowsItsTitleAndDescriptionInTheChosenLanguage() throws InterruptedException {
        AdhanActivity aqsa = openMosque(R.id.tvAdhan_1).get();
        // The label passes the English mosque name in the adhanname extra, while the bar shows the
        // string resource.
        assertEquals("Masjid Al-Aqsa", aqsa.getIntent().getStringExtra("adhanname"));
        assertEquals(aqsa.getString(R.string.adhan_1), aqsa.getSupportActionBar().getTitle().toString());
        assertTrue(details(aqsa).startsWith("Masjid Al-Aqsa stands in the Old City of Jerusalem"));

        AdhanActivity blue = openMosque(R.id.tvAdhan_5).get();
        assertEquals(blue.getString(R.string.adhan_5), blue.getSupportActionBar().getTitle().toString());
        assertTrue(details(blue).startsWith("The Sultan Ahmed Mosque in Istanbul"));

        // The language radio on the still-open home screen changes the shared setting, so the next
        // mosque screen opened shows Urdu.
        home.findViewById(R.id.rbUrdu).performClick();
        assertTrue(details(openMosque(R.id.tvAdhan_5).get()).startsWith("استنبول کی سلطان احمد مسجد"));
    }

    @Test
    public void theAdhanScreensPicturesTurnByThemselvesUntilTheScreenCloses() throws InterruptedException {
        ActivityController<AdhanActivity> screen = openMosque(R.id.tvAdhan_2);
        AdhanActivity adhan = screen.get();
        ViewPager pager = adhan.findViewById(R.id.viewpager);
        adhan.currentPage = 2;
        Screens.waitFor(() -> pager.getCurrentItem() == 2);

        screen.pause().stop().destroy();
        assertCancelled(adhan.timer);
    }

    @Test
    public void theSpeechButtonReadsTheDescriptionAlsoAfterLeavingAndComingBack() throws InterruptedException {
        ActivityController<AdhanActivity> screen = openMosque(R.id.tvAdhan_3);
        AdhanActivity adhan = screen.get();
        adhan.findViewById(R.id.fbtnTts).performClick();
        assertEquals(details(adhan), shadowOf(adhan.tts).getLastSpokenText());

        // A full leave-and-return cycle must keep the speech engine usable: not shut down and
        // still speaking the current details.
        screen.pause().stop().restart().resume();
        adhan.findViewById(R.id.fbtnTts).performClick();
        assertFalse(shadowOf(adhan.tts).isShutdown());
        assertEquals(details(adhan), shadowOf(adhan.tts).getLastSpokenText());
    }

    @Test
    public void theMenuItemPlaysTheAdhanATapWhilePlayingStopsItAndClosingReleasesIt() throws InterruptedException {
        ActivityController<AdhanActivity> screen = openMosque(R.id.tvAdhan_4);
        AdhanActivity adhan = screen.get();
        shadowOf(adhan).clickMenuItem(R.id.adhanspeak);
        assertTrue(adhan.mediaPlayer.isPlaying());

        // The second tap stops rather than pauses, leaving the player in STOPPED.
        shadowOf(adhan).clickMenuItem(R.id.adhanspeak);
        assertFalse(adhan.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(adhan.mediaPlayer).getState());

        // Started a third time and then destroyed, the player must be in END, the state after
        // release().
        shadowOf(adhan).clickMenuItem(R.id.adhanspeak);
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(adhan.mediaPlayer).getState());
    }

    @Test
    public void shareShowsOnlyWhileTheBarIsCollapsedAndSendsTheStoreLink() {
        MenuItem share = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share);
        AppBarLayout appBar = list.findViewById(R.id.appBarLayout);
        assertFalse(share.isVisible());

        // Collapsing without animation and then idling the main looper lets pending layout and
        // callbacks run before visibility is checked.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isVisible());

        shadowOf(list).clickMenuItem(R.id.share);
        // Share starts a chooser whose EXTRA_INTENT wraps the send intent, which carries the store
        // link as EXTRA_TEXT.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.valsavik.allahname",
                send.getStringExtra(Intent.EXTRA_TEXT));

        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isVisible());
    }
}
