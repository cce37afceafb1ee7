// Part of the stand-in for the app's backend server: one incoming request, with its headers,
// query, form fields (application/x-www-form-urlencoded), JSON body fields and path parameters.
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

public class Request {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private String body;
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
        if (body == null) {
            try {
                InputStream in = exchange.getRequestBody();
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return body;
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
