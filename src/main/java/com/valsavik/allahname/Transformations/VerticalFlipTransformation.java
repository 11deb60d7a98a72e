/*
 * Holds pages in place and turns them about the horizontal axis, half a turn a full page away.
 */
package com.valsavik.allahname.Transformations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages flip in place around their horizontal axis. */
public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setRotationX(180f * position);
            // Past 0.5 the page has turned beyond 90 degrees, so it is hidden.
            page.setAlpha(Math.abs(position) <= 0.5f ? 1f : 0f);
        }
    }
}
