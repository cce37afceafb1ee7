// Part of the stand-in for the app's backend server: the account-money paths of CommonApi (trade
// password, real name, withdrawal accounts, the four ledgers, profit transfer, bank-transfer
// recharge slips, withdrawals and their lists, account deletion) over Commerce and the Store.
package backend;

import backend.Commerce.CashRecharge;
import backend.Commerce.Entry;
import backend.Commerce.Ledger;
import backend.Commerce.PayRecharge;
import backend.Commerce.Withdrawal;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Commerce.format;
import static backend.Commerce.required;

public class MoneyRoutes {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final String ALIPAY_ACCOUNT_ID = "1";
    private static final String BANK_ACCOUNT_ID = "2";

    private final Store store;
    private final Commerce commerce;

    MoneyRoutes(Store store, Commerce commerce) {
        this.store = store;
        this.commerce = commerce;
    }

    void addTo(BackendServer server) {
        server.route("GET", "/auth/withdrawalsInfo", this::withdrawalsInfo);
        server.route("POST", "/auth/accountPassword", this::accountPassword);
        server.route("POST", "/auth/auth", this::auth);
        server.route("POST", "/auth/aliapyBind", this::alipayBind);
        server.route("POST", "/auth/bankBind", this::bankBind);
        server.route("GET", "/auth/accounts", this::accounts);
        server.route("GET", "/auth/logoff", this::logoff);
        server.route("GET", "/member/account", this::memberAccount);
        server.route("GET", "/member/account/bills", this::bills);
        server.route("GET", "/member/account/bean", this::beans);
        server.route("GET", "/member/account/coupons", this::coupons);
        server.route("GET", "/member/account/profit", this::profit);
        server.route("GET", "/member/account/profit/statistics", this::profitStatistics);
        server.route("POST", "/member/account/transfer", this::transfer);
        server.route("POST", "/cash/recharge", this::cashRecharge);
        server.route("POST", "/cash/confirm", this::cashConfirm);
        server.route("POST", "/cash/cancel", this::cashCancel);
        server.route("GET", "/cash/recharge/list", this::cashRechargeList);
        server.route("GET", "/pay/recharge/list", this::payRechargeList);
        server.route("POST", "/pay/withdraw", this::payWithdraw);
        server.route("POST", "/cash/withdraw", this::cashWithdraw);
        server.route("GET", "/pay/withdraw/list", this::payWithdrawList);
        server.route("GET", "/cash/withdraw/list", this::cashWithdrawList);
    }

    // ---- security: trade password, real name, withdrawal accounts

    /** Authorization → AuthWithdrawalsInfoBean: 1 where the member has set or bound that, else 0. */
    private Object withdrawalsInfo(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("accoutPasswordStatus", account.tradePassword != null ? 1 : 0);
        info.put("authStatus", account.realName != null ? 1 : 0);
        info.put("alipayStatus", account.alipayAccount != null ? 1 : 0);
        info.put("bankStatus", account.bankCardNum != null ? 1 : 0);
        info.put("addressStatus", commerce.addresses(account).isEmpty() ? 0 : 1);
        return info;
    }

    /** JSON {password, validateCode (an ACCOUNT_PASSWORD_VERIFY code)} → sets or resets the trade password. */
    private Object accountPassword(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String password = required(request.json("password"), "请输入交易密码");
        if (!password.matches("\\d{6}")) {
            throw BackendError.refused("交易密码须为6位数字");
        }
        useCode(account, request.json("validateCode"));
        account.tradePassword = password;
        return "交易密码设置成功";
    }

    /** JSON {realName, idcardNo} → the member's real name, once. */
    private Object auth(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        if (account.realName != null) {
            throw BackendError.refused("已完成实名认证");
        }
        String realName = required(request.json("realName"), "请输入真实姓名");
        String idcardNo = required(request.json("idcardNo"), "请输入身份证号").toUpperCase();
        if (!idcardNo.matches("\\d{17}[\\dX]|\\d{15}")) {
            throw BackendError.refused("身份证号格式错误");
        }
        account.realName = realName;
        account.idcardNo = idcardNo;
        return "认证成功";
    }

