/*
 * Request for the news list. The defaults ask for SEO URLs, banners and all information at the
 * CAI_NEWS position.
 */
package com.jalmevel.corendonairlines.model.news;

public class NewsRequest {
    public boolean includeSeoUrl = true;
    public boolean useCMSFriendlyURl = true;
    public boolean includeBanners = true;
    public String[] includeInformations = {"All"};
    public String newsPositionCode = "CAI_NEWS";
}
