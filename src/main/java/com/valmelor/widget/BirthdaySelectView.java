/*
 * The wheels hold plain Integer lists: years from 1950 to the current year minus 18, months 1-12,
 * and days rebuilt by updateDays whenever the year or month changes. The getters read the selected
 * positions, so month and day are position plus one, and year is read from the list.
 */
package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valmelor.sefgk.databinding.WidgetBirthdayBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels for a birthday, from 1950 up to 18 years ago and starting at
 * 2000-01-01; the day wheel follows the length of the chosen month.
 */
public class BirthdaySelectView extends LinearLayout {
    private static final int FIRST_YEAR = 1950;
    private final WidgetBirthdayBinding binding;

    public BirthdaySelectView(Context context) {
        this(context, null);
    }

    public BirthdaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBirthdayBinding.inflate(LayoutInflater.from(context), this, true);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 18;
        binding.wheelYear.setData(range(FIRST_YEAR, lastYear));
        // The position is the year minus 1950, so 2000 gives 50; the min call selects the last
        // year instead when 2000 is past it.
        binding.wheelYear.setSelectedItemPosition(Math.min(2000, lastYear) - FIRST_YEAR);
        binding.wheelMonth.setData(range(1, 12));
        WheelPicker.OnItemSelectedListener days = (picker, data, position) -> updateDays();
        binding.wheelYear.setOnItemSelectedListener(days);
        binding.wheelMonth.setOnItemSelectedListener(days);
        updateDays();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month and day 1 are set
        // before the month's length is asked for.
        month.clear();
        month.set(getYear(), getMonth() - 1, 1);
        // The old day position is read before setData and restored after, so the chosen day
        // survives a change of year or month.
        int day = binding.wheelDay.getCurrentItemPosition();
        // getActualMaximum gives 28 to 31 for that year and month, for example 29 for February
        // 2000.
        binding.wheelDay.setData(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
        binding.wheelDay.setSelectedItemPosition(day);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    public int getYear() {
        return (Integer) binding.wheelYear.getData().get(binding.wheelYear.getCurrentItemPosition());
    }

    /** 1-12. */
    public int getMonth() {
        return binding.wheelMonth.getCurrentItemPosition() + 1;
    }

    public int getDay() {
        return binding.wheelDay.getCurrentItemPosition() + 1;
    }

    /** yyyy-MM-dd. */
    public String getBirthDay() {
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }
}
