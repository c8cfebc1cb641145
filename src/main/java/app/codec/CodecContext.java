/*
 * Plain mutable holder with no logic; whoever runs a codec pass reads and advances its fields
 * directly.
 */
package app.codec;

/**
 * Working state of one encode or decode run: the output buffer, where the next byte is written
 * (pos) and where reading resumes (readPos).
 */
public final class CodecContext {
    public byte[] buffer;
    public int pos;
    public int readPos;
}
