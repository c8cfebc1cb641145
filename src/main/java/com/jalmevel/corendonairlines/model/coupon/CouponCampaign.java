/*
 * Campaign-linked coupon offer with its value, an int calculation type and whether it is active
 * for suggestion.
 */
package com.jalmevel.corendonairlines.model.coupon;

import java.io.Serializable;

public class CouponCampaign implements Serializable {
    public String CampaignCode;
    public String CampaignName;
    public String CouponCode;
    public String CouponName;
    public float CouponValue;
    public int CalculateType;
    public boolean ActiveForSuggestion;
}
