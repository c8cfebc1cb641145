/*
 * Asks for one campaign by id, with the SEO URL, pictures and all information types requested by
 * default.
 */
package com.jalmevel.corendonairlines.model.banner;

public class CampaignDetailRequest {
    public int campaignId;
    public boolean includeSeoUrl = true;
    public int[] includePictures = new int[]{-1};
    public String[] informationTypeCodes = new String[]{"All"};
}
