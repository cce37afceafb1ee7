// Part of the stand-in for the app's backend server: the account paths of CommonApi (login,
// register, SMS codes, password changes, account info) over the Store.
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountRoutes {

    static final String TOKEN_HEAD = "Bearer ";

    static final String REGISTER_VERIFY = "REGISTER_VERIFY";
    static final String FORGOT_VERIFY = "FORGOT_VERIFY";
    static final String ACCOUNT_PASSWORD_VERIFY = "ACCOUNT_PASSWORD_VERIFY";
    private static final List<String> TEMPLATES = Arrays.asList(REGISTER_VERIFY, FORGOT_VERIFY, ACCOUNT_PASSWORD_VERIFY);

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendServer server) {
        server.route("POST", "/sso/login", this::login);
        server.route("POST", "/sso/register", this::register);
        server.route("POST", "/message/sendTo", this::messageSendTo);
        server.route("POST", "/sso/updatePassword", this::updatePassword);
        server.route("POST", "/auth/passwordUpdate", this::authPasswordUpdate);
        server.route("GET", "/sso/info", this::ssoInfo);
    }

    /** Form phone, password (MD5 hex) → LoginBean {token, tokenHead}. */
    private Object login(Request request) throws BackendError {
        String phone = required(request.form("phone"), "请输入手机号");
        String password = required(request.form("password"), "请输入密码");
        Account account = store.accountByPhone(phone);
        if (account == null) {
            throw BackendError.refused("该手机号未注册");
        }
        if (!account.password.equals(password)) {
            throw BackendError.refused("密码错误");
        }
        Map<String, Object> login = new LinkedHashMap<String, Object>();
        login.put("token", store.issueToken(account));
        login.put("tokenHead", TOKEN_HEAD);
        return login;
    }

    /** JSON {cellphone, password, authCode, invitCode} → a new member invited by the invite code's owner. */
    private Object register(Request request) throws BackendError {
        String phone = required(request.json("cellphone"), "请输入手机号");
        String password = required(request.json("password"), "请输入密码");
        String authCode = required(request.json("authCode"), "请输入验证码");
        String invitCode = required(request.json("invitCode"), "请输入邀请码");
        if (store.accountByPhone(phone) != null) {
            throw BackendError.refused("该手机号已注册");
        }
        Account inviter = store.accountByInviteCode(invitCode);
        if (inviter == null) {
            throw BackendError.refused("邀请码不存在");
        }
        if (!store.useCode(phone, REGISTER_VERIFY, authCode)) {
            throw BackendError.refused("验证码错误或已使用");
        }
        Account account = store.createAccount(phone, password, inviter);
        BackendServer.log("registered member id " + account.id + ", phone " + phone
                + ", invite code " + account.inviteCode + ", invited by member " + inviter.id);
        return "注册成功";
    }

    /** JSON {telephone, templateCode} → issues a 6-digit code, printed here since no phone gets it. */
    private Object messageSendTo(Request request) throws BackendError {
        String phone = required(request.json("telephone"), "请输入手机号");
        String templateCode = required(request.json("templateCode"), "缺少短信模板");
        if (!TEMPLATES.contains(templateCode)) {
            throw BackendError.refused("未知的短信模板: " + templateCode);
        }
        boolean registered = store.accountByPhone(phone) != null;
        if (REGISTER_VERIFY.equals(templateCode) && registered) {
            throw BackendError.refused("该手机号已注册");
        }
        if (!REGISTER_VERIFY.equals(templateCode) && !registered) {
            throw BackendError.refused("该手机号未注册");
        }
        String code = store.issueCode(phone, templateCode);
        BackendServer.log("SMS code " + code + " for " + phone + " (" + templateCode + ")");
        return "验证码已发送至" + phone;
    }

    /** Form telephone, authCode (a FORGOT_VERIFY code), password → the new login password. */
    private Object updatePassword(Request request) throws BackendError {
        String phone = required(request.form("telephone"), "请输入手机号");
        String authCode = required(request.form("authCode"), "请输入验证码");
        String password = required(request.form("password"), "请输入新密码");
        Account account = store.accountByPhone(phone);
        if (account == null) {
            throw BackendError.refused("该手机号未注册");
        }
        if (!store.useCode(phone, FORGOT_VERIFY, authCode)) {
            throw BackendError.refused("验证码错误或已使用");
        }
        account.password = password;
        return "密码修改成功";
    }

    /** Authorization + JSON {password, validateCode} (a code issued for the account's phone) → new login password. */
    private Object authPasswordUpdate(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String password = required(request.json("password"), "请输入新密码");
        String validateCode = required(request.json("validateCode"), "请输入验证码");
        boolean used = false;
        for (String templateCode : TEMPLATES) {
            if (store.useCode(account.phone, templateCode, validateCode)) {
                used = true;
                break;
            }
        }
        if (!used) {
            throw BackendError.refused("验证码错误或已使用");
        }
        account.password = password;
        return "密码修改成功";
    }

    /** Authorization → SsoInfoBean; numbers as JSON strings. */
    private Object ssoInfo(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("id", String.valueOf(account.id));
        info.put("phone", account.phone);
        info.put("inviteCode", account.inviteCode);
        info.put("avatar", account.avatar);
        info.put("balanceAmount", account.balanceAmount.toPlainString());
        info.put("beanAccount", account.beanAccount.toPlainString());
        info.put("couponAccount", account.couponAccount.toPlainString());
        info.put("freezeAmount", account.freezeAmount.toPlainString());
        info.put("memberLevelImg", account.memberLevelImg);
        info.put("profitAccount", account.profitAccount.toPlainString());
        return info;
    }

    private static String required(String value, String message) throws BackendError {
        if (value == null || value.trim().isEmpty()) {
            throw BackendError.refused(message);
        }
        return value.trim();
    }
}
