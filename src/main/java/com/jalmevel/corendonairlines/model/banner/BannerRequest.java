/*
 * Query for the banners at one position code, filtered by code, agent id and language id.
 */
package com.jalmevel.corendonairlines.model.banner;

public class BannerRequest {
    public String bannerPositionCode;
    public String code;
    public int agentId;
    public int languageId;
}
