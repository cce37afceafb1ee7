// Part of the stand-in for the app's backend server: a web page it serves itself (the life-service
// pages /jfshou/* links point at), sent as HTML, not in the envelope.
package backend;

import java.nio.charset.StandardCharsets;

public class Page {

    static final String TYPE = "text/html; charset=utf-8";

    final int status;
    final byte[] bytes;

    Page(int status, String html) {
        this.status = status;
        this.bytes = html.getBytes(StandardCharsets.UTF_8);
    }
}
