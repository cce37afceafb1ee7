// Part of the stand-in for the app's backend server: the money-and-orders data (addresses, the
// area tree, orders, exchange orders, the members' ledgers, recharge slips and withdrawals),
// started from commerce.json on the class path; orders are priced from the Catalog's goods.
// The balances themselves live on Account; every change to them goes through post(), which also
// writes the ledger line the lists show.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class Commerce {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The four accounts of a member that have a ledger. */
    enum Ledger {
        /** 购物卡 (balance), Account.balanceAmount. */
        BALANCE,
        /** 拼豆 (beans), Account.beanAccount. */
        BEAN,
        /** 兑换券 (exchange coupons), Account.couponAccount. */
        COUPON,
        /** 收益/补贴 (profit), Account.profitAccount. */
        PROFIT
    }

    /** One line of a ledger: a signed amount. */
    static class Entry {
        long id;
        long memberId;
        Ledger ledger;
        BigDecimal amount;
        String note;
        LocalDateTime time;
    }

    /** One node of the area tree (province, city, county, town). */
    static class Area {
        String code;
        String name;
        List<Area> children = new ArrayList<Area>();
    }

    static class Address {
        long id;
        long memberId;
        String name;
        String phone;
        String postCode;
        String province;
        String city;
        String region;
        String town;
        String detail;
        boolean isDefault;
    }

    /** An order of goods paid in money (orderType 0, 1) or in coupons (an exchange order). */
    static class Order {
        long id;
        long memberId;
        boolean exchange;
        int orderType;
        String orderSn;
        /** 0 待付款, 1 待发货, 2 待收货, 3 已完成, 4 已关闭, 5 无效. */
        int status;
        String statusDesc = "";
        /** 0 unpaid, 1 balance, 2 Alipay, 3 coupons. */
        int payType;
        /** "0" for every order here: either way (PlaceOrderNewDialog.setPayWay: "1" balance only, "2" Alipay only). */
        String payment;
        LocalDateTime createTime;
        LocalDateTime paymentTime;
        String note;
        String receiverName;
        String receiverPhone;
        String receiverProvince;
        String receiverCity;
        String receiverRegion;
        String receiverDetailAddress;
        String productId;
        String productSkuId;
        String productCategoryId;
        String productAttr;
        String productName;
        String productPic;
        /** Unit price: money for orders, coupons for exchange orders. */
        BigDecimal unitPrice;
        int quantity;
        int giftBean;
        BigDecimal total;
    }

    /** A bank-transfer recharge slip (/cash/recharge). */
    static class CashRecharge {
        long id;
        long memberId;
        BigDecimal num;
        LocalDateTime created;
        String tradeno;
        /** -1 made but not yet submitted, 0 待审核, 1 审核通过, 2 拒绝, 3 取消. */
        int status = -1;
    }

    /** An Alipay recharge begun through /pay/preorder (payTarget 1). */
    static class PayRecharge {
        long id;
        long memberId;
        BigDecimal num;
        LocalDateTime created;
        /** 0 待支付, 1 充值成功, 2 充值失败. */
        int status;
    }

    /** A withdrawal to the bound Alipay account (alipay) or bank card. */
    static class Withdrawal {
        long id;
        long memberId;
        boolean alipay;
        BigDecimal num;
        String account;
        LocalDateTime created;
        /** 0 待审核, 1 审核通过, 2 拒绝. */
        int status;
    }

    /** Where bank-transfer recharges are to be paid. */
    static class Payee {
        String name;
        String bankName;
        String bankCard;
    }

    /** The shape of commerce.json. */
    static class Data {
        String _comment;
        List<Area> areas = new ArrayList<Area>();
        Payee payee;
        List<SeedEntry> ledgers = new ArrayList<SeedEntry>();
    }

    /** A starting ledger line of a seed member, dated daysAgo days back. */
    static class SeedEntry {
        long memberId;
        String ledger;
        String amount;
        String note;
        int daysAgo;
    }

    final Store store;
    final List<Area> areas;
    final Payee payee;
    /** The goods orders are priced from (read only here). */
    final Catalog catalog;
    final List<Address> addresses = new ArrayList<Address>();
    final List<Order> orders = new ArrayList<Order>();
    final List<Entry> entries = new ArrayList<Entry>();
    final List<CashRecharge> cashRecharges = new ArrayList<CashRecharge>();
    final List<PayRecharge> payRecharges = new ArrayList<PayRecharge>();
    final List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
    private long nextId = 1;

    private Commerce(Store store, Data data) {
        this.store = store;
        this.areas = data.areas;
        this.payee = data.payee;
        this.catalog = Catalog.load();
    }

    static Commerce fromData(Store store) {
        InputStream in = Commerce.class.getResourceAsStream("commerce.json");
        if (in == null) {
            throw new IllegalStateException("backend: backend/commerce.json is not on the class path");
        }
        Data data;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read backend/commerce.json", e);
        }
        Commerce commerce = new Commerce(store, data);
        for (SeedEntry seed : data.ledgers) {
            Account account = store.accountById(seed.memberId);
            if (account == null) {
                throw new IllegalStateException("backend: commerce.json names unknown member " + seed.memberId);
            }
            commerce.post(account, Ledger.valueOf(seed.ledger), new BigDecimal(seed.amount), seed.note,
                    LocalDateTime.now().minusDays(seed.daysAgo));
        }
        return commerce;
    }

    long nextId() {
        return nextId++;
    }

    /** Adds amount (signed) to the member's account of that ledger and writes the ledger line. */
    Entry post(Account account, Ledger ledger, BigDecimal amount, String note) {
        return post(account, ledger, amount, note, LocalDateTime.now());
    }

    private Entry post(Account account, Ledger ledger, BigDecimal amount, String note, LocalDateTime time) {
        switch (ledger) {
            case BALANCE:
                account.balanceAmount = account.balanceAmount.add(amount);
                break;
            case BEAN:
                account.beanAccount = account.beanAccount.add(amount);
                break;
            case COUPON:
                account.couponAccount = account.couponAccount.add(amount);
                break;
            default:
                account.profitAccount = account.profitAccount.add(amount);
                break;
        }
        Entry entry = new Entry();
        entry.id = nextId();
        entry.memberId = account.id;
        entry.ledger = ledger;
        entry.amount = amount;
        entry.note = note;
        entry.time = time;
        entries.add(entry);
        return entry;
    }

    /** The member's lines of one ledger, newest first. */
    List<Entry> entries(Account account, Ledger ledger) {
        List<Entry> found = new ArrayList<Entry>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.memberId == account.id && entry.ledger == ledger) {
                found.add(entry);
            }
        }
        return found;
    }

    List<Address> addresses(Account account) {
        List<Address> found = new ArrayList<Address>();
        for (Address address : addresses) {
            if (address.memberId == account.id) {
                found.add(address);
            }
        }
        return found;
    }

    /** The member's address of that id; 500 when there is none. */
    Address address(Account account, String id) throws BackendError {
        for (Address address : addresses) {
            if (address.memberId == account.id && String.valueOf(address.id).equals(id)) {
                return address;
            }
        }
        throw BackendError.refused("收货地址不存在");
    }

    /** The member's order (exchange or not) of that id; 500 when there is none. */
    Order order(Account account, String id, boolean exchange) throws BackendError {
        for (Order order : orders) {
            if (order.memberId == account.id && order.exchange == exchange && String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw BackendError.refused("订单不存在");
    }

    /** The product of the catalog with that id; 500 when there is none. */
    Catalog.Product product(String productId) throws BackendError {
        Catalog.Product product = catalog.product(productId);
        if (product == null) {
            throw BackendError.refused("商品不存在");
        }
        return product;
    }

    /** The product's SKU with that id, with quantity in stock; 500 otherwise. */
    static Catalog.Sku sku(Catalog.Product product, String skuId, int quantity) throws BackendError {
        for (Catalog.Sku sku : product.skus) {
            if (String.valueOf(sku.id).equals(skuId)) {
                if (sku.stock < quantity) {
                    throw BackendError.refused("库存不足");
                }
                return sku;
            }
        }
        throw BackendError.refused("请选择商品规格");
    }

    /** The children of the node with that code (the provinces for an empty code); null when unknown. */
    List<Area> areaChildren(String code) {
        if (code == null || code.isEmpty()) {
            return areas;
        }
        return findChildren(areas, code);
    }

    private static List<Area> findChildren(List<Area> nodes, String code) {
        for (Area node : nodes) {
            if (node.code.equals(code)) {
                return node.children == null ? new ArrayList<Area>() : node.children;
            }
            if (node.children != null) {
                List<Area> found = findChildren(node.children, code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String format(LocalDateTime time) {
        return time == null ? null : time.format(TIME);
    }

    /** Refuses when the member has no trade password or the given one is not it. */
    static void checkTradePassword(Account account, String payPassword) throws BackendError {
        if (account.tradePassword == null) {
            throw BackendError.refused("请先设置交易密码");
        }
        if (!account.tradePassword.equals(payPassword)) {
            throw BackendError.refused("交易密码错误");
        }
    }

    /** A positive amount of money with at most two decimals; 500 with the message otherwise. */
    static BigDecimal money(String text, String message) throws BackendError {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw BackendError.refused(message);
            }
            return amount.setScale(2);
        } catch (NumberFormatException | NullPointerException e) {
            throw BackendError.refused(message);
        }
    }

    static String required(String value, String message) throws BackendError {
        if (value == null || value.trim().isEmpty()) {
            throw BackendError.refused(message);
        }
        return value.trim();
    }

    /** Page pageNum (from 1) of pageSize items; the query's defaults 1 and 10 when absent. */
    static <T> List<T> page(List<T> items, Request request) throws BackendError {
        int pageNum = number(request.query("pageNum"), 1);
        int pageSize = number(request.query("pageSize"), 10);
        if (pageNum < 1 || pageSize < 1) {
            throw BackendError.refused("分页参数错误");
        }
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, items.size());
        return new ArrayList<T>(items.subList(from, Math.min(from + pageSize, items.size())));
    }

    /** The whole number in text, or otherwise when text is absent. */
    static int number(String text, int otherwise) throws BackendError {
        if (text == null || text.isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw BackendError.refused("参数格式错误: " + text);
        }
    }

    /** Signed text of a ledger amount: "+88.00", "-5". */
    static String signed(BigDecimal amount) {
        return (amount.signum() > 0 ? "+" : "") + amount.toPlainString();
    }
}
