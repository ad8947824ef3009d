package com.lornerix.wealth.view.citypicker;

import android.app.Activity;

import com.lornerix.wealth.view.citypicker.adapter.OnPickListener;
import com.lornerix.wealth.view.citypicker.model.HotCity;
import com.lornerix.wealth.view.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 城市选择: CityPicker.from(activity).setHotCities(...).setOnPickListener(...).show()
 * 没有设置定位城市时, 显示后回调 OnPickListener.onLocate, 定位结果用 locateComplete 传回
 */
public class CityPicker {

    /**
     * 每个页面当前显示的选择框, 供 locateComplete 找到它
     */
    private static final Map<Activity, WeakReference<CityPickerDialog>> SHOWING = new WeakHashMap<>();

    private final Activity activity;
    private boolean enableAnim;
    private int animStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialog old = showingDialog();
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        CityPickerDialog dialog = new CityPickerDialog(activity, hotCities, locatedCity, onPickListener);
        if (enableAnim && animStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animStyle);
        }
        SHOWING.put(activity, new WeakReference<>(dialog));
        dialog.show();
    }

    /**
     * 定位完成, 更新正在显示的选择框
     *
     * @param state LocateState.SUCCESS 或 LocateState.FAILURE
     */
    public void locateComplete(LocatedCity location, int state) {
        CityPickerDialog dialog = showingDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.locationChanged(location, state);
        }
    }

    private CityPickerDialog showingDialog() {
        WeakReference<CityPickerDialog> ref = SHOWING.get(activity);
        return ref != null ? ref.get() : null;
    }
}
