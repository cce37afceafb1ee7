// Part of the stand-in for the app's backend server: one member account as the Store keeps it
// (also the shape of an entry of "accounts" in seed.json).
package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;

public class Account {

    long id;
    String phone;
    /** Lower-case MD5 hex, as the app sends it. */
    String password;
    String inviteCode;
    /** Id of the member whose invite code this account registered with; 0 for none. */
    long invitedBy;
    /** Registration time, yyyy-MM-dd HH:mm:ss; seed members' is the server's start. */
    String createTime = Commerce.format(LocalDateTime.now());
    String avatar = "";
    String memberLevelImg = "";
    BigDecimal balanceAmount = new BigDecimal("0.00");
    BigDecimal freezeAmount = new BigDecimal("0.00");
    BigDecimal profitAccount = new BigDecimal("0.00");
    /** Beans (拼豆) and exchange coupons (兑换券) are whole counts. */
    BigDecimal beanAccount = new BigDecimal("0");
    BigDecimal couponAccount = new BigDecimal("0");
    /** The six-digit trade (pay) password as the app sends it; null until one is set. */
    String tradePassword;
    /** Real-name verification; null until verified. */
    String realName;
    String idcardNo;
    /** Bound withdrawal accounts; null until bound. */
    String alipayAccount;
    String bankCardNum;
}
