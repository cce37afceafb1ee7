// Part of the stand-in for the app's backend server: the address, order and exchange-order paths
// of CommonApi, and /pay/preorder (the order string the Alipay stand-in is handed), over Commerce.
// The account-money paths are in MoneyRoutes, registered from here.
package backend;

import backend.Commerce.Address;
import backend.Commerce.Area;
import backend.Commerce.Ledger;
import backend.Commerce.Order;
import backend.Commerce.PayRecharge;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Commerce.format;
import static backend.Commerce.required;

public class CommerceRoutes {

    private static final DateTimeFormatter ORDER_SN = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** How long an unpaid order stays open (shown as its closing time). */
    private static final int PAY_MINUTES = 30;

    private final Store store;
    private final Commerce commerce;

    CommerceRoutes(Store store, Commerce commerce) {
        this.store = store;
        this.commerce = commerce;
    }

    void addTo(BackendServer server) {
        server.route("GET", "/member/address/list", this::addressList);
        server.route("GET", "/member/address/area", this::addressArea);
        server.route("POST", "/member/address/add", this::addressAdd);
        server.route("POST", "/member/address/update/{id}", this::addressUpdate);
        server.route("POST", "/member/address/defaultUpdate/{id}", this::addressDefault);
        server.route("POST", "/member/address/delete/{id}", this::addressDelete);
        server.route("POST", "/order/generateOrder", this::generateOrder);
        server.route("POST", "/order/paySuccess", this::orderPaySuccess);
        server.route("POST", "/pay/preorder", this::payPreorder);
        server.route("GET", "/order/list", this::orderList);
        server.route("GET", "/order/detail/{orderId}", this::orderDetail);
        server.route("POST", "/order/cancelUserOrder", this::cancelUserOrder);
        server.route("POST", "/exchange/order/paySuccess", this::exchangePaySuccess);
        server.route("GET", "/exchange/order/list", this::exchangeList);
        server.route("GET", "/exchange/order/detail/{orderId}", this::exchangeDetail);
        new MoneyRoutes(store, commerce).addTo(server);
    }

    // ---- addresses

