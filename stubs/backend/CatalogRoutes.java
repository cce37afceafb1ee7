// Part of the stand-in for the app's backend server: the home and goods paths of CommonApi
// (banners, home icons, subjects, categories, search with paging and sorting, details, SKU stock,
// new-member, brand, hot and exchange goods) over the Catalog, and /img/<name> pictures.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

public class CatalogRoutes {

    static final int SORT_SALES = 1;
    static final int SORT_PRICE_UP = 3;
    static final int SORT_PRICE_DOWN = 4;

    private final Store store;
    private final Catalog catalog;
    private final Gson gson = new Gson();

    CatalogRoutes(Store store, Catalog catalog) {
        this.store = store;
        this.catalog = catalog;
    }

    void addTo(BackendServer server) {
        server.route("GET", "/home/shufflingFigure", request -> banners(catalog.homeBanners));
        server.route("GET", "/home/exchange/shufflingFigure", request -> banners(catalog.exchangeBanners));
        server.route("GET", "/home/brand/shufflingFigure", request -> banners(catalog.brandBanners));
        server.route("GET", "/home/classify", this::homeClassify);
        server.route("GET", "/home/subject", this::homeSubject);
        server.route("GET", "/home/newMemberBuy", this::homeNewMemberBuy);
        server.route("GET", "/product/category/list", this::categoryList);
        server.route("GET", "/product/search", this::search);
        server.route("GET", "/product/detail/{id}", this::detail);
        server.route("GET", "/product/stock/{productId}/{attributeIds}", this::stock);
        server.route("GET", "/product/newMember", this::newMember);
        server.route("GET", "/product/brand", this::brand);
        server.route("GET", "/product/hotProduct", this::hotProduct);
        server.route("GET", "/product/freeExchange", this::freeExchange);
        server.route("GET", "/img/{name}", this::image);
        server.route("GET", "/product/page/{id}", this::descriptionPage);
    }

