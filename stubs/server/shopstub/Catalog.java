package shopstub;

import shopstub.Req.Route;
import shopstub.Store.Acquire;
import shopstub.Store.CartItem;
import shopstub.Store.Favorite;
import shopstub.Store.News;
import shopstub.Store.Order;
import shopstub.Store.Product;
import shopstub.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopstub.Req.fail;
import static shopstub.Store.map;

/** What can be browsed: home, mall, goods, news, the barn market; plus collects and the cart. */
final class Catalog {

    static void register(Map<String, Route> r) {
        r.put("sys/systemDate", q -> q.store.now());
        r.put("app/index/index", Catalog::home);
        r.put("app/shopNominate/list", Catalog::mall);
        r.put("app/product/list", Catalog::productList);
        r.put("app/product/detail", Catalog::detail);
        r.put("app/product/productOrders", Catalog::buyRecords);
        r.put("info/list", Catalog::newsList);
        r.put("info/info/*", Catalog::newsDetail);
        r.put("info/updatePraise/*", q -> {
            news(q.store, q.pathParam).praiseCount++;
            return null;
        });
        r.put("user/favorites/is-collect", q -> favorite(q.store, q.user(), product(q)) == null ? 0 : 1);
        r.put("user/favorites/collect-cancel", Catalog::toggleCollect);
        r.put("user/favorites/list", Catalog::collects);
        r.put("user/goodsshopcar/save", Catalog::addToCart);
        r.put("user/goodsshopcar/list", Catalog::cartList);
        r.put("user/goodsshopcar/delete", Catalog::deleteCart);
        r.put("app/bodega/list", Catalog::bodega);
        r.put("app/bodega/sysBuyList", Catalog::buyBack);
    }

    private static Product product(Req q) {
        return q.store.product(q.need("productId", "商品id不能为空"));
    }

    private static List<Product> onShelf(Store s) {
        List<Product> out = new ArrayList<>();
        for (Product p : s.seed.products) if (p.shelvesStatus == 1) out.add(p);
        return out;
    }

    private static List<Object> items(Store s, List<Product> products) {
        List<Object> out = new ArrayList<>();
        for (Product p : products) out.add(s.productItem(p));
        return out;
    }

    /** orderColumns "1" sales, "2" quality (priority), "3" price; "0" or none keeps the overall (seed) order. */
    private static void sortProducts(List<Product> list, String column, String orderType) {
        if ("1".equals(column)) Store.sort(list, Comparator.comparingInt((Product p) -> p.salesQuantity), orderType);
        else if ("2".equals(column)) Store.sort(list, Comparator.comparingInt((Product p) -> p.priority), orderType);
        else if ("3".equals(column)) Store.sort(list, Comparator.comparingDouble((Product p) -> p.newprice), orderType);
    }

    // ---- home and mall ----

    private static Object home(Req q) {
        Store s = q.store;
        int limit = Math.max(1, q.integer("limit", 10));
        List<Product> popular = onShelf(s);
        Store.sort(popular, Comparator.comparingInt((Product p) -> p.salesQuantity), "1");
        Map<String, Object> homePage = Store.page(items(s, popular), q.page(), limit);
        if (q.integer("isPaging", 0) == 1) return map("homePage", homePage);
        News head = null;
        for (News n : s.seed.news) if (n.infoType == 0 && (head == null || n.createTime > head.createTime)) head = n;
        Object headLine = head == null ? null : map("infoId", head.infoId, "title", head.title,
                "introduction", head.introduction, "imgUrls", head.images.isEmpty() ? head.thumbImg : head.images.get(0),
                "praiseCount", head.praiseCount, "infoPv", head.infoPv);
        return map("carouselList", s.seed.carousel, "winelList", s.seed.wineTypes, "headLine", headLine,
                "hotRecommendList", s.seed.hotRecommends, "homePage", homePage);
    }

    /** isPaging 0: head and middle ads, new products and the first page of recommendations; 1: {bottomData} only. */
    private static Object mall(Req q) {
        Store s = q.store;
        List<Product> recommended = new ArrayList<>();
        for (Product p : onShelf(s)) if (p.recommend) recommended.add(p);
        sortProducts(recommended, "2", "1");
        Map<String, Object> bottom = Store.page(items(s, recommended), q.page(), s.pageSize());
        if (q.integer("isPaging", 0) == 1) return map("bottomData", bottom);
        List<Product> newest = onShelf(s);
        Store.sort(newest, Comparator.comparingLong((Product p) -> p.createTime), "1");
        return map("headData", s.seed.mallHead, "middleData", s.seed.mallMiddle,
                "newProductsData", items(s, newest.subList(0, Math.min(4, newest.size()))), "bottomData", bottom);
    }

