package app.dialog;

import static org.junit.Assert.assertArrayEquals;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * TaggedDelegate kind 8 writes message fields through a CodedOutputStream: a uint64 as a varint,
 * a fixed64 as eight little-endian bytes.
 */
public class FieldWriterTest {

    @Test
    public void uint64IsAVarintAndFixed64IsEightBytes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        TaggedDelegate writer = new TaggedDelegate(output);
        writer.writeUInt64(300L, 1);
        writer.writeFixed64(1L, 2);
        output.flush();
        assertArrayEquals(new byte[] {0x08, (byte) 0xAC, 0x02, 0x11, 1, 0, 0, 0, 0, 0, 0, 0}, bytes.toByteArray());
    }
}
