package shopstub;

import shopstub.Req.Route;
import shopstub.Store.Address;
import shopstub.Store.Area;
import shopstub.Store.BankBin;
import shopstub.Store.BankCard;
import shopstub.Store.Code;
import shopstub.Store.Commission;
import shopstub.Store.Favorite;
import shopstub.Store.Holding;
import shopstub.Store.Order;
import shopstub.Store.Product;
import shopstub.Store.User;
import shopstub.Store.Withdraw;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopstub.Req.fail;
import static shopstub.Store.map;
import static shopstub.Store.money;

/** Accounts and everything hanging off a user: codes, passwords, profile, addresses, bank cards, money, points, dealer. */
final class Accounts {
    private static final long CODE_LIFETIME = 10 * 60_000L;

    static void register(Map<String, Route> r) {
        r.put("app/sendMsg/getVerifyMsg", Accounts::sendCode);
        r.put("app/user/register", Accounts::signUp);
        r.put("app/user/login", Accounts::login);
        r.put("app/user/forgetPwd", Accounts::forgetPwd);
        r.put("app/user/forgetTradePwd", Accounts::forgetTradePwd);
        r.put("app/user/changeLoginPwd", q -> changePwd(q, false));
        r.put("app/user/changeTradePwd", q -> changePwd(q, true));
        r.put("app/user/info", q -> userView(q.user()));
        r.put("app/user/update", Accounts::updateUser);
        r.put("app/usercenter/accountInfo", Accounts::accountInfo);
        r.put("app/usercenter/info", Accounts::mineInfo);
        r.put("common/appversion/newest", Accounts::newestVersion);
        r.put("common/area/list", Accounts::areas);
        r.put("user/address/list", q -> addressesOf(q.store, q.user()));
        r.put("user/address/save-update", Accounts::saveAddress);
        r.put("user/address/delete", Accounts::deleteAddresses);
        r.put("user/address/option-default", Accounts::setDefaultAddress);
        r.put("user/address/user-default-address", Accounts::defaultAddress);
        r.put("bank/info", Accounts::bankInfo);
        r.put("user/userbanks/user-list", Accounts::cards);
        r.put("user/userbanks/save-update", Accounts::saveCard);
        r.put("user/userbanks/delete", Accounts::deleteCards);
        r.put("user/userbanks/getSysBank", q -> {
            q.user();
            return q.store.seed.platformBank;
        });
        r.put("user/userwithdraw/withdraw", Accounts::withdraw);
        r.put("user/userwithdraw/list", q -> mine(q, q.store.withdraws));
        r.put("user/userscorerecord/list", q -> mine(q, q.store.scoreRecords));
        r.put("user/dealer/info", Accounts::dealerInfo);
        r.put("user/dealer/fans-list", Accounts::fans);
        r.put("user/dealer/transaction-list", Accounts::dealerTrades);
    }

    // ---- codes and passwords ----

