// Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the current title, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title view, in the indicator's coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