    /** requestFlag 22 all, 0 storage, 1 self-run, 2 presale, 3 points goods; optional name keyword and sort. */
    private static Object productList(Req q) {
        Store s = q.store;
        int flag = q.integer("requestFlag", 22);
        if (flag != 22 && (flag < 0 || flag > 3)) throw fail("商品类型不正确");
        String keyword = q.str("productName");
        keyword = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Product> list = new ArrayList<>();
        for (Product p : onShelf(s)) {
            boolean points = p.buyType == 1 || p.buyType == 2;
            boolean kind = flag == 22 || (flag == 3 ? points : p.saleType == flag && !points);
            if (kind && p.productName.toLowerCase().contains(keyword)) list.add(p);
        }
        sortProducts(list, q.str("orderColumns"), q.str("orderType"));
        return Store.page(items(s, list), q.page(), s.pageSize());
    }

    private static List<Object> urls(List<String> list) {
        List<Object> out = new ArrayList<>();
        for (String u : list) out.add(map("url", u));
        return out;
    }

    private static int favoritesCount(Store s, Product p) {
        int n = 0;
        for (Favorite f : s.favorites) if (f.productId.equals(p.productId)) n++;
        return n;
    }

    /** GoodDetailsEntity: lunBo, productImgs, riseData and product (GoodEntity, price as newPrice). */
    private static Object detail(Req q) {
        Store s = q.store;
        Product p = product(q);
        Map<String, Object> good = s.productItem(p);
        good.put("newPrice", p.newprice);
        good.put("productPv", favoritesCount(s, p));
        good.put("originAddress", p.originAddress);
        good.put("isGiveScore", p.giveScore > 0 ? 1 : 0);
        if (p.saleType == 2) {
            good.put("presellEndTime", String.valueOf(p.presellEndTime));
            good.put("presellTailStartTime", String.valueOf(p.presellTailStartTime));
            good.put("presellTailEndTime", String.valueOf(p.presellTailEndTime));
        }
        return map("lunBo", urls(p.images), "productImgs", urls(p.detailImages),
                "riseData", map("minPrice", p.rise.minPrice, "maxPrice", p.rise.maxPrice,
                        "salesQuantity", p.salesQuantity, "monthIncrease", p.rise.monthIncrease),
                "product", good);
    }

    /** Who bought this product: every order that has been paid at least in part, newest first. */
    private static Object buyRecords(Req q) {
        Store s = q.store;
        Product p = product(q);
        List<Object> out = new ArrayList<>();
        for (Order o : s.orders) {
            if (!o.productId.equals(p.productId) || o.paidAmount <= 0 && o.orderStatus < Store.ORDER_PAID) continue;
            User u = s.users.get(o.userId);
            out.add(0, map("headerImg", u.headerImg, "username", Store.mask(u.mobile), "buyQuantity", o.buyQuantity,
                    "createTime", o.createTime));
        }
        return Store.page(out, q.page(), Math.max(1, q.integer("limit", s.pageSize())));
    }

    // ---- news ----

    private static News news(Store s, String id) {
        for (News n : s.seed.news) if (n.infoId.equals(id)) return n;
        throw fail("资讯不存在");
    }

    private static Map<String, Object> newsView(News n) {
        return map("infoId", n.infoId, "infoType", n.infoType, "title", n.title, "introduction", n.introduction,
                "content", n.content, "thumbImg", n.thumbImg, "imgUrls", urls(n.images), "praiseCount", n.praiseCount,
                "infoPv", n.infoPv, "createTime", n.createTime);
    }

    private static Object newsList(Req q) {
        int type = q.integer("infoType", 0);
        List<News> list = new ArrayList<>();
        for (News n : q.store.seed.news) if (n.infoType == type) list.add(n);
        Store.sort(list, Comparator.comparingLong((News n) -> n.createTime), "1");
        List<Object> out = new ArrayList<>();
        for (News n : list) out.add(newsView(n));
        return Store.page(out, q.page(), q.store.pageSize());
    }

    private static Object newsDetail(Req q) {
        News n = news(q.store, q.pathParam);
        n.infoPv++;
        return newsView(n);
    }

    // ---- collects ----

    private static Favorite favorite(Store s, User u, Product p) {
        for (Favorite f : s.favorites) if (f.userId.equals(u.userId) && f.productId.equals(p.productId)) return f;
        return null;
    }

    /** Collects or un-collects; answers the new state, 1 collected or 0. */
    private static Object toggleCollect(Req q) {
        Store s = q.store;
        User u = q.user();
        Product p = product(q);
        Favorite f = favorite(s, u, p);
        if (f != null) {
            s.favorites.remove(f);
            return 0;
        }
        f = new Favorite();
        f.favoritesId = s.nextId("F");
        f.userId = u.userId;
        f.productId = p.productId;
        f.favoritesDate = s.now();
        s.favorites.add(0, f);
        return 1;
    }

