// Part of the stand-in for the app's backend server: the shape of group.json (group-buy types,
// the daily window, sign-in rewards, life-service pages and brands, seeded team members).
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GroupData {

    static class Type {
        int typeId;
        /** Prefix of this type's group numbers. */
        String code;
        String name;
        String img;
        List<String> itemsImg = new ArrayList<String>();
        String price;
        String prize;
        /** Seats that make a group. */
        int size;
        /** Joins a member may make a day in this type. */
        int dailyLimit;
        /** What each seat that does not win earns when its group forms. */
        BigDecimal subsidy;
    }

    static class SignReward {
        int id;
        /** Days signed in the month that make the reward claimable. */
        int days;
        /** Every day of the month signed, and a directly invited member who has joined a group-buy. */
        boolean fullMonth;
        String name;
        String desc;
        /** The ledger the reward credits (BEAN or COUPON) and how much; none for a gift sent by post. */
        String ledger;
        String amount;
    }

    static class LifePage {
        String name;
        String title;
    }

    static class LifeBrand {
        /** 1 direct top-up, 2 coupon card. */
        int type;
        String brandId;
        String brandName;
        String brandLogo;
    }

    static class TeamMember {
        String phone;
        String password;
        /** Phone of the inviter. */
        String invitedBy;
    }

    String _comment;
    /** The daily group-buy window, HH:mm:ss. */
    String beginTime;
    String endTime;
    List<Type> types = new ArrayList<Type>();
    List<SignReward> signRewards = new ArrayList<SignReward>();
    List<LifePage> lifePages = new ArrayList<LifePage>();
    List<LifeBrand> lifeBrands = new ArrayList<LifeBrand>();
    List<TeamMember> team = new ArrayList<TeamMember>();

    static GroupData load() {
        InputStream in = GroupData.class.getResourceAsStream("group.json");
        if (in == null) {
            throw new IllegalStateException("backend: backend/group.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, GroupData.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read backend/group.json", e);
        }
    }

    Type type(int typeId) {
        for (Type type : types) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }

    LifeBrand brand(int type, String brandId) {
        for (LifeBrand brand : lifeBrands) {
            if (brand.type == type && brand.brandId.equals(brandId)) {
                return brand;
            }
        }
        return null;
    }

    LifePage page(String name) {
        for (LifePage page : lifePages) {
            if (page.name.equals(name)) {
                return page;
            }
        }
        return null;
    }
}
