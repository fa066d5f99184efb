/*
 * Serves the shop's order endpoints against an in-memory store: register maps request paths to
 * handlers, and create reserves stock and points before adding an Order. The payment handlers
 * record a Payment, which a notify or the two offline transfer steps later pass to complete.
 * complete either moves a presale order from its deposit stage to its tail stage or hands a fully
 * paid order to settle, which marks it paid or files storage wine into a Holding, then grants
 * points and commission. Unpaid orders give back stock and points through close, called from
 * cancel or from expire once overdueTime passes; ship and logistics build and read the delivery
 * trace.
 */
package shopstub;

import shopstub.Req.Route;
import shopstub.Store.Holding;
import shopstub.Store.Order;
import shopstub.Store.Payment;
import shopstub.Store.Product;
import shopstub.Store.TakeOut;
import shopstub.Store.Trace;
import shopstub.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static shopstub.Req.fail;
import static shopstub.Store.map;
import static shopstub.Store.money;

/**
 * Orders and their money. A product order (self-run saleType 1, presale 2) goes 0 unpaid -> 2 paid ->
 * 6 shipped -> 7 done; a presale order stays 0 through its deposit stage (presaleStage "0") and its
 * tail stage ("1"). A storage-wine order (saleType 0) goes 0 -> 7 warehoused, its bottles going into
 * the buyer's barn. 1 is cancelled (by the user, or when an unpaid order passes its overdueTime).
 */
final class Orders {

    static void register(Map<String, Route> r) {
        r.put("app/order/createOrder", Orders::create);
        r.put("order/orderdirect/list", q -> list(q, false));
        r.put("order/orderwinebarn/list", q -> list(q, true));
        r.put("app/order/order-detail", Orders::detail);
        r.put("app/order/cancelProductOrder", Orders::cancel);
        r.put("app/order/confirm-receipt", Orders::confirmReceipt);
        r.put("app/order/deleteProductOrder", Orders::delete);
        r.put("app/order/createOrderPay", q -> startPayment(q, "alipay"));
        r.put("wxpay/appPay", q -> startPayment(q, "wxpay"));
        r.put("alipay/notify", Orders::alipayNotify);
        r.put("wxpay/notify", Orders::wxpayNotify);
        r.put("app/order/createOrderPayOffineStep1", Orders::offlineStep1);
        r.put("app/order/createOrderPayOffineStep2", Orders::offlineStep2);
        r.put("app/logco/detail", Orders::logistics);
    }

    // ---- creating ----

    private static Object create(Req q) {
        Store s = q.store;
        User u = q.user();
        Product p = s.product(q.need("productId", "商品id不能为空"));
        int qty = q.count("buyQuantity", "商品数目不能小于1");
        Catalog.checkBuyable(p, qty);
        boolean fromCart = q.integer("orderFromTo", 2) == 1;
        if (fromCart && p.saleType == 0) throw fail("仓储酒不能加入购物车");
        long now = s.now();
        if (p.saleType == 2 && now > p.presellEndTime) throw fail("预售已结束");
        Store.Address address = null;
        if (p.saleType != 0) {
            String addressId = q.str("addressId");
            if (addressId == null || addressId.isEmpty()) throw fail("请先填写收货地址");
            address = Accounts.address(s, u, addressId);
        }
        int points = p.buyType == 0 ? 0 : p.sellScore * qty;
        if (points > u.score) throw fail("积分不足");

        Order o = new Order();
        o.orderId = s.nextId("O");
        o.orderNumber = s.orderNumber();
        o.userId = u.userId;
        o.productId = p.productId;
        o.saleType = p.saleType;
        o.buyType = p.buyType;
        o.buyQuantity = qty;
        o.unitPrice = p.newprice;
        o.address = address;
        o.remark = q.str("remark");
        o.createTime = now;
        double goods = money(p.newprice * qty);
        o.logisticsPrice = p.saleType != 0 && qty < p.standard ? Double.parseDouble(s.seed.expressFee) : 0;
        o.orderAmount = money(goods + o.logisticsPrice);
        if (p.saleType == 2) {
            o.earnest = money(p.presellPrice * qty);
            o.tailAmount = money(goods - o.earnest);
        }
        o.orderScore = p.buyType == 0 ? p.giveScore * qty : -points;
        o.overdueTime = now + s.seed.payMinutes * 60_000L;
        if (p.saleType == 2) o.overdueTime = Math.min(o.overdueTime, p.presellEndTime);
        p.totalNumber -= qty;
        if (points > 0) s.addScore(u, -points, 1, "积分兑换:" + p.productName);
        if (fromCart) Catalog.takeFromCart(s, u, p, qty);
        s.orders.add(o);
        if (o.orderAmount == 0) settle(s, o, 0); // paid entirely with points

        return map("orderId", o.orderId, "productId", o.productId, "orderNumber", o.orderNumber,
                "orderType", stageType(o), "buyQuantity", qty, "buyType", o.buyType, "earnest", o.earnest,
                "tailAmount", o.tailAmount, "orderAmount", o.orderAmount, "overdueTime", String.valueOf(o.overdueTime),
                "saleType", o.saleType, "addressId", address == null ? null : address.addressId, "remark", o.remark,
                "sellScore", p.sellScore);
    }

