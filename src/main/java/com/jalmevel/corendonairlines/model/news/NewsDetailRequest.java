/*
 * Request for one news item by id. The defaults ask for the SEO URL, banners, all information
 * blocks, and pictures with the -1 selector.
 */
package com.jalmevel.corendonairlines.model.news;

public class NewsDetailRequest {
    public int newsId;
    public boolean includeSeoUrl = true;
    public boolean useCMSFriendlyURl = true;
    public boolean includeBanners = true;
    public String[] includeInformations = {"All"};
    public int[] includePictures = {-1};
}