    /** → List<HomeBannerBean> {pic, url, note}. */
    private static Object banners(List<Catalog.Banner> banners) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Banner banner : banners) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("pic", banner.pic);
            item.put("url", banner.url);
            item.put("note", banner.note);
            list.add(item);
        }
        return list;
    }

    /** → List<HomeClassifyBean> {name, icon}. */
    private Object homeClassify(Request request) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Classify classify : catalog.classify) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("name", classify.name);
            item.put("icon", classify.icon);
            list.add(item);
        }
        return list;
    }

    /** → List<HomeSubjectBean> {id, pic}; the id filters /product/search like a category id. */
    private Object homeSubject(Request request) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Subject subject : catalog.subjects) {
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("id", subject.id);
            item.put("pic", subject.pic);
            list.add(item);
        }
        return list;
    }

    /** → List<HomeNewMemberBuyBean> {id, name, pic, price}: every new-member good. */
    private Object homeNewMemberBuy(Request request) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Product product : catalog.products) {
            if (product.newMember) {
                list.add(item(product, "id", "name", "pic", "price"));
            }
        }
        return list;
    }

    /** → List<ProductCategoryListBean>: the three levels {id, name, children}, the third {id, name, icon}. */
    private Object categoryList(Request request) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Category top : catalog.categories) {
            list.add(category(top));
        }
        return list;
    }

    private static Map<String, Object> category(Catalog.Category category) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("id", category.id);
        item.put("name", category.name);
        if (category.children.isEmpty()) {
            item.put("icon", category.icon);
        } else {
            List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
            for (Catalog.Category child : category.children) {
                children.add(category(child));
            }
            item.put("children", children);
        }
        return item;
    }

    /**
     * Query keyword (part of the name), productCategoryId (a category of any level, or a subject
     * id; empty for all), sort (1 sales high to low, 3 price low to high, 4 price high to low,
     * else catalog order), pageNum from 1, pageSize → ProductSearchBean {list}.
     */
    private Object search(Request request) throws BackendError {
        int pageNum = positive(request, "pageNum");
        int pageSize = positive(request, "pageSize");
        int sort = request.query("sort") == null ? 0 : number(request, "sort");
        String keyword = request.query("keyword") == null ? "" : request.query("keyword").trim().toLowerCase();
        String categoryId = request.query("productCategoryId") == null ? "" : request.query("productCategoryId").trim();
        List<Catalog.Product> found = new ArrayList<Catalog.Product>();
        for (Catalog.Product product : catalog.products) {
            if (!product.name.toLowerCase().contains(keyword)) {
                continue;
            }
            if (!categoryId.isEmpty() && !product.subjectIds.contains(categoryId)
                    && !catalog.inCategory(product, categoryId)) {
                continue;
            }
            found.add(product);
        }
        Comparator<Catalog.Product> order = null;
        if (sort == SORT_SALES) {
            order = (a, b) -> Integer.compare(b.sale, a.sale);
        } else if (sort == SORT_PRICE_UP) {
            order = (a, b) -> a.price().compareTo(b.price());
        } else if (sort == SORT_PRICE_DOWN) {
            order = (a, b) -> b.price().compareTo(a.price());
        }
        if (order != null) {
            // a stable sort: equal keys keep catalog order
            Collections.sort(found, order);
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Product product : page(found, pageNum, pageSize)) {
            list.add(item(product, "id", "name", "pic", "price", "couponsCount", "sale", "isExchange"));
        }
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("list", list);
        return bean;
    }

    /** The description of the goods of the path id, as the web page detailMobileHtml names. */
    private Object descriptionPage(Request request) throws BackendError {
        Catalog.Product product = existing(request.path("id"));
        return new Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + product.detailMobileHtml + "</body></html>");
    }

    private static String host(Request request) {
        String host = request.header("Host");
        return host == null ? "127.0.0.1:" + BackendServer.DEFAULT_PORT : host;
    }

    /** Path id → ProductDetailBean {product, list: groups {productAttributeName, list: values {value, imagePath, skuIds}}}. */
    private Object detail(Request request) throws BackendError {
        Catalog.Product product = existing(request.path("id"));
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        Map<String, Object> goods = item(product, "id", "productCategoryId", "name", "pic", "price",
                "couponsCount", "giftBean");
        goods.put("albumPics", String.join(",", product.albumPics));
        goods.put("isLabel", product.isLabel);
        goods.put("labelDesc", product.labelDesc);
        // the app loads the description as a page from this URL
        goods.put("detailMobileHtml", "http://" + host(request) + "/product/page/" + product.id);
        bean.put("product", goods);
        List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
        for (Catalog.Attribute attribute : product.attributes) {
            List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
            for (Catalog.AttributeValue value : attribute.values) {
                List<Long> skuIds = new ArrayList<Long>();
                for (Catalog.Sku sku : product.skus) {
                    if (value.value.equals(sku.spec.get(attribute.name))) {
                        skuIds.add(sku.id);
                    }
                }
                Map<String, Object> item = new LinkedHashMap<String, Object>();
                item.put("value", value.value);
                item.put("imagePath", value.imagePath);
                item.put("skuIds", skuIds);
                values.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<String, Object>();
            group.put("productAttributeName", attribute.name);
            group.put("list", values);
            groups.add(group);
        }
        bean.put("list", groups);
        return bean;
    }

    /**
     * Authorization; path productId and attributeIds, the comma-separated SKU ids the app found
     * common to the chosen values, which must name exactly one SKU of the product →
     * ProductIdAttributeIdsBean {productId (the SKU id), price, couponsCount, stock, spDate}.
     */
    private Object stock(Request request) throws BackendError {
        store.authorized(request.header("Authorization"));
        Catalog.Product product = existing(request.path("productId"));
        Set<Long> ids = new LinkedHashSet<Long>();
        for (String part : request.path("attributeIds").split(",")) {
            try {
                ids.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException e) {
                throw BackendError.refused("规格参数错误");
            }
        }
        List<Catalog.Sku> matching = new ArrayList<Catalog.Sku>();
        for (Catalog.Sku sku : product.skus) {
            if (ids.contains(sku.id)) {
                matching.add(sku);
            }
        }
        if (matching.isEmpty()) {
            throw BackendError.refused("该规格不存在");
        }
        if (matching.size() > 1) {
            throw BackendError.refused("请选择完整规格");
        }
        Catalog.Sku sku = matching.get(0);
        Map<String, Object> bean = new LinkedHashMap<String, Object>();
        bean.put("productId", String.valueOf(sku.id));
        bean.put("price", money(sku.price));
        bean.put("couponsCount", String.valueOf(product.couponsCount(sku)));
        bean.put("stock", sku.stock);
        bean.put("spDate", gson.toJson(sku.spec));
        return bean;
    }

    /** pageNum, pageSize → List<ProductNewMemberBean> {id, name, pic, price, giftBean}. */
    private Object newMember(Request request) throws BackendError {
        List<Catalog.Product> found = new ArrayList<Catalog.Product>();
        for (Catalog.Product product : catalog.products) {
            if (product.newMember) {
                found.add(product);
            }
        }
        return items(request, found, "id", "name", "pic", "price", "giftBean");
    }

    /** pageNum, pageSize → List<ProductFreeExchangeBean> of the brand goods. */
    private Object brand(Request request) throws BackendError {
        List<Catalog.Product> found = new ArrayList<Catalog.Product>();
        for (Catalog.Product product : catalog.products) {
            if (product.brand) {
                found.add(product);
            }
        }
        return items(request, found, "id", "name", "pic", "price", "couponsCount");
    }

    /** pageNum, pageSize → List<HotProductBean> {id, name, pic, price, sale}: goods for money, best sellers first. */
    private Object hotProduct(Request request) throws BackendError {
        List<Catalog.Product> found = new ArrayList<Catalog.Product>();
        for (Catalog.Product product : catalog.products) {
            if (product.isExchange == 0) {
                found.add(product);
            }
        }
        Collections.sort(found, (a, b) -> Integer.compare(b.sale, a.sale));
        return items(request, found, "id", "name", "pic", "price", "sale");
    }

    /** pageNum, pageSize → List<ProductFreeExchangeBean> {id, name, pic, price, couponsCount} of the goods had for coupons. */
    private Object freeExchange(Request request) throws BackendError {
        List<Catalog.Product> found = new ArrayList<Catalog.Product>();
        for (Catalog.Product product : catalog.products) {
            if (product.isExchange == 1) {
                found.add(product);
            }
        }
        return items(request, found, "id", "name", "pic", "price", "couponsCount");
    }

    /** A small PNG of one colour, chosen by the name (extension left out). */
    private Object image(Request request) {
        String name = request.path("name");
        int dot = name.lastIndexOf('.');
        return SolidPng.of(dot > 0 ? name.substring(0, dot) : name);
    }

    private List<Map<String, Object>> items(Request request, List<Catalog.Product> products, String... fields)
            throws BackendError {
        int pageNum = positive(request, "pageNum");
        int pageSize = positive(request, "pageSize");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Catalog.Product product : page(products, pageNum, pageSize)) {
            list.add(item(product, fields));
        }
        return list;
    }

    /** The named fields of a product as the beans read them: numbers the beans keep as String are strings. */
    private static Map<String, Object> item(Catalog.Product product, String... fields) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        for (String field : fields) {
            switch (field) {
                case "id":
                    item.put(field, product.id);
                    break;
                case "productCategoryId":
                    item.put(field, product.productCategoryId);
                    break;
                case "name":
                    item.put(field, product.name);
                    break;
                case "pic":
                    item.put(field, product.pic);
                    break;
                case "price":
                    item.put(field, money(product.price()));
                    break;
                case "couponsCount":
                    item.put(field, String.valueOf(product.couponsCount));
                    break;
                case "giftBean":
                    item.put(field, String.valueOf(product.giftBean));
                    break;
                case "sale":
                    item.put(field, String.valueOf(product.sale));
                    break;
                case "isExchange":
                    item.put(field, product.isExchange);
                    break;
                default:
                    throw new IllegalArgumentException(field);
            }
        }
        return item;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        long from = (long) (pageNum - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    private Catalog.Product existing(String id) throws BackendError {
        Catalog.Product product = catalog.product(id);
        if (product == null) {
            throw BackendError.refused("商品不存在");
        }
        return product;
    }

    private static int positive(Request request, String name) throws BackendError {
        int value = number(request, name);
        if (value < 1) {
            throw BackendError.refused("参数" + name + "应大于0");
        }
        return value;
    }

    private static int number(Request request, String name) throws BackendError {
        String text = request.query(name);
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw BackendError.refused("参数" + name + "应为整数");
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
