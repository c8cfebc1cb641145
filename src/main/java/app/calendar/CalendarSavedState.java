/*
 * Keeps a calendar view's picked date, texts, formats, limits and styling values across view state
 * save and restore through a Parcel. writeToParcel writes the base view state and then each field
 * in one fixed sequence, and the Parcel constructor reads them back in exactly that sequence. Any
 * field added, removed or reordered must be changed in both places, or every later value is read
 * into the wrong field. Booleans travel as ints, and the single float is written and read as a
 * float.
 */
package app.calendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import common.IndexedCreator;

import java.util.List;

public final class CalendarSavedState extends View.BaseSavedState {

    public int year;
    public int month;
    public int day;

    /**
     * May be null, because writeString and readString both carry null through unchanged.
     */
    public String selectedDateText;

    public String headerFormat;
    public String weekdayFormat;
    public String monthFormat;
    public String yearFormat;
    public String positiveText;
    public String negativeText;

    /**
     * A null list survives the round trip as null, since writeStringList marks null and
     * createStringArrayList returns null for that mark.
     */
    public List<String> selectedDates;
    public List<String> disabledDates;

    public int minYear;

    public int orientation;
    public int firstDayOfWeek;
    /**
     * The only float field, so it is written with writeFloat and read with readFloat; reading it
     * as an int would shift every value after it.
     */
    public float cellAspectRatio;
    public int cellPadding;
    public int headerHeight;
    public int textSize;
    public int textColor;
    public int selectedTextColor;
    public int todayTextColor;
    public int disabledTextColor;
    public int selectedBackgroundColor;
    public int rangeBackgroundColor;
    public int todayBackgroundColor;
    public int headerTextColor;
    public int headerBackgroundColor;
    public int weekDayTextColor;
    public int weekDayHeight;
    public int dividerHeight;
    public int cornerRadius;
    public int strokeWidth;
    public int marginStart;
    public int marginEnd;
    public int marginTop;
    public int marginBottom;
    public int maxYear;
    public int minMonth;
    public int maxMonth;
    public int minDay;
    public int maxDay;
    public int animationDuration;
    public int scrollDuration;
    /**
     * Booleans are encoded as 1 or 0, and reading tests for equality with 1, so any other stored
     * int comes back as false.
     */
    public boolean isRangeMode;
    public boolean isMultiSelect;
    public int pageCount;
    public int selectionLimit;
    public boolean showToday;
    public int displayMode;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The base state goes first because the Parcel constructor calls super(in) before reading
        // any field.
        super.writeToParcel(out, flags);
        // The write sequence does not follow the field declarations (orientation first, then
        // selectedDateText, then year), and the reader copies this sequence rather than the
        // declarations.
        out.writeInt(this.orientation);
        out.writeString(this.selectedDateText);
        out.writeInt(this.year);
        out.writeInt(this.month);
        out.writeInt(this.day);
        out.writeString(this.headerFormat);
        out.writeString(this.weekdayFormat);
        out.writeString(this.monthFormat);
        out.writeString(this.yearFormat);
        out.writeString(this.positiveText);
        out.writeString(this.negativeText);
        // Both lists are written after the six format and button strings, matching the two
        // createStringArrayList calls in the constructor.
        out.writeStringList(this.selectedDates);
        out.writeStringList(this.disabledDates);
        out.writeInt(this.firstDayOfWeek);
        out.writeInt(this.minYear);
        out.writeFloat(this.cellAspectRatio);
        out.writeInt(this.cellPadding);
        out.writeInt(this.headerHeight);
        out.writeInt(this.textSize);
        out.writeInt(this.textColor);
        out.writeInt(this.selectedTextColor);
        out.writeInt(this.todayTextColor);
        out.writeInt(this.disabledTextColor);
        out.writeInt(this.selectedBackgroundColor);
        out.writeInt(this.rangeBackgroundColor);
        out.writeInt(this.todayBackgroundColor);
        out.writeInt(this.headerTextColor);
        out.writeInt(this.headerBackgroundColor);
        out.writeInt(this.weekDayTextColor);
        out.writeInt(this.weekDayHeight);
        out.writeInt(this.dividerHeight);
        out.writeInt(this.cornerRadius);
        out.writeInt(this.strokeWidth);
        out.writeInt(this.marginStart);
        out.writeInt(this.marginEnd);
        out.writeInt(this.marginTop);
        out.writeInt(this.marginBottom);
        out.writeInt(this.maxYear);
        out.writeInt(this.minMonth);
        out.writeInt(this.maxMonth);
        out.writeInt(this.minDay);
        out.writeInt(this.maxDay);
        out.writeInt(this.animationDuration);
        out.writeInt(this.scrollDuration);
        // Written as 1 or 0 so the reader can rebuild the flag with a comparison against 1.
        out.writeInt(this.isRangeMode ? 1 : 0);
        out.writeInt(this.isMultiSelect ? 1 : 0);
        out.writeInt(this.pageCount);
        out.writeInt(this.selectionLimit);
        out.writeInt(this.showToday ? 1 : 0);
        out.writeInt(this.displayMode);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR; instances are produced through IndexedCreator.
     */
    public static final Parcelable.Creator<CalendarSavedState> CREATOR = new IndexedCreator(9);

    /**
     * Must read exactly what writeToParcel wrote, in the same sequence, or every later field takes
     * a neighbour's value.
     */
    public CalendarSavedState(Parcel in) {
        super(in);
        this.orientation = in.readInt();
        this.selectedDateText = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.headerFormat = in.readString();
        this.weekdayFormat = in.readString();
        this.monthFormat = in.readString();
        this.yearFormat = in.readString();
        this.positiveText = in.readString();
        this.negativeText = in.readString();
        // Yields a new list or null, matching whatever writeStringList stored.
        this.selectedDates = in.createStringArrayList();
        this.disabledDates = in.createStringArrayList();
        this.firstDayOfWeek = in.readInt();
        this.minYear = in.readInt();
        this.cellAspectRatio = in.readFloat();
        this.cellPadding = in.readInt();
        this.headerHeight = in.readInt();
        this.textSize = in.readInt();
        this.textColor = in.readInt();
        this.selectedTextColor = in.readInt();
        this.todayTextColor = in.readInt();
        this.disabledTextColor = in.readInt();
        this.selectedBackgroundColor = in.readInt();
        this.rangeBackgroundColor = in.readInt();
        this.todayBackgroundColor = in.readInt();
        this.headerTextColor = in.readInt();
        this.headerBackgroundColor = in.readInt();
        this.weekDayTextColor = in.readInt();
        this.weekDayHeight = in.readInt();
        this.dividerHeight = in.readInt();
        this.cornerRadius = in.readInt();
        this.strokeWidth = in.readInt();
        this.marginStart = in.readInt();
        this.marginEnd = in.readInt();
        this.marginTop = in.readInt();
        this.marginBottom = in.readInt();
        this.maxYear = in.readInt();
        this.minMonth = in.readInt();
        this.maxMonth = in.readInt();
        this.minDay = in.readInt();
        this.maxDay = in.readInt();
        this.animationDuration = in.readInt();
        this.scrollDuration = in.readInt();
        this.isRangeMode = in.readInt() == 1;
        this.isMultiSelect = in.readInt() == 1;
        this.pageCount = in.readInt();
        this.selectionLimit = in.readInt();
        this.showToday = in.readInt() == 1;
        this.displayMode = in.readInt();
    }

    /**
     * Used when saving: wraps the parent view's state, and every field starts at 0, null or false
     * until the view fills it in before writeToParcel.
     */
    public CalendarSavedState(Parcelable superState) {
        super(superState);
    }
}
