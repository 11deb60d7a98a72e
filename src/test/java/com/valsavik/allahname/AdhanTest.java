package com.valsavik.allahname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdhanTest {
    MainActivity home;
    AdhanListActivity list;

    @Before
    public void openTheAdhanList() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = Screens.home();
        list = Screens.open(home, R.id.btnAdhan, AdhanListActivity.class);
    }

    private AdhanActivity openMosque(int labelId) throws InterruptedException {
        AdhanActivity adhan = Screens.open(list, labelId, AdhanActivity.class);
        TextView details = adhan.findViewById(R.id.tvAdhanDetails);
        Screens.waitFor(() -> !details.getText().toString().startsWith("According to"));
        return adhan;
    }

    private static String details(AdhanActivity adhan) {
        return ((TextView) adhan.findViewById(R.id.tvAdhanDetails)).getText().toString();
    }

    /** The pictures' timer fires on its own thread, first after half a second. */
    @Test
    public void theListsPicturesTurnByThemselves() throws InterruptedException {
        list.currentPage = 2;
        Screens.waitFor(() -> list.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void eachMosqueShowsItsTitleAndDescriptionInTheChosenLanguage() throws InterruptedException {
        AdhanActivity aqsa = openMosque(R.id.tvAdhan_1);
        assertEquals("Masjid Al-Aqsa", aqsa.getIntent().getStringExtra("adhanname"));
        assertEquals(aqsa.getString(R.string.adhan_1), aqsa.getSupportActionBar().getTitle().toString());
        assertTrue(details(aqsa).startsWith("Masjid Al-Aqsa stands in the Old City of Jerusalem"));

        AdhanActivity blue = openMosque(R.id.tvAdhan_5);
        assertEquals(blue.getString(R.string.adhan_5), blue.getSupportActionBar().getTitle().toString());
        assertTrue(details(blue).startsWith("The Sultan Ahmed Mosque in Istanbul"));

        home.findViewById(R.id.rbUrdu).performClick();
        assertTrue(details(openMosque(R.id.tvAdhan_5)).startsWith("استنبول کی سلطان احمد مسجد"));
    }

    @Test
    public void theAdhanScreensPicturesTurnByThemselves() throws InterruptedException {
        AdhanActivity adhan = openMosque(R.id.tvAdhan_2);
        ViewPager pager = adhan.findViewById(R.id.viewpager);
        adhan.currentPage = 2;
        Screens.waitFor(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void theSpeechButtonReadsTheDescription() throws InterruptedException {
        AdhanActivity adhan = openMosque(R.id.tvAdhan_3);
        adhan.findViewById(R.id.fbtnTts).performClick();
        assertEquals(details(adhan), shadowOf(adhan.tts).getLastSpokenText());
    }

    @Test
    public void theMenuItemPlaysTheAdhanAndATapWhilePlayingStopsIt() throws InterruptedException {
        AdhanActivity adhan = openMosque(R.id.tvAdhan_4);
        shadowOf(adhan).clickMenuItem(R.id.adhanspeak);
        assertTrue(adhan.mediaPlayer.isPlaying());

        shadowOf(adhan).clickMenuItem(R.id.adhanspeak);
        assertFalse(adhan.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(adhan.mediaPlayer).getState());
    }

    @Test
    public void shareShowsOnlyWhileTheBarIsCollapsedAndSendsTheStoreLink() {
        MenuItem share = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share);
        AppBarLayout appBar = list.findViewById(R.id.appBarLayout);
        assertFalse(share.isVisible());

        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isVisible());

        shadowOf(list).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.valsavik.allahname",
                send.getStringExtra(Intent.EXTRA_TEXT));

        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isVisible());
    }
}
