/*
 * Robolectric tests of the home screen. First start must produce a non-empty database file and
 * load 100 names into Util.itemList in order with every field. The language choice must persist
 * and reach the details page. The introduction and disclaimer screens must show their text and
 * leave through their back controls.
 */
package com.valsavik.allahname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startCopiesTheDatabaseAndLoadsTheHundredNamesInOrder() {
        MainActivity home = Screens.home();

        // A non-zero length shows the copy wrote data rather than leaving an empty file.
        assertTrue(new File(home.getDatabasePath(DataBaseHelper.DB_NAME).getPath()).length() > 0);
        // Checking the first, second and last rows pins both the count and the order of the load.
        assertEquals(100, Util.itemList.size());
        assertRow(Util.itemList.get(0), "الله", "Allah", "The Greatest Name",
                "Allah is the proper name of the One True God, who alone deserves worship and who possesses every attribute of perfection.",
                "اسم اعظم، سچا معبود", "सबसे महान नाम, सच्चा पूज्य", "الاسم الأعظم، المعبود بحق");
        assertRow(Util.itemList.get(1), "الرحمن", "Ar-Rahman", "The Most Gracious",
                "He whose mercy is vast and embraces all of creation in this world, the believers and the disbelievers alike.",
                "بے حد مہربان", "अत्यंत कृपालु", "ذو الرحمة الواسعة لجميع الخلق");
        assertRow(Util.itemList.get(99), "الصبور", "As-Sabur", "The Patient",
                "The Patient who is not hasty in punishing the sinners and who gives His servants time to repent.",
                "بڑا صبر کرنے والا", "बहुत धैर्यवान", "الذي لا يعاجل العصاة بالعقوبة");
        for (Item_Nameofallah item : Util.itemList) {
            assertEquals(R.drawable.paushround, item.getImgbk());
        }
        // Fresh preferences fall back to eng, which must check the English button.
        assertEquals(R.id.rbEnglish, ((RadioGroup) home.findViewById(R.id.rgLanguage)).getCheckedRadioButtonId());
    }

    private static void assertRow(Item_Nameofallah item, String... expected) {
        // Comparing whole lists reports every field of a mismatching row at once, in the order
        // urduname, englishname, description, long description, then the Urdu, Hindi and Arabic
        // descriptions.
        List<String> actual = Arrays.asList(item.getUrduname(), item.getEnglishname(), item.getDescription(),
                item.getLongdescription(), item.getUrduDescription(), item.getHindiDescription(),
                item.getArabicDescription());
        assertEquals(Arrays.asList(expected), actual);
    }

    @Test
    public void chosenLanguageIsSavedShownAgainAndUsedByTheDetailsPage() {
        MainActivity home = Screens.home();
        // Clicking the radio button fires the group's listener, which updates both the static
        // setting and the preferences.
        home.findViewById(R.id.rbUrdu).performClick();

        assertEquals("urd", Util.currentSelectedLanguage);
        assertEquals("urd", home.getSharedPreferences(Util.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString("language", null));

        // A second home screen must restore the check from the preferences.
        MainActivity again = Screens.home();
        assertEquals(R.id.rbUrdu, ((RadioGroup) again.findViewById(R.id.rgLanguage)).getCheckedRadioButtonId());
        Allahname names = Screens.open(again, R.id.btnNames, Allahname.class);
        // findViewById on the list returns the first matching row view, so this opens the details
        // for row 0.
        names.findViewById(R.id.listView_allahname).findViewById(R.id.rlItemfillview).performClick();
        TransformationActivity details = Screens.follow(names, TransformationActivity.class);
        TextView description = details.findViewById(R.id.tvgodDescription);
        // The details page shows the Urdu description of row 0 rather than the English meaning.
        assertEquals("اسم اعظم، سچا معبود", description.getText().toString());
    }

    @Test
    public void introductionShowsItsTextAndBackOpensTheNames() {
        Activity_infrodution intro = Screens.open(Screens.home(), R.id.btnIntroduction, Activity_infrodution.class);

        assertEquals(intro.introtext, ((TextView) intro.findViewById(R.id.txti_intro)).getText().toString());
        intro.findViewById(R.id.back).performClick();
        // Back from the introduction opens the names list and closes itself.
        assertEquals(Allahname.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void disclaimerShowsItsTextAndTheBackIconLeaves() {
        DisclaimerActivity disclaimer = Screens.open(Screens.home(), R.id.btnDisclaimer, DisclaimerActivity.class);

        // innerText gathers all text under the window, so the disclaimer string only has to appear
        // somewhere in it.
        assertTrue(shadowOf(disclaimer.getWindow().getDecorView()).innerText()
                .contains(disclaimer.getString(R.string.disclaimer)));
        disclaimer.findViewById(R.id.imgDisclamimerBack).performClick();
        assertTrue(disclaimer.isFinishing());
    }
}
