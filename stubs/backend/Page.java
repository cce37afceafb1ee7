// Part of the stand-in for the app's backend server: a web page it serves itself (the life-service
// pages /jfshou/* links point at), sent as HTML, or an answer of its object storage (a stored file,
// an upload's outcome), sent with its own type; neither goes in the envelope.
package backend;

import java.nio.charset.StandardCharsets;

public class Page {

    static final String TYPE = "text/html; charset=utf-8";

    final int status;
    final String type;
    final byte[] bytes;

    Page(int status, String html) {
        this(status, TYPE, html.getBytes(StandardCharsets.UTF_8));
    }

    Page(int status, String type, byte[] bytes) {
        this.status = status;
        this.type = type;
        this.bytes = bytes;
    }
}