    /** The payment orderType of the order's current stage: 5 storage, 4 self-run, 2 presale deposit, 3 presale tail. */
    static int stageType(Order o) {
        return o.saleType == 0 ? 5 : o.saleType == 1 ? 4 : "1".equals(o.presaleStage) ? 3 : 2;
    }

    /** What the current stage costs. */
    static double due(Order o) {
        int stage = stageType(o);
        return stage == 2 ? o.earnest : stage == 3 ? money(o.tailAmount + o.logisticsPrice) : o.orderAmount;
    }

    // ---- reading ----

    static Order order(Store s, User u, String orderId) {
        for (Order o : s.orders) if (o.userId.equals(u.userId) && o.orderId.equals(orderId) && !o.deleted) return o;
        throw fail("订单不存在");
    }

    private static Map<String, Object> view(Store s, Order o) {
        Product p = s.product(o.productId);
        return map("orderId", o.orderId, "orderNumber", o.orderNumber, "productId", o.productId,
                "productName", p.productName, "thumbImg", p.thumbImg, "capacity", p.capacity, "standard", p.standard,
                "orderType", String.valueOf(stageType(o)), "buyQuantity", o.buyQuantity, "buyType", o.buyType,
                "saleType", o.saleType, "orderStatus", o.orderStatus, "presaleStage", o.presaleStage,
                "earnest", o.earnest, "tailAmount", o.tailAmount, "orderAmount", o.orderAmount,
                "logisticsPrice", o.logisticsPrice, "presellEndTime", p.presellEndTime,
                "presellTailStartTime", p.presellTailStartTime, "presellTailEndTime", p.presellTailEndTime,
                "overdueTime", o.overdueTime, "createTime", o.createTime, "logisticsCoId", o.logisticsCoId,
                "logisticsNumber", o.logisticsNumber, "sellScore", p.sellScore, "orderScore", o.orderScore,
                "remark", o.remark);
    }

    /** Product orders (barn false: "22","0","2","6","7") or storage-wine orders (barn true: "22","0","2","7"). */
    private static Object list(Req q, boolean barn) {
        Store s = q.store;
        User u = q.user();
        String status = q.str("orderStatus");
        status = status == null ? "22" : status;
        if (!Arrays.asList(barn ? new String[]{"22", "0", "2", "7"} : new String[]{"22", "0", "2", "6", "7"}).contains(status))
            throw fail("订单状态不正确");
        List<Object> out = new ArrayList<>();
        for (Order o : s.orders)
            if (o.userId.equals(u.userId) && !o.deleted && (o.saleType == 0) == barn
                    && (status.equals("22") || String.valueOf(o.orderStatus).equals(status)))
                out.add(0, view(s, o));
        return Store.page(out, q.page(), s.pageSize());
    }

    private static Object detail(Req q) {
        Order o = order(q.store, q.user(), q.need("orderId", "订单id不能为空"));
        Map<String, Object> v = view(q.store, o);
        v.put("presaleStage", Integer.parseInt(o.presaleStage));
        v.put("orderTime", o.createTime);
        v.put("addressData", o.address);
        return v;
    }

    // ---- changing ----

