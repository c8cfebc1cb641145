/*
 * Campaign list query that by default asks for SEO URLs, pictures and every information type.
 */
package com.jalmevel.corendonairlines.model.banner;

public class CampaignsRequest {
    public boolean includeSeoUrl = true;
    public int[] includePictures = new int[]{-1};
    public String[] informationTypeCodes = new String[]{"All"};
}
