// Part of the stand-in for the app's backend server: its in-memory data (accounts, login tokens,
// issued SMS codes), started from seed.json on the class path.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** The shape of seed.json. */
    static class Seed {
        String _comment;
        List<Account> accounts = new ArrayList<Account>();
    }

    private static final String INVITE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accountsByPhone = new LinkedHashMap<String, Account>();
    private final Map<String, Account> accountsByToken = new HashMap<String, Account>();
    /** Unused SMS codes, by phone + " " + template code. */
    private final Map<String, String> codes = new HashMap<String, String>();
    private long nextAccountId = 1;

    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("backend: backend/seed.json is not on the class path");
        }
        Seed seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read backend/seed.json", e);
        }
        Store store = new Store();
        for (Account account : seed.accounts) {
            store.add(account);
            BackendServer.log("seed member id " + account.id + ", phone " + account.phone
                    + ", invite code " + account.inviteCode);
        }
        if (seed._comment != null) {
            BackendServer.log("seed: " + seed._comment);
        }
        return store;
    }

    private void add(Account account) {
        accountsByPhone.put(account.phone, account);
        nextAccountId = Math.max(nextAccountId, account.id + 1);
    }

    Account accountByPhone(String phone) {
        return accountsByPhone.get(phone);
    }

    /** Every account, in the order they were added. */
    Collection<Account> accounts() {
        return accountsByPhone.values();
    }

    Account accountByInviteCode(String inviteCode) {
        for (Account account : accountsByPhone.values()) {
            if (account.inviteCode.equalsIgnoreCase(inviteCode)) {
                return account;
            }
        }
        return null;
    }

    Account createAccount(String phone, String password, Account inviter) {
        Account account = new Account();
        account.id = nextAccountId;
        account.phone = phone;
        account.password = password;
        account.invitedBy = inviter.id;
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(INVITE_CHARS.charAt(random.nextInt(INVITE_CHARS.length())));
            }
            account.inviteCode = code.toString();
        } while (accountByInviteCode(account.inviteCode) != null);
        add(account);
        return account;
    }

    /** A new token for the account; earlier tokens stay valid. */
    String issueToken(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        accountsByToken.put(token.toString(), account);
        return token.toString();
    }

    /** The account of an Authorization header "Bearer <token>"; 401 when missing or unknown. */
    Account authorized(String authorization) throws BackendError {
        if (authorization == null || authorization.trim().isEmpty()) {
            throw new BackendError(401, "未登录，请先登录");
        }
        String token = authorization.startsWith(AccountRoutes.TOKEN_HEAD)
                ? authorization.substring(AccountRoutes.TOKEN_HEAD.length()) : authorization;
        Account account = accountsByToken.get(token.trim());
        if (account == null) {
            throw new BackendError(401, "登录已失效，请重新登录");
        }
        return account;
    }

    /** Issues a 6-digit code for phone and template, replacing the one issued before for them. */
    String issueCode(String phone, String templateCode) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + " " + templateCode, code);
        return code;
    }

    /** Uses up the code if it is the unused one issued for phone and template; false otherwise. */
    boolean useCode(String phone, String templateCode, String code) {
        String key = phone + " " + templateCode;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    Account accountById(long id) {
        for (Account account : accountsByPhone.values()) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    /** Deletes the account (logoff): its phone, invite code and tokens no longer work. */
    void removeAccount(Account account) {
        accountsByPhone.remove(account.phone);
        accountsByToken.values().removeIf(holder -> holder == account);
    }
}
