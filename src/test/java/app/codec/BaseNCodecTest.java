/*
 * Checks two parts of BaseNCodec's arithmetic: how the requested line length is cut to whole
 * encoded blocks, and how ensureCapacity grows the buffer held in a CodecContext.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BaseNCodecTest {

    @Test
    public void lineLengthRoundsDownToWholeBlocks() {
        // A length of 75 with blocks of 4 holds 18 whole blocks, so it becomes 72; a block size of
        // 0 gives 0.
        assertEquals(72, new BaseNCodec(75, 4) { }.lineLength);
        assertEquals(0, new BaseNCodec(76, 0) { }.lineLength);
    }

    @Test
    public void bufferStartsAt8192AndDoublesKeepingWrittenBytes() {
        CodecContext context = new CodecContext();
        byte[] first = BaseNCodec.ensureCapacity(10, context);
        assertEquals(8192, first.length);
        first[7999] = 42;
        context.pos = 8000;
        context.readPos = 100;

        // pos 8000 plus 192 is exactly 8192, so the existing array comes back unchanged.
        assertSame(first, BaseNCodec.ensureCapacity(192, context));
        // 8000 plus 500 is 8500, which is over 8192, so the size doubles to 16384; written bytes,
        // pos and readPos all carry over. The last request needs 48000, which beats the doubled
        // 32768.
        byte[] grown = BaseNCodec.ensureCapacity(500, context);
        assertEquals(16384, grown.length);
        assertEquals(42, grown[7999]);
        assertEquals(8000, context.pos);
        assertEquals(100, context.readPos);

        // A request past double the size gets exactly what it needs.
        assertEquals(8000 + 40000, BaseNCodec.ensureCapacity(40000, context).length);
    }
}
