// Stand-in for the WebView's DevTools server, which no machine here has: it serves GET /json/list
// for the given pages on the socket file that ShadowLocalSocket connects to for this process.
package stubs;

import devtools.TargetInfo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevToolsServer implements Closeable {
    private final ServerSocketChannel server;
    private final TargetInfo[] pages;

    /**
     * Each page is served with its url and title.
     */
    public DevToolsServer(TargetInfo... pages) throws IOException {
        this.pages = pages;
        Path path = ShadowLocalSocket.pathOf("webview_devtools_remote_" + android.os.Process.myPid());
        Files.deleteIfExists(path);
        this.server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        this.server.bind(UnixDomainSocketAddress.of(path));
        Thread thread = new Thread(this::serve, "DevToolsServer");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (this.server.isOpen()) {
            try (SocketChannel channel = this.server.accept()) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(Channels.newInputStream(channel), StandardCharsets.ISO_8859_1));
                String request = reader.readLine();
                String line = request;
                while (line != null && !line.isEmpty()) {
                    line = reader.readLine();
                }
                answer(request, Channels.newOutputStream(channel));
            } catch (IOException | JSONException e) {
                // Closed, or the client went away: the loop ends once the server is closed.
            }
        }
    }

    private void answer(String request, OutputStream out) throws IOException, JSONException {
        // Only GET /json/list is answered here; the real DevTools server also answers /json and
        // /json/version, which get 404 from this stub.
        if (request == null || !request.startsWith("GET /json/list ")) {
            out.write("HTTP/1.1 404 Not Found\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < this.pages.length; i++) {
            String id = String.valueOf(i + 1);
            // Ids are 1, 2, ... by position and every entry has type page, with none of the other
            // fields the real list carries, such as devtoolsFrontendUrl.
            list.put(new JSONObject().put("id", id).put("type", "page")
                    .put("title", this.pages[i].getTitle()).put("url", this.pages[i].getUrl())
                    .put("webSocketDebuggerUrl", "ws:///devtools/page/" + id));
        }
        byte[] body = list.toString().getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type:application/json; charset=UTF-8\r\nContent-Length:"
                + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
    }

    @Override
    public void close() throws IOException {
        this.server.close();
    }
}
