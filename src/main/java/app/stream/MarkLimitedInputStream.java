/*
 * Wraps an ErrorTrackingInputStream so that, after mark(readLimit), reads and skips cannot go past
 * readLimit bytes until reset. clamp caps each request to the bytes remaining, update subtracts
 * what was actually consumed, and reset lifts the limit again.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active; any other value is the number of bytes still
     * allowed before reset.
     */
    public int markLimit = Integer.MIN_VALUE;

    public MarkLimitedInputStream(ErrorTrackingInputStream errorTrackingInputStream) {
        super(errorTrackingInputStream);
    }

    @Override
    public final int available() throws IOException {
        int limit = this.markLimit;
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    /**
     * Returns -1 once the budget is used up. With a limit of 5, a request for 8 becomes 5; with no
     * mark, the request passes through unchanged.
     */
    public final long clamp(long requested) {
        int limit = this.markLimit;
        if (limit == 0) {
            return -1;
        }
        return (limit == Integer.MIN_VALUE || requested <= ((long) limit)) ? requested : (long) limit;
    }

    public final void update(long consumed) {
        int limit = this.markLimit;
        // A -1 from end of stream counts as nothing consumed, so the budget is left as it was.
        if (limit != Integer.MIN_VALUE && consumed != -1) {
            this.markLimit = (int) (((long) limit) - consumed);
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (clamp(1) == -1) {
            return -1;
        }
        int read = super.read();
        update(1);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long allowed = clamp(byteCount);
        if (allowed == -1) {
            // Once the budget is spent, skip reports 0 rather than -1, as skip counts bytes and
            // does not signal end of stream.
            return 0;
        }
        long skipped = super.skip(allowed);
        update(skipped);
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int allowed = (int) clamp((long) length);
        if (allowed == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, allowed);
        update((long) read);
        return read;
    }
}
