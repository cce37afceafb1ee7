// Part of the stand-in for the app's backend server: one incoming request, with its headers,
// query, form fields (application/x-www-form-urlencoded or multipart/form-data), JSON body fields
// and path parameters.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private byte[] bytes;
    private Map<String, String> form;
    private JsonObject json;

    Request(HttpExchange exchange, Map<String, String> pathParams) {
        this.exchange = exchange;
        this.pathParams = pathParams;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return decodePairs(exchange.getRequestURI().getRawQuery()).get(name);
    }

    public String form(String name) {
        if (form == null) {
            form = decodePairs(body());
        }
        return form.get(name);
    }

    /**
     * The fields of a multipart/form-data body by name, each as ISO-8859-1 text, so that a file's
     * bytes come back as they were sent with getBytes(ISO_8859_1).
     */
    public Map<String, String> parts() {
        Map<String, String> parts = new HashMap<String, String>();
        String type = String.valueOf(header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String delimiter = "\r\n--" + type.substring(at + 9).replace("\"", "");
        String body = "\r\n" + new String(bytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (name.find()) {
                parts.put(name.group(1), part.substring(headersEnd + 4));
            }
        }
        return parts;
    }

    /** A field of the JSON object body as text; null when absent or null. */
    public String json(String name) throws BackendError {
        if (json == null) {
            try {
                JsonElement parsed = JsonParser.parseString(body());
                if (!parsed.isJsonObject()) {
                    throw BackendError.refused("请求体应为JSON对象");
                }
                json = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw BackendError.refused("请求体不是有效的JSON");
            }
        }
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private String body() {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    private byte[] bytes() {
        if (bytes == null) {
            try {
                InputStream in = exchange.getRequestBody();
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return bytes;
    }

    private static Map<String, String> decodePairs(String text) {
        Map<String, String> pairs = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }
}
