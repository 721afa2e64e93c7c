package devtools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class HttpResponse {
    private String body = null;
    private HashMap<String, String> headers;

    /**
     * ISO-8859-1 maps each byte to one char of equal value, so readBody can cast chars back to the
     * original bytes before decoding them as UTF-8.
     */
    public HttpResponse(InputStream inputStream) throws IOException {
        BufferedReader inReader = new BufferedReader(new InputStreamReader(inputStream, "ISO-8859-1"));
        readStatusLine(inReader);
        this.headers = readHeaders(inReader);
        // The header lookup is case-sensitive. Without a Content-Length header the body stays
        // null.
        String bodyByteLength = this.headers.get("Content-Length");
        if (bodyByteLength != null) {
            this.body = readBody(inReader, Integer.parseInt(bodyByteLength));
        }
    }

    private String readBody(BufferedReader inReader, int bodyByteLength) throws IOException {
        byte[] body = new byte[bodyByteLength];
        for (int i = 0; i < bodyByteLength; i++) {
            body[i] = (byte)inReader.read();
        }

        return new String(body, StandardCharsets.UTF_8);
    }

    private HashMap<String, String> readHeaders(BufferedReader reader) throws IOException {
        HashMap<String, String> headers = new HashMap<>();

        String inLine;
        while ((inLine = reader.readLine()) != null) {
            if (inLine.trim().length() > 0) {
                String[] keyValuePair = inLine.split(":");
                headers.put(keyValuePair[0], keyValuePair[1].trim());
            } else {
                // This is a blank line, which marks the start of the body so break out of the loop
                break;
            }
        }

        return headers;
    }

    private int readStatusLine(BufferedReader reader) throws IOException {
        // Parse the status code from the status line.
        // For example, given a status line of "HTTP/1.1 200 OK", the parsed status code is 200.
        return Integer.parseInt(reader.readLine().split(" ")[1]);
    }

    public String getBody() {
        return this.body;
    }
}
