// Stand-in for the PrimeDatePicker library's calendar view (com.aminography.primedatepicker),
// which no reachable registry serves: lists the days from the minimum to the maximum date, one
// row each with its week-day label; disabled days cannot be picked, and the picked days (single
// day, range, multiple days) are marked; a single day picked by tap is reported to the listener.
package com.aminography.primedatepicker.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.common.CalendarFactory;
import com.aminography.primecalendar.common.CalendarType;
import com.aminography.primedatepicker.common.LabelFormatter;
import com.aminography.primedatepicker.common.OnDayPickedListener;
import com.aminography.primedatepicker.common.PickType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrimeCalendarView extends ScrollView {

    public enum FlingOrientation {
        VERTICAL, HORIZONTAL
    }

    private final LinearLayout days;
    private CalendarType calendarType = CalendarType.CIVIL;
    private PickType pickType = PickType.NOTHING;
    private PrimeCalendar minDateCalendar;
    private PrimeCalendar maxDateCalendar;
    private PrimeCalendar pickedSingleDayCalendar;
    private PrimeCalendar pickedRangeStartCalendar;
    private PrimeCalendar pickedRangeEndCalendar;
    private List<PrimeCalendar> pickedMultipleDaysList = new ArrayList<>();
    private List<PrimeCalendar> disabledDaysList = new ArrayList<>();
    private LabelFormatter weekLabelFormatter;
    private OnDayPickedListener onDayPickedListener;
    private Typeface typeface;
    private int pickedDayBackgroundColor = Color.LTGRAY;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private FlingOrientation flingOrientation = FlingOrientation.VERTICAL;

    public PrimeCalendarView(Context context) {
        this(context, null);
    }

    public PrimeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        days.setOrientation(LinearLayout.VERTICAL);
        addView(days);
    }

    public void setCalendarType(CalendarType calendarType) {
        // Any type but CIVIL makes rebuild throw once both bounds are set, because the stub
        // factory makes only civil calendars; the library's view shows each of these calendars.
        this.calendarType = calendarType;
        rebuild();
    }

    public void setPickType(PickType pickType) {
        this.pickType = pickType;
    }

    public PickType getPickType() {
        return pickType;
    }

    public void setMinDateCalendar(PrimeCalendar minDateCalendar) {
        this.minDateCalendar = minDateCalendar;
        rebuild();
    }

    public void setMaxDateCalendar(PrimeCalendar maxDateCalendar) {
        this.maxDateCalendar = maxDateCalendar;
        rebuild();
    }

    public void setDisabledDaysList(List<PrimeCalendar> disabledDaysList) {
        this.disabledDaysList = disabledDaysList == null ? new ArrayList<>() : disabledDaysList;
        rebuild();
    }

    public void setWeekLabelFormatter(LabelFormatter weekLabelFormatter) {
        this.weekLabelFormatter = weekLabelFormatter;
        rebuild();
    }

    public void setOnDayPickedListener(OnDayPickedListener onDayPickedListener) {
        this.onDayPickedListener = onDayPickedListener;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        rebuild();
    }

    public void setPickedDayBackgroundColor(int color) {
        this.pickedDayBackgroundColor = color;
        rebuild();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        // Stored and never read here; the library's view starts its week rows on this day.
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setFlingOrientation(FlingOrientation flingOrientation) {
        // Stored and never read here; the library's view pages its months in this direction.
        this.flingOrientation = flingOrientation;
    }

    public PrimeCalendar getPickedSingleDayCalendar() {
        return pickedSingleDayCalendar;
    }

    public void setPickedSingleDayCalendar(PrimeCalendar day) {
        this.pickedSingleDayCalendar = day;
        rebuild();
    }

    public PrimeCalendar getPickedRangeStartCalendar() {
        return pickedRangeStartCalendar;
    }

    public void setPickedRangeStartCalendar(PrimeCalendar day) {
        this.pickedRangeStartCalendar = day;
        rebuild();
    }

    public PrimeCalendar getPickedRangeEndCalendar() {
        return pickedRangeEndCalendar;
    }

    public void setPickedRangeEndCalendar(PrimeCalendar day) {
        this.pickedRangeEndCalendar = day;
        rebuild();
    }

    public void setPickedMultipleDaysList(List<PrimeCalendar> days) {
        this.pickedMultipleDaysList = days == null ? new ArrayList<>() : days;
        rebuild();
    }

    /** True when the day is picked: the single day, inside the picked range, or one of the multiple days. */
    private boolean isPicked(PrimeCalendar day) {
        if (day.sameDay(pickedSingleDayCalendar)) return true;
        if (pickedRangeStartCalendar != null) {
            PrimeCalendar end = pickedRangeEndCalendar != null ? pickedRangeEndCalendar : pickedRangeStartCalendar;
            if (day.compareTo(pickedRangeStartCalendar) >= 0 && (day.compareTo(end) <= 0 || day.sameDay(end))) return true;
            if (day.sameDay(pickedRangeStartCalendar)) return true;
        }
        for (PrimeCalendar picked : pickedMultipleDaysList) {
            if (day.sameDay(picked)) return true;
        }
        return false;
    }

    /** Scrolls to the row of the given day, when it is shown. */
    public void goTo(PrimeCalendar calendar) {
        for (int i = 0; i < days.getChildCount(); i++) {
            Object tag = days.getChildAt(i).getTag();
            if (tag instanceof PrimeCalendar && ((PrimeCalendar) tag).sameDay(calendar)) {
                final int top = days.getChildAt(i).getTop();
                post(() -> scrollTo(0, top));
                return;
            }
        }
    }

    /** The row of a shown day, or null. */
    public TextView findDayView(int year, int month, int dayOfMonth) {
        for (int i = 0; i < days.getChildCount(); i++) {
            Object tag = days.getChildAt(i).getTag();
            if (tag instanceof PrimeCalendar) {
                PrimeCalendar day = (PrimeCalendar) tag;
                if (day.getYear() == year && day.getMonth() == month && day.getDayOfMonth() == dayOfMonth) {
                    return (TextView) days.getChildAt(i);
                }
            }
        }
        return null;
    }

    private boolean isDisabled(PrimeCalendar day) {
        for (PrimeCalendar disabled : disabledDaysList) {
            if (disabled.sameDay(day)) return true;
        }
        return false;
    }

    private void pick(PrimeCalendar day) {
        // Taps pick nothing unless the pick type is SINGLE, whereas the library's view also picks
        // ranges and multiple days by tap.
        if (pickType != PickType.SINGLE) return;
        pickedSingleDayCalendar = day;
        rebuild();
        if (onDayPickedListener != null) {
            List<PrimeCalendar> none = new ArrayList<>();
            onDayPickedListener.onDayPicked(pickType, day, null, null, none);
        }
    }

    private void rebuild() {
        days.removeAllViews();
        // With either bound unset, no day is shown here, whereas the library's view then shows
        // months without a limit.
        if (minDateCalendar == null || maxDateCalendar == null) return;
        PrimeCalendar day = CalendarFactory.newInstance(calendarType);
        day.setDate(minDateCalendar.getYear(), minDateCalendar.getMonth(), minDateCalendar.getDayOfMonth());
        while (day.compareTo(maxDateCalendar) <= 0) {
            final PrimeCalendar shown = CalendarFactory.newInstance(calendarType);
            shown.setDate(day.getYear(), day.getMonth(), day.getDayOfMonth());
            TextView row = new TextView(getContext());
            String label = weekLabelFormatter != null ? weekLabelFormatter.format(shown) : shown.getWeekDayNameShort();
            row.setText(label + " " + shown.getDayOfMonth() + "/" + (shown.getMonth() + 1) + "/" + shown.getYear());
            row.setTag(shown);
            if (typeface != null) row.setTypeface(typeface);
            boolean disabled = isDisabled(shown);
            row.setEnabled(!disabled);
            row.setTextColor(disabled ? Color.GRAY : Color.BLACK);
            if (isPicked(shown)) row.setBackgroundColor(pickedDayBackgroundColor);
            if (!disabled) row.setOnClickListener(v -> pick(shown));
            days.addView(row);
            day.addDays(1);
        }
    }
}
