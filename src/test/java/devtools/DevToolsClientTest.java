/*
 * Tests the DevTools client against the stub server under Robolectric. A listing of two pages
 * comes back in order, with each url and title intact, non-ASCII text included. Connecting with no
 * server listening throws IOException.
 */
package devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.vuplex.webview.b_2;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.DevToolsServer;

@RunWith(RobolectricTestRunner.class)
public class DevToolsClientTest {
    @Test
    public void listTargetsGivesEachPageWithItsUrlAndTitle() throws Exception {
        // Declared outside the try so the assertions run after the server has closed.
        ArrayList<b_2> targets;
        try (DevToolsServer server = new DevToolsServer(new TargetInfo("https://a.test/", 0, "A"),
                new TargetInfo("https://b.test/ü", 0, "Bé 日本"))) {
            DevToolsClient client = new DevToolsClient();
            client.connect2();
            targets = client.listTargets();
        }
        assertEquals(2, targets.size());
        // Each target's toString is its page's JSON object, so parsing it back gives the fields
        // the server sent.
        JSONObject second = new JSONObject(targets.get(1).toString());
        assertEquals("https://a.test/", new JSONObject(targets.get(0).toString()).getString("url"));
        assertEquals("https://b.test/ü", second.getString("url"));
        assertEquals("Bé 日本", second.getString("title"));
    }

    @Test
    public void connect2WithNoServerThrows() throws Exception {
        assertThrows(IOException.class, () -> new DevToolsClient().connect2());
    }
}
