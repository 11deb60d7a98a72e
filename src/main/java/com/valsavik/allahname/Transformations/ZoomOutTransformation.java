/*
 * Shrinks pages with distance from center down to 85 percent and shifts them back toward center.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages shrink and fade as they slide away from the center. */
public class ZoomOutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            float scale = Math.max(0.85f, 1f - Math.abs(position));
            // The margins are the space freed on each side by scaling; with a 1000 by 2000 page at
            // the 0.85 floor they are 75 and 150, so a left-hand page shifts by 75 - 75 = 0.
            float vertMargin = page.getHeight() * (1f - scale) / 2f;
            float horzMargin = page.getWidth() * (1f - scale) / 2f;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2f);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2f);
            }
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Alpha runs from 1 at scale 1 to 0.5 at the 0.85 floor.
            page.setAlpha(1f - (1f - scale) / 0.15f * 0.5f);
        }
    }
}
