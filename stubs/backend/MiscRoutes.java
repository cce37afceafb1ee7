// Part of the stand-in for the app's backend server: the avatar paths of CommonApi (the upload
// policy a direct upload to object storage needs, and saving the avatar's URL on the account), and
// the object storage itself, an outside service: it takes form uploads (OSS PostObject) at the
// host the policy names, this server, and serves the stored files back at host/key.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Commerce.required;

public class MiscRoutes {

    private static final String ACCESS_KEY_ID = "backend-stand-in";
    /** How long a policy lets the member upload. */
    private static final int POLICY_SECONDS = 300;

    private final Store store;
    private final byte[] accessKeySecret = new byte[20];
    /** The object storage's files, by key. */
    private final Map<String, byte[]> objects = new HashMap<String, byte[]>();

    MiscRoutes(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(accessKeySecret);
    }

    void addTo(BackendServer server) {
        server.route("GET", "/aliyun/oss/policy", this::ossPolicy);
        server.route("POST", "/sso/updateAvatar", this::updateAvatar);
        server.route("POST", "/", this::upload);
        server.route("GET", "/avatar/{id}/{name}", this::object);
    }

    /**
     * Authorization → AliyunOssPolicyBean: a policy (Base64 JSON) allowing uploads under the member's
     * directory until expire (epoch seconds), signed with HMAC-SHA1 of the access key's secret.
     */
    private Object ossPolicy(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        long expire = Instant.now().getEpochSecond() + POLICY_SECONDS;
        String dir = "avatar/" + account.id + "/";
        String document = "{\"expiration\":\"" + Instant.ofEpochSecond(expire) + "\",\"conditions\":"
                + "[[\"content-length-range\",0,1048576],[\"starts-with\",\"$key\",\"" + dir + "\"]]}";
        String policy = Base64.getEncoder().encodeToString(document.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("accessKeyId", ACCESS_KEY_ID);
        bean.put("policy", policy);
        bean.put("signature", sign(policy));
        bean.put("dir", dir);
        bean.put("host", "http://" + request.header("Host"));
        bean.put("expire", String.valueOf(expire));
        return bean;
    }

    /** Authorization, query avatar (the uploaded picture's URL) → kept as the account's avatar (/sso/info). */
    private Object updateAvatar(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        account.avatar = required(request.query("avatar"), "头像地址不能为空");
        BackendServer.log("member id " + account.id + " avatar " + account.avatar);
        return "修改成功";
    }

    /**
     * An OSS PostObject form (key, policy, OSSAccessKeyId, Signature, success_action_status, file):
     * the policy must be one this server signed, not expired, and its conditions must hold (the key
     * under its directory, the file's size in range). The file is then kept under the key; the
     * answer is empty, 200 when success_action_status asks for it, else 204. Refusals are OSS's
     * XML errors (HTTP 400 or 403).
     */
    private Object upload(Request request) {
        Map<String, String> form = request.parts();
        String key = form.get("key");
        String policy = form.get("policy");
        String file = form.get("file");
        if (key == null || policy == null || file == null) {
            return ossError(400, "InvalidArgument", "key, policy and file are required");
        }
        byte[] signature = String.valueOf(form.get("Signature")).getBytes(StandardCharsets.UTF_8);
        if (!ACCESS_KEY_ID.equals(form.get("OSSAccessKeyId"))
                || !MessageDigest.isEqual(sign(policy).getBytes(StandardCharsets.UTF_8), signature)) {
            return ossError(403, "SignatureDoesNotMatch", "The request signature does not match the policy.");
        }
        JsonObject document = JsonParser.parseString(
                new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!Instant.now().isBefore(Instant.parse(document.get("expiration").getAsString()))) {
            return ossError(403, "AccessDenied", "Invalid according to Policy: Policy expired.");
        }
        // Only starts-with and content-length-range are checked, so any other condition passes
        // here, whereas OSS enforces every condition of the policy, an eq on a form field for one.
        for (JsonElement element : document.getAsJsonArray("conditions")) {
            JsonArray condition = element.getAsJsonArray();
            String name = condition.get(0).getAsString();
            if (name.equals("starts-with") && !key.startsWith(condition.get(2).getAsString())
                    || name.equals("content-length-range") && (file.length() < condition.get(1).getAsLong()
                    || file.length() > condition.get(2).getAsLong())) {
                return ossError(403, "AccessDenied", "Invalid according to Policy: Policy Condition failed: " + element);
            }
        }
        objects.put(key, file.getBytes(StandardCharsets.ISO_8859_1));
        BackendServer.log("object storage: stored " + key + " (" + file.length() + " bytes)");
        // Only "200" changes the status here. OSS also honours 201, answering it with 201 and an
        // XML document, which this stub turns into an empty 204.
        return new Page("200".equals(form.get("success_action_status")) ? 200 : 204, "text/plain", new byte[0]);
    }

    /** A stored file at host/key, typed from its name. */
    private Object object(Request request) {
        String key = "avatar/" + request.path("id") + "/" + request.path("name");
        byte[] bytes = objects.get(key);
        if (bytes == null) {
            return ossError(404, "NoSuchKey", "The specified key does not exist.");
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return new Page(200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static Page ossError(int status, String code, String message) {
        BackendServer.log("object storage: " + status + " " + code + " " + message);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>";
        return new Page(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
