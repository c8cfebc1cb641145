/*
 * CMS news item with pictures, information blocks and an SEO path. url turns that path into a web
 * address for one locale.
 */
package com.jalmevel.corendonairlines.model.news;

import util.CurrencyPrefixFormatter;

import com.jalmevel.corendonairlines.model.banner.Campaign;

import java.io.Serializable;
import java.util.List;

public class News implements Serializable {
    public int id;
    public String code;
    public String name;
    public int orderNumber;
    public boolean enabled;
    public String utilityNewsPositionCode;
    public List<Campaign.CampaignPicture> pictures;
    public List<Campaign.CampaignInformation> informations;
    public String seoUrl;

    /**
     * Appends seoUrl to what CurrencyPrefixFormatter.concat builds from the site root, the locale
     * and a trailing slash. A null seoUrl is appended as "null".
     */
    public String url(String locale) {
        return CurrencyPrefixFormatter.concat("https://www.carrier.example/", locale, "/").append(seoUrl).toString();
    }
}
