/*
 * Plain holder for one fare feature: an icon id and three texts.
 */
package com.jalmevel.corendonairlines.model.fare;

public class FareFeature {

    public int icon;
    public String title;
    public String value;
    public String subtitle;
}
