/*
 * Wraps another InputStream and forwards every call to it. For read and skip, it stores any
 * IOException in error and then rethrows it unchanged, so code holding this wrapper can still see
 * the failure after the exception has been caught elsewhere. Failures from available, close, mark
 * and reset are passed on but not recorded.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * No constructor sets this, so it must be assigned before any method is called, or every
     * forwarding call throws NullPointerException.
     */
    public InputStream wrapped;
    /**
     * Holds the most recent read or skip failure; a later failure overwrites an earlier one.
     */
    public IOException error;

    static {
        // an empty queue, as Glide's Util.createQueue(0) would give
        pool = new ArrayDeque<>(0);
    }

    @Override
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            return this.wrapped.skip(byteCount);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }
}
