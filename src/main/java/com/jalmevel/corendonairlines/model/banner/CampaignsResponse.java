/*
 * Splits flight coupon campaigns into an active list and a previous list.
 */
package com.jalmevel.corendonairlines.model.banner;

import java.util.List;

public class CampaignsResponse {
    public List<Campaign> activeFlightCouponCampaigns;
    public List<Campaign> previousFlightCouponCampaigns;
}
