/*
 * Mutable holder for two ContactInformation values plus useSameContact and saved flags.
 */
package app.state;

import com.jalmevel.corendonairlines.model.booking.ContactInformation;

public final class ContactPair {

    public ContactInformation primaryContact;
    public ContactInformation secondaryContact;
    public boolean useSameContact;
    public boolean saved;
}
