package shopstub;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole in-memory state: the seed (goods, news, areas, banks, seeded users...) and everything the
 * app creates (users, tokens, carts, orders, payments, holdings...). Every request runs while holding
 * the lock on this object, so the fields need no further synchronisation.
 */
final class Store {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    // ---- seed shapes (field names as in seed.json) ----

    static final class Rise {
        double minPrice, maxPrice, monthIncrease, dayIncrease;
    }

    static final class Product {
        String productId, productName, thumbImg, capacity, originAddress, year, purity;
        int saleType, buyType, standard, totalNumber, salesQuantity, shelvesStatus, sellScore, giveScore, odor, unit, priority;
        double newprice, price, presellPrice;
        boolean recommend;
        double addedDaysAgo, presellEndInHours, tailStartInHours, tailEndInHours;
        List<String> images = new ArrayList<>(), detailImages = new ArrayList<>();
        Rise rise = new Rise();
        long createTime, presellEndTime, presellTailStartTime, presellTailEndTime; // computed at load
    }

    static final class Banner {
        String imgUrl, thumbImgUrl, title, content, code, transferType, transferPageCategory, transferUrl;
    }

    static final class WineKind {
        String title, imgUrl;
    }

    static final class HotItem {
        String imgUrl, transferUrl;
    }

    static final class News {
        String infoId, title, introduction, content, thumbImg;
        int infoType, praiseCount, infoPv;
        double hoursAgo;
        List<String> images = new ArrayList<>();
        long createTime;
    }

    /** A province, city or district; children are the next level down. */
    static final class Area {
        String id, name;
        List<Area> children = new ArrayList<>();
    }

    static final class BankBin {
        String prefix, bankname, enbankname, abbreviation, bankimage, bankurl, servicephone;
        int iscreditcard; // as the bank lookup service answers: 1 debit card, 2 credit card
    }

    static final class CorpBank {
        String bankId, accountName, bankCardNo, bankName, bankAddress, bankCode, bankLogo;
    }

    static final class Version {
        int appType, versionCode;
        String appUrl;
    }

    static final class Express {
        String logisticsCoId, expName, expPhone, type;
    }

    static final class User {
        String userId, mobile, password, tradePwd, nickname, username, gender = "1", birthday, headerImg, email,
                userType = "0", dealerId;
        double balance, createdDaysAgo;
        int score;
        long createTime;
    }

    static final class Holding {
        String wineBarnId, userId, productId;
        int amount;
        double buyPrice, daysAgo;
        long createTime;
    }

    static final class Acquire {
        String collectSettingId, productId;
        double recyclePrice, daysAgo;
        int recycleQuantity, alreadyRecycleQuantity, year;
        long createTime;
    }

    static final class Commission {
        String dealerId, fanId, orderId, remark;
        double consumeAmount, dealerCommission, daysAgo;
        int settleStatus;
        long createTime;
    }

    static final class Seed {
        List<Product> products;
        List<Banner> carousel;
        Banner mallHead, mallMiddle, barnHead;
        List<WineKind> wineTypes;
        List<HotItem> hotRecommends;
        List<News> news;
        List<Area> provinces;
        List<BankBin> bankBins;
        CorpBank platformBank;
        List<Version> versions;
        List<User> users;
        List<Holding> holdings;
        List<Acquire> acquires;
        List<Commission> commissions;
        Express express;
        String expressFee, wxAppId, wxPartnerId, wxApiKey;
        double commissionRate;
        int pageSize, payMinutes;
    }

    // ---- records the app creates; transient fields stay out of the JSON answers ----

    /** A record that belongs to one user; the owner is not part of the answer. */
    static class Owned {
        transient String userId;
    }

    static final class Address extends Owned {
        String addressId, name, mobile, mobile2, postalCode, provinceId, provinceName, cityId, cityName, districtId,
                districtName, detailAddress;
        int isDefault;
    }

    static final class BankCard extends Owned {
        String bankId, accountName, bankCardNo, bankName, bankAddress, bankCode, bankLogo;
        int cardType;
    }

    static final class Withdraw extends Owned {
        String withdrawId, bankId, bankName, bankCardNo, remark;
        double amount;
        int status;
        long createTime;
    }

    static final class ScoreRecord extends Owned {
        String scoreRecordId, remark;
        int tradeScore, residueScore, type;
        long traderTime;
    }

    static final class SellRecord extends Owned {
        String productName, recordType;
        int buyQuantity;
        double orderAmount;
        long createTime;
    }

    static final class CartItem {
        String shopcarId, userId, productId;
        int buyNum;
        long createTime;
    }

    static final class Favorite {
        String favoritesId, userId, productId;
        long favoritesDate;
    }

    static final class Code {
        String code;
        long time;
        boolean used;
    }

    /** A shipment trace line, newest last. */
    static final class Trace {
        String status, time;

        Trace(String status, String time) {
            this.status = status;
            this.time = time;
        }
    }

    static final class Order {
        String orderId, orderNumber, userId, productId, presaleStage = "0", remark, logisticsCoId, logisticsNumber;
        int saleType, buyType, buyQuantity, orderScore, orderStatus;
        double unitPrice, earnest, tailAmount, orderAmount, logisticsPrice, paidAmount;
        long createTime, overdueTime, payTime;
        boolean deleted, offlinePending;
        Address address;
        List<Trace> trace = new ArrayList<>();
    }