    /** JSON {accounts} → binds (or rebinds) the Alipay account. */
    private Object alipayBind(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        account.alipayAccount = required(request.json("accounts"), "请输入支付宝账号");
        return "绑定成功";
    }

    /** JSON {bankCardNum} → binds (or rebinds) the bank card. */
    private Object bankBind(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String card = required(request.json("bankCardNum"), "请输入银行卡号").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            throw BackendError.refused("银行卡号格式错误");
        }
        account.bankCardNum = card;
        return "绑定成功";
    }

    /** Authorization → the bound accounts (AuthAccountsBean), Alipay (channel 1) before bank card (channel 2). */
    private Object accounts(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Object> list = new ArrayList<Object>();
        if (account.alipayAccount != null) {
            list.add(accountBean(ALIPAY_ACCOUNT_ID, account.alipayAccount, 1));
        }
        if (account.bankCardNum != null) {
            list.add(accountBean(BANK_ACCOUNT_ID, account.bankCardNum, 2));
        }
        return list;
    }

    private static Map<String, Object> accountBean(String id, String number, int channel) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", id);
        bean.put("account", number);
        bean.put("channel", channel);
        bean.put("establish", false);
        return bean;
    }

    /** Authorization → deletes the member's account; its tokens stop working. */
    private Object logoff(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        store.removeAccount(account);
        BackendServer.log("member id " + account.id + ", phone " + account.phone + " logged off");
        return "注销成功";
    }

    // ---- ledgers

    /** Query type: 2 beans, 4 coupons → MemberAccountTypeBean {amount}. */
    private Object memberAccount(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        BigDecimal amount;
        switch (Commerce.number(request.query("type"), 0)) {
            case 2:
                amount = account.beanAccount;
                break;
            case 4:
                amount = account.couponAccount;
                break;
            default:
                throw BackendError.refused("账户类型错误");
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("amount", amount.toPlainString());
        return bean;
    }

    /** Query month (yyyyMM), pageNum, pageSize → the balance ledger of that month. */
    private Object bills(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String month = required(request.query("month"), "请选择月份");
        List<Object> list = new ArrayList<Object>();
        for (Entry entry : commerce.entries(account, Ledger.BALANCE)) {
            if (entry.time.format(MONTH).equals(month)) {
                list.add(entryBean(entry));
            }
        }
        return Commerce.page(list, request);
    }

    private Object beans(Request request) throws BackendError {
        return ledger(request, Ledger.BEAN);
    }

    private Object coupons(Request request) throws BackendError {
        return ledger(request, Ledger.COUPON);
    }

    private Object profit(Request request) throws BackendError {
        return ledger(request, Ledger.PROFIT);
    }

    private Object ledger(Request request, Ledger ledger) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Object> list = new ArrayList<Object>();
        for (Entry entry : commerce.entries(account, ledger)) {
            list.add(entryBean(entry));
        }
        return Commerce.page(list, request);
    }

    private static Map<String, Object> entryBean(Entry entry) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", String.valueOf(entry.id));
        bean.put("amount", Commerce.signed(entry.amount));
        bean.put("note", entry.note);
        bean.put("createTime", format(entry.time));
        return bean;
    }

    /** Authorization → MemberAccountProfitStatisticsBean: profit earned today, yesterday, this month, in all; the profit balance. */
    private Object profitStatistics(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        LocalDate today = LocalDate.now();
        BigDecimal now = BigDecimal.ZERO;
        BigDecimal last = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (Entry entry : commerce.entries(account, Ledger.PROFIT)) {
            if (entry.amount.signum() <= 0) {
                continue;
            }
            LocalDate day = entry.time.toLocalDate();
            total = total.add(entry.amount);
            if (day.equals(today)) {
                now = now.add(entry.amount);
            }
            if (day.equals(today.minusDays(1))) {
                last = last.add(entry.amount);
            }
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                month = month.add(entry.amount);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("nowProfit", now.setScale(2).toPlainString());
        bean.put("lastProfit", last.setScale(2).toPlainString());
        bean.put("nowMonthProfit", month.setScale(2).toPlainString());
        bean.put("totalProfit", total.setScale(2).toPlainString());
        bean.put("amount", account.profitAccount.toPlainString());
        return bean;
    }

    /** JSON {money} → moves that much profit into the balance (购物卡). */
    private Object transfer(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        BigDecimal money = Commerce.money(request.json("money"), "请输入正确的转入金额");
        if (account.profitAccount.compareTo(money) < 0) {
            throw BackendError.refused("收益余额不足");
        }
        commerce.post(account, Ledger.PROFIT, money.negate(), "转入购物卡");
        commerce.post(account, Ledger.BALANCE, money, "收益转入");
        return "转入成功";
    }

    // ---- recharge

    /** JSON {amount} → a bank-transfer recharge slip to pay in (CashRechargeBean), not yet submitted. */
    private Object cashRecharge(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        CashRecharge slip = new CashRecharge();
        slip.id = commerce.nextId();
        slip.memberId = account.id;
        slip.num = Commerce.money(request.json("amount"), "请输入正确的充值金额");
        slip.created = LocalDateTime.now();
        slip.tradeno = "C" + slip.created.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + slip.id;
        commerce.cashRecharges.add(slip);
        return slipBean(slip, false);
    }

    /** JSON {id} → submits the slip for review (待审核); the balance grows once it is approved. */
    private Object cashConfirm(Request request) throws BackendError {
        unsubmittedSlip(request).status = 0;
        return "充值申请已提交";
    }

    /** JSON {id} → cancels the slip (取消). */
    private Object cashCancel(Request request) throws BackendError {
        unsubmittedSlip(request).status = 3;
        return "充值已取消";
    }

    private CashRecharge unsubmittedSlip(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String id = required(request.json("id"), "充值单不存在");
        for (CashRecharge slip : commerce.cashRecharges) {
            if (slip.memberId == account.id && String.valueOf(slip.id).equals(id)) {
                if (slip.status != -1) {
                    throw BackendError.refused("充值单已处理");
                }
                return slip;
            }
        }
        throw BackendError.refused("充值单不存在");
    }

    /** Query pageNum, pageSize, status (-1 all) → the submitted or cancelled slips (CashRechargeListBean). */
    private Object cashRechargeList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = Commerce.number(request.query("status"), -1);
        List<Object> list = new ArrayList<Object>();
        for (int i = commerce.cashRecharges.size() - 1; i >= 0; i--) {
            CashRecharge slip = commerce.cashRecharges.get(i);
            if (slip.memberId == account.id && slip.status != -1 && (status == -1 || slip.status == status)) {
                list.add(slipBean(slip, true));
            }
        }
        return Commerce.page(list, request);
    }

    private Map<String, Object> slipBean(CashRecharge slip, boolean withStatus) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", String.valueOf(slip.id));
        bean.put("created", format(slip.created));
        bean.put("num", slip.num.toPlainString());
        bean.put("name", commerce.payee.name);
        bean.put("bankName", commerce.payee.bankName);
        bean.put("bankCard", commerce.payee.bankCard);
        bean.put("tradeno", slip.tradeno);
        if (withStatus) {
            bean.put("status", slip.status);
        }
        return bean;
    }

    /** Query pageNum, pageSize, status (-1 all) → the Alipay recharges begun (PayRechargeListBean). */
    private Object payRechargeList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = Commerce.number(request.query("status"), -1);
        List<Object> list = new ArrayList<Object>();
        for (int i = commerce.payRecharges.size() - 1; i >= 0; i--) {
            PayRecharge recharge = commerce.payRecharges.get(i);
            if (recharge.memberId == account.id && (status == -1 || recharge.status == status)) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", String.valueOf(recharge.id));
                bean.put("num", recharge.num.toPlainString());
                bean.put("status", recharge.status);
                bean.put("created", format(recharge.created));
                list.add(bean);
            }
        }
        return Commerce.page(list, request);
    }

    // ---- withdrawal

    /** JSON {amount, amountsId, payPassword, validateCode} → a withdrawal to the bound Alipay account (PayWithdrawBean). */
    private Object payWithdraw(Request request) throws BackendError {
        return withdraw(request, true);
    }

    /** As payWithdraw, to the bound bank card (CashWithdrawBean). */
    private Object cashWithdraw(Request request) throws BackendError {
        return withdraw(request, false);
    }

    /**
     * Takes the amount from the balance into the frozen amount while the withdrawal awaits review,
     * and records it in the bills. Refused: unbound or other account, wrong trade password,
     * amount over the balance, wrong SMS code (checked last, so a refusal before it keeps the code).
     */
    private Object withdraw(Request request, boolean alipay) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        BigDecimal amount = Commerce.money(request.json("amount"), "请输入有效金额");
        String target = alipay ? account.alipayAccount : account.bankCardNum;
        if (target == null || !(alipay ? ALIPAY_ACCOUNT_ID : BANK_ACCOUNT_ID).equals(request.json("amountsId"))) {
            throw BackendError.refused("请选择提现账户");
        }
        Commerce.checkTradePassword(account, request.json("payPassword"));
        if (account.balanceAmount.compareTo(amount) < 0) {
            throw BackendError.refused("购物卡余额不足");
        }
        useCode(account, request.json("validateCode"));
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = commerce.nextId();
        withdrawal.memberId = account.id;
        withdrawal.alipay = alipay;
        withdrawal.num = amount;
        withdrawal.account = target;
        withdrawal.created = LocalDateTime.now();
        commerce.withdrawals.add(withdrawal);
        commerce.post(account, Ledger.BALANCE, amount.negate(), alipay ? "提现到支付宝" : "提现到银行卡");
        account.freezeAmount = account.freezeAmount.add(amount);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("num", account.balanceAmount.toPlainString());
        bean.put("status", withdrawal.status);
        return bean;
    }

    private Object payWithdrawList(Request request) throws BackendError {
        return withdrawals(request, true);
    }

    private Object cashWithdrawList(Request request) throws BackendError {
        return withdrawals(request, false);
    }

    /** Query pageNum, pageSize, status (-1 all) → PayWithdrawListBean (account) or CashWithdrawListBean (bankCard). */
    private Object withdrawals(Request request, boolean alipay) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = Commerce.number(request.query("status"), -1);
        List<Object> list = new ArrayList<Object>();
        for (int i = commerce.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal withdrawal = commerce.withdrawals.get(i);
            if (withdrawal.memberId == account.id && withdrawal.alipay == alipay
                    && (status == -1 || withdrawal.status == status)) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", String.valueOf(withdrawal.id));
                bean.put("num", withdrawal.num.toPlainString());
                bean.put(alipay ? "account" : "bankCard", withdrawal.account);
                bean.put("status", withdrawal.status);
                bean.put("created", format(withdrawal.created));
                list.add(bean);
            }
        }
        return Commerce.page(list, request);
    }

    /** Uses up an ACCOUNT_PASSWORD_VERIFY code issued for the member's phone; 500 otherwise. */
    private void useCode(Account account, String code) throws BackendError {
        required(code, "请输入验证码");
        if (!store.useCode(account.phone, AccountRoutes.ACCOUNT_PASSWORD_VERIFY, code.trim())) {
            throw BackendError.refused("验证码错误或已使用");
        }
    }
}
