/*
 * Holds the data for one list entry: the Urdu and English names, a short and a long description,
 * descriptions in three more languages, and imgbk, a drawable id that the player screen changes to
 * mark the row being played. Being Serializable lets an entry be passed whole in a Bundle or
 * Intent extra.
 */
package com.valsavik.allahname;

import java.io.Serializable;

public class Item_Nameofallah implements Serializable {

    public String urduname, englishname, longdescription, description;
    /**
     * A drawable resource id, not a colour. Allahname switches it between the playround and
     * paushround images to show the playing row.
     */
    public int imgbk;
    public String getUrduDescription() {
        return urduDescription;
    }

    public void setUrduDescription(String urduDescription) {
        this.urduDescription = urduDescription;
    }

    public String getHindiDescription() {
        return hindiDescription;
    }

    public void setHindiDescription(String hindiDescription) {
        this.hindiDescription = hindiDescription;
    }

    public String getArabicDescription() {
        return arabicDescription;
    }

    public void setArabicDescription(String arabicDescription) {
        this.arabicDescription = arabicDescription;
    }

    /**
     * These three start as empty strings, while the names and the other two descriptions start as
     * null until set.
     */
    public String urduDescription = "", hindiDescription = "", arabicDescription = "";


    public int getImgbk() {
        return imgbk;
    }

    public void setImgbk(int imgbk) {
        this.imgbk = imgbk;
    }

    public String getLongdescription() {
        return longdescription;
    }

    public void setLongdescription(String longdescription) {
        this.longdescription = longdescription;
    }


    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getUrduname() {
        return urduname;
    }

    public void setUrduname(String urduname) {
        this.urduname = urduname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
