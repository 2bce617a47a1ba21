// Stand-in for the unserved com.github.gzuliyujiang (AndroidPicker) library: three linked wheels (province, city, county).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels side by side: turning the province wheel refills the city wheel, turning the city
 * wheel refills the county wheel. The selection is read back as entities.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private List<ProvinceEntity> data = new ArrayList<>();

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        first = addWheel(context);
        second = addWheel(context);
        third = addWheel(context);
        first.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        second.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * This stub takes the province list itself and drives three NumberPickers, while the library's
     * LinkageWheelLayout fills WheelViews from a LinkageProvider passed to setData.
     */
    public void setData(List<ProvinceEntity> provinces) {
        data = provinces != null ? provinces : new ArrayList<ProvinceEntity>();
        fill(first, data);
        fillCities();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (items.isEmpty()) {
            wheel.setDisplayedValues(new String[]{""});
        } else {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(0);
    }

    private void fillCities() {
        ProvinceEntity province = getSelectedProvince();
        fill(second, province != null ? province.getCityList() : new ArrayList<CityEntity>());
        fillCounties();
    }

    private void fillCounties() {
        CityEntity city = getSelectedCity();
        fill(third, city != null ? city.getCountyList() : new ArrayList<CountyEntity>());
    }

    public ProvinceEntity getSelectedProvince() {
        return pick(data, first);
    }

    public CityEntity getSelectedCity() {
        ProvinceEntity province = getSelectedProvince();
        return province != null ? pick(province.getCityList(), second) : null;
    }

    public CountyEntity getSelectedCounty() {
        CityEntity city = getSelectedCity();
        return city != null ? pick(city.getCountyList(), third) : null;
    }

    private static <T> T pick(List<T> items, NumberPicker wheel) {
        int i = wheel.getValue();
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }
}