    /** Authorization → the member's addresses (MemberAddressListBean). */
    private Object addressList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Object> list = new ArrayList<Object>();
        for (Address address : commerce.addresses(account)) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", String.valueOf(address.id));
            bean.put("memberId", String.valueOf(address.memberId));
            bean.put("name", address.name);
            bean.put("phoneNumber", address.phone);
            bean.put("postCode", address.postCode);
            bean.put("province", address.province);
            bean.put("city", address.city);
            bean.put("region", address.region);
            bean.put("town", address.town);
            bean.put("detailAddress", address.detail);
            bean.put("defaultStatus", address.isDefault ? 1 : 0);
            list.add(bean);
        }
        return list;
    }

    /**
     * Query areaCode, type → one level of the area tree (MemberAddressAreaBean): type -1 the
     * provinces, else the children of the area areaCode names (1 cities, 2 counties, 3 towns).
     */
    private Object addressArea(Request request) throws BackendError {
        int type = Commerce.number(request.query("type"), -1);
        String code = request.query("areaCode");
        List<Area> level = type == -1 ? commerce.areaChildren("") : commerce.areaChildren(code == null ? "" : code.trim());
        if (level == null || (type != -1 && (code == null || code.trim().isEmpty()))) {
            throw BackendError.refused("地区不存在");
        }
        List<Object> list = new ArrayList<Object>();
        for (Area area : level) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("areaCode", area.code);
            bean.put("area", area.name);
            bean.put("childCount", area.children == null ? 0 : area.children.size());
            list.add(bean);
        }
        return list;
    }

    /** JSON {name, phone, province, city, region, town, detail, postcode, defAdd "1"|"0"} → a new address. */
    private Object addressAdd(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Address address = new Address();
        address.id = commerce.nextId();
        address.memberId = account.id;
        fill(address, request.json("name"), request.json("phone"), request.json("province"), request.json("city"),
                request.json("region"), request.json("town"), request.json("detail"), request.json("postcode"));
        boolean first = commerce.addresses(account).isEmpty();
        commerce.addresses.add(address);
        if (first || "1".equals(request.json("defAdd"))) {
            makeDefault(account, address);
        }
        return "新增成功";
    }

    /**
     * Path id, JSON {id, addressId, name, memberId, telPhone, province, city, region, town,
     * address, postCode, defAddr "1"|"0"} → the member's address changed.
     */
    private Object addressUpdate(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Address address = commerce.address(account, request.path("id"));
        fill(address, request.json("name"), request.json("telPhone"), request.json("province"), request.json("city"),
                request.json("region"), request.json("town"), request.json("address"), request.json("postCode"));
        if ("1".equals(request.json("defAddr"))) {
            makeDefault(account, address);
        } else {
            address.isDefault = false;
        }
        return "修改成功";
    }

    private Object addressDefault(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        makeDefault(account, commerce.address(account, request.path("id")));
        return "设置成功";
    }

    private Object addressDelete(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        commerce.addresses.remove(commerce.address(account, request.path("id")));
        return "删除成功";
    }

    private static void fill(Address address, String name, String phone, String province, String city,
                             String region, String town, String detail, String postCode) throws BackendError {
        address.name = required(name, "请输入收货人姓名");
        address.phone = required(phone, "请输入联系方式");
        address.province = required(province, "请选择所在地区");
        address.city = required(city, "请选择所在地区");
        address.region = required(region, "请选择所在地区");
        address.town = town == null ? "" : town.trim();
        address.detail = required(detail, "请输入详细地址");
        address.postCode = postCode == null ? "" : postCode.trim();
    }

    private void makeDefault(Account account, Address chosen) {
        for (Address address : commerce.addresses(account)) {
            address.isDefault = address == chosen;
        }
    }

    // ---- orders paid in money

    /**
     * JSON {memberReceiveAddressId, orderType "0"|"1", productAttr, productCategoryId, productId,
     * productName, productSkuId, quantity, remark, productImg} → an unpaid order priced from the
     * catalog's SKU (OrderGenerateOrderBean); payment "0": balance or Alipay.
     */
    private Object generateOrder(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Order order = newOrder(account, request);
        String orderType = required(request.json("orderType"), "订单类型错误");
        if (!orderType.equals("0") && !orderType.equals("1")) {
            throw BackendError.refused("订单类型错误");
        }
        Catalog.Product product = commerce.product(order.productId);
        Catalog.Sku sku = Commerce.sku(product, order.productSkuId, order.quantity);
        order.orderType = Integer.parseInt(orderType);
        order.unitPrice = sku.price.setScale(2);
        order.giftBean = product.giftBean;
        order.payment = "0";
        fillGoods(order, product);
        order.total = order.unitPrice.multiply(new BigDecimal(order.quantity));
        commerce.orders.add(order);

        Map<String, Object> orderBean = new LinkedHashMap<String, Object>();
        orderBean.put("id", String.valueOf(order.id));
        orderBean.put("payAmount", order.total.toPlainString());
        orderBean.put("payment", order.payment);
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("orderId", String.valueOf(order.id));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("order", orderBean);
        bean.put("orderItem", item);
        return bean;
    }

    /**
     * JSON {orderId, payPassword, payType 1} → pays the order from the balance with the trade
     * password, records it in the bills and gives the order's beans.
     */
    private Object orderPaySuccess(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Order order = commerce.order(account, required(request.json("orderId"), "订单不存在"), false);
        if (order.status != 0) {
            throw BackendError.refused("订单不是待付款状态");
        }
        if (!"1".equals(request.json("payType"))) {
            throw BackendError.refused("不支持的支付方式");
        }
        Commerce.checkTradePassword(account, request.json("payPassword"));
        if (account.balanceAmount.compareTo(order.total) < 0) {
            throw BackendError.refused("购物卡余额不足");
        }
        commerce.post(account, Ledger.BALANCE, order.total.negate(), "订单支付 " + order.orderSn);
        order.status = 1;
        order.payType = 1;
        order.paymentTime = LocalDateTime.now();
        int beans = order.giftBean * order.quantity;
        if (beans > 0) {
            commerce.post(account, Ledger.BEAN, new BigDecimal(beans), "下单赠送 " + order.orderSn);
        }
        return "支付成功";
    }

    /**
     * JSON {payAmount, payOrderId, payTarget} → the order string for Alipay: payTarget 2 pays an
     * unpaid order (its own amount), payTarget 1 begins a recharge of payAmount (listed by
     * /pay/recharge/list as 待支付). Nothing is paid here; Alipay's answer goes to the app only.
     */
    private Object payPreorder(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String payTarget = required(request.json("payTarget"), "支付类型错误");
        String outTradeNo;
        BigDecimal amount;
        String subject;
        if (payTarget.equals("2")) {
            Order order = commerce.order(account, required(request.json("payOrderId"), "订单不存在"), false);
            if (order.status != 0) {
                throw BackendError.refused("订单不是待付款状态");
            }
            outTradeNo = order.orderSn;
            amount = order.total;
            subject = "order";
        } else if (payTarget.equals("1")) {
            PayRecharge recharge = new PayRecharge();
            recharge.id = commerce.nextId();
            recharge.memberId = account.id;
            recharge.num = Commerce.money(request.json("payAmount"), "请输入正确的充值金额");
            recharge.created = LocalDateTime.now();
            commerce.payRecharges.add(recharge);
            outTradeNo = "R" + recharge.id;
            amount = recharge.num;
            subject = "recharge";
        } else {
            throw BackendError.refused("支付类型错误");
        }
        // Unlike an alipay.trade.app.pay order string as Alipay defines it, this one has no sign,
        // sign_type, charset, timestamp, version or biz_content, and it puts subject, out_trade_no
        // and total_amount as top-level parameters rather than inside biz_content, so it is not
        // accepted by the real Alipay SDK.
        return "app_id=stand-in&method=alipay.trade.app.pay&subject=" + subject
                + "&out_trade_no=" + outTradeNo + "&total_amount=" + amount.toPlainString();
    }

    /** Query orderType (0 all, else that type), status (-1 all), pageNum, pageSize → OrderListBean list. */
    private Object orderList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int orderType = Commerce.number(request.query("orderType"), 0);
        int status = Commerce.number(request.query("status"), -1);
        List<Object> list = new ArrayList<Object>();
        for (Order order : newestFirst(account, false)) {
            if ((orderType != 0 && order.orderType != orderType) || (status != -1 && order.status != status)) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", String.valueOf(order.id));
            bean.put("orderSn", order.orderSn);
            bean.put("status", order.status);
            bean.put("payAmount", order.total.toPlainString());
            bean.put("createTime", format(order.createTime));
            bean.put("orderItemList", items(order));
            list.add(bean);
        }
        return Commerce.page(list, request);
    }

    /** Path orderId → OrderDetailOrderIdBean. */
    private Object orderDetail(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Order order = commerce.order(account, request.path("orderId"), false);
        Map<String, Object> bean = common(order);
        bean.put("statusDesc", order.statusDesc);
        bean.put("totalAmount", order.total.toPlainString());
        bean.put("freightAmount", "0.00");
        bean.put("payAmount", order.total.toPlainString());
        bean.put("payment", order.payment);
        bean.put("giftBean", String.valueOf(order.giftBean));
        bean.put("orderItemList", items(order));
        return bean;
    }

    /** Query orderId → closes the member's unpaid order. */
    private Object cancelUserOrder(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Order order = commerce.order(account, required(request.query("orderId"), "订单不存在"), false);
        if (order.status != 0) {
            throw BackendError.refused("订单不可取消");
        }
        order.status = 4;
        order.statusDesc = "用户取消订单";
        return "订单已取消";
    }

    // ---- exchange orders (paid in coupons)

    /**
     * JSON {memberReceiveAddressId, payPassword, productAttr, productCategoryId, productId,
     * productName, productSkuId, quantity, remark, productImg} → an exchange order made and paid
     * with coupons at once (ExchangeOrderPaySuccessBean).
     */
    private Object exchangePaySuccess(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        Order order = newOrder(account, request);
        Commerce.checkTradePassword(account, request.json("payPassword"));
        Catalog.Product product = commerce.product(order.productId);
        if (product.isExchange != 1) {
            throw BackendError.refused("该商品不可兑换");
        }
        Catalog.Sku sku = Commerce.sku(product, order.productSkuId, order.quantity);
        order.exchange = true;
        order.unitPrice = new BigDecimal(product.couponsCount(sku));
        fillGoods(order, product);
        order.total = order.unitPrice.multiply(new BigDecimal(order.quantity));
        if (account.couponAccount.compareTo(order.total) < 0) {
            throw BackendError.refused("兑换券不足");
        }
        commerce.post(account, Ledger.COUPON, order.total.negate(), "兑换 " + order.productName);
        order.status = 1;
        order.payType = 3;
        order.paymentTime = order.createTime;
        commerce.orders.add(order);

        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("orderId", String.valueOf(order.id));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("orderItem", item);
        return bean;
    }

    /** Query pageNum, pageSize, status (1 待发货, 2 待收货, 3 已完成; -1 all) → ExchangeOrderListBean list. */
    private Object exchangeList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = Commerce.number(request.query("status"), -1);
        List<Object> list = new ArrayList<Object>();
        for (Order order : newestFirst(account, true)) {
            if (status == -1 || order.status == status) {
                list.add(exchangeBean(order));
            }
        }
        return Commerce.page(list, request);
    }

    private Object exchangeDetail(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        return exchangeBean(commerce.order(account, request.path("orderId"), true));
    }

    private Map<String, Object> exchangeBean(Order order) {
        Map<String, Object> bean = common(order);
        bean.put("payCouponsCount", order.total.toPlainString());
        List<Object> items = new ArrayList<Object>();
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("orderId", String.valueOf(order.id));
        item.put("productName", order.productName);
        item.put("productPic", order.productPic);
        item.put("productCouponsCount", order.unitPrice.toPlainString());
        item.put("productQuantity", String.valueOf(order.quantity));
        item.put("couponsCount", order.total.toPlainString());
        items.add(item);
        bean.put("orderItemList", items);
        return bean;
    }

    // ---- shared

    /** An order of the member from the fields both kinds of order send: address, goods, quantity, remark. */
    private Order newOrder(Account account, Request request) throws BackendError {
        Address address = commerce.address(account, required(request.json("memberReceiveAddressId"), "请选择收货地址"));
        Order order = new Order();
        order.id = commerce.nextId();
        order.memberId = account.id;
        order.createTime = LocalDateTime.now();
        order.orderSn = order.createTime.format(ORDER_SN) + String.format("%04d", order.id % 10000);
        order.receiverName = address.name;
        order.receiverPhone = address.phone;
        order.receiverProvince = address.province;
        order.receiverCity = address.city;
        order.receiverRegion = address.region;
        order.receiverDetailAddress = (address.town == null ? "" : address.town) + address.detail;
        order.productId = required(request.json("productId"), "商品不存在");
        order.productSkuId = request.json("productSkuId");
        order.productCategoryId = request.json("productCategoryId");
        order.productAttr = request.json("productAttr");
        order.productName = request.json("productName");
        order.productPic = request.json("productImg");
        order.note = request.json("remark") == null ? "" : request.json("remark");
        order.quantity = Commerce.number(required(request.json("quantity"), "购买数量有误"), 0);
        if (order.quantity < 1) {
            throw BackendError.refused("购买数量有误");
        }
        return order;
    }

    /** Name and picture as the app sent them, else the product's own. */
    private static void fillGoods(Order order, Catalog.Product product) {
        if (order.productName == null || order.productName.isEmpty()) {
            order.productName = product.name;
        }
        if (order.productPic == null || order.productPic.isEmpty()) {
            order.productPic = product.pic;
        }
    }

    private List<Order> newestFirst(Account account, boolean exchange) {
        List<Order> found = new ArrayList<Order>();
        for (int i = commerce.orders.size() - 1; i >= 0; i--) {
            Order order = commerce.orders.get(i);
            if (order.memberId == account.id && order.exchange == exchange) {
                found.add(order);
            }
        }
        return found;
    }

    /** The fields OrderDetailOrderIdBean and ExchangeOrderListBean share. */
    private static Map<String, Object> common(Order order) {
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("id", String.valueOf(order.id));
        bean.put("orderSn", order.orderSn);
        bean.put("status", order.status);
        bean.put("payType", order.payType);
        bean.put("createTime", format(order.createTime));
        bean.put("paymentTime", format(order.paymentTime));
        bean.put("deliveryTime", null);
        bean.put("receiveTime", null);
        bean.put("outTime", format(order.createTime.plusMinutes(PAY_MINUTES)));
        bean.put("note", order.note);
        bean.put("receiverName", order.receiverName);
        bean.put("receiverPhone", order.receiverPhone);
        bean.put("receiverProvince", order.receiverProvince);
        bean.put("receiverCity", order.receiverCity);
        bean.put("receiverRegion", order.receiverRegion);
        bean.put("receiverDetailAddress", order.receiverDetailAddress);
        return bean;
    }

    private static List<Object> items(Order order) {
        List<Object> items = new ArrayList<Object>();
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("productName", order.productName);
        item.put("productPic", order.productPic);
        item.put("productPrice", order.unitPrice.toPlainString());
        item.put("productQuantity", String.valueOf(order.quantity));
        items.add(item);
        return items;
    }
}