    /** A payment attempt (Alipay, WeChat or an offline bank transfer) for one stage of an order. */
    static final class Payment {
        String orderPayId, orderId, channel, prepayid, outBankCardNo, outAccountName, outBankName, payRemark, corpBankId;
        int orderType, status; // status 0 waiting, 1 submitted for checking (bank), 2 paid
        double amount;
        long createTime;
    }

    static final class TakeOut {
        String drawId, userId, productId, productName, logisticsCoId, logisticsNumber;
        int amount, leaveAmount, status;
        long createTime;
        Address address;
        List<Trace> trace = new ArrayList<>();
    }

    // ---- state ----

    static final int ORDER_UNPAID = 0, ORDER_CANCELLED = 1, ORDER_PAID = 2, ORDER_SHIPPED = 6, ORDER_DONE = 7;

    final Seed seed;
    final String base; // http://127.0.0.1:port, put in front of every "/files/..." path of the seed
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<BankCard> cards = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<ScoreRecord> scoreRecords = new ArrayList<>();
    final List<SellRecord> sellRecords = new ArrayList<>();
    final List<CartItem> cart = new ArrayList<>();
    final List<Favorite> favorites = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<TakeOut> takeOuts = new ArrayList<>();
    final List<Holding> holdings;
    final List<Commission> commissions;
    final SecureRandom random = new SecureRandom();
    long clockOffset;
    private int seq = 1000;

    Store(String base) {
        this.base = base;
        String text = readSeed().replace("\"/files/", "\"" + base + "/files/");
        seed = new Gson().fromJson(text, Seed.class);
        long now = now();
        for (Product p : seed.products) {
            p.createTime = now - (long) (p.addedDaysAgo * DAY);
            if (p.saleType == 2) {
                p.presellEndTime = now + (long) (p.presellEndInHours * HOUR);
                p.presellTailStartTime = now + (long) (p.tailStartInHours * HOUR);
                p.presellTailEndTime = now + (long) (p.tailEndInHours * HOUR);
            }
        }
        for (News n : seed.news) n.createTime = now - (long) (n.hoursAgo * HOUR);
        for (User u : seed.users) {
            u.createTime = now - (long) (u.createdDaysAgo * DAY);
            users.put(u.userId, u);
        }
        holdings = new ArrayList<>(seed.holdings);
        for (Holding h : holdings) h.createTime = now - (long) (h.daysAgo * DAY);
        for (Acquire a : seed.acquires) a.createTime = now - (long) (a.daysAgo * DAY);
        commissions = new ArrayList<>(seed.commissions);
        for (Commission c : commissions) c.createTime = now - (long) (c.daysAgo * DAY);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/([A-Za-z0-9._-]+)\"").matcher(text);
        while (m.find()) {
            String name = m.group(1);
            files.put(name, name.endsWith(".apk") ? ("placeholder package " + name).getBytes(StandardCharsets.UTF_8)
                    : ShopServer.placeholderPng(name));
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("shopstub/seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    String orderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + (++seq);
    }

    String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** PageEntity: {totalCount, pageSize, totalPage, currPage, list}; past the end the list is empty. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return map("totalCount", all.size(), "pageSize", size, "totalPage", (all.size() + size - 1) / size,
                "currPage", page, "list", new ArrayList<Object>(all.subList(from, to)));
    }

    int pageSize() {
        return seed.pageSize;
    }

    /** Sorts by key, ascending only when orderType is "0". */
    static <T> void sort(List<T> list, Comparator<T> key, String orderType) {
        Collections.sort(list, "0".equals(orderType) ? key : key.reversed());
    }

    Product product(String productId) {
        for (Product p : seed.products) if (p.productId.equals(productId)) return p;
        throw Req.fail("商品不存在");
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Holding holding(String userId, String productId) {
        for (Holding h : holdings) if (h.userId.equals(userId) && h.productId.equals(productId)) return h;
        return null;
    }

    Acquire acquire(String productId) {
        for (Acquire a : seed.acquires) if (a.productId.equals(productId)) return a;
        return null;
    }

    void addScore(User u, int delta, int type, String remark) {
        u.score += delta;
        ScoreRecord r = new ScoreRecord();
        r.userId = u.userId;
        r.scoreRecordId = nextId("S");
        r.remark = remark;
        r.tradeScore = delta;
        r.residueScore = u.score;
        r.type = type;
        r.traderTime = now();
        scoreRecords.add(0, r);
    }

    /** The list item shape shared by WineTypeEntity, WineBarnEntity, PopularGoodsEntity and the cart/collect views. */
    Map<String, Object> productItem(Product p) {
        return map("productId", p.productId, "productName", p.productName, "thumbImg", p.thumbImg,
                "newprice", p.newprice, "price", p.price, "capacity", p.capacity, "year", p.year, "odor", p.odor,
                "purity", p.purity, "saleType", p.saleType, "buyType", p.buyType, "sellScore", p.sellScore,
                "giveScore", p.giveScore, "salesQuantity", p.salesQuantity, "totalNumber", p.totalNumber,
                "unit", p.unit, "standard", p.standard, "shelvesStatus", p.shelvesStatus,
                "presellPrice", p.presellPrice);
    }

    /** Masks the middle of a mobile number: 138****0002. */
    static String mask(String mobile) {
        return mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
