package fonts;

/**
 * One font of a family: whether it is italic (flagged) and its weight (offset).
 */
public final class FontEntry {
    public final boolean flagged;
    public final int offset;

    public FontEntry(boolean flagged, int offset) {
        this.flagged = flagged;
        this.offset = offset;
    }
}
