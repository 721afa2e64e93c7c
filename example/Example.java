// The library's example, run by `mvn -q test -Dtest=Example`: under Robolectric it plays the caller
// and the host.
package example;

import android.webkit.WebView;

import devtools.DevToolsClient;
import devtools.JsBridge;
import devtools.TargetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.DevToolsServer;
import text.TextBuffer;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // The server binds its socket when built and so must exist before the client connects;
        // closing it at the end of the try stops its accept loop.
        try (DevToolsServer server = new DevToolsServer(new TargetInfo("https://example.com/", 0, "Example"),
                new TargetInfo("https://example.com/café", 0, "Café ünd 日本"))) {
            DevToolsClient client = new DevToolsClient();
            // With no server listening this throws IOException, as DevToolsClientTest checks.
            client.connect2();
            for (Object target : client.listTargets()) {
                System.out.println("target: " + target);
            }
        }

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptInterface(new JsBridge(message -> System.out.println("message: " + message)), "bridge");
        // Robolectric's shadow hands back the registered bridge, so postMessage is called
        // directly, as the page's script would call it.
        JsBridge bridge = (JsBridge) Shadows.shadowOf(webView).getJavascriptInterface("bridge");
        bridge.postMessage("hello from the page");
        bridge.postMessage("{\"clicked\":true}");

        // The capacity of 4 is passed by the appends below, and the buffer grows to fit.
        TextBuffer buffer = new TextBuffer(4);
        buffer.appendString("  trimmed ");
        buffer.appendChar('|');
        buffer.appendString(" text  ");
        // Only the spaces at the two ends are dropped, so this prints "trimmed | text".
        System.out.println("text: " + buffer.substringTrimmed(0, buffer.length()));
    }
}
