/*
 * Tests that HttpResponse reads a raw HTTP reply from a stream. The body is taken by its
 * Content-Length byte count and decoded as UTF-8. A reply without Content-Length gives a null
 * body.
 */
package devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpResponseTest {
    private static HttpResponse read(String response) throws IOException {
        return new HttpResponse(new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void bodyIsReadByItsByteCountAndDecoded() throws IOException {
        // "é" and "日" take 2 and 3 bytes: 7 bytes in all, and what follows stays unread.
        assertEquals("aé日b", read("HTTP/1.1 200 OK\r\nContent-Length:7\r\n\r\naé日bXYZ").getBody());
        // Content-Length is found with or without a space after the colon, and when other headers
        // come before it.
        assertEquals("{}", read("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: 2\r\n\r\n{}").getBody());
    }

    @Test
    public void noContentLengthGivesNoBody() throws IOException {
        assertNull(read("HTTP/1.1 404 Not Found\r\n\r\nignored").getBody());
    }
}
