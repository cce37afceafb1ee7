// Part of the stand-in for the app's backend server: the catalog (banners, home icons, subjects,
// the category tree, goods with their specification groups and SKUs), read from catalog.json on
// the class path. Also the shape of that file.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Catalog {

    static class Banner {
        String pic;
        String url;
        String note;
    }

    static class Classify {
        String name;
        String icon;
    }

    static class Subject {
        String id;
        String name;
        String pic;
    }

    /** A category of any level; the third level has an icon and no children. */
    static class Category {
        String id;
        String name;
        String icon;
        List<Category> children = new ArrayList<Category>();
    }

    static class Product {
        String id;
        String name;
        String productCategoryId;
        List<String> subjectIds = new ArrayList<String>();
        String pic;
        List<String> albumPics = new ArrayList<String>();
        int giftBean;
        int sale;
        int isExchange;
        int couponsCount;
        int isLabel;
        String labelDesc = "";
        boolean newMember;
        boolean brand;
        String detailMobileHtml = "";
        List<Attribute> attributes = new ArrayList<Attribute>();
        List<Sku> skus = new ArrayList<Sku>();

        /** The lowest price of its SKUs. */
        BigDecimal price() {
            BigDecimal lowest = null;
            for (Sku sku : skus) {
                if (lowest == null || sku.price.compareTo(lowest) < 0) {
                    lowest = sku.price;
                }
            }
            return lowest == null ? BigDecimal.ZERO : lowest;
        }

        int couponsCount(Sku sku) {
            return sku.couponsCount != null ? sku.couponsCount : couponsCount;
        }
    }

    /** A specification group, e.g. 颜色, with its values. */
    static class Attribute {
        String name;
        List<AttributeValue> values = new ArrayList<AttributeValue>();
    }

    static class AttributeValue {
        String value;
        String imagePath = "";
    }

    /** One sellable variant: one value of each group of its product. */
    static class Sku {
        long id;
        Map<String, String> spec = new LinkedHashMap<String, String>();
        BigDecimal price;
        Integer couponsCount;
        int stock;
    }

    String _comment;
    List<Banner> homeBanners = new ArrayList<Banner>();
    List<Banner> exchangeBanners = new ArrayList<Banner>();
    List<Banner> brandBanners = new ArrayList<Banner>();
    List<Classify> classify = new ArrayList<Classify>();
    List<Subject> subjects = new ArrayList<Subject>();
    List<Category> categories = new ArrayList<Category>();
    List<Product> products = new ArrayList<Product>();

    static Catalog load() {
        InputStream in = Catalog.class.getResourceAsStream("catalog.json");
        if (in == null) {
            throw new IllegalStateException("backend: backend/catalog.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(reader, Catalog.class);
            BackendServer.log("catalog: " + catalog.products.size() + " goods in "
                    + catalog.categories.size() + " top categories");
            return catalog;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read backend/catalog.json", e);
        }
    }

    Product product(String id) {
        for (Product product : products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** True when the category id names the product's category or one of its ancestors. */
    boolean inCategory(Product product, String categoryId) {
        List<Category> path = new ArrayList<Category>();
        if (!findPath(categories, product.productCategoryId, path)) {
            return false;
        }
        for (Category category : path) {
            if (category.id.equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    /** Fills path with the categories from the top down to the one with the id; false when none has it. */
    private static boolean findPath(List<Category> level, String id, List<Category> path) {
        for (Category category : level) {
            path.add(category);
            if (category.id.equals(id) || findPath(category.children, id, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }
}
