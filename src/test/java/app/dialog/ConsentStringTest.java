/*
 * Round-trips a consent setting through TaggedDelegate's toString and fromString, and checks how a
 * missing or unreadable string is read back.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import java.util.EnumMap;

import measurement.ConsentStatus;
import measurement.ConsentType;

import org.junit.Test;

/**
 * The consent form of TaggedDelegate kind 23: '1' then one status code per consent type; codes
 * map from their source numbers, and a string that is too short parses as all unset.
 */
public class ConsentStringTest {

    @Test
    public void consentCodesRoundTripAndShortStringsAreUnset() {
        TaggedDelegate consent = new TaggedDelegate(23);
        // Source number -30 is written as the TCF code and 0 as the API code, as the next
        // assertion shows.
        consent.setConsentFromCode(ConsentType.AD_STORAGE, -30);
        consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, 0);
        String written = consent.toString();
        assertEquals("1" + ConsentStatus.TCF.code + ConsentStatus.API.code, written);
        assertEquals(written, TaggedDelegate.fromString(written).toString());

        // "1" alone carries no codes, so the parsed map has no entries at all.
        EnumMap parsed = (EnumMap) TaggedDelegate.fromString("1").delegate;
        assertEquals(0, parsed.size());
        // An unreadable string still prints back in full form, with UNSET for both types.
        assertEquals("1" + ConsentStatus.UNSET.code + ConsentStatus.UNSET.code, TaggedDelegate.fromString("x").toString());
    }
}
