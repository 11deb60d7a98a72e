/*
 * Robolectric tests of the names list screen, opened from the home screen. They cover row
 * contents, playback of each name's audio through the shared static player Util.mp and the item
 * icons, advance on completion, the set-as dialog and stopping audio on leaving. assertPlaying
 * checks one playing row from three sides: the player's source, that it is playing, and that only
 * that row's item carries playround.
 */
package com.valsavik.allahname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AllahnameTest {
    Allahname names;
    ListView list;

    @Before
    public void openTheNames() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An asset is told by its offset in the package, since all assets share one file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        // Util.mp is static, so it is cleared to keep a player from an earlier test out of this
        // one.
        Util.mp = null;
        names = Screens.open(Screens.home(), R.id.btnNames, Allahname.class);
        list = names.findViewById(R.id.listView_allahname);
    }

    private View row(int position) {
        // ListView children exist only for visible rows, so a list position is shifted by the
        // first visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The player plays asset (row + 1).ogg, only that row shows as playing, the others idle. */
    private void assertPlaying(int row) throws Exception {
        // Builds the expected source the same way the transform does; row 0 maps to 1.ogg.
        long offset = names.getAssets().openFd((row + 1) + ".ogg").getStartOffset();
        assertEquals(DataSource.toDataSource("offset " + offset), shadowOf(Util.mp).getDataSource());
        assertTrue(Util.mp.isPlaying());
        for (int i = 0; i < Util.itemList.size(); i++) {
            assertEquals(i == row ? R.drawable.playround : R.drawable.paushround, Util.itemList.get(i).getImgbk());
        }
    }

    @Test
    public void eachRowShowsItsNamesAndMeaningAndBackLeaves() {
        View second = row(1);
        assertEquals("الرحمن", ((TextView) second.findViewById(R.id.textView_urdu)).getText().toString());
        assertEquals("Ar-Rahman", ((TextView) second.findViewById(R.id.textView_allhaname)).getText().toString());
        assertEquals("The Most Gracious", ((TextView) second.findViewById(R.id.textView_allahdescription)).getText().toString());

        names.findViewById(R.id.imgAllahNameListBack).performClick();
        assertTrue(names.isFinishing());
    }

    @Test
    public void playPlaysTheCurrentRowAndASecondTapPauses() throws Exception {
        View play = names.findViewById(R.id.fbtnPlayPaush);
        play.performClick();
        assertPlaying(0);

        play.performClick();
        assertFalse(Util.mp.isPlaying());
        // Pausing leaves false in the button's tag.
        assertEquals(false, play.getTag());
    }

    @Test
    public void nextAndPreviousMoveOneRowAndPlay() throws Exception {
        names.findViewById(R.id.fbtnNext).performClick();
        assertPlaying(1);
        names.findViewById(R.id.fbtnPrevious).performClick();
        assertPlaying(0);
    }

    @Test
    public void completionPlaysTheNextRowAndAfterTheLastWrapsWithoutPlaying() throws Exception {
        // Row 97 plus one Next is 98, one completion reaches 99, the last of the 100 names, and
        // the next completion wraps.
        names.rowPosition = 97;
        names.findViewById(R.id.fbtnNext).performClick();
        assertPlaying(98);

        shadowOf(Util.mp).invokeCompletionListener();
        assertPlaying(99);

        MediaPlayer last = Util.mp;
        shadowOf(last).invokeCompletionListener();
        // Past the last row the same player is kept, not playing, with the position back at 0 and
        // every icon reset.
        assertSame(last, Util.mp);
        assertFalse(Util.mp.isPlaying());
        assertEquals(0, names.rowPosition);
        for (Item_Nameofallah name : Util.itemList) {
            assertEquals(R.drawable.paushround, name.getImgbk());
        }
    }

    @Test
    public void aRowsPlayIconPlaysThatRowAndCompletionOnlyResetsItsIcon() throws Exception {
        // Playing from a row's icon also moves rowPosition there; unlike the bottom controls, its
        // completion keeps the same player and only resets that row's icon.
        row(3).findViewById(R.id.imageButton_play).performClick();
        assertPlaying(3);

        MediaPlayer player = Util.mp;
        shadowOf(player).invokeCompletionListener();
        assertSame(player, Util.mp);
        assertEquals(3, names.rowPosition);
        assertEquals(R.drawable.paushround, Util.itemList.get(3).getImgbk());
    }

    @Test
    public void setAsOpensItsDialogAndARowTogglesItsBox() {
        row(1).findViewById(R.id.tvSetas).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is built from the row's English name.
        assertEquals("Set Ar-Rahman as ?", shadowOf(dialog).getTitle().toString());
        CheckBox ringtone = dialog.findViewById(R.id.chkRingtone);
        // Tapping the ringtone row, not the box, toggles the box each time.
        dialog.findViewById(R.id.llRingtone).performClick();
        assertTrue(ringtone.isChecked());
        dialog.findViewById(R.id.llRingtone).performClick();
        assertFalse(ringtone.isChecked());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is checked as closed only after the main looper has run the pending
        // dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingTheScreenStopsTheAudio() throws Exception {
        names.findViewById(R.id.fbtnPlayPaush).performClick();
        assertPlaying(0);

        // Back leaves Util.mp set but not playing.
        names.onBackPressed();
        assertFalse(Util.mp.isPlaying());
    }
}
