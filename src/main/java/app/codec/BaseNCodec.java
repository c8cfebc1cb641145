/*
 * Shared base for block codecs. It holds the line length, block size and pad byte, and grows a
 * CodecContext's byte buffer on demand. ensureCapacity allocates the first buffer lazily, then
 * grows it by doubling with a cap near the largest array size, copying the old bytes across.
 */
package app.codec;

import java.util.Objects;

import org.apache.commons.codec.CodecPolicy;

public abstract class BaseNCodec {

    public static final byte[] lineSeparator = {13, 10};
    public final byte padByte;
    public final int encodedBlockSize;
    public final int lineLength;

    public BaseNCodec(int lineLength, int encodedBlockSize) {
        // Line length is rounded down to a multiple of 4, and becomes 0 unless both arguments are
        // positive: 76 stays 76, 77 becomes 76, and 3 becomes 0.
        this.lineLength = lineLength > 0 && encodedBlockSize > 0 ? (lineLength / 4) * 4 : 0;
        this.encodedBlockSize = encodedBlockSize;
        this.padByte = (byte) 61;
        Objects.requireNonNull(CodecPolicy.LENIENT, "codecPolicy");
    }
    public static byte[] ensureCapacity(int size, CodecContext context) {
        byte[] destination;
        int newCapacity;
        byte[] tmp = context.buffer;
        if (tmp == null) {
            // On the first call the buffer is at least 8192 bytes, and pos and readPos restart at
            // 0.
            tmp = new byte[Math.max(size, 8192)];
            context.buffer = tmp;
            context.pos = 0;
            context.readPos = 0;
        } else {
            int minCapacity = context.pos + size;
            // Subtracting keeps the test correct near overflow. For example, length 8192, pos 8000
            // and size 500 need 8500, so the buffer doubles to 16384.
            if (minCapacity - tmp.length > 0) {
                newCapacity = tmp.length * 2;
                // Capacities are compared as unsigned values.
                if (Integer.compare(newCapacity + Integer.MIN_VALUE, minCapacity + Integer.MIN_VALUE) < 0) {
                    // When doubling falls short, the exact need is used instead: length 8192, pos
                    // 8192 and size 20000 need 28192.
                    newCapacity = minCapacity;
                }
                if (Integer.compare(newCapacity + Integer.MIN_VALUE, 2147483639 + Integer.MIN_VALUE) > 0) {
                    // A negative minCapacity means pos plus size overflowed int, so no array can
                    // satisfy the request.
                    if (minCapacity < 0) {
                        throw new OutOfMemoryError("Unable to allocate array size: " + (((long) minCapacity) & 4294967295L));
                    } else if (minCapacity <= 2147483639) {
                        newCapacity = 2147483639;
                    } else {
                        newCapacity = minCapacity;
                    }
                }
                destination = new byte[newCapacity];
                byte[] current = context.buffer;
                System.arraycopy(current, 0, destination, 0, current.length);
                context.buffer = destination;
            }
        }
        return context.buffer;
    }
}