    private static Object collects(Req q) {
        Store s = q.store;
        User u = q.user();
        List<Object> out = new ArrayList<>();
        for (Favorite f : s.favorites) {
            if (!f.userId.equals(u.userId)) continue;
            Product p = s.product(f.productId);
            Map<String, Object> item = s.productItem(p);
            item.put("favoritesId", f.favoritesId);
            item.put("favoritesDate", f.favoritesDate);
            item.put("favoritesCount", favoritesCount(s, p));
            out.add(item);
        }
        return Store.page(out, q.page(), s.pageSize());
    }

    // ---- cart ----

    /** Checks that a product can be bought now in this quantity (shared with order creation). */
    static void checkBuyable(Product p, int quantity) {
        if (p.shelvesStatus != 1) throw fail("商品已下架");
        if (quantity > p.totalNumber) throw fail("库存不足");
    }

    private static Object addToCart(Req q) {
        Store s = q.store;
        User u = q.user();
        Product p = product(q);
        int n = q.count("buyNum", "商品数目不能小于1");
        if (p.saleType == 0) throw fail("仓储酒不能加入购物车");
        CartItem item = null;
        for (CartItem c : s.cart) if (c.userId.equals(u.userId) && c.productId.equals(p.productId)) item = c;
        checkBuyable(p, n + (item == null ? 0 : item.buyNum));
        if (item == null) {
            item = new CartItem();
            item.shopcarId = s.nextId("C");
            item.userId = u.userId;
            item.productId = p.productId;
            s.cart.add(0, item);
        }
        item.buyNum += n;
        item.createTime = s.now();
        return null;
    }

    private static Object cartList(Req q) {
        Store s = q.store;
        User u = q.user();
        List<Object> out = new ArrayList<>();
        for (CartItem c : s.cart) {
            if (!c.userId.equals(u.userId)) continue;
            Map<String, Object> item = s.productItem(s.product(c.productId));
            item.put("shopcarId", c.shopcarId);
            item.put("buyNum", c.buyNum);
            item.put("createTime", c.createTime);
            out.add(item);
        }
        return Store.page(out, q.page(), s.pageSize());
    }

    private static Object deleteCart(Req q) {
        Store s = q.store;
        User u = q.user();
        List<String> ids = q.list("shopcarIds");
        if (ids.isEmpty()) throw fail("请选择商品");
        List<CartItem> gone = new ArrayList<>();
        for (String id : ids) {
            CartItem found = null;
            for (CartItem c : s.cart) if (c.userId.equals(u.userId) && c.shopcarId.equals(id)) found = c;
            if (found == null) throw fail("购物车中没有该商品");
            gone.add(found);
        }
        s.cart.removeAll(gone);
        return null;
    }

    /** Removes bought goods from the cart when an order is made from it (orderFromTo 1). */
    static void takeFromCart(Store s, User u, Product p, int quantity) {
        for (CartItem c : new ArrayList<>(s.cart))
            if (c.userId.equals(u.userId) && c.productId.equals(p.productId)) {
                c.buyNum -= quantity;
                if (c.buyNum <= 0) s.cart.remove(c);
            }
    }

    // ---- barn market ----

    /** isPaging 0: headData only; 1: headData and the storage wines, paged and sorted like the product list. */
    private static Object bodega(Req q) {
        Store s = q.store;
        if (q.integer("isPaging", 0) != 1) return map("headData", s.seed.barnHead);
        List<Product> list = new ArrayList<>();
        for (Product p : onShelf(s)) if (p.saleType == 0) list.add(p);
        sortProducts(list, q.str("orderColumns"), q.str("orderType"));
        return map("headData", s.seed.barnHead, "pageData", Store.page(items(s, list), q.page(), s.pageSize()));
    }

    /** The platform's buy-back prices; orderColumns "1" quantity, "3" price, "4" date. */
    private static Object buyBack(Req q) {
        Store s = q.store;
        List<Acquire> list = new ArrayList<>(s.seed.acquires);
        String column = q.str("orderColumns"), orderType = q.str("orderType");
        if ("1".equals(column)) Store.sort(list, Comparator.comparingInt((Acquire a) -> a.recycleQuantity), orderType);
        else if ("3".equals(column)) Store.sort(list, Comparator.comparingDouble((Acquire a) -> a.recyclePrice), orderType);
        else if ("4".equals(column)) Store.sort(list, Comparator.comparingLong((Acquire a) -> a.createTime), orderType);
        List<Object> out = new ArrayList<>();
        for (Acquire a : list) {
            Product p = s.product(a.productId);
            out.add(map("collectSettingId", a.collectSettingId, "productName", p.productName, "thumbImg", p.thumbImg,
                    "recyclePrice", a.recyclePrice, "recycleQuantity", a.recycleQuantity,
                    "alreadyRecycleQuantity", a.alreadyRecycleQuantity, "year", a.year, "createTime", a.createTime));
        }
        return Store.page(out, q.page(), s.pageSize());
    }
}
