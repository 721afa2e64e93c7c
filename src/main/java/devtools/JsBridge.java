/*
 * Exposes postMessage to WebView JavaScript and forwards each string to the listener.
 */
package devtools;

import android.webkit.JavascriptInterface;

public class JsBridge {
    MessageListener listener;

    public JsBridge(MessageListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        this.listener.handleBridgeMessage(message);
    }
}
