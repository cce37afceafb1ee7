// Part of the stand-in for the app's backend server: the group-buy (/cluster/*), team (/group/*),
// sign-in (/member/sign*, /member/receive) and life-service (/jfshou/*) paths of CommonApi, over
// GroupState and group.json; claimed subsidies and sign rewards are credited through Commerce's
// ledgers; life services answer links to small pages this server serves itself (/page/{name}).
package backend;

import backend.Commerce.Ledger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Commerce commerce;
    private final GroupData data;
    private final GroupState state = new GroupState();

    GroupRoutes(Store store, Commerce commerce) {
        this.store = store;
        this.commerce = commerce;
        this.data = GroupData.load();
        for (GroupData.TeamMember member : data.team) {
            Account inviter = store.accountByPhone(member.invitedBy);
            if (inviter != null && store.accountByPhone(member.phone) == null) {
                Account account = store.createAccount(member.phone, member.password, inviter);
                BackendServer.log("team member id " + account.id + ", phone " + account.phone
                        + ", invited by member " + inviter.id);
            }
        }
    }

    void addTo(BackendServer server) {
        server.route("GET", "/cluster/countDown", this::countDown);
        server.route("GET", "/cluster/list", this::clusterList);
        server.route("GET", "/cluster/winner", this::winner);
        server.route("GET", "/cluster/detail", this::detail);
        server.route("GET", "/cluster/whether", this::whether);
        server.route("GET", "/cluster/statistics", this::statistics);
        server.route("POST", "/cluster/participate", this::participate);
        server.route("GET", "/cluster/getRecord", this::getRecord);
        server.route("GET", "/cluster/reward", this::rewards);
        server.route("GET", "/cluster/getReward", this::getReward);
        server.route("GET", "/group/num", this::groupNum);
        server.route("GET", "/group/show", this::groupShow);
        server.route("GET", "/group/list", this::groupList);
        server.route("POST", "/member/sign", this::sign);
        server.route("GET", "/member/signInfo", this::signInfo);
        server.route("GET", "/member/signReward/{month}", this::signReward);
        server.route("POST", "/member/receive", this::receive);
        for (GroupData.LifePage page : data.lifePages) {
            if (!"classify".equals(page.name)) {
                server.route("GET", "/jfshou/" + page.name, request -> pageLink(request, page.name));
            }
        }
        server.route("GET", "/jfshou/classify", request -> pageLink(request, "classify"));
        server.route("GET", "/jfshou/classify/{type}", this::classify);
        server.route("GET", "/jfshou/app/{id}", request -> brandLink(request, 1, "app-"));
        server.route("GET", "/jfshou/couponSingle/{id}", request -> brandLink(request, 2, "coupon-"));
        server.route("GET", "/page/{name}", this::page);
    }

    // ---- group-buy ----

    /** CountDownBean: the daily window and the seconds to its next edge (its start before it, its end within it). */
    private Object countDown(Request request) throws BackendError {
        store.authorized(request.header("Authorization"));
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime begin = LocalDate.now().atTime(LocalTime.parse(data.beginTime));
        LocalDateTime end = LocalDate.now().atTime(LocalTime.parse(data.endTime));
        long seconds = now.isBefore(begin) ? Duration.between(now, begin).getSeconds()
                : now.isBefore(end) ? Duration.between(now, end).getSeconds() : 0;
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("beginTime", data.beginTime);
        bean.put("endTime", data.endTime);
        bean.put("countdown", String.valueOf(seconds));
        return bean;
    }

    /** One entry per type, read both as ClusterListBean and as CulterListNewBean; status 0 not started, 1 open, 2 ended. */
    private Object clusterList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (GroupData.Type type : data.types) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("typeId", type.typeId);
            bean.put("name", type.name);
            bean.put("img", type.img);
            bean.put("canAttendNum", String.valueOf(seatsLeft(type)));
            bean.put("prize", type.prize);
            bean.put("status", windowStatus());
            bean.put("dayTime", String.valueOf(state.joins(account.id, type.typeId, LocalDate.now())));
            bean.put("dayMaxTime", String.valueOf(type.dailyLimit));
            bean.put("price", type.price);
            list.add(bean);
        }
        return list;
    }

    /** ClusterWinnerBean list, latest formed group first; phones masked (no sign-in needed). */
    private Object winner(Request request) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = state.formed.size() - 1; i >= 0 && list.size() < 20; i--) {
            GroupState.Group group = state.formed.get(i);
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("clusterName", group.name);
            bean.put("memberPhone", mask(phoneOf(group.winner.memberId)));
            list.add(bean);
        }
        return list;
    }

    /** ClusterDetailBean of a type: joinUserNum is the group size, canAttendNum the seats still free. */
    private Object detail(Request request) throws BackendError {
        store.authorized(request.header("Authorization"));
        GroupData.Type type = type(request.query("typeId"));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("name", type.name);
        bean.put("prize", type.prize);
        bean.put("joinUserNum", String.valueOf(type.size));
        bean.put("canAttendNum", String.valueOf(seatsLeft(type)));
        bean.put("clusterPrice", type.price);
        bean.put("itemsImg", type.itemsImg);
        return bean;
    }

    /** ClusterWhetherBean: may the member join the type now. */
    private Object whether(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        GroupData.Type type = type(request.query("typeId"));
        String refusal = refusal(account, type);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("flag", refusal == null);
        bean.put("message", refusal == null ? "可以参团" : refusal);
        return bean;
    }

    /** ClusterStatisticsBean: the member's and the directly invited members' joins of the type today and yesterday, beans, claimed subsidy. */
    private Object statistics(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        GroupData.Type type = type(request.query("typeId"));
        LocalDate today = LocalDate.now();
        int juniorToday = 0;
        int juniorYesterday = 0;
        for (Account member : store.accounts()) {
            if (member.invitedBy == account.id) {
                juniorToday += state.joins(member.id, type.typeId, today);
                juniorYesterday += state.joins(member.id, type.typeId, today.minusDays(1));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("joinCount", String.valueOf(state.joins(account.id, type.typeId, today)));
        bean.put("lastJoinCount", String.valueOf(state.joins(account.id, type.typeId, today.minusDays(1))));
        bean.put("juniorJoinCount", String.valueOf(juniorToday));
        bean.put("lastJuniorJoinCount", String.valueOf(juniorYesterday));
        bean.put("profit", state.claimed(account.id).toPlainString());
        bean.put("bean", account.beanAccount.toPlainString());
        return bean;
    }

    /** JSON {typeId, encryptionStr = md5(memberId + ":pin_mall")} → a seat in the type's open group; ClusterParticipateBean {clusterName}. */
    private Object participate(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        GroupData.Type type = type(request.json("typeId"));
        if (!md5(account.id + ":pin_mall").equalsIgnoreCase(String.valueOf(request.json("encryptionStr")))) {
            throw BackendError.refused("参团校验失败");
        }
        String refusal = refusal(account, type);
        if (refusal != null) {
            throw BackendError.refused(refusal);
        }
        GroupState.Seat seat = state.join(account.id, type);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("clusterName", seat.group.name);
        return bean;
    }

    /** ClusterGetRecordBean page of the member's seats with the status (0 waiting, 1 won, -1 not won), latest first. */
    private Object getRecord(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = number(request.query("clusterStatus"), "clusterStatus");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = state.seats.size() - 1; i >= 0; i--) {
            GroupState.Seat seat = state.seats.get(i);
            if (seat.memberId == account.id && seat.status == status) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", String.valueOf(seat.id));
                bean.put("clusterName", seat.group.name);
                bean.put("img", seat.group.type.img);
                bean.put("clusterPrice", seat.group.type.price);
                bean.put("clusterStatus", seat.status);
                bean.put("createTime", seat.time.format(TIME));
                list.add(bean);
            }
        }
        return page(list, request);
    }

    /** ClusteRewardBean list of the member's rewards with the status (0 to claim, 1 claimed), latest first. */
    private Object rewards(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int status = number(request.query("status"), "status");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = state.rewards.size() - 1; i >= 0; i--) {
            GroupState.Reward reward = state.rewards.get(i);
            if (reward.memberId == account.id && reward.status == status) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", String.valueOf(reward.id));
                bean.put("name", reward.name);
                bean.put("amount", reward.amount.toPlainString());
                bean.put("status", reward.status);
                bean.put("createTime", reward.time.format(TIME));
                list.add(bean);
            }
        }
        return list;
    }

    /** Query rewardId → claims one of the member's rewards, once, crediting its amount to the profit account. */
    private Object getReward(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        GroupState.Reward reward = state.reward(account.id, number(request.query("rewardId"), "rewardId"));
        if (reward == null) {
            throw BackendError.refused("奖励不存在");
        }
        if (reward.status == 1) {
            throw BackendError.refused("该奖励已领取");
        }
        reward.status = 1;
        commerce.post(account, Ledger.PROFIT, reward.amount, reward.name);
        return "领取成功";
    }

    // ---- team (members registered with an invite code: Account.invitedBy) ----

    /** GroupNumBean: direct and whole-team member counts, all and effective ones. */
    private Object groupNum(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int[] counts = teamCounts(account);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("level1EffectiveNum", String.valueOf(counts[1]));
        bean.put("level1Num", String.valueOf(counts[0]));
        bean.put("totalNum", String.valueOf(counts[2]));
        bean.put("totalEffectiveNum", String.valueOf(counts[3]));
        return bean;
    }

    /** ProfitShowBean: the same counts as numbers and the member's claimed rewards in whole yuan. */
    private Object groupShow(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int[] counts = teamCounts(account);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("level1EffectiveNum", counts[1]);
        bean.put("level1Num", counts[0]);
        bean.put("totalEffectiveNum", counts[3]);
        bean.put("totalNum", counts[2]);
        bean.put("totalProfit", state.claimed(account.id).setScale(0, RoundingMode.DOWN).intValue());
        return bean;
    }

    /** GroupListBean page of the directly invited members. */
    private Object groupList(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Account member : store.accounts()) {
            if (member.invitedBy == account.id) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("id", String.valueOf(member.id));
                bean.put("phone", member.phone);
                bean.put("avatar", member.avatar);
                bean.put("createTime", member.createTime);
                list.add(bean);
            }
        }
        return page(list, request);
    }

    /** {level1, level1 effective, all, all effective} below the member. */
    private int[] teamCounts(Account account) {
        int[] counts = new int[4];
        Set<Long> team = new HashSet<Long>();
        team.add(account.id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Account member : store.accounts()) {
                if (member.invitedBy != 0 && team.contains(member.invitedBy) && team.add(member.id)) {
                    grew = true;
                    boolean effective = state.effective(member.id);
                    counts[2]++;
                    counts[3] += effective ? 1 : 0;
                    if (member.invitedBy == account.id) {
                        counts[0]++;
                        counts[1] += effective ? 1 : 0;
                    }
                }
            }
        }
        return counts;
    }

    // ---- sign-in ----

    /** Signs today, once a day. */
    private Object sign(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        if (!state.sign(account.id, LocalDate.now())) {
            throw BackendError.refused("今日已签到");
        }
        return "签到成功";
    }

    /** SignBean list of the days signed this month, yyyy-MM-dd. */
    private Object signInfo(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (LocalDate day : state.signed(account.id, YearMonth.now())) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("date", day.toString());
            list.add(bean);
        }
        return list;
    }

    /** Path month (1-12, this year) → SignRewardBean list; status 0 claimable, 1 claimed, 2 not yet earned. */
    private Object signReward(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int month = number(request.path("month"), "month");
        if (month < 1 || month > 12) {
            throw BackendError.refused("月份不正确");
        }
        YearMonth yearMonth = YearMonth.of(LocalDate.now().getYear(), month);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (GroupData.SignReward reward : data.signRewards) {
            Map<String, Object> bean = new LinkedHashMap<String, Object>();
            bean.put("id", reward.id);
            bean.put("name", reward.name);
            bean.put("desc", reward.desc);
            bean.put("status", state.signClaimed(account.id, yearMonth, reward.id) ? 1
                    : earned(account, yearMonth, reward) ? 0 : 2);
            list.add(bean);
        }
        return list;
    }

    /** JSON {rewardId} → claims an earned sign reward of this month, once, crediting what it gives to its ledger. */
    private Object receive(Request request) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        int rewardId = number(request.json("rewardId"), "rewardId");
        GroupData.SignReward reward = null;
        for (GroupData.SignReward candidate : data.signRewards) {
            if (candidate.id == rewardId) {
                reward = candidate;
            }
        }
        if (reward == null) {
            throw BackendError.refused("奖励不存在");
        }
        YearMonth month = YearMonth.now();
        if (state.signClaimed(account.id, month, rewardId)) {
            throw BackendError.refused("该奖励已领取");
        }
        if (!earned(account, month, reward)) {
            throw BackendError.refused("未达到领取条件");
        }
        state.claimSign(account.id, month, rewardId);
        if (reward.ledger != null) {
            commerce.post(account, Ledger.valueOf(reward.ledger), new BigDecimal(reward.amount), reward.name);
        }
        return "领取成功";
    }

    private boolean earned(Account account, YearMonth month, GroupData.SignReward reward) {
        int days = state.signed(account.id, month).size();
        if (!reward.fullMonth) {
            return days >= reward.days;
        }
        if (days < month.lengthOfMonth()) {
            return false;
        }
        for (Account member : store.accounts()) {
            if (member.invitedBy == account.id && state.effective(member.id)) {
                return true;
            }
        }
        return false;
    }

    // ---- life services ----

    /** ArrayList<JfshouClassifyBean>: the brands of type 1 (direct top-up) or 2 (coupon card). */
    private Object classify(Request request) throws BackendError {
        store.authorized(request.header("Authorization"));
        int type = number(request.path("type"), "type");
        if (type != 1 && type != 2) {
            throw BackendError.refused("分类不存在");
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (GroupData.LifeBrand brand : data.lifeBrands) {
            if (brand.type == type) {
                Map<String, Object> bean = new LinkedHashMap<String, Object>();
                bean.put("brandId", brand.brandId);
                bean.put("brandName", brand.brandName);
                bean.put("brandLogo", brand.brandLogo);
                list.add(bean);
            }
        }
        return list;
    }

    private Object brandLink(Request request, int type, String prefix) throws BackendError {
        store.authorized(request.header("Authorization"));
        if (data.brand(type, request.path("id")) == null) {
            throw BackendError.refused("品牌不存在");
        }
        return pageLink(request, prefix + request.path("id"));
    }

    /** The link of one of this server's pages for the signed-in member, on the host the app called. */
    private Object pageLink(Request request, String name) throws BackendError {
        Account account = store.authorized(request.header("Authorization"));
        String host = request.header("Host");
        return "http://" + (host == null ? "127.0.0.1:" + BackendServer.DEFAULT_PORT : host)
                + "/page/" + name + "?member=" + account.id;
    }

    /** A life-service page for the member of the query; 404 for no such page. */
    private Object page(Request request) {
        String html = page(request.path("name"), request.query("member"));
        return html == null ? new Page(404, "<!DOCTYPE html><html><body><h1>页面不存在</h1></body></html>") : new Page(200, html);
    }

    private String page(String name, String memberId) {
        String title;
        StringBuilder body = new StringBuilder();
        GroupData.LifePage lifePage = data.page(name);
        if (lifePage != null) {
            title = lifePage.title;
            if ("classify".equals(name)) {
                for (GroupData.LifeBrand brand : data.lifeBrands) {
                    body.append("<p>").append(brand.type == 1 ? "直充：" : "卡券：").append(escape(brand.brandName)).append("</p>");
                }
            } else if ("rechargeOrder".equals(name) || "myOrder".equals(name)) {
                body.append("<p>暂无订单</p>");
            } else {
                body.append("<p>").append(escape(title)).append("优惠即将上线</p>");
            }
        } else {
            GroupData.LifeBrand brand = name.startsWith("app-") ? data.brand(1, name.substring(4))
                    : name.startsWith("coupon-") ? data.brand(2, name.substring(7)) : null;
            if (brand == null) {
                return null;
            }
            title = brand.brandName + (brand.type == 1 ? " 直充" : " 卡券");
            body.append("<p>").append(escape(title)).append("</p>");
        }
        Account member = null;
        for (Account account : store.accounts()) {
            if (String.valueOf(account.id).equals(memberId)) {
                member = account;
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + "<h1>" + escape(title) + "</h1>"
                + (member == null ? "" : "<p>会员：" + mask(member.phone) + "</p>")
                + body + "</body></html>";
    }

    // ---- shared ----

    private GroupData.Type type(String typeId) throws BackendError {
        GroupData.Type type = data.type(number(typeId, "typeId"));
        if (type == null) {
            throw BackendError.refused("拼团类型不存在");
        }
        return type;
    }

    /** Why the member may not join the type now; null when it may. */
    private String refusal(Account account, GroupData.Type type) {
        int status = windowStatus();
        if (status == 0) {
            return "拼团尚未开始，开始时间" + data.beginTime;
        }
        if (status == 2) {
            return "今日拼团已结束";
        }
        if (state.joins(account.id, type.typeId, LocalDate.now()) >= type.dailyLimit) {
            return "今日参与次数已用完（每日" + type.dailyLimit + "次）";
        }
        return null;
    }

    /** 0 before today's window, 1 within it, 2 after it. */
    private int windowStatus() {
        LocalTime now = LocalTime.now();
        return now.isBefore(LocalTime.parse(data.beginTime)) ? 0 : now.isAfter(LocalTime.parse(data.endTime)) ? 2 : 1;
    }

    private int seatsLeft(GroupData.Type type) {
        return type.size - state.openGroup(type).seats.size();
    }

    private String phoneOf(long memberId) {
        for (Account account : store.accounts()) {
            if (account.id == memberId) {
                return account.phone;
            }
        }
        return "";
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Request request) throws BackendError {
        int pageNum = number(request.query("pageNum"), "pageNum");
        int pageSize = number(request.query("pageSize"), "pageSize");
        if (pageNum < 1 || pageSize < 1) {
            throw BackendError.refused("分页参数不正确");
        }
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, list.size());
        return new ArrayList<Map<String, Object>>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    private static int number(String value, String name) throws BackendError {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw BackendError.refused("参数" + name + "不正确");
        }
    }

    private static String mask(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
