/*
 * Mutable holder pairing an int code with a text string.
 */
package app.state;

public final class CodeText {

    public int code;
    public String text;
}
