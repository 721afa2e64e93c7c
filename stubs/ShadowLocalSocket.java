// Stand-in: a Robolectric shadow of android.net.LocalSocket, whose connect fails under Robolectric.
// It connects to a Unix-domain socket file in java.io.tmpdir named after the address.
package stubs;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardSocketOptions;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    private SocketChannel channel;

    static Path pathOf(String name) {
        return Path.of(System.getProperty("java.io.tmpdir"), name);
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        // The address's namespace is ignored and the name becomes a file in java.io.tmpdir, while
        // Android's default abstract namespace uses no file.
        this.channel = SocketChannel.open(UnixDomainSocketAddress.of(pathOf(endpoint.getName())));
    }

    @Implementation
    protected InputStream getInputStream() {
        return Channels.newInputStream(this.channel);
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return Channels.newOutputStream(this.channel);
    }

    @Implementation
    protected void setReceiveBufferSize(int size) throws IOException {
        this.channel.setOption(StandardSocketOptions.SO_RCVBUF, size);
    }

    @Implementation
    protected void setSendBufferSize(int size) throws IOException {
        this.channel.setOption(StandardSocketOptions.SO_SNDBUF, size);
    }
}
