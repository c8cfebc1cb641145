/*
 * Describes one dashboard row by its row type, an int icon value, and title and subtitle text.
 */
package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.enums.DashboardRowType;

public class Dashboard {
    public DashboardRowType type;
    public int leftIcon;
    public String title;
    public String subtitle;
}
