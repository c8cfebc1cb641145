/*
 * Holds a banner with its active window, per-language redirect paths and pictures, and builds
 * absolute site URLs from them.
 */
package com.jalmevel.corendonairlines.model.banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;

public class Banner implements Serializable {
    public int id;
    public String name;

    public DateTime beginDate;
    public DateTime endDate;

    public boolean enabled;
    public boolean enabledDate;

    public String redirectURL;

    public String code;

    public ArrayList<BannerPicture> pictures;
    public ArrayList<BannerDetailLanguage> bannerDetailLanguages;

    public static class BannerDetailLanguage {
        public String languageCode;
        public String redirectUrl;

        /**
         * Joins basePath and redirectUrl under the site root without changing case; basePath "en"
         * and redirectUrl "deals" give the root plus en/deals.
         */
        public String url(String basePath) {
            return "https://www.carrier.example/" + basePath + "/" + redirectUrl;
        }
    }

    public static class BannerPicture {
        public String name;

        public String url() {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, where rules
            // such as the Turkish dotted i would change letters; a null name throws.
            return "https://www.carrier.example/images/" + name.toLowerCase(Locale.ENGLISH);
        }
    }
}
