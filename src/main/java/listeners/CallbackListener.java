/*
 * A callback that decides whether a phone number fits the national-number pattern of a phone
 * metadata description.
 */
package listeners;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

/**
 * Tells whether a number matches the national number pattern of a number description.
 */
public interface CallbackListener {
    /**
     * A single method, so it can be supplied as a lambda.
     */
    boolean matchesPattern(CharSequence number, Phonemetadata.PhoneNumberDesc description);
}
