/*
 * Receives string messages that JsBridge.postMessage forwards from JavaScript.
 */
package devtools;

public interface MessageListener {
  void handleBridgeMessage(String message);
}
