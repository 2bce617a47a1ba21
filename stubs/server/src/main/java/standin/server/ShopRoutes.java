// Stand-in backend server: the mall (AES encrypted), orders, addresses, coupons, wallet, VIP prices and orders (always unpaid).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

/**
 * Orders start unpaid (orderStatus 10) and stay so: no path here pays. A test marks one paid with
 * StandInServer.setOrderPaid; membership comes only from StandInServer.setVip or a redeem code a
 * test added with StandInServer.addExchangeCode.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    /** Order states as the order screens read them. */
    static final int UNPAID = 10;
    static final int PAID = 20;
    static final int SHIPPED = 30;
    static final int DONE = 40;
    static final int CANCELLED = 50;

    static void register(StandInServer s) {
        s.encrypted("mall/products", r -> {
            List<JsonObject> all = s.store.table("products");
            return Store.items(Store.page(all, r.pageNum(), r.pageSize()), all.size());
        });
        s.encrypted("mall/product/detail", r -> {
            JsonObject p = product(s.store, r.lng("productId", 0));
            JsonObject v = p.deepCopy();
            v.addProperty("productId", Store.lng(p, "id"));
            // The seed gives the days to delivery; the app formats the day an order placed now arrives.
            v.addProperty("estimatedDeliveryTime", Records.addDays(Store.dayStart(System.currentTimeMillis()), (int) Store.lng(p, "estimatedDeliveryTime")));
            return v;
        });
        s.encryptedRaw("mall/order/create", r -> {
            JsonObject user = r.user();
            JsonElement items = r.param("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new ApiError("order.no_items", "请选择商品");
            if (r.str("receiverName").isEmpty() || r.str("receiverTel").isEmpty() || r.str("receiverAddress").isEmpty()) {
                throw new ApiError("order.no_address", "请填写收货地址");
            }
            JsonObject order = new JsonObject();
            JsonArray skus = new JsonArray();
            long price = 0;
            long points = 0;
            int count = 0;
            long expressPrice = 0;
            long deliveryDays = 0;
            String expressName = "";
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = product(s.store, Store.lng(item, "productId"));
                JsonObject sku = sku(p, Store.lng(item, "skuId"));
                int quantity = (int) Math.max(1, Store.lng(item, "quantity"));
                if (Store.lng(sku, "inventory") < quantity) throw new ApiError("order.stock_not_enough", "库存不足");
                JsonObject line = new JsonObject();
                line.addProperty("productName", Store.str(p, "productName"));
                line.addProperty("skuName", Store.str(sku, "skuName"));
                line.addProperty("detailUrl", Store.str(sku, "skuPics"));
                line.addProperty("quantity", quantity);
                line.addProperty("orderPrice", Store.lng(sku, "salePrice"));
                line.addProperty("orderPoint", Store.lng(sku, "pointPrice"));
                skus.add(line);
                price += Store.lng(sku, "salePrice") * quantity;
                points += Store.lng(sku, "pointPrice") * quantity;
                count += quantity;
                expressPrice = Math.max(expressPrice, Store.lng(p, "expressPrice"));
                deliveryDays = Math.max(deliveryDays, Store.lng(p, "estimatedDeliveryTime"));
                expressName = Store.str(p, "expressName");
            }
            long now = System.currentTimeMillis();
            order.addProperty("kind", "mall");
            order.addProperty("orderNo", "M" + now + Math.abs(UUID.randomUUID().hashCode() % 1000));
            order.addProperty("userId", Store.lng(user, "id"));
            order.addProperty("createTime", now);
            order.addProperty("updateTime", now);
            order.addProperty("orderStatus", UNPAID);
            order.addProperty("payStatus", 0);
            order.addProperty("payExpireTime", now + 30 * 60_000);
            order.addProperty("orderPrice", price);
            order.addProperty("payPrice", price);
            order.addProperty("payTotalFee", price + expressPrice);
            order.addProperty("orderPoint", points);
            order.addProperty("payPoint", points);
            order.addProperty("payExpressPrice", expressPrice);
            order.addProperty("expressName", expressName);
            // Working days from the order to its shipping, as the order detail reads it.
            order.addProperty("estimatedDeliveryTime", deliveryDays);
            order.addProperty("totalSkuNumber", count);
            order.addProperty("receiverName", r.str("receiverName"));
            order.addProperty("receiverTel", r.str("receiverTel"));
            order.addProperty("receiverAddress", r.str("receiverAddress"));
            order.addProperty("payTargetCode", r.num("payType", 0));
            order.addProperty("fromChannel", r.num("type", 0));
            order.add("mallOrderSkuList", skus);
            s.store.insert("orders", order);
            JsonObject answer = new JsonObject();
            // ConfirmOrderActivity reads this inner code as "success".
            answer.addProperty("code", "success");
            answer.addProperty("msg", "success");
            answer.add("data", payment(order));
            return answer;
        });
        s.encrypted("mall/order/prePay", r -> {
            JsonObject order = order(s.store, r);
            if (Store.lng(order, "orderStatus") != UNPAID) throw new ApiError("order.status_error", "订单状态已改变");
            return payment(order);
        });
        s.encrypted("mall/order/cancel", r -> {
            JsonObject order = order(s.store, r);
            if (Store.lng(order, "orderStatus") != UNPAID) throw new ApiError("order.status_error", "订单无法取消");
            order.addProperty("orderStatus", CANCELLED);
            order.addProperty("updateTime", System.currentTimeMillis());
            return null;
        });
        s.encrypted("mall/order/confirm", r -> {
            JsonObject order = order(s.store, r);
            if (Store.lng(order, "orderStatus") != PAID && Store.lng(order, "orderStatus") != SHIPPED) throw new ApiError("order.status_error", "订单尚未支付");
            order.addProperty("orderStatus", DONE);
            order.addProperty("receiveTime", System.currentTimeMillis());
            return null;
        });
        s.encrypted("mall/order/detail", r -> order(s.store, r));
        s.encrypted("mall/order/list", r -> {
            int type = r.num("orderType", 0);
            List<JsonObject> list = s.store.where("orders", o -> Store.lng(o, "userId") == r.userId() && Store.str(o, "kind").equals("mall")
                    && (type == 0 || (type == 1 && Store.lng(o, "orderStatus") == UNPAID)
                    || (type == 2 && (Store.lng(o, "orderStatus") == PAID || Store.lng(o, "orderStatus") == SHIPPED))
                    || (type == 3 && Store.lng(o, "orderStatus") == DONE)));
            list = Store.sortedDesc(list, o -> Store.lng(o, "createTime"));
            JsonObject answer = new JsonObject();
            answer.add("mallOrderList", StandInServer.array(Store.page(list, r.pageNum(), r.pageSize())));
            return answer;
        });
        s.encrypted("mall/order/logistics", r -> {
            String no = r.str("expressNo");
            for (JsonObject o : s.store.mine("orders", r.userId())) {
                if (!no.isEmpty() && no.equals(Store.str(o, "expressNo"))) {
                    boolean signed = Store.lng(o, "orderStatus") == DONE;
                    JsonObject l = new JsonObject();
                    l.addProperty("number", no);
                    l.addProperty("type", Store.str(o, "expressCode"));
                    l.addProperty("expName", Store.str(o, "expressName"));
                    l.addProperty("deliverystatus", signed ? "3" : "1");
                    l.addProperty("issign", signed ? "1" : "0");
                    l.addProperty("deliveryContent", signed ? "已签收" : "运输中");
                    for (String f : new String[]{"courier", "courierPhone", "expPhone", "expSite", "logo", "takeTime"}) l.addProperty(f, "");
                    // Newest first: the receipt once confirmed, then the hand-over to the carrier.
                    JsonArray nodes = new JsonArray();
                    if (signed) nodes.add(node("已签收，收件人：" + Store.str(o, "receiverName"), Store.lng(o, "receiveTime")));
                    nodes.add(node(Store.str(o, "expressName") + "已揽收，运单号：" + no, Store.lng(o, "sendTime")));
                    l.add("list", nodes);
                    l.addProperty("updateTime", Store.str(nodes.get(0).getAsJsonObject(), "time"));
                    return l;
                }
            }
            throw new ApiError("order.no_logistics", "暂无物流信息");
        });

        // addresses
        s.get("address/list", r -> StandInServer.array(Store.sortedDesc(s.store.mine("addresses", r.userId()), a -> Store.lng(a, "isDefault"))));
        s.post("address/add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("userId", r.userId());
            a.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            fill(s.store, a, r);
            return s.store.insert("addresses", a);
        });
        s.post("address/update", r -> {
            fill(s.store, address(s.store, r), r);
            return null;
        });
        s.post("address/delete", r -> {
            s.store.table("addresses").remove(address(s.store, r));
            return null;
        });

        // coin mall: a product for coins (or, isGoodThing, for its collected debris), sent to an address
        s.post("coin/mall/exchange", r -> {
            JsonObject user = r.user();
            JsonObject product = s.store.need("coinProducts", r.lng("productId", 0), "product.not_exist", "商品不存在");
            JsonObject sku = null;
            for (JsonElement e : product.has("skus") ? product.getAsJsonArray("skus") : new JsonArray()) {
                if (Store.lng(e.getAsJsonObject(), "skuId") == r.lng("skuId", 0)) sku = e.getAsJsonObject();
            }
            if (sku == null || Store.lng(sku, "stockNum") <= 0) throw new ApiError("product.sku_not_exist", "该规格已售罄");
            JsonObject address = s.store.byId("addresses", r.lng("addressId", 0));
            if (address == null || Store.lng(address, "userId") != r.userId()) throw new ApiError("address.not_exist", "地址不存在");
            int price = (int) Store.lng(product, "pointPrice");
            if (r.bool("isGoodThing")) {
                List<JsonObject> goods = s.store.where("goodThings", g -> Store.lng(g, "productId") == Store.lng(product, "id"));
                // One piece of each serial (1..numberOfPieces) makes the good thing.
                int needed = goods.isEmpty() ? 1 : (int) Store.lng(goods.get(0), "numberOfPieces");
                List<JsonObject> pieces = new ArrayList<>();
                for (int serial = 1; serial <= needed; serial++) {
                    int n = serial;
                    List<JsonObject> held = goods.isEmpty() ? List.of() : s.store.where("goodThingPieces", x -> Store.lng(x, "userId") == r.userId()
                            && Store.lng(x, "goodThingId") == Store.lng(goods.get(0), "id") && Store.lng(x, "serial") == n);
                    if (held.isEmpty()) throw new ApiError("goodThing.pieces_not_enough", "碎片不足");
                    pieces.add(held.get(0));
                }
                s.store.table("goodThingPieces").removeAll(pieces);
                price = 0;
            } else {
                if (Store.lng(user, "coins") < price) throw new ApiError("coin.not_enough", "能量币不足");
                TrainingRoutes.coins(s.store, user, -price, "兑换商品：" + Store.str(product, "productName"));
            }
            sku.addProperty("stockNum", Store.lng(sku, "stockNum") - 1);
            List<String> values = new ArrayList<>();
            for (String id : Store.str(sku, "attributeValueIds").split(",")) {
                for (JsonElement type : product.has("productAttributeMapDto") ? product.getAsJsonArray("productAttributeMapDto") : new JsonArray()) {
                    for (JsonElement a : type.getAsJsonObject().getAsJsonArray("productAttributes")) {
                        if (Store.str(a.getAsJsonObject(), "attributeValueId").equals(id.trim())) values.add(Store.str(a.getAsJsonObject(), "attributeValue"));
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.userId());
            row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("point", price);
            row.addProperty("productImg", Store.str(product, "productSmallPic"));
            row.addProperty("productName", Store.str(product, "productName"));
            row.addProperty("skuAttributes", String.join(" ", values));
            row.addProperty("addressId", Store.lng(address, "id"));
            s.store.insert("coinExchanges", row);
            return null;
        });

        // coupons, wallet, cash back
        s.get("coupon/list", r -> {
            int status = r.num("status", 1);
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.store.mine("coupons", r.userId())) {
                JsonObject v = c.deepCopy();
                if (Store.lng(c, "status") == 1 && Store.lng(c, "expireEndTimeStamp") < now) v.addProperty("status", 3);
                if (Store.lng(v, "status") == status) list.add(v);
            }
            return Store.items(list);
        });
        s.get("wallet/detail", r -> wallet(s.store, r.user()));
        s.get("wallet/status", r -> wallet(s.store, r.user()));
        s.get("cashBack/menu", r -> {
            JsonObject user = r.user();
            JsonObject menu = new JsonObject();
            String url = Store.str(s.store.config, "cashBackUrl");
            menu.addProperty("url", url);
            menu.addProperty("isJoin", s.store.mine("activityApplies", Store.lng(user, "id")).isEmpty() ? 0 : 1);
            menu.addProperty("showMenu", url.isEmpty() ? 0 : 1); // the menu shows while the seed names a cash-back page
            return menu;
        });

        // VIP
        s.get("vip/prices/v2", r -> StandInServer.array(s.store.table("vipPrices")));
        s.post("vip/order/wechat/v2", r -> {
            JsonObject order = vipOrder(s.store, r, "wechat");
            JsonObject pay = payment(order);
            pay.addProperty("orderId", Store.lng(order, "id"));
            pay.addProperty("id", Store.lng(order, "id"));
            pay.addProperty("createTime", String.valueOf(Store.lng(order, "createTime")));
            pay.addProperty("tradeType", "APP");
            pay.addProperty("returnCode", "SUCCESS");
            pay.addProperty("resultCode", "SUCCESS");
            return pay;
        });
        s.post("vip/contract/apply", r -> {
            JsonObject order = vipOrder(s.store, r, "contract");
            JsonObject answer = new JsonObject();
            answer.addProperty("preEntrustWebId", Store.str(order, "orderNo"));
            answer.addProperty("businessType", r.bool("isExchange") ? 1 : 0);
            return answer;
        });
        s.get("vip/order/ever", r -> ever(s.store, r));
        s.get("v4/vip/order/ever", r -> ever(s.store, r));
        s.get("vip/pay/record", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.store.mine("orders", r.userId())) {
                if (Store.str(o, "kind").equals("vip") && Store.lng(o, "orderStatus") != UNPAID && Store.lng(o, "orderStatus") != CANCELLED) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("price", Store.lng(o, "payPrice")); // the record shows what the order is paid at
                    list.add(row);
                }
            }
            return StandInServer.array(Store.sortedDesc(list, o -> Store.lng(o, "createTime")));
        });
        s.get("vip/subscription/jump", r -> {
            int days = r.num("vipDays", 0);
            for (JsonObject p : s.store.table("vipPrices")) {
                if (Store.lng(p, "vipDays") == days) {
                    JsonObject jump = new JsonObject();
                    jump.addProperty("priceId", Store.lng(p, "id"));
                    jump.addProperty("title", Store.str(p, "name"));
                    jump.addProperty("content", Store.str(p, "remark"));
                    jump.addProperty("imgUrl", s.store.baseUrl + "img/vip-" + days + ".png");
                    jump.addProperty("vipDays", days);
                    return jump;
                }
            }
            return null;
        });
        s.get("vip/contract/state", r -> {
            r.user();
            JsonObject state = new JsonObject();
            // 0 would be an open auto-renew contract (VipWxContractStateResp); none is ever signed here.
            state.addProperty("contractState", 1);
            return state;
        });
        s.post("vip/exchange/bind", r -> {
            JsonObject user = r.user();
            String sn = r.str("sn").trim();
            for (JsonObject code : s.store.table("exchangeCodes")) {
                if (Store.str(code, "sn").equals(sn)) {
                    if (Store.lng(code, "usedBy") != 0) throw new ApiError("vip.exchange_code_used", "兑换码已被使用");
                    code.addProperty("usedBy", Store.lng(user, "id"));
                    long now = System.currentTimeMillis();
                    long from = Math.max(now, Store.lng(user, "vipExpireDate"));
                    user.addProperty("vipExpireDate", from + Store.lng(code, "days") * Store.DAY);
                    JsonObject view = AccountRoutes.view(s.store, user);
                    view.addProperty("obtainVip", true);
                    view.addProperty("actualIncreaseVipDay", Store.lng(code, "days"));
                    return view;
                }
            }
            throw new ApiError("vip.exchange_code_invalid", "兑换码无效");
        });
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject product(Store store, long id) {
        return store.need("products", id, "product.not_exist", "商品不存在");
    }

    private static JsonObject sku(JsonObject product, long skuId) {
        JsonArray skus = product.getAsJsonArray("skuList");
        for (JsonElement e : skus == null ? new JsonArray() : skus) {
            if (Store.lng(e.getAsJsonObject(), "skuId") == skuId) return e.getAsJsonObject();
        }
        throw new ApiError("product.sku_not_exist", "商品规格不存在");
    }

    private static JsonObject order(Store store, Req r) {
        String no = r.str("orderNo");
        for (JsonObject o : store.mine("orders", r.userId())) {
            if (Store.str(o, "orderNo").equals(no)) return o;
        }
        throw new ApiError("order.not_exist", "订单不存在");
    }

    /** A LogisticsNode: what happened and when, as the carrier writes it. */
    private static JsonObject node(String status, long at) {
        JsonObject node = new JsonObject();
        node.addProperty("status", status);
        node.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(at)));
        return node;
    }

    /** The payment parameters of an order; paying them is outside this server. */
    private static JsonObject payment(JsonObject order) {
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", Store.str(order, "orderNo"));
        pay.addProperty("appid", "standin");
        pay.addProperty("mchId", "standin");
        pay.addProperty("prepayId", "prepay-" + Store.str(order, "orderNo"));
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "");
        pay.addProperty("codeUrl", "");
        return pay;
    }

    private static JsonObject vipOrder(Store store, Req r, String channel) {
        JsonObject user = r.user();
        JsonObject price = store.need("vipPrices", r.lng("priceId", 0), "vip.price_not_exist", "价格不存在");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("kind", "vip");
        order.addProperty("channel", channel);
        order.addProperty("orderNo", "V" + now + Math.abs(UUID.randomUUID().hashCode() % 1000));
        order.addProperty("userId", Store.lng(user, "id"));
        order.addProperty("priceId", Store.lng(price, "id"));
        order.addProperty("name", Store.str(price, "name"));
        order.addProperty("price", Store.lng(price, "price"));
        order.addProperty("vipDays", Store.lng(price, "vipDays"));
        long couponUserId = r.lng("couponUserId", 0);
        // Only the user's own unused coupon whose minCharge the price meets comes off the price; it turns used when paid.
        JsonObject coupon = store.mine("coupons", Store.lng(user, "id")).stream().filter(c -> Store.lng(c, "id") == couponUserId && Store.lng(c, "status") == 1
                && Store.lng(c, "expireEndTimeStamp") >= now && Store.lng(price, "price") >= Store.lng(c, "minCharge")).findFirst().orElse(null);
        order.addProperty("couponUserId", coupon == null ? 0 : couponUserId);
        order.addProperty("payPrice", Store.lng(price, "price") - (coupon == null ? 0 : Store.lng(coupon, "discountValue")));
        order.addProperty("createTime", now);
        order.addProperty("orderStatus", UNPAID);
        return store.insert("orders", order);
    }

    private static JsonObject ever(Store store, Req r) {
        boolean ever = store.mine("orders", r.userId()).stream().anyMatch(o -> Store.str(o, "kind").equals("vip")
                && Store.lng(o, "orderStatus") != UNPAID && Store.lng(o, "orderStatus") != CANCELLED);
        JsonObject answer = new JsonObject();
        answer.addProperty("ever", ever);
        return answer;
    }

    private static JsonObject address(Store store, Req r) {
        JsonObject a = store.need("addresses", r.lng("id", 0), "address.not_exist", "地址不存在");
        if (Store.lng(a, "userId") != r.userId()) throw new ApiError("address.not_exist", "地址不存在");
        return a;
    }

    private static void fill(Store store, JsonObject a, Req r) {
        for (String f : new String[]{"consigneeName", "consigneePhone", "consigneeRegion", "consigneeAddress"}) a.addProperty(f, r.str(f));
        if (Store.str(a, "consigneeName").isEmpty() || Store.str(a, "consigneeAddress").isEmpty()) throw new ApiError("address.incomplete", "请填写完整的收货信息");
        boolean isDefault = r.bool("isDefault") || store.mine("addresses", r.userId()).stream().allMatch(x -> x == a);
        if (isDefault) store.mine("addresses", r.userId()).forEach(x -> x.addProperty("isDefault", 0));
        a.addProperty("isDefault", isDefault ? 1 : 0);
        a.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
    }

    private static JsonObject wallet(Store store, JsonObject user) {
        JsonObject w = new JsonObject();
        w.addProperty("residueAmount", 0);
        w.addProperty("status", 0);
        w.addProperty("broadcast", Store.str(store.config, "walletBroadcast"));
        w.addProperty("targetUrl", Store.str(store.config, "walletUrl"));
        return w;
    }
}
