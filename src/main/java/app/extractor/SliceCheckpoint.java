/*
 * Immutable value recording where extraction of a slice stands: a status, file path, offset,
 * remaining byte count and previous chunk number, compared by value. equals and hashCode cover the
 * same five fields, so equal checkpoints hash alike and can serve as map keys.
 */
package app.extractor;

public final class SliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            if (this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus) {
                String path = this.filePath;
                String otherPath = sliceCheckpoint.filePath;
                // Paths compare null-safely: two null paths are equal, while a null and a non-null
                // path are not.
                if ((path == null ? otherPath == null : path.equals(otherPath)) && this.fileOffset == sliceCheckpoint.fileOffset && this.remainingBytes == sliceCheckpoint.remainingBytes && this.previousChunk == sliceCheckpoint.previousChunk) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        // Each field is folded in by multiplying by 1000003 and xoring; a status of 0 starts the
        // hash at 1000003.
        int statusHash = status ^ 1000003;
        int pathHash = (statusHash * 1000003) ^ (path == null ? 0 : path.hashCode());
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        // Longs are folded to int by xoring their high and low halves; an offset of 0x100000002
        // contributes 1 ^ 2 = 3.
        int hash = (((pathHash * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ ((int) (remaining ^ (remaining >>> 32)));
        return (hash * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        String path = this.filePath;
        // String.valueOf turns a null path into "null", so the presize counts 4 characters for it;
        // 157 is extra initial capacity on top of the path, and the builder grows if the text is
        // longer.
        int length = String.valueOf(path).length();
        return new StringBuilder(length + 157).append("SliceCheckpoint{fileExtractionStatus=").append(this.fileExtractionStatus)
                .append(", filePath=").append(path).append(", fileOffset=").append(this.fileOffset).append(", remainingBytes=").append(this.remainingBytes)
                .append(", previousChunk=").append(this.previousChunk).append("}").toString();
    }
}