    private static String mobile(Req q) {
        String m = q.need("mobile", "手机号不能为空");
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    /** type "1" register (number must be new), "2" forgot login password, "3" trade password (number must exist). */
    private static Object sendCode(Req q) {
        String mobile = mobile(q), type = q.need("type", "验证码类型不能为空");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw fail("验证码类型不正确");
        boolean known = q.store.userByMobile(mobile) != null;
        if (type.equals("1") && known) throw fail("该手机号已注册");
        if (!type.equals("1") && !known) throw fail("该手机号未注册");
        Code c = new Code();
        c.code = q.store.digits(6);
        c.time = q.store.now();
        q.store.codes.put(mobile + "|" + type, c);
        return null;
    }

    /** Checks and uses up the last code sent to mobile for type. */
    private static void useCode(Req q, String mobile, String type) {
        String given = q.need("code", "验证码不能为空");
        Code c = q.store.codes.get(mobile + "|" + type);
        if (c == null || c.used || !c.code.equals(given)) throw fail("验证码错误");
        if (q.store.now() - c.time > CODE_LIFETIME) throw fail("验证码已过期,请重新获取");
        c.used = true;
    }

    private static String loginPwd(Req q, String key, String confirmKey) {
        String pwd = q.need(key, "密码不能为空");
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("密码长度应大于等于6且小于20");
        if (!pwd.equals(q.str(confirmKey))) throw fail("两次输入的密码不一致");
        return pwd;
    }

    private static String tradePwd(Req q, String key, String confirmKey) {
        String pwd = q.need(key, "交易密码不能为空");
        if (!pwd.matches("\\d{6}")) throw fail("交易密码须为6位数字");
        if (!pwd.equals(q.str(confirmKey))) throw fail("两次输入的密码不一致");
        return pwd;
    }

    /** Checks the trade password sent in field key; used by withdraw, take-out and sell. */
    static void checkTradePwd(Req q, User u, String key) {
        String given = q.need(key, "交易密码不能为空");
        if (u.tradePwd == null) throw fail("请先设置交易密码");
        if (!u.tradePwd.equals(given)) throw fail("交易密码错误");
    }

    private static Object signUp(Req q) {
        Store s = q.store;
        String mobile = mobile(q);
        if (s.userByMobile(mobile) != null) throw fail("该手机号已注册");
        String pwd = loginPwd(q, "password", "confirmPwd");
        User dealer = null;
        String dealerMobile = q.str("dealerMobile");
        if (dealerMobile != null && !dealerMobile.trim().isEmpty()) {
            dealer = s.userByMobile(dealerMobile.trim());
            if (dealer == null || !"7".equals(dealer.userType)) throw fail("推荐的经销商不存在");
        }
        useCode(q, mobile, "1");
        User u = new User();
        u.userId = s.nextId("U");
        u.mobile = mobile;
        u.password = pwd;
        u.username = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.createTime = s.now();
        u.dealerId = dealer == null ? null : dealer.userId;
        s.users.put(u.userId, u);
        return null;
    }

    private static Object login(Req q) {
        String mobile = q.need("mobile", "手机号不能为空"), pwd = q.need("password", "密码不能为空");
        User u = q.store.userByMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        if (!u.password.equals(pwd)) throw fail("密码错误");
        String token = q.store.hex(32);
        q.store.tokens.put(token, u);
        return map("token", token, "user", userView(u));
    }

    private static Object forgetPwd(Req q) {
        String mobile = mobile(q);
        User u = q.store.userByMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        String pwd = loginPwd(q, "password", "confirmPwd");
        useCode(q, mobile, "2");
        u.password = pwd;
        return null;
    }

    private static Object forgetTradePwd(Req q) {
        User u = q.user();
        String mobile = mobile(q);
        if (!mobile.equals(u.mobile)) throw fail("手机号与当前账号不符");
        String pwd = tradePwd(q, "password", "confirmPwd");
        useCode(q, mobile, "3");
        u.tradePwd = pwd;
        return null;
    }

    private static Object changePwd(Req q, boolean trade) {
        User u = q.user();
        String old = q.need("oldPwd", "原密码不能为空");
        if (!old.equals(trade ? u.tradePwd : u.password)) throw fail("原密码错误");
        String pwd = trade ? tradePwd(q, "newPwd", "newConfirmPwd") : loginPwd(q, "newPwd", "newConfirmPwd");
        if (trade) u.tradePwd = pwd;
        else u.password = pwd;
        return null;
    }

    // ---- profile and the "mine" pages ----

    static Map<String, Object> userView(User u) {
        return map("userId", u.userId, "username", u.username, "nickname", u.nickname, "mobile", u.mobile,
                "gender", u.gender, "birthday", u.birthday, "headerImg", u.headerImg, "email", u.email,
                "tradePWDStatus", u.tradePwd == null ? "0" : "1", "userType", u.userType, "dealerId", u.dealerId);
    }

    private static Object updateUser(Req q) {
        User u = q.user();
        String userId = q.str("userId");
        if (userId != null && !userId.equals(u.userId)) throw fail("用户信息不匹配");
        String nickname = q.str("nickname"), email = q.str("email"), birthday = q.str("birthday");
        if (nickname != null && nickname.trim().isEmpty()) throw fail("用户名不能为空");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("邮箱格式不正确");
        String gender = q.str("gender");
        if (gender != null && !gender.equals("0") && !gender.equals("1")) throw fail("性别不正确");
        long birth = 0;
        if (birthday != null && !birthday.isEmpty()) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                birth = f.parse(birthday).getTime();
            } catch (ParseException e) {
                throw fail("生日格式不正确");
            }
            if (birth > q.store.now()) throw fail("生日不能晚于今天");
        }
        if (nickname != null) u.nickname = nickname.trim();
        if (email != null) u.email = email;
        if (gender != null) u.gender = gender;
        if (birthday != null && !birthday.isEmpty()) u.birthday = String.valueOf(birth);
        if (q.str("headerImg") != null) u.headerImg = q.str("headerImg");
        return null;
    }

    static int bottles(Store s, User u) {
        int n = 0;
        for (Holding h : s.holdings) if (h.userId.equals(u.userId)) n += h.amount;
        return n;
    }

    /** Balance plus the wine held, valued at today's price. */
    static double totalAsset(Store s, User u) {
        double total = u.balance;
        for (Holding h : s.holdings) if (h.userId.equals(u.userId)) total += h.amount * s.product(h.productId).newprice;
        return money(total);
    }

    private static Object accountInfo(Req q) {
        User u = q.user();
        return map("balance", money(u.balance), "score", u.score, "headerImg", u.headerImg, "nickname", u.nickname,
                "userName", u.username, "wineAmount", bottles(q.store, u), "totalAmount", totalAsset(q.store, u));
    }

    private static int countOrders(Store s, User u, boolean barn, int status) {
        int n = 0;
        for (Order o : s.orders)
            if (o.userId.equals(u.userId) && !o.deleted && (o.saleType == 0) == barn && o.orderStatus == status) n++;
        return n;
    }

    /** MineEntity: newest collects, order badges, barn summary and account figures. */
    private static Object mineInfo(Req q) {
        Store s = q.store;
        User u = q.user();
        int collectTop = q.integer("collectTop", 0), barnTop = q.integer("wineBarnTop", 0);
        List<Object> collects = new ArrayList<>();
        for (Favorite f : s.favorites)
            if (f.userId.equals(u.userId) && collects.size() < collectTop)
                collects.add(map("favoritesId", f.favoritesId, "productId", f.productId,
                        "thumbImg", s.product(f.productId).thumbImg, "favoritesDate", f.favoritesDate));
        List<Object> barn = new ArrayList<>();
        int kinds = 0;
        for (Holding h : s.holdings) {
            if (!h.userId.equals(u.userId) || h.amount <= 0) continue;
            kinds++;
            Product p = s.product(h.productId);
            if (barn.size() < barnTop)
                barn.add(map("wineBarnId", h.wineBarnId, "thumbImg", p.thumbImg, "productName", p.productName));
        }
        return map("collectData", collects,
                "userCenterOrderData", map("waitPayCount", countOrders(s, u, false, Store.ORDER_UNPAID),
                        "paidCount", countOrders(s, u, false, Store.ORDER_PAID),
                        "sendCount", countOrders(s, u, false, Store.ORDER_SHIPPED)),
                "userWinBarnOrderData", map("waitPayCount", countOrders(s, u, true, Store.ORDER_UNPAID),
                        "waitWarehousingCount", countOrders(s, u, true, Store.ORDER_PAID)),
                "wineBarnData", map("wineBarnTypeCount", kinds, "wineBarnList", barn),
                "userAccountData", map("headerImg", u.headerImg, "balance", money(u.balance),
                        "wineAmount", bottles(s, u), "userName", u.nickname, "totalAsset", totalAsset(s, u),
                        "score", u.score));
    }

    private static Object newestVersion(Req q) {
        int type = q.integer("appType", 1);
        Store.Version best = null;
        for (Store.Version v : q.store.seed.versions)
            if (v.appType == type && (best == null || v.versionCode > best.versionCode)) best = v;
        if (best == null) throw fail("暂无版本信息");
        return map("versionCode", best.versionCode, "appUrl", best.appUrl);
    }

    // ---- areas and addresses ----

    /** level "1" provinces (pid "1"), "2" the cities of province pid, "3" the districts of city pid. */
    private static Object areas(Req q) {
        String level = q.need("level", "level不能为空"), pid = q.need("pid", "pid不能为空");
        if (!level.matches("[123]")) throw fail("地区级别不正确");
        List<Object> out = new ArrayList<>();
        for (Area p : q.store.seed.provinces) {
            if (level.equals("1")) {
                out.add(map("level", 1, "provinceId", p.id, "provinceName", p.name));
                continue;
            }
            for (Area c : p.children) {
                if (level.equals("2") && p.id.equals(pid))
                    out.add(map("level", 2, "provinceId", p.id, "provinceName", p.name, "cityId", c.id, "cityName", c.name));
                if (level.equals("3") && c.id.equals(pid))
                    for (Area d : c.children)
                        out.add(map("level", 3, "provinceId", p.id, "provinceName", p.name, "cityId", c.id,
                                "cityName", c.name, "districtId", d.id, "districtName", d.name));
            }
        }
        return out;
    }

    static List<Address> addressesOf(Store s, User u) {
        List<Address> out = new ArrayList<>();
        for (Address a : s.addresses) if (a.userId.equals(u.userId)) out.add(a.isDefault == 1 ? 0 : out.size(), a);
        return out;
    }

    static Address address(Store s, User u, String addressId) {
        for (Address a : s.addresses) if (a.userId.equals(u.userId) && a.addressId.equals(addressId)) return a;
        throw fail("收货地址不存在");
    }

    private static void makeDefault(Store s, User u, Address a) {
        for (Address other : addressesOf(s, u)) other.isDefault = 0;
        a.isDefault = 1;
    }

    private static Object saveAddress(Req q) {
        Store s = q.store;
        User u = q.user();
        String name = q.need("name", "收货人姓名不能为空"), mobile = q.need("mobile1", "手机号码不能为空");
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String pId = q.need("provinceId", "地区选择不能为空"), cId = q.need("cityId", "地区选择不能为空"),
                dId = q.need("districtId", "地区选择不能为空"), detail = q.need("detailAddress", "详细地址不能为空");
        Area province = null, city = null, district = null;
        for (Area p : s.seed.provinces) if (p.id.equals(pId)) province = p;
        if (province != null) for (Area c : province.children) if (c.id.equals(cId)) city = c;
        if (city != null) for (Area d : city.children) if (d.id.equals(dId)) district = d;
        if (district == null) throw fail("地区选择不正确");
        String id = q.str("addressId");
        Address a;
        if (id == null || id.isEmpty()) {
            a = new Address();
            a.userId = u.userId;
            a.addressId = s.nextId("A");
            s.addresses.add(a);
        } else {
            a = address(s, u, id);
        }
        a.name = name;
        a.mobile = mobile;
        a.mobile2 = q.str("mobile2");
        a.postalCode = q.str("postalCode");
        a.provinceId = province.id;
        a.provinceName = province.name;
        a.cityId = city.id;
        a.cityName = city.name;
        a.districtId = district.id;
        a.districtName = district.name;
        a.detailAddress = detail;
        if (q.integer("isDefault", 0) == 1 || addressesOf(s, u).size() == 1) makeDefault(s, u, a);
        else if (a.isDefault == 1) a.isDefault = 0;
        return null;
    }

    private static Object deleteAddresses(Req q) {
        Store s = q.store;
        User u = q.user();
        List<String> ids = q.list("addressIds");
        if (ids.isEmpty()) throw fail("请选择要删除的地址");
        for (String id : ids) s.addresses.remove(address(s, u, id));
        List<Address> left = addressesOf(s, u);
        if (!left.isEmpty() && left.get(0).isDefault == 0) left.get(0).isDefault = 1;
        return null;
    }

    private static Object setDefaultAddress(Req q) {
        User u = q.user();
        makeDefault(q.store, u, address(q.store, u, q.need("addressId", "请选择地址")));
        return null;
    }

    private static Object defaultAddress(Req q) {
        List<Address> list = addressesOf(q.store, q.user());
        Address def = list.isEmpty() || list.get(0).isDefault != 1 ? null : list.get(0);
        return map("defaultAdress", def, "expressFee", q.store.seed.expressFee);
    }

    // ---- bank cards ----

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Object bankInfo(Req q) {
        q.user();
        String no = q.need("bankNo", "银行卡号输入不能为空").replace(" ", "");
        if (!no.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
        BankBin best = null;
        for (BankBin b : q.store.seed.bankBins)
            if (no.startsWith(b.prefix) && (best == null || b.prefix.length() > best.prefix.length())) best = b;
        if (best == null) throw fail("未查询到该银行卡信息,请检查银行卡是否输入正确");
        return map("bankname", best.bankname, "bankimage", best.bankimage, "abbreviation", best.abbreviation,
                "iscreditcard", best.iscreditcard, "cardtype", best.iscreditcard == 2 ? "信用卡" : "借记卡",
                "cardname", best.bankname + (best.iscreditcard == 2 ? "信用卡" : "借记卡"), "bankurl", best.bankurl,
                "enbankname", best.enbankname, "servicephone", best.servicephone, "isLuhn", luhn(no));
    }

    private static List<BankCard> cardsOf(Store s, User u) {
        List<BankCard> out = new ArrayList<>();
        for (BankCard c : s.cards) if (c.userId.equals(u.userId)) out.add(c);
        return out;
    }

    private static Object cards(Req q) {
        return cardsOf(q.store, q.user());
    }

    static BankCard card(Store s, User u, String bankId) {
        for (BankCard c : cardsOf(s, u)) if (c.bankId.equals(bankId)) return c;
        return null;
    }

    private static Object saveCard(Req q) {
        Store s = q.store;
        User u = q.user();
        String no = q.need("bankCardNo", "银行卡号输入不能为空").replace(" ", "");
        if (!no.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
        String holder = q.need("accountName", "持卡人姓名不能为空"), bankName = q.need("bankName", "银行名称不能为空"),
                branch = q.need("bankAddress", "开户支行不能为空"), id = q.str("bankId");
        for (BankCard c : cardsOf(s, u))
            if (c.bankCardNo.equals(no) && !c.bankId.equals(id)) throw fail("该银行卡已绑定");
        BankCard c;
        if (id == null || id.isEmpty()) {
            c = new BankCard();
            c.userId = u.userId;
            c.bankId = s.nextId("B");
            s.cards.add(c);
        } else if ((c = card(s, u, id)) == null) {
            throw fail("银行卡不存在");
        }
        c.bankCardNo = no;
        c.accountName = holder;
        c.bankName = bankName;
        c.bankAddress = branch;
        c.bankCode = q.str("bankCode");
        c.bankLogo = q.str("bankLogo");
        c.cardType = q.integer("cardType", 0);
        return null;
    }

    private static Object deleteCards(Req q) {
        Store s = q.store;
        User u = q.user();
        List<String> ids = q.list("bankIds");
        if (ids.isEmpty()) throw fail("请选择要解绑的银行卡");
        for (String id : ids) {
            BankCard c = card(s, u, id);
            if (c == null) throw fail("银行卡不存在");
            s.cards.remove(c);
        }
        return null;
    }

    // ---- money and points ----

    private static Object withdraw(Req q) {
        Store s = q.store;
        User u = q.user();
        BankCard c = card(s, u, q.need("bankId", "请选择提现的银行卡"));
        if (c == null) throw fail("请选择提现的银行卡");
        double amount;
        try {
            amount = Double.parseDouble(q.need("amount", "提现金额不能为空"));
        } catch (NumberFormatException e) {
            throw fail("提现金额格式不正确");
        }
        if (!(amount > 0) || money(amount) != amount) throw fail("提现金额不正确");
        if (amount > money(u.balance)) throw fail("可提现余额不足");
        checkTradePwd(q, u, "tradePassword");
        u.balance = money(u.balance - amount);
        Withdraw w = new Withdraw();
        w.userId = u.userId;
        w.withdrawId = s.nextId("W");
        w.bankId = c.bankId;
        w.bankName = c.bankName;
        w.bankCardNo = c.bankCardNo;
        w.amount = amount;
        w.remark = q.str("remark");
        w.createTime = s.now();
        s.withdraws.add(0, w);
        return null;
    }

    /** Pages the caller's own records out of a list kept newest first (withdrawals, score records...). */
    static Object mine(Req q, List<? extends Store.Owned> all) {
        User u = q.user();
        List<Object> out = new ArrayList<>();
        for (Store.Owned o : all) if (o.userId.equals(u.userId)) out.add(o);
        return Store.page(out, q.page(), q.store.pageSize());
    }

    // ---- dealer ----

    private static User dealer(Req q) {
        User u = q.user();
        if (!"7".equals(u.userType)) throw fail("亲!您不是经销商哦");
        return u;
    }

    private static Object dealerInfo(Req q) {
        Store s = q.store;
        User d = dealer(q);
        int fans = 0;
        for (User u : s.users.values()) if (d.userId.equals(u.dealerId)) fans++;
        double open = 0, settled = 0;
        for (Commission c : s.commissions) {
            if (!c.dealerId.equals(d.userId)) continue;
            if (c.settleStatus == 0) open += c.dealerCommission;
            else settled += c.dealerCommission;
        }
        return map("headerImg", d.headerImg, "fansNumber", fans, "unliquidatedCommission", money(open),
                "liquidateCommission", money(settled));
    }

    private static Object fans(Req q) {
        User d = dealer(q);
        List<Object> out = new ArrayList<>();
        for (User u : q.store.users.values())
            if (d.userId.equals(u.dealerId))
                out.add(0, map("nickname", u.nickname, "mobile", Store.mask(u.mobile), "headerImg", u.headerImg,
                        "createTime", u.createTime));
        return Store.page(out, q.page(), q.store.pageSize());
    }

    private static Object dealerTrades(Req q) {
        Store s = q.store;
        User d = dealer(q);
        List<Object> out = new ArrayList<>();
        for (Commission c : s.commissions) {
            if (!c.dealerId.equals(d.userId)) continue;
            User fan = s.users.get(c.fanId);
            out.add(0, map("nickname", fan == null ? "" : fan.nickname, "consumeAmount", c.consumeAmount,
                    "dealerCommission", c.dealerCommission, "settleStatus", c.settleStatus, "remark", c.remark,
                    "createTime", c.createTime));
        }
        return Store.page(out, q.page(), s.pageSize());
    }

    /** Books the dealer's commission when a fan's order is fully paid. */
    static void commission(Store s, Order o) {
        User buyer = s.users.get(o.userId);
        if (buyer == null || buyer.dealerId == null || o.paidAmount <= 0) return;
        Commission c = new Commission();
        c.dealerId = buyer.dealerId;
        c.fanId = buyer.userId;
        c.orderId = o.orderId;
        c.consumeAmount = money(o.paidAmount);
        c.dealerCommission = money(o.paidAmount * s.seed.commissionRate);
        c.remark = "订单" + o.orderNumber + "分佣";
        c.createTime = s.now();
        s.commissions.add(c);
    }
}
