/*
 * Checked exception whose message names the preference key that failed to save.
 */
package app.errors;

/**
 * A value could not be written to the preferences file.
 */
public class SaveFailedException extends Exception {
    public SaveFailedException(String key) {
        super("Could not save " + key);
    }
}
