/*
 * Holds static state shared across screens: the description language code, the name list the pager
 * reads, a media player and a preferences name.
 */
package com.valsavik.allahname;

import android.media.MediaPlayer;

import java.util.ArrayList;

public class Util {
    public static String currentSelectedLanguage="eng";
    public static MediaPlayer mp;
    public static ArrayList<Item_Nameofallah> itemList;
    public static String MyPREFERENCES 					= "allahName" ;

    public static void mediastop()
    {
        mp.stop();
    }

}
