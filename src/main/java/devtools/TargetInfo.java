/*
 * Holds a target's URL, port and an optional title. The title is null when the two-argument
 * constructor is used. Both constructors set index to 0, and nothing changes it afterwards.
 */
package devtools;

public class TargetInfo {
    private String url;
    private int index;
    private int port;
    private String title;

    public TargetInfo(String url, int port) {
        this.url = url;
        this.index = 0;
        this.port = port;
    }

    public TargetInfo(String url, int port, String title) {
        this.url = url;
        this.index = 0;
        this.port = port;
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public int getIndex() {
        return this.index;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPort() {
        return this.port;
    }
}
