/*
 * Plays one audio clip per list row from assets, optionally chaining through the rows, with next,
 * previous and play/pause buttons. rowPosition is the current row, and the play button's Boolean
 * tag holds the play/pause state that playallahname reads. Playback goes through the shared
 * Util.mp, and the playing row is marked by setting imgbk on Util.itemList, then refreshing the
 * adapter. When a clip ends, the completion listener advances to the next row unless isFromadapter
 * is set. Playback stops on pause and on back.
 */
package com.valsavik.allahname;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Allahname extends Activity implements View.OnClickListener {

    ListView lv;
    Adapter_Nameofallah adapter;
    SharedPreferences sharedpreferences;
    PopupWindow mypopupWindow;
    FloatingActionButton fbtnNext, fbtnPlayPaush, fbtnPrevious;
    ImageView imgSetting;
    /**
     * Every button path here clears it. When it is true, playallahname plays whatever the button
     * tag says, and clip completion does not advance the row.
     */
    boolean isFromadapter = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allahname);
        fbtnPrevious = findViewById(R.id.fbtnPrevious);
        fbtnPrevious.setOnClickListener(this);
        fbtnNext = findViewById(R.id.fbtnNext);
        fbtnNext.setOnClickListener(this);
        fbtnPlayPaush = findViewById(R.id.fbtnPlayPaush);
        fbtnPlayPaush.setOnClickListener(this);
        // Starts false, meaning not playing, so the first play/pause tap flips it to true and
        // starts playback.
        fbtnPlayPaush.setTag(false);


        sharedpreferences = getSharedPreferences(Util.MyPREFERENCES, MODE_PRIVATE);
        // The saved language defaults to "eng" and is published through the static
        // Util.currentSelectedLanguage.
        Util.currentSelectedLanguage = sharedpreferences.getString("language", "eng");


        findViewById(R.id.imgAllahNameListBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        lv = findViewById(R.id.listView_allahname);
        adapter = new Adapter_Nameofallah(this, Util.itemList, fbtnPlayPaush);

        lv.setAdapter(adapter);
        LoadAds.loadInterstitialAds(this);

    }

    /**
     * Asset names are 1-based: rowPosition 0 opens "1.ogg". Each call creates a new player in
     * Util.mp. If opening or preparing fails, the error is printed and no sound plays, but the
     * completion listener is still attached.
     */
    public void getfilefromassest() {
        if (rowPosition >= 0) {

            Util.mp = new MediaPlayer();

            try {
                Util.mp.reset();
                AssetFileDescriptor afd = this.getApplicationContext().getAssets().openFd(rowPosition + 1 + ".ogg");
                Util.mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                Util.mp.prepare();
                Util.mp.start();

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Util.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer player) {

                    // Chain mode: marks the finished row paused and moves on to play the next one.
                    // After index 99 it resets to row 0 without starting playback.
                    if (!isFromadapter) {
                        if (rowPosition < 99) {
                            Util.itemList.get(rowPosition).setImgbk(R.drawable.paushround);
                            rowPosition++;
                            playallahname();
                        } else {
                            Util.itemList.get(rowPosition).setImgbk(R.drawable.paushround);
                            rowPosition = 0;
                        }
                    } else {

                        Util.itemList.get(rowPosition).setImgbk(R.drawable.paushround);
                        adapter.notifyDataSetChanged();
                    }

                    adapter.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Stops and resets the shared player and shows the play icon with tag false. Any exception,
     * such as a player in an invalid state, is caught and printed.
     */
    public void stop() {

        try {
            Util.mp.stop();
            Util.mp.reset();
            fbtnPlayPaush.setImageResource(R.drawable.play);
            fbtnPlayPaush.setTag(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        stop();
        super.onPause();
    }

    /**
     * Current row index into Util.itemList. The button logic keeps it within 0..99.
     */
    int rowPosition = 0;

    public void playallahname() {
        // Clears every row's marker before marking the current row, so at most one row shows as
        // playing.
        restPlayPaushButton();
        Util.itemList.get(rowPosition).setImgbk(R.drawable.playround);
        adapter.notifyDataSetChanged();
        // Plays when the tag says playing or the request came from the adapter. Otherwise it stops
        // the player.
        if (((Boolean) fbtnPlayPaush.getTag()) || (isFromadapter)) {

            try {
                Util.mediastop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getfilefromassest();
        } else {

            stop();
        }

    }

    @Override
    public void onBackPressed() {
        stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fbtnNext:
                isFromadapter = false;
                // The tag is set to true first so that playallahname plays the new row. At index
                // 99, next only wraps the index to 0 and plays nothing.
                fbtnPlayPaush.setTag(true);
                fbtnPlayPaush.setImageResource(R.drawable.paush);
                if (rowPosition < 99) {
                    rowPosition++;
                    playallahname();
                } else {
                    rowPosition = 0;
                }
                break;
            case R.id.fbtnPrevious:
                isFromadapter = false;
                fbtnPlayPaush.setTag(true);
                fbtnPlayPaush.setImageResource(R.drawable.paush);
                // At row 0, previous stays on row 0 and plays nothing.
                if (rowPosition > 0) {
                    rowPosition--;
                    playallahname();
                } else {
                    rowPosition = 0;
                }

                break;
            case R.id.fbtnPlayPaush:
                isFromadapter = false;
                // The tag is toggled before playallahname runs, so the new state decides the
                // result: true restarts the current row from the start, and false stops the
                // player.
                if ((Boolean) fbtnPlayPaush.getTag()) {
                    fbtnPlayPaush.setTag(false);
                    fbtnPlayPaush.setImageResource(R.drawable.play);
                } else {
                    fbtnPlayPaush.setTag(true);
                    fbtnPlayPaush.setImageResource(R.drawable.paush);
                }

                playallahname();
                break;
        }
    }

    /**
     * Resets the marker on every item, whether or not it was playing.
     */
    public void restPlayPaushButton() {
        for (int i = 0; i < Util.itemList.size(); i++)
            Util.itemList.get(i).setImgbk(R.drawable.paushround);
    }
}