    /** Puts stock and points back when an unpaid order is cancelled or runs out of time. */
    private static void close(Store s, Order o, String why) {
        o.orderStatus = Store.ORDER_CANCELLED;
        s.product(o.productId).totalNumber += o.buyQuantity;
        if (o.orderScore < 0) s.addScore(s.users.get(o.userId), -o.orderScore, 2, why + "退还积分");
    }

    /** Cancels unpaid orders whose payment deadline has passed (an offline transfer being checked stops the clock). */
    static void expire(Store s) {
        long now = s.now();
        for (Order o : s.orders)
            if (o.orderStatus == Store.ORDER_UNPAID && !o.offlinePending && now > o.overdueTime) close(s, o, "订单超时");
    }

    private static Object cancel(Req q) {
        Order o = order(q.store, q.user(), q.need("orderId", "订单id不能为空"));
        if (o.orderStatus != Store.ORDER_UNPAID) throw fail("只有未付款的订单才能取消");
        if (o.paidAmount > 0) throw fail("定金已支付,订单不能取消");
        if (o.offlinePending) throw fail("线下转账审核中,订单不能取消");
        close(q.store, o, "订单取消");
        return null;
    }

    private static Object confirmReceipt(Req q) {
        Store s = q.store;
        Order o = order(s, q.user(), q.need("orderId", "订单id不能为空"));
        if (o.orderStatus != Store.ORDER_SHIPPED) throw fail("订单未发货,不能确认收货");
        o.orderStatus = Store.ORDER_DONE;
        o.trace.add(new Trace("已签收,感谢使用" + s.seed.express.expName, s.time(s.now())));
        return null;
    }

    private static Object delete(Req q) {
        Order o = order(q.store, q.user(), q.need("orderId", "订单id不能为空"));
        if (o.orderStatus != Store.ORDER_DONE && o.orderStatus != Store.ORDER_CANCELLED)
            throw fail("只能删除已完成或已取消的订单");
        o.deleted = true;
        return null;
    }

    // ---- paying ----

    /** Checks that the order's current stage can be paid now with this orderType and amount. */
    private static Order payable(Req q, User u, String orderTypeKey) {
        Store s = q.store;
        Order o = order(s, u, q.need("orderId", "订单id不能为空"));
        if (o.orderStatus != Store.ORDER_UNPAID) throw fail(o.orderStatus == Store.ORDER_CANCELLED ? "订单已取消" : "订单已支付");
        if (o.offlinePending) throw fail("该订单已提交线下转账,请等待审核");
        String pid = q.str("productId");
        if (pid != null && !pid.equals(o.productId)) throw fail("商品与订单不符");
        int stage = stageType(o);
        if (q.integer(orderTypeKey, stage) != stage) throw fail(stage == 3 ? "请支付尾款" : "订单类型不正确");
        Product p = s.product(o.productId);
        long now = s.now();
        if (stage == 2 && now > p.presellEndTime) throw fail("预付时间已结束");
        if (stage == 3 && now < p.presellTailStartTime) throw fail("付尾款时间" + s.time(p.presellTailStartTime) + "开始");
        if (stage == 3 && now > p.presellTailEndTime) throw fail("付尾款时间已结束");
        String amount = q.str("amount");
        try {
            if (amount != null && Math.abs(Double.parseDouble(amount) - due(o)) > 0.005) throw fail("支付金额不正确");
        } catch (NumberFormatException e) {
            throw fail("支付金额不正确");
        }
        return o;
    }

    private static Payment newPayment(Store s, Order o, String channel) {
        Payment pay = new Payment();
        pay.orderPayId = s.nextId("P");
        pay.orderId = o.orderId;
        pay.channel = channel;
        pay.orderType = stageType(o);
        pay.amount = due(o);
        pay.createTime = s.now();
        s.payments.add(pay);
        return pay;
    }

