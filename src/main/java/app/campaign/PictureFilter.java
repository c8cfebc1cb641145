/*
 * Acts as a stream predicate over campaign pictures or flights, and the kind given at construction
 * picks which cast and which comparison apply to each element.
 */
package app.campaign;

import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;

import java.util.function.Predicate;

public final class PictureFilter implements Predicate {

    public final int kind;
    public final String value;

    public PictureFilter(String value, int kind)
    {
        this.kind = kind;
        this.value = value;
    }

    // kinds 0 and 1 match a picture by its sub-group, any other kind keeps flights whose fare code differs
    @Override
    public final boolean test(Object campaignPicture) {

        switch (this.kind)
        {
            case 0:
            {
                // With the "Image_" prefix, a value of "2" matches a sub-group such as "image_2"
                // in any case. An element that is not a CampaignPicture throws ClassCastException
                // at the cast.
                return ((Campaign.CampaignPicture)campaignPicture).subGroupName.equalsIgnoreCase("Image_" + this.value);
            }

            case 1:
            {
                return ((Campaign.CampaignPicture)campaignPicture).subGroupName.equalsIgnoreCase("Image_" + this.value);
            }

            default:
            {
                // The comparison ignores case, so a fare code "ECO" tested against value "eco" is
                // rejected.
                return !((FlightInfo)campaignPicture).airFareCode.equalsIgnoreCase(this.value);
            }
        }
    }
}
