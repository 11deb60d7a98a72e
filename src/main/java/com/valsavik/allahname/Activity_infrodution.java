/*
 * Shows a fixed introduction text and sends the user back to the Allahname screen. onCreate
 * inflates the layout and sets the text. It also routes the on-screen back button into
 * onBackPressed, so the button and the system back key follow one path. That path starts
 * Allahname, finishes this activity, then lets the framework finish its own back handling.
 */
package com.valsavik.allahname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Activity_infrodution extends Activity {

    TextView txti_intro;
    String introtext = "The most beautiful names belong to All\ufffdh: so call on Him by them \n\n Call upon All\ufffdh or call upon Rahm\ufffdn: by whatever name ye call upon Him (it is well): for to Him belong the Most Beautiful Names. \n\n The glorious name All\ufffdh, subh\ufffdna wa ta'\ufffdl\ufffd,  is the greatest and most beautiful of all the names.  The name All\ufffdh encompasses all of the divine names and attributes of perfection. \n\n The name All\ufffdh is the Arabic proper name of the One, while other names, descriptions and titles such as these ninety-nine beautiful names are considered to be attributes of All\ufffdh. That is, they are the signs by which we recognize the wonder and glory of the Almighty One. \n\n The essence of all attributes, descriptions and names are unified in this one name, All\ufffdh, which denotes the ultimate perfection of love, harmony and beauty. \n\n He is Allah the Creator the Evolver the Bestower of Forms (or colors). To Him belong the Most Beautiful Names: Whatever is in the heavens and on earth doth declare His Praises and Glory: and He is the exalted in Might the Wise. \n\n Allah! there is no god but He! To Him belong the Most Beautiful Names.";
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise both lookups below return null.
        setContentView(R.layout.activity_infrodution);
        txti_intro = findViewById(R.id.txti_intro);
        txti_intro.setText(introtext);
        back = findViewById(R.id.back);
        // Delegates to onBackPressed instead of duplicating its steps, so the button and the back
        // key behave the same way.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    public void onBackPressed() {
        // Launching Allahname first and then calling finish means this screen is removed from the
        // stack.
        callactivity();
        finish();
        super.onBackPressed();
    }

    public void callactivity() {
        Intent intent = new Intent(getApplicationContext(), Allahname.class);
        startActivity(intent);
    }
}
