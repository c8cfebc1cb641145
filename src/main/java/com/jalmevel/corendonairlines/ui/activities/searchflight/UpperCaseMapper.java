package com.jalmevel.corendonairlines.ui.activities.searchflight;

import mapping.Mapper;
import text.TextItem;

/**
 * Maps a TextItem to its text in upper case, using the default locale.
 */
public final class UpperCaseMapper implements Mapper {
    @Override
    public final Object map(Object obj) {
        int defaultWay = CalendarView.DEFAULT_WAY;
        return ((TextItem) obj).getText().toUpperCase();
    }
}
