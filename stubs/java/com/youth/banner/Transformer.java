// Stand-in for youth Banner's Transformer: the page transformers a Banner can use.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    private Transformer() {
    }

    /** Plain sliding pages: each page is drawn where the pager puts it. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    };
}
