/*
 * Mutable holder pairing a text string with an int number.
 */
package app.state;

public final class TextNumber {

    public String text;
    public int number;
}
