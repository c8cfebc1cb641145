/*
 * Holds one campaign with its dates, conditions and SEO path, plus its pictures and typed
 * information entries, and builds site URLs for the campaign page and for each picture.
 */
package com.jalmevel.corendonairlines.model.banner;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class Campaign implements Serializable {
    public int id;
    public String name;
    public String code;
    public String campaignConditions;
    public String seoUrl;
    public String ticketRemark;
    public DateTime releaseDate;
    public DateTime beginDate;
    public DateTime endDate;

    public List<CampaignPicture> pictures;
    public List<CampaignInformation> informations;

    /**
     * Appends seoUrl as it is, so basePath "en" and seoUrl "summer" give the site root plus
     * en/summer.
     */
    public String url(String basePath) {
        return "https://www.carrier.example/" + basePath + "/" + seoUrl;
    }

    public static class CampaignPicture implements Serializable {
        public String name;
        public String subGroupName;

        public String url() {
            // Lowercased with Locale.ENGLISH so the picture path does not vary with the device
            // locale.
            return "https://www.carrier.example/images/" + name.toLowerCase(Locale.ENGLISH);
        }
    }

    public static class CampaignInformation implements Serializable {
        public String type;
        public String value;
    }
}
