/*
 * Int constants for the three location lookup states; the State annotation lets lint flag any int
 * outside these three.
 */
package com.lornerix.wealth.view.citypicker.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    /**
     * 定位中
     */
    public final static int LOCATING = 123;

    /**
     * 定位成功
     */
    public final static int SUCCESS = 132;

    /**
     * 定位失败
     */
    public final static int FAILURE = 321;

    /**
     * SOURCE retention keeps the check at compile time only; nothing reaches runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOCATING, SUCCESS, FAILURE})
    public @interface State {
    }
}