    /** Alipay (createOrderPay, payType "2") or WeChat (appPay): records a payment waiting for its notify. */
    private static Object startPayment(Req q, String channel) {
        Store s = q.store;
        User u = q.user();
        if (channel.equals("alipay") && !"2".equals(q.str("payType"))) throw fail("不支持的支付方式");
        Order o = payable(q, u, "orderType");
        Payment pay = newPayment(s, o, channel);
        if (channel.equals("alipay"))
            return map("orderNumber", o.orderNumber, "amount", pay.amount, "orderPayId", pay.orderPayId);
        // The prepay id is made up here from random hex, whereas in WeChat Pay it is returned by
        // the unified order call to WeChat's servers, so nothing outside this store knows it.
        pay.prepayid = "wx" + s.hex(30);
        Map<String, String> req = new TreeMap<>();
        req.put("appid", s.seed.wxAppId);
        req.put("partnerid", s.seed.wxPartnerId);
        req.put("prepayid", pay.prepayid);
        req.put("noncestr", s.hex(32));
        req.put("timestamp", String.valueOf(s.now() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return map("appid", req.get("appid"), "partnerid", req.get("partnerid"), "prepayid", pay.prepayid,
                "noncestr", req.get("noncestr"), "timestamp", req.get("timestamp"), "packageM", req.get("package"),
                "sign", md5(text + "key=" + s.seed.wxApiKey));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment service reports success for out_trade_no (the orderPayId that createOrderPay gave). */
    private static Object alipayNotify(Req q) {
        Store s = q.store;
        String number = q.need("out_trade_no", "out_trade_no不能为空"), status = q.need("trade_status", "trade_status不能为空");
        // Only out_trade_no, trade_status and total_amount are read and no sign is checked, unlike
        // a real Alipay asynchronous notification, whose sign the merchant verifies with Alipay's
        // public key before trusting it.
        if (!status.equals("TRADE_SUCCESS") && !status.equals("TRADE_FINISHED")) return null;
        Payment found = null;
        for (Payment pay : s.payments)
            if (pay.channel.equals("alipay") && pay.status == 0 && pay.orderPayId.equals(number))
                found = pay;
        if (found == null) throw fail("没有待支付的支付单");
        String total = q.str("total_amount");
        if (total != null && Math.abs(Double.parseDouble(total) - found.amount) > 0.005) throw fail("支付金额不符");
        complete(s, found);
        return null;
    }

    private static Object wxpayNotify(Req q) {
        Store s = q.store;
        // Here the notify is a form field naming the prepay id and carries no signature, unlike
        // WeChat Pay, which posts an XML body that names the trade by out_trade_no and
        // transaction_id and is signed with the API key.
        String prepayid = q.need("prepayid", "prepayid不能为空");
        for (Payment pay : s.payments)
            if (prepayid.equals(pay.prepayid) && pay.status == 0) {
                complete(s, pay);
                return null;
            }
        throw fail("没有待支付的支付单");
    }

    private static Order orderById(Store s, String orderId) {
        for (Order o : s.orders) if (o.orderId.equals(orderId)) return o;
        throw fail("订单不存在");
    }

    /** A payment went through: its order moves on, if it is still at the stage the payment was for. */
    static void complete(Store s, Payment pay) {
        Order o = orderById(s, pay.orderId);
        if (o.orderStatus != Store.ORDER_UNPAID || stageType(o) != pay.orderType) throw fail("订单状态已变化,不能支付");
        pay.status = 2;
        o.offlinePending = false;
        if (pay.orderType == 2) {
            o.paidAmount += pay.amount;
            o.presaleStage = "1";
            Product p = s.product(o.productId);
            p.salesQuantity += o.buyQuantity;
            o.overdueTime = p.presellTailEndTime;
            return;
        }
        if (o.saleType != 2) s.product(o.productId).salesQuantity += o.buyQuantity;
        settle(s, o, pay.amount);
    }

    /** The order is fully paid: ship it (product) or put it in the barn (storage), give points, pay the dealer. */
    private static void settle(Store s, Order o, double amount) {
        User u = s.users.get(o.userId);
        o.paidAmount = money(o.paidAmount + amount);
        o.payTime = s.now();
        if (o.saleType == 0) {
            Holding h = s.holding(u.userId, o.productId);
            if (h == null) {
                h = new Holding();
                h.wineBarnId = s.nextId("WB");
                h.userId = u.userId;
                h.productId = o.productId;
                h.createTime = s.now();
                s.holdings.add(h);
            }
            h.buyPrice = money((h.buyPrice * h.amount + o.unitPrice * o.buyQuantity) / (h.amount + o.buyQuantity));
            h.amount += o.buyQuantity;
            o.orderStatus = Store.ORDER_DONE;
        } else {
            o.orderStatus = Store.ORDER_PAID;
        }
        if (o.orderScore > 0) s.addScore(u, o.orderScore, 3, "购物赠送积分:" + o.orderNumber);
        Accounts.commission(s, o);
    }

    /** Offline transfer, step 1: the payer's card, name and bank for the amount due. */
    private static Object offlineStep1(Req q) {
        Store s = q.store;
        User u = q.user();
        String card = q.need("outBankCardNo", "银行卡号输入不能为空").replace(" ", "");
        if (!card.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
        String name = q.need("outAccountName", "付款人姓名不能为空"), bank = q.need("outBankName", "银行名称不能为空");
        Order o = payable(q, u, "orderType");
        Payment pay = newPayment(s, o, "bank");
        pay.outBankCardNo = card;
        pay.outAccountName = name;
        pay.outBankName = bank;
        pay.payRemark = q.str("payRemark");
        return map("orderPayOffineId", pay.orderPayId);
    }

    /** Offline transfer, step 2: names the platform account paid into; the order waits for the finance check. */
    private static Object offlineStep2(Req q) {
        Store s = q.store;
        User u = q.user();
        if (!s.seed.platformBank.bankId.equals(q.need("bankId", "请选择收款账户"))) throw fail("收款账户不正确");
        String id = q.need("orderPayOffineId", "转账单号不能为空");
        for (Payment pay : s.payments) {
            if (!pay.orderPayId.equals(id) || !pay.channel.equals("bank")) continue;
            Order o = order(s, u, pay.orderId);
            if (pay.status != 0 || o.orderStatus != Store.ORDER_UNPAID || stageType(o) != pay.orderType)
                throw fail("该转账单已提交");
            pay.corpBankId = s.seed.platformBank.bankId;
            pay.status = 1;
            o.offlinePending = true;
            return null;
        }
        throw fail("转账单不存在");
    }

    // ---- shipping ----

    /** The warehouse ships a paid product order or a take-out record (status 2 -> 6). */
    static void ship(Store s, String id) {
        for (Order o : s.orders)
            if (o.orderId.equals(id)) {
                if (o.saleType == 0 || o.orderStatus != Store.ORDER_PAID)
                    throw new IllegalStateException("order " + id + " is not a paid product order");
                o.orderStatus = Store.ORDER_SHIPPED;
                o.logisticsCoId = s.seed.express.logisticsCoId;
                o.logisticsNumber = s.digits(12);
                startTrace(s, o.trace, o.address);
                return;
            }
        for (TakeOut t : s.takeOuts)
            if (t.drawId.equals(id)) {
                if (t.status != 2) throw new IllegalStateException("take-out " + id + " is not waiting for shipping");
                t.status = 6;
                t.logisticsCoId = s.seed.express.logisticsCoId;
                t.logisticsNumber = s.digits(12);
                startTrace(s, t.trace, t.address);
                return;
            }
        throw new IllegalArgumentException("no order or take-out " + id);
    }

    private static void startTrace(Store s, List<Trace> trace, Store.Address to) {
        long now = s.now();
        trace.add(new Trace("您的订单已出库", s.time(now - 60_000)));
        trace.add(new Trace(s.seed.express.expName + "已揽件,发往" + (to == null ? "收货地" : to.cityName), s.time(now)));
    }

    /** LogisticsEntity for one of the caller's shipments, found by carrier id and tracking number. */
    private static Object logistics(Req q) {
        Store s = q.store;
        User u = q.user();
        String number = q.need("expNo", "物流单号不能为空"), carrier = q.str("logCoId");
        List<Trace> trace = null;
        for (Order o : s.orders) if (o.userId.equals(u.userId) && number.equals(o.logisticsNumber)) trace = o.trace;
        for (TakeOut t : s.takeOuts) if (t.userId.equals(u.userId) && number.equals(t.logisticsNumber)) trace = t.trace;
        Store.Express e = s.seed.express;
        if (trace == null || carrier != null && !carrier.equals(e.logisticsCoId)) throw fail("暂无物流信息");
        boolean signed = trace.get(trace.size() - 1).status.startsWith("已签收");
        return map("expName", e.expName, "expPhone", e.expPhone, "number", number, "type", e.type,
                "deliverystatus", signed ? "3" : "2", "issign", signed ? "1" : "0", "list", trace);
    }
}
