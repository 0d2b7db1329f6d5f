/*
 * Checks the socket's wire format. A LocationMessage is encoded with a fixed cipher key and read
 * back through CachedSession.readFrame with DefaultHeaderCodec in big-endian order. The test then
 * checks header fields, and that the body is the payload encrypted and recovered by
 * SocketDispatcher. Finally one byte is flipped, and the read must fail on its CRC. The static key
 * is put back in finally, because other tests read it.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.session.CachedSession;
import net.ixvatra.BaseMessage;
import net.ixvatra.DefaultHeaderCodec;
import net.ixvatra.LocationMessage;
import net.renvatec.frame.Frame;
import net.zalvilix.SocketDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** The socket frame: BaseMessage.encode, read back by CachedSession.readFrame, body decrypted by SocketDispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketFrameTest {

    @Test
    public void frameRoundTripsAndABadCrcIsRejected() throws Exception {
        String key = BaseMessage.cipherKey;
        // A fixed key makes the result independent of any key a login may have set.
        BaseMessage.cipherKey = "0123456789abcdef";
        try {
            LocationMessage pulse = new LocationMessage("app", "u1", "k");
            byte[] bytes = pulse.encode();
            Frame frame = CachedSession.readFrame(new ByteArrayInputStream(bytes), new DefaultHeaderCodec(), ByteOrder.BIG_ENDIAN);
            ByteBuffer head = ByteBuffer.wrap(frame.getHead());
            // The header int at offset 2 equals the encoded length minus 2.
            assertEquals(bytes.length - 2, head.getInt(2));
            assertEquals(1, head.get(6));
            // The short at offset 7 is 2, the same value passed to decrypt below.
            assertEquals(2, head.getShort(7));
            // The body on the wire must differ from the plain payload.
            assertFalse(Arrays.equals(pulse.getPayload(), frame.getBody()));
            assertArrayEquals(pulse.getPayload(), new SocketDispatcher(null, null, null).decrypt(2, frame.getBody()));

            // XOR with 1 flips the lowest bit of byte 20, so the stored CRC no longer matches.
            bytes[20] ^= 1;
            try {
                CachedSession.readFrame(new ByteArrayInputStream(bytes), new DefaultHeaderCodec(), ByteOrder.BIG_ENDIAN);
                fail("a frame with a wrong CRC was read");
            } catch (IOException expected) {
                assertEquals("bad frame CRC", expected.getMessage());
            }
        } finally {
            BaseMessage.cipherKey = key;
        }
    }
}
