/*
 * Describes a generic item: title, subtitle, left and right icon strings, an id, and hidden,
 * enable and selected flags.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

public class SimpleItem implements Serializable {
    public String title;
    public String subtitle;
    public String icon_left;
    public String icon_right;
    public int id;

    public boolean hidden;
    public boolean enable;
    public boolean selected;
}
