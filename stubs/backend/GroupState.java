// Part of the stand-in for the app's backend server: the group-buy and sign-in state kept in
// memory (seats taken, open and formed groups, rewards, signed days, claimed sign rewards).
package backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GroupState {

    /** One join: a seat in a group. */
    static class Seat {
        long id;
        long memberId;
        Group group;
        LocalDateTime time;
        /** 0 waiting for the group to form, 1 won, -1 not won. */
        int status;
    }

    static class Group {
        GroupData.Type type;
        /** The group number (团号). */
        String name;
        final List<Seat> seats = new ArrayList<Seat>();
        Seat winner;
    }

    static class Reward {
        long id;
        long memberId;
        String name;
        BigDecimal amount;
        /** 0 to claim, 1 claimed. */
        int status;
        LocalDateTime time;
    }

    private final SecureRandom random = new SecureRandom();
    final List<Seat> seats = new ArrayList<Seat>();
    final List<Group> formed = new ArrayList<Group>();
    final List<Reward> rewards = new ArrayList<Reward>();
    private final Map<Integer, Group> open = new HashMap<Integer, Group>();
    private final Map<Integer, Integer> groupCounts = new HashMap<Integer, Integer>();
    private final Map<Long, TreeSet<LocalDate>> signedDays = new HashMap<Long, TreeSet<LocalDate>>();
    /** memberId + " " + month + " " + rewardId. */
    private final Set<String> signClaims = new HashSet<String>();
    private long nextSeatId = 1;
    private long nextRewardId = 1;

    /** The group of the type now taking seats (a new one when none is). */
    Group openGroup(GroupData.Type type) {
        Group group = open.get(type.typeId);
        if (group == null) {
            int count = groupCounts.containsKey(type.typeId) ? groupCounts.get(type.typeId) + 1 : 1;
            groupCounts.put(type.typeId, count);
            group = new Group();
            group.type = type;
            group.name = type.code + String.format("%05d", count);
            open.put(type.typeId, group);
        }
        return group;
    }

    /** Seats the member in the open group; a group that fills up forms: one seat wins, the others earn the subsidy. */
    Seat join(long memberId, GroupData.Type type) {
        Group group = openGroup(type);
        Seat seat = new Seat();
        seat.id = nextSeatId++;
        seat.memberId = memberId;
        seat.group = group;
        seat.time = LocalDateTime.now();
        group.seats.add(seat);
        seats.add(seat);
        if (group.seats.size() >= type.size) {
            open.remove(type.typeId);
            group.winner = group.seats.get(random.nextInt(group.seats.size()));
            for (Seat taken : group.seats) {
                if (taken == group.winner) {
                    taken.status = 1;
                } else {
                    taken.status = -1;
                    Reward reward = new Reward();
                    reward.id = nextRewardId++;
                    reward.memberId = taken.memberId;
                    reward.name = "拼团补贴（团号" + group.name + "）";
                    reward.amount = type.subsidy;
                    reward.time = LocalDateTime.now();
                    rewards.add(reward);
                }
            }
            formed.add(group);
            BackendServer.log("group " + group.name + " formed, seat " + group.winner.id
                    + " of member " + group.winner.memberId + " wins");
        }
        return seat;
    }

    /** Seats the member took in the type on the day. */
    int joins(long memberId, int typeId, LocalDate day) {
        int count = 0;
        for (Seat seat : seats) {
            if (seat.memberId == memberId && seat.group.type.typeId == typeId && seat.time.toLocalDate().equals(day)) {
                count++;
            }
        }
        return count;
    }

    /** An effective member has joined a group-buy. */
    boolean effective(long memberId) {
        for (Seat seat : seats) {
            if (seat.memberId == memberId) {
                return true;
            }
        }
        return false;
    }

    /** The sum of the member's claimed rewards. */
    BigDecimal claimed(long memberId) {
        BigDecimal sum = new BigDecimal("0.00");
        for (Reward reward : rewards) {
            if (reward.memberId == memberId && reward.status == 1) {
                sum = sum.add(reward.amount);
            }
        }
        return sum;
    }

    Reward reward(long memberId, long rewardId) {
        for (Reward reward : rewards) {
            if (reward.id == rewardId && reward.memberId == memberId) {
                return reward;
            }
        }
        return null;
    }

    /** False when the member has signed on the day already. */
    boolean sign(long memberId, LocalDate day) {
        TreeSet<LocalDate> days = signedDays.get(memberId);
        if (days == null) {
            days = new TreeSet<LocalDate>();
            signedDays.put(memberId, days);
        }
        return days.add(day);
    }

    /** The member's signed days of the month, in order. */
    List<LocalDate> signed(long memberId, YearMonth month) {
        List<LocalDate> list = new ArrayList<LocalDate>();
        TreeSet<LocalDate> days = signedDays.get(memberId);
        if (days != null) {
            for (LocalDate day : days) {
                if (YearMonth.from(day).equals(month)) {
                    list.add(day);
                }
            }
        }
        return list;
    }

    boolean signClaimed(long memberId, YearMonth month, int rewardId) {
        return signClaims.contains(memberId + " " + month + " " + rewardId);
    }

    void claimSign(long memberId, YearMonth month, int rewardId) {
        signClaims.add(memberId + " " + month + " " + rewardId);
    }
}
