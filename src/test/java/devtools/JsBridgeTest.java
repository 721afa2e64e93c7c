/*
 * Checks that a message posted through the JsBridge registered on a WebView reaches the bridge's
 * listener once and unchanged.
 */
package devtools;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void postedMessageReachesTheListener() {
        List<String> received = new ArrayList<>();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptInterface(new JsBridge(received::add), "bridge");
        ((JsBridge) Shadows.shadowOf(webView).getJavascriptInterface("bridge")).postMessage("hi");
        assertEquals(List.of("hi"), received);
    }
}
