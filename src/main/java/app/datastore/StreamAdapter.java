/*
 * Adapts either a FileOutputStream or an okio Buffer to OutputStream; the constructor picks mode 0
 * or 1 and every method switches on it.
 */
package app.datastore;

import okio.Buffer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that either writes through to a file stream without ever closing it (mode 0)
 * or writes into a buffer (mode 1).
 */
public final class StreamAdapter extends OutputStream {
    public final int mode;
    public final Object target;

    public StreamAdapter(FileOutputStream fileOutputStream) {
        super();
        this.mode = 0;
        this.target = fileOutputStream;
    }

    public StreamAdapter(Buffer sink) {
        super();
        this.mode = 1;
        this.target = sink;
    }

    /**
     * close does nothing in both modes, so closing the adapter leaves the file stream open and the
     * buffer usable.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        // Only the file stream is flushed; a Buffer keeps its bytes in memory and has nothing to
        // flush.
        switch (mode) {
            case 0:
                ((FileOutputStream) target).flush();
                break;
            default:
                break;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1:
                // In mode 1 the text is the buffer's own toString followed by ".outputStream()".
                return ((Buffer) target) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).write(b);
                break;
            default:
                // OutputStream.write(byte[]) forwards to write(b, 0, b.length), so buffer writes
                // end up in the three-argument override below.
                super.write(b);
                break;
        }
    }

    @Override
    public final void write(byte[] bytes, int off, int len) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream) target).write(bytes, off, len);
                break;
            default:
                ((Buffer) target).write(bytes, off, len);
                break;
        }
    }

    @Override
    public final void write(int b) throws IOException {
        switch (mode) {
            case 0:
                ((FileOutputStream)target).write(b);
                break;
            default:
                ((Buffer)target).writeByte(b);
                break;
        }
    }
}
