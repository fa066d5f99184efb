package shopstub;

import shopstub.Req.Route;
import shopstub.Store.Acquire;
import shopstub.Store.Holding;
import shopstub.Store.Product;
import shopstub.Store.SellRecord;
import shopstub.Store.TakeOut;
import shopstub.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopstub.Req.fail;
import static shopstub.Store.map;
import static shopstub.Store.money;

/** The user's own wine barn: bottles held in the warehouse, taken out (shipped home) or sold to the platform. */
final class Barn {

    static void register(Map<String, Route> r) {
        r.put("user/winebarn/list", Barn::holdings);
        r.put("user/winebarn/mention-wine", Barn::takeOut);
        r.put("user/userdrawwine/list", Barn::takeOuts);
        r.put("user/winebarn/sell-platform", Barn::sell);
        r.put("user/winebarn/sellList", q -> Accounts.mine(q, q.store.sellRecords));
    }

    /** MineWineListBean rows; orderColumns "4" time, "5" monthly rise, "3" price; newest first by default. */
    private static Object holdings(Req q) {
        Store s = q.store;
        User u = q.user();
        List<Holding> list = new ArrayList<>();
        for (Holding h : s.holdings) if (h.userId.equals(u.userId) && h.amount > 0) list.add(h);
        String column = q.str("orderColumns"), orderType = q.str("orderType");
        if ("5".equals(column))
            Store.sort(list, Comparator.comparingDouble((Holding h) -> s.product(h.productId).rise.monthIncrease), orderType);
        else if ("3".equals(column))
            Store.sort(list, Comparator.comparingDouble((Holding h) -> s.product(h.productId).newprice), orderType);
        else
            Store.sort(list, Comparator.comparingLong((Holding h) -> h.createTime), column == null ? "1" : orderType);
        List<Object> out = new ArrayList<>();
        for (Holding h : list) {
            Product p = s.product(h.productId);
            Acquire a = s.acquire(p.productId);
            out.add(map("wineBarnId", h.wineBarnId, "productId", p.productId, "productName", p.productName,
                    "thumbImg", p.thumbImg, "capacity", p.capacity, "standard", p.standard, "amount", h.amount,
                    "recyclePrice", a == null ? null : a.recyclePrice, "buyPrice", h.buyPrice, "newprice", p.newprice,
                    "dayIncrease", p.rise.dayIncrease, "monthIncrease", p.rise.monthIncrease,
                    "dayIncreaseStatus", p.rise.dayIncrease >= 0 ? "1" : "0",
                    "monthIncreaseStatus", p.rise.monthIncrease >= 0 ? "1" : "0", "createTime", h.createTime));
        }
        return Store.page(out, q.page(), s.pageSize());
    }

    private static Holding held(Req q, User u) {
        String id = q.need("wineBarnId", "请选择酒品");
        for (Holding h : q.store.holdings) if (h.userId.equals(u.userId) && h.wineBarnId.equals(id)) return h;
        throw fail("酒库中没有该酒");
    }

    private static int amount(Req q, Holding h, String tooFew) {
        int n = q.count("amount", tooFew);
        if (n > h.amount) throw fail("已到达最大数量");
        return n;
    }

    /** 提酒: ships bottles home; the record waits (status 2) until the warehouse ships it. */
    private static Object takeOut(Req q) {
        Store s = q.store;
        User u = q.user();
        Holding h = held(q, u);
        int n = amount(q, h, "提酒数量不能小于1");
        Store.Address to = Accounts.address(s, u, q.need("addressId", "地址或交易密码不能为空"));
        Accounts.checkTradePwd(q, u, "tradePWD");
        h.amount -= n;
        TakeOut t = new TakeOut();
        t.drawId = s.nextId("D");
        t.userId = u.userId;
        t.productId = h.productId;
        t.productName = s.product(h.productId).productName;
        t.amount = n;
        t.leaveAmount = h.amount;
        t.status = 2;
        t.createTime = s.now();
        t.address = to;
        s.takeOuts.add(0, t);
        return null;
    }

    private static Object takeOuts(Req q) {
        User u = q.user();
        List<Object> out = new ArrayList<>();
        for (TakeOut t : q.store.takeOuts)
            if (t.userId.equals(u.userId))
                out.add(map("drawId", t.drawId, "productName", t.productName, "amount", t.amount,
                        "leaveAmount", t.leaveAmount, "status", t.status, "createTime", t.createTime,
                        "logisticsCoId", t.logisticsCoId, "logisticsNumber", t.logisticsNumber));
        return Store.page(out, q.page(), q.store.pageSize());
    }

    /** Sells bottles to the platform at its buy-back price; the money goes to the balance at once. */
    private static Object sell(Req q) {
        Store s = q.store;
        User u = q.user();
        Holding h = held(q, u);
        int n = amount(q, h, "转让数量不能小于1");
        Acquire a = s.acquire(h.productId);
        if (a == null) throw fail("平台暂不收购该酒");
        if (a.alreadyRecycleQuantity + n > a.recycleQuantity) throw fail("平台收购数量不足");
        Accounts.checkTradePwd(q, u, "tradePWD");
        h.amount -= n;
        a.alreadyRecycleQuantity += n;
        double total = money(n * a.recyclePrice);
        u.balance = money(u.balance + total);
        SellRecord r = new SellRecord();
        r.userId = u.userId;
        r.productName = s.product(h.productId).productName;
        r.buyQuantity = n;
        r.orderAmount = total;
        r.recordType = "1";
        r.createTime = s.now();
        s.sellRecords.add(0, r);
        return null;
    }
}
