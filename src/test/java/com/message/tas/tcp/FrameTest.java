/*
 * Checks the frame layout CommandBuilder produces and the 9-byte quote records RecordEncoder
 * makes.
 */
package com.message.tas.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taldevan.smaetrader.mobile_core.utils.ByteUtil;

import java.util.Arrays;

import org.junit.Test;

public class FrameTest {

    @Test
    public void builtFrameHasTheDocumentedLayout() {
        byte[] content = new byte[300];
        Arrays.fill(content, (byte) 7);
        byte[] frame = new CommandBuilder().setBigPackage((byte) 0x40).setSmallPackage(new byte[]{2, 3})
                .setContent(content).build();

        // 0xFF, a 4-byte low-first total length, the big package, 2 small-package bytes, 6 zero
        // bytes, the content, then a trailing 0: 1+4+1+2+6+300+1 = 315.
        assertEquals(315, frame.length);
        assertEquals((byte) 0xFF, frame[0]);
        assertEquals(315, ByteUtil.bytesToInt(Arrays.copyOfRange(frame, 1, 5)));
        assertEquals(0x40, frame[5]);
        assertEquals(2, frame[6]);
        assertEquals(3, frame[7]);
        assertArrayEquals(new byte[6], Arrays.copyOfRange(frame, 8, 14));
        assertArrayEquals(content, Arrays.copyOfRange(frame, 14, 314));
        assertEquals(0, frame[314]);
    }

    @Test
    public void encodesQuoteRecords() {
        RecordEncoder encoder = new RecordEncoder();
        // Market code 005 becomes byte 5, then a space, the six goods-code characters and a NUL. A
        // 3-character goods code gives null.
        assertArrayEquals(new byte[]{5, ' ', 'A', 'B', 'C', '1', '2', '3', 0}, encoder.encodeRecord("005ABC123"));
        assertNull(encoder.encodeRecord("005ABC"));
    }
}
