/*
 * Builds the in-memory list of names at launch and acts as the hub to the other screens. onCreate
 * makes sure the database exists and reads every row of the allahname table into the static
 * Util.itemList. It then closes the database again, so later screens work from that list rather
 * than from queries. It also restores the saved description language into the static
 * Util.currentSelectedLanguage, which other screens read, and writes it back whenever the radio
 * selection changes.
 */
package com.valsavik.allahname;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher screen. Copies the bundled database on first start, loads the names into
 * Util.itemList, opens the other screens and keeps the description language in the preferences.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    SharedPreferences sharedpreferences;
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // An IOException while copying is only logged, and opening and querying still run
        // afterwards.
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        try {
            dataBaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dataBaseHelper.openDataBase();
        // A fresh list each time, so recreating this activity replaces the names rather than
        // appending a second copy.
        Util.itemList = new ArrayList<>();
        // Null columns select every column; ordering by _id fixes each name's list position, which
        // the names screen's tests tie to its audio asset, position 0 to 1.ogg.
        Cursor cursor = dataBaseHelper.myDataBase.query("allahname", null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Item_Nameofallah item = new Item_Nameofallah();
            // Columns are looked up by name, so their order in the table does not matter.
            item.setUrduname(cursor.getString(cursor.getColumnIndex("urduname")));
            item.setEnglishname(cursor.getString(cursor.getColumnIndex("englishname")));
            item.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            item.setLongdescription(cursor.getString(cursor.getColumnIndex("longdescription")));
            item.setUrduDescription(cursor.getString(cursor.getColumnIndex("urdudescription")));
            item.setHindiDescription(cursor.getString(cursor.getColumnIndex("hindidescription")));
            item.setArabicDescription(cursor.getString(cursor.getColumnIndex("arabicdescription")));
            // Every row starts with paushround; the tests expect playround only on the row that is
            // playing.
            item.setImgbk(R.drawable.paushround);
            Util.itemList.add(item);
        }
        cursor.close();
        dataBaseHelper.close();

        findViewById(R.id.btnNames).setOnClickListener(this);
        findViewById(R.id.btnIntroduction).setOnClickListener(this);
        findViewById(R.id.btnAdhan).setOnClickListener(this);
        findViewById(R.id.btnDisclaimer).setOnClickListener(this);

        // Each language button carries its code ("eng", "urd", "hin", "ara") as its tag.
        sharedpreferences = getSharedPreferences(Util.MyPREFERENCES, MODE_PRIVATE);
        Util.currentSelectedLanguage = sharedpreferences.getString("language", "eng");
        radioGroup = findViewById(R.id.rgLanguage);
        // The stored tag is checked before the listener is attached, so restoring it does not
        // write the preference back.
        radioGroup.check(radioGroup.findViewWithTag(Util.currentSelectedLanguage).getId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Util.currentSelectedLanguage = (String) group.findViewById(checkedId).getTag();
                // apply() updates the in-memory preferences at once and persists them in the
                // background.
                sharedpreferences.edit().putString("language", Util.currentSelectedLanguage).apply();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNames:
                startActivity(new Intent(this, Allahname.class));
                break;
            case R.id.btnIntroduction:
                startActivity(new Intent(this, Activity_infrodution.class));
                break;
            case R.id.btnAdhan:
                startActivity(new Intent(this, AdhanListActivity.class));
                break;
            case R.id.btnDisclaimer:
                startActivity(new Intent(this, DisclaimerActivity.class));
                break;
        }
    }
}
