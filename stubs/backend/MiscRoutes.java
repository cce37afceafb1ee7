// Part of the stand-in for the app's backend server: the avatar paths of CommonApi (the upload
// policy a direct upload to object storage needs, and saving the avatar's URL on the account).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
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

    MiscRoutes(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(accessKeySecret);
    }

    void addTo(BackendServer server) {
        server.route("GET", "/aliyun/oss/policy", this::ossPolicy);
        server.route("POST", "/sso/updateAvatar", this::updateAvatar);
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
