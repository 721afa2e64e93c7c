/*
 * Connects through an Android local socket to the WebView DevTools socket named after this process
 * id, then talks to it in raw HTTP/1.1. Each request is written by hand and the reply is parsed by
 * HttpResponse. connect2 must run before listTargets, because only connect2 sets the socket.
 * listTargets requests /json/list and hands the reply body and the still-open socket to b_2.c.
 */
package devtools;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.vuplex.webview.b_2;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class DevToolsClient {
    private LocalSocket socket;

    public DevToolsClient() {
    }

    private HttpResponse readResponse() throws IOException {
        return new HttpResponse(this.socket.getInputStream());
    }

    private HttpResponse sendGetRequest(String path) throws IOException {
        // The empty line after the request line ends the header section, so the request carries no
        // headers.
        this.sendRaw("GET " + path + " HTTP/1.1\r\n\r\n");
        return this.readResponse();
    }

    private void sendRaw(String message) throws IOException {
        this.socket.getOutputStream().write(message.getBytes());
    }

    public void connect2() throws IOException {
        // Connects to this process's WebView DevTools socket.
        final String socketName = "webview_devtools_remote_" + android.os.Process.myPid();
        this.socket = new LocalSocket();
        try {
            this.socket.connect(new LocalSocketAddress(socketName));
        } catch (IOException e) {
            // Closing the socket before rethrowing means a failed connect does not leave it open.
            this.socket.close();
            throw e;
        }
        this.socket.setReceiveBufferSize(500000);
        this.socket.setSendBufferSize(500000);
    }

    public ArrayList<b_2> listTargets() throws IOException, JSONException {
        HttpResponse response = this.sendGetRequest("/json/list");
        // The body is null when the reply has no Content-Length header.
        return b_2.c(response.getBody(), this.socket);
    }
}
