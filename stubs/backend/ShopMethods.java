// Stand-in for the app's JSON-RPC backend: cart, pharmacy map, checkout, delivery and order
// methods (cart.*, map.*, pharmacies.*, orders.*, delivery.*).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Ctx;
import stubs.backend.BackendServer.Method;
import stubs.backend.BackendServer.RpcException;

import static stubs.backend.Json.*;

final class ShopMethods {
    private ShopMethods() {
    }

    static void register(Map<String, Method> m) {
        // cart
        m.put("cart.Get", (c, p) -> c.v.userCart(cart(c, p)));
        m.put("cart.AddBulk", ShopMethods::addBulk);
        m.put("cart.RemoveBulk", ShopMethods::removeBulk);
        m.put("cart.SetContext", ShopMethods::setContext);
        m.put("cart.Share", (c, p) -> {
            Store.Cart cart = cart(c, p);
            String token = c.st.newToken();
            c.st.sharedCarts.put(token, new LinkedHashMap<>(cart.items));
            return o("url", "https://shop.example/cart/share?id=" + token);
        });
        m.put("cart.setShared", (c, p) -> {
            Store.Cart cart = cart(c, p);
            String url = s(p, "url", "");
            LinkedHashMap<Long, Integer> items = sharedCart(c, url.substring(url.lastIndexOf('=') + 1));
            cart.items.clear();
            cart.items.putAll(items);
            cart.updatedAt = System.currentTimeMillis();
            return c.v.userCart(cart);
        });
        m.put("cart.Recommendations", (c, p) -> {
            Store.Cart cart = cart(c, p);
            Set<JsonObject> out = new LinkedHashSet<>();
            for (Long id : cart.items.keySet()) {
                JsonObject prod = c.st.product(id);
                if (prod == null) continue;
                out.addAll(c.v.analogs(prod));
                for (JsonObject q : c.st.list("products")) if (l(q, "categoryId", 0) == l(prod, "categoryId", -1)) out.add(q);
            }
            if (out.isEmpty()) out.addAll(c.st.list("products"));
            out.removeIf(q -> cart.items.containsKey(l(q, "productId", 0)) || c.st.offersIn(q, cart.cityId).isEmpty());
            return c.v.summaries(out, cart.cityId, c.owner(), cart);
        });

        // pharmacy map
        m.put("map.Pharmacies", ShopMethods::mapPharmacies);
        m.put("map.Cluster", ShopMethods::mapCluster);
        m.put("map.Statistics", (c, p) -> {
            JsonObject data = obj(p, "data");
            return statistics(c, mapItems(c, data == null ? p : data, obj(p, "filters"), obj(p, "view")), cityOf(c, data == null ? p : data));
        });
        m.put("map.ClosestPharmaciesRegion", (c, p) -> {
            JsonObject data = obj(p, "data");
            List<MapItem> items = mapItems(c, data == null ? p : data, obj(p, "filters"), null);
            return closestRegion(c, items, d(p, "lat", 0), d(p, "lon", 0), b(p, "isCenterAtLatLon", false), i(p, "count", 3));
        });
        m.put("pharmacies.Cluster", ShopMethods::pharmaciesCluster);
        m.put("pharmacies.ClosestPharmaciesRegion", (c, p) -> {
            JsonObject search = obj(p, "search");
            List<MapItem> items = mapItems(c, o("cityId", search == null ? c.cityId(p) : l(search, "cityId", c.cityId(p)),
                    "cartId", search == null ? null : s(search, "cartId")), null, null);
            return closestRegion(c, items, d(p, "lat", 0), d(p, "lon", 0), b(p, "isCenterAtLatLon", false), i(p, "count", 3));
        });

        // checkout and orders
        m.put("orders.Calculate", (c, p) -> calculate(c, p));
        m.put("orders.CalculateDiscount", (c, p) -> {
            JsonObject cart = calculate(c, p);
            return o("discount", cart.get("discount"), "discountHint", cart.get("discountHint"), "economy", cart.get("economy"),
                    "bonusCashback", cart.get("bonusCashback"), "price", cart.get("price"),
                    "emailVerificationStatus", cart.get("emailVerificationStatus"),
                    "isPhoneVerificationNeeded", cart.get("isPhoneVerificationNeeded"));
        });
        m.put("orders.Create", ShopMethods::createOrder);
        m.put("orders.GetList", ShopMethods::orderList);
        m.put("orders.GetById", (c, p) -> c.v.order(ownOrder(c, p)));
        m.put("orders.GetByCode", (c, p) -> {
            String code = s(p, "code", "");
            for (Store.Order o : c.st.orders.values()) {
                if (!o.deleted && (code.equals(o.code) || code.equals(String.valueOf(o.id)))) return c.v.order(o);
            }
            throw new RpcException(404, "Заказ не найден");
        });
        m.put("orders.GetShared", (c, p) -> {
            String uuid = s(p, "sharedUUID", s(p, "uuid", ""));
            for (Store.Order o : c.st.orders.values()) if (!o.deleted && uuid.equals(o.sharedUuid)) return c.v.order(o);
            throw new RpcException(404, "Заказ не найден");
        });
        m.put("orders.Share", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            if (o.sharedUuid == null) o.sharedUuid = java.util.UUID.randomUUID().toString();
            return o("url", "https://shop.example/order/share?id=" + o.sharedUuid);
        });
        m.put("orders.Counters", (c, p) -> counters(c));
        m.put("orders.CancelReasons", (c, p) -> a(c.st.data, "cancelReasons").deepCopy());
        m.put("orders.Cancel", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            String status = c.st.statusOf(o);
            if (!"collecting".equals(status) && !"ready".equals(status)) throw new RpcException(409, "Заказ нельзя отменить");
            o.status = "cancelled";
            // The reserved stock goes back to the pharmacy.
            o.items.forEach((id, n) -> {
                JsonObject of = c.st.offer(id, o.pharmacyId);
                if (of != null) of.addProperty("count", i(of, "count", 0) + n);
            });
            o.updatedAt = System.currentTimeMillis();
            JsonObject user = o.userId == null ? null : c.st.user(o.userId);
            if (user != null && o.bonuses > 0) {
                user.addProperty("bonuses", i(user, "bonuses", 0) + o.bonuses);
                bonusTransaction(c, user, o.bonuses, true, "Возврат бонусов за отменённый заказ", o.cityId);
            }
            return v(true);
        });
        m.put("orders.Complete", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            if (!"ready".equals(c.st.statusOf(o))) throw new RpcException(409, "Заказ ещё не готов");
            o.status = "completed";
            o.updatedAt = System.currentTimeMillis();
            JsonObject user = o.userId == null ? null : c.st.user(o.userId);
            int cashback = (int) (c.st.orderAmount(o) / 100);
            if (user != null) {
                user.addProperty("bonuses", i(user, "bonuses", 0) + cashback);
                if (cashback > 0) bonusTransaction(c, user, cashback, true, "Кешбэк за заказ", o.cityId);
            }
            return v(true);
        });
        m.put("orders.Delete", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            String status = c.st.statusOf(o);
            if (!"completed".equals(status) && !"cancelled".equals(status)) throw new RpcException(409, "Активный заказ нельзя удалить");
            o.deleted = true;
            o.updatedAt = System.currentTimeMillis();
            return v(true);
        });
        m.put("orders.ConfirmChangedCart", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            // The order takes the prices its pharmacy changed.
            o.prices.putAll(c.v.changedPrices(o));
            o.updatedAt = System.currentTimeMillis();
            return v(true);
        });
        m.put("orders.Recreate", (c, p) -> {
            Store.Order o = ownOrder(c, p);
            Store.Cart cart = c.st.cartFor(c.owner(), s(p, "cartId"), c.cityId(p));
            int limit = i(c.st.settings(), "maxProductQuantityInCart", 10);
            o.items.forEach((id, n) -> cart.items.put(id, Math.min(cart.items.getOrDefault(id, 0) + n, limit)));
            cart.updatedAt = System.currentTimeMillis();
            return c.v.userCart(cart);
        });

        // delivery
        m.put("delivery.Calculate", ShopMethods::deliveryCalculate);
        m.put("delivery.TimeSlots", ShopMethods::timeSlots);
        m.put("delivery.SuggestAddresses", (c, p) -> {
            long cityId = c.cityId(p);
            String q = s(p, "query", "").trim();
            JsonArray out = new JsonArray();
            int count = i(p, "count", 10);
            for (JsonElement e : a(c.st.data, "streets")) {
                if (out.size() >= count) break;
                String street = e.getAsString();
                String qStreet = q.replaceAll(",?\\s*\\d+\\S*$", "").trim();
                String lowStreet = CatalogMethods.lower(street), lowQuery = CatalogMethods.lower(qStreet);
                if (!lowStreet.contains(lowQuery) && !lowQuery.contains(lowStreet)) continue;
                String number = q.matches(".*\\d+\\S*$") ? q.replaceAll("^.*?(\\d+\\S*)$", "$1") : "";
                out.add(deliveryAddress(c, cityId, street, number));
            }
            return out;
        });
        m.put("delivery.AddressHistory", (c, p) -> {
            List<JsonObject> list = c.st.addressHistory.getOrDefault(c.owner(), new ArrayList<>());
            return arr(list);
        });
    }

    // ----- cart -----

    static Store.Cart cart(Ctx c, JsonObject p) {
        return c.st.cartFor(c.owner(), s(p, "cartId"), l(p, "cityId", 0) > 0 ? c.cityId(p) : 0);
    }

    /** Reads [{productId,count}] (or plain ids) under the first key present. */
    static LinkedHashMap<Long, Integer> items(JsonObject p, String... keys) {
        LinkedHashMap<Long, Integer> out = new LinkedHashMap<>();
        for (String k : keys) {
            if (!has(p, k)) continue;
            for (JsonElement e : a(p, k)) {
                if (e.isJsonObject()) {
                    JsonObject it = e.getAsJsonObject();
                    long id = l(it, "productId", l(it, "id", 0));
                    if (id > 0) out.merge(id, i(it, "count", 1), Integer::sum);
                } else if (e.isJsonPrimitive()) {
                    out.merge(e.getAsLong(), 1, Integer::sum);
                }
            }
            break;
        }
        return out;
    }

    static LinkedHashMap<Long, Integer> sharedCart(Ctx c, String token) {
        LinkedHashMap<Long, Integer> items = c.st.sharedCarts.get(token);
        if (items == null) throw new RpcException(404, "Корзина не найдена");
        return items;
    }

    static JsonElement addBulk(Ctx c, JsonObject p) {
        Store.Cart cart = cart(c, p);
        LinkedHashMap<Long, Integer> add = items(p, "products", "items");
        if (has(p, "shareToken")) {
            sharedCart(c, s(p, "shareToken")).forEach((id, n) -> add.merge(id, n, Integer::sum));
        }
        boolean force = b(p, "force", false);
        int limit = i(c.st.settings(), "maxProductQuantityInCart", 10);
        List<JsonObject> contextPharmacies = c.v.contextPharmacies(cart);
        for (Map.Entry<Long, Integer> e : add.entrySet()) {
            JsonObject prod = c.st.product(e.getKey());
            if (prod == null) throw new RpcException(404, "Товар не найден");
            int total = cart.items.getOrDefault(e.getKey(), 0) + e.getValue();
            if (total > limit) throw new RpcException(405, "Слишком много единиц одного товара", o("limit", String.valueOf(limit)));
            if (force) continue;
            if (c.st.offersIn(prod, cart.cityId).isEmpty()) throw new RpcException(422, "Товара нет в регионе");
            boolean inContext = false;
            for (JsonObject ph : contextPharmacies) inContext |= c.st.offer(e.getKey(), l(ph, "id", 0)) != null;
            if (!inContext) throw new RpcException(424, "Товара нет в выбранных аптеках");
        }
        add.forEach((id, n) -> {
            int total = cart.items.getOrDefault(id, 0) + n;
            if (total <= 0) cart.items.remove(id);
            else cart.items.put(id, total);
        });
        cart.updatedAt = System.currentTimeMillis();
        return c.v.userCart(cart);
    }

    static JsonElement removeBulk(Ctx c, JsonObject p) {
        Store.Cart cart = cart(c, p);
        if (!has(p, "products") && !has(p, "items")) {
            cart.items.clear();
        } else {
            items(p, "products", "items").forEach((id, n) -> {
                int left = cart.items.getOrDefault(id, 0) - n;
                if (n <= 0 || left <= 0) cart.items.remove(id);
                else cart.items.put(id, left);
            });
        }
        cart.updatedAt = System.currentTimeMillis();
        return c.v.userCart(cart);
    }

    static JsonElement setContext(Ctx c, JsonObject p) {
        Store.Cart cart = cart(c, p);
        JsonObject ctx = obj(p, "cartContext");
        if (ctx == null) ctx = obj(p, "context");
        if (ctx == null && (p.has("cartContext") || p.has("context"))) ctx = new JsonObject();
        if (ctx == null) ctx = cart.context.deepCopy();
        if (has(p, "pharmacyId")) ctx.add("pharmacies", o("pharmacyIds", arr(l(p, "pharmacyId", 0)), "pickupOnly", false));
        if (p.has("uncheckedProductIds")) ctx.add("uncheckedProductIds", has(p, "uncheckedProductIds") ? p.get("uncheckedProductIds") : new JsonArray());
        cart.context = ctx;
        cart.updatedAt = System.currentTimeMillis();
        return c.v.userCart(cart);
    }

    // ----- pharmacy map -----

    /** One pharmacy on the map with the cart priced there. */
    static final class MapItem {
        JsonObject ph;
        double price;
        /** Units of the cart's products in stock there, of all the cart's units (as the app's pharmacy sheet counts them). */
        int inStock;
        int total;
        int distance;
        boolean inView;
        List<JsonObject> cart = new ArrayList<>();

        boolean full() {
            return inStock == total;
        }
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static long cityOf(Ctx c, JsonObject data) {
        return c.cityId(data);
    }

    static boolean inView(JsonObject view, JsonObject ph) {
        if (view == null || (d(view, "neLat", 0) == 0 && d(view, "swLat", 0) == 0)) return true;
        double lat = d(ph, "latitude", 0), lon = d(ph, "longitude", 0);
        return lat <= d(view, "neLat", 90) && lat >= d(view, "swLat", -90) && lon <= d(view, "neLon", 180) && lon >= d(view, "swLon", -180);
    }

    /** Pharmacies of the city that pass the filters, the cart (data.cart, else the stored cart) priced at each. */
    static List<MapItem> mapItems(Ctx c, JsonObject data, JsonObject filters, JsonObject view) {
        if (data == null) data = new JsonObject();
        long cityId = cityOf(c, data);
        LinkedHashMap<Long, Integer> items = items(data, "cart");
        Store.Cart stored = c.st.cart(s(data, "cartId"));
        if (items.isEmpty() && stored != null) items.putAll(c.v.checkedItems(stored));
        Set<Long> favorites = c.v.favoritePharmacyIds(c.owner());
        double refLat, refLon;
        if (view != null && has(view, "myLat") && has(view, "myLon")) {
            refLat = d(view, "myLat", 0);
            refLon = d(view, "myLon", 0);
        } else if (view != null && has(view, "neLat")) {
            refLat = (d(view, "neLat", 0) + d(view, "swLat", 0)) / 2;
            refLon = (d(view, "neLon", 0) + d(view, "swLon", 0)) / 2;
        } else {
            refLat = d(c.st.city(cityId), "latitude", 0);
            refLon = d(c.st.city(cityId), "longitude", 0);
        }
        List<MapItem> out = new ArrayList<>();
        for (JsonObject ph : c.st.pharmaciesIn(cityId)) {
            long id = l(ph, "id", 0);
            MapItem it = new MapItem();
            it.ph = ph;
            it.total = items.values().stream().mapToInt(Integer::intValue).sum();
            for (Map.Entry<Long, Integer> e : items.entrySet()) {
                JsonObject of = c.st.offer(e.getKey(), id);
                if (of == null || i(of, "count", 0) < e.getValue()) continue;
                it.inStock += e.getValue();
                it.price += d(of, "price", 0) * e.getValue();
                it.cart.add(o("productId", e.getKey(), "count", e.getValue(), "price", d(of, "price", 0),
                        "priceAlt", d(of, "price", 0), "isLowQuantity", i(of, "count", 0) < 5, "expirationDate", null));
            }
            if (it.total > 0 && it.inStock == 0) continue;
            it.distance = (int) distance(refLat, refLon, d(ph, "latitude", 0), d(ph, "longitude", 0));
            it.inView = inView(view, ph);
            if (filters != null) {
                JsonObject partner = c.st.partner(l(ph, "partnerId", 0));
                if (b(filters, "fullCartOnly", false) && !it.full()) continue;
                if (b(filters, "favoritesOnly", false) && !favorites.contains(id)) continue;
                if (b(filters, "is24hourOnly", false) && !b(ph, "is24hour", false)) continue;
                if ((b(filters, "workingNowOnly", false) || b(filters, "isOpen", false)) && !c.v.isOpen(ph)) continue;
                if (b(filters, "discountPriceOnly", false) && (partner == null || !b(partner, "hasDiscount", false))) continue;
                if (has(filters, "partnerId") && l(ph, "partnerId", 0) != l(filters, "partnerId", 0)) continue;
                if (has(filters, "minPrice") && it.price < d(filters, "minPrice", 0)) continue;
                if (has(filters, "maxPrice") && it.price > d(filters, "maxPrice", 0)) continue;
                if (b(filters, "inViewOnly", false) && !it.inView) continue;
                if (b(filters, "aboveMinPriceOnly", false) && belowMinimum(c, it)) continue;
            }
            out.add(it);
        }
        return out;
    }

    /** The cart costs less at the pharmacy than its network's minimum order (a partner's `minOrderAmount`). */
    static boolean belowMinimum(Ctx c, MapItem it) {
        return it.price < d(c.st.partner(l(it.ph, "partnerId", 0)), "minOrderAmount", 0);
    }

    static JsonObject pinData(Ctx c, MapItem it) {
        JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
        return o("isPartial", !it.full(), "isRegionPharmacy", false, "price", (int) Math.round(it.price),
                "logoUrl", partner == null ? null : s(partner, "image"), "inStockCount", it.inStock, "totalCount", it.total);
    }

    static JsonObject marker(Ctx c, MapItem it, double minPrice) {
        long id = l(it.ph, "id", 0);
        JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
        return o("id", String.valueOf(id), "lat", d(it.ph, "latitude", 0), "lon", d(it.ph, "longitude", 0), "price", it.price,
                "priceAlt", it.price, "partnerId", l(it.ph, "partnerId", 0), "minPrice", minPrice, "active", it.full(),
                "pharmacyId", id, "pinData", pinData(c, it), "distance", it.distance,
                "hasDiscountCard", false, "hasDiscountPrice", partner != null && b(partner, "hasDiscount", false),
                "pickupText", "Сегодня", "extendedPickupIds", null, "extendedPickups", null, "isPartial", !it.full(),
                "isFavorite", c.v.favoritePharmacyIds(c.owner()).contains(id), "cart", arr(it.cart));
    }

    static double minPrice(List<MapItem> items) {
        double min = 0;
        for (MapItem it : items) if (it.full() && it.price > 0) min = min == 0 ? it.price : Math.min(min, it.price);
        return min;
    }

    static JsonObject statistics(Ctx c, List<MapItem> items, long cityId) {
        double min = 0, max = 0;
        int inView = 0;
        boolean full = false, favorites = false, h24 = false, open = false, discount = false, belowMinimum = false;
        Set<Long> fav = c.v.favoritePharmacyIds(c.owner());
        for (MapItem it : items) {
            if (it.inView) inView++;
            if (it.price > 0) {
                min = min == 0 ? it.price : Math.min(min, it.price);
                max = Math.max(max, it.price);
            }
            full |= it.full();
            favorites |= fav.contains(l(it.ph, "id", 0));
            h24 |= b(it.ph, "is24hour", false);
            open |= c.v.isOpen(it.ph);
            JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
            discount |= partner != null && b(partner, "hasDiscount", false);
            belowMinimum |= belowMinimum(c, it);
        }
        return o("count", items.size(), "countInView", inView, "hasPickup", !items.isEmpty(), "hasPickupFiltered", !items.isEmpty(),
                "maxPrice", (int) Math.ceil(max), "minPrice", (int) Math.floor(min), "pharmacyCount", c.st.pharmaciesIn(cityId).size(),
                "showDiscountPriceButton", discount, "showExpress1hButton", false, "showExpressButton", false,
                "showFullCartButton", full, "showFavoritesButton", favorites, "showAboveMinPriceButton", belowMinimum,
                "showWorkingNowButton", open, "showIs24hourButton", h24);
    }

    static JsonObject listItem(Ctx c, MapItem it, double minPrice) {
        JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
        return o("active", it.full(), "distance", it.distance, "minPrice", minPrice, "pickupText", "Сегодня", "price", it.price,
                "priceAlt", it.price, "id", l(it.ph, "id", 0), "hasDiscountCard", false,
                "hasDiscountPrice", partner != null && b(partner, "hasDiscount", false), "deliveryType", "pickup",
                "extendedPickupId", 0, "partnerId", l(it.ph, "partnerId", 0), "isPartial", !it.full(), "cart", arr(it.cart),
                "isMissing", it.inStock == 0 && it.total > 0);
    }

    static JsonElement mapPharmacies(Ctx c, JsonObject p) {
        JsonObject data = obj(p, "data");
        if (data == null) data = p;
        List<MapItem> all = mapItems(c, data, obj(p, "filters"), obj(p, "view"));
        List<MapItem> visible = new ArrayList<>();
        for (MapItem it : all) if (it.inView) visible.add(it);
        double min = minPrice(all);
        JsonObject pharmacies = new JsonObject();
        for (MapItem it : visible) {
            JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
            pharmacies.add(String.valueOf(l(it.ph, "id", 0)), o("price", it.price, "minPrice", min, "partnerId", l(it.ph, "partnerId", 0),
                    "priceAlt", it.price, "active", it.full(), "hasDiscountCard", false,
                    "hasDiscountPrice", partner != null && b(partner, "hasDiscount", false), "extendedPickups", null,
                    "pharmacy", c.v.pharmacy(it.ph, c.owner()), "isPartial", !it.full(), "cart", arr(it.cart)));
        }
        List<MapItem> byDistance = new ArrayList<>(visible);
        byDistance.sort(Comparator.comparingInt(it -> it.distance));
        List<MapItem> byPrice = new ArrayList<>(visible);
        byPrice.sort(Comparator.comparing((MapItem it) -> !it.full()).thenComparingDouble(it -> it.price));
        int start = Math.max(0, i(p, "start", 0)), count = i(p, "count", 50);
        JsonArray dist = new JsonArray(), price = new JsonArray();
        String listType = s(p, "listType", "");
        for (MapItem it : CatalogMethods.page(byDistance.subList(Math.min(start, byDistance.size()), byDistance.size()), 0, count)) {
            if (!"byMinPrice".equals(listType)) dist.add(listItem(c, it, min));
        }
        for (MapItem it : CatalogMethods.page(byPrice.subList(Math.min(start, byPrice.size()), byPrice.size()), 0, count)) {
            if (!"byDistance".equals(listType)) price.add(listItem(c, it, min));
        }
        Set<Long> partners = new LinkedHashSet<>();
        for (MapItem it : visible) partners.add(l(it.ph, "partnerId", 0));
        return o("pharmacies", pharmacies, "total", visible.size(), "totalDistinct", partners.size(), "byDistance", dist,
                "byMinPrice", price, "statistics", statistics(c, all, cityOf(c, data)));
    }

    static JsonElement mapCluster(Ctx c, JsonObject p) {
        JsonObject data = obj(p, "data");
        if (data == null) data = p;
        JsonObject filters = obj(p, "filters");
        List<MapItem> all = mapItems(c, data, filters, obj(p, "view"));
        double min = minPrice(all);
        JsonArray markers = new JsonArray();
        JsonObject pharmacies = new JsonObject(), partners = new JsonObject();
        for (MapItem it : all) {
            if (!it.inView) continue;
            markers.add(marker(c, it, min));
            pharmacies.add(String.valueOf(l(it.ph, "id", 0)), c.v.pharmacy(it.ph, c.owner()));
        }
        // The networks on offer in view, whichever one the filter picks: the map's network chip switches between them.
        List<MapItem> anyNetwork = all;
        if (filters != null && has(filters, "partnerId")) {
            JsonObject others = filters.deepCopy();
            others.remove("partnerId");
            anyNetwork = mapItems(c, data, others, obj(p, "view"));
        }
        for (MapItem it : anyNetwork) {
            JsonObject partner = c.st.partner(l(it.ph, "partnerId", 0));
            if (it.inView && partner != null) partners.add(String.valueOf(l(partner, "partnerId", 0)), c.v.mapPartner(partner));
        }
        return o("count", markers.size(), "map", o("items", markers, "clusters", new JsonArray()), "partners", partners,
                "pharmacies", pharmacies, "extendedPickups", new JsonObject(), "statistics", statistics(c, all, cityOf(c, data)));
    }

    static JsonElement pharmaciesCluster(Ctx c, JsonObject p) {
        JsonObject search = obj(p, "search");
        if (search == null) search = new JsonObject();
        JsonObject view = obj(p, "view");
        Set<Long> partnerIds = new LinkedHashSet<>(longs(search, "partnerIds"));
        JsonObject filters = o("discountPriceOnly", b(search, "discountPriceOnly", false));
        List<MapItem> items = mapItems(c, o("cityId", l(search, "cityId", c.cityId(p)), "cartId", s(search, "cartId")), filters, view);
        JsonArray markers = new JsonArray(), list = new JsonArray();
        for (MapItem it : items) {
            if (!it.inView || (!partnerIds.isEmpty() && !partnerIds.contains(l(it.ph, "partnerId", 0)))) continue;
            JsonObject ph = c.v.pharmacy(it.ph, c.owner());
            markers.add(o("id", String.valueOf(l(it.ph, "id", 0)), "latitude", d(it.ph, "latitude", 0),
                    "longitude", d(it.ph, "longitude", 0), "distance", it.distance, "pharmacy", ph));
            list.add(ph);
        }
        return o("count", list.size(), "map", o("pharmacyMarkers", markers, "clusterMarkers", new JsonArray()), "pharmacyList", list);
    }

    static JsonElement closestRegion(Ctx c, List<MapItem> items, double lat, double lon, boolean centerAtLatLon, int count) {
        if (items.isEmpty()) throw new RpcException(404, "Аптеки не найдены");
        if (lat == 0 && lon == 0) {
            JsonObject city = c.st.city(l(items.get(0).ph, "cityId", 1));
            lat = d(city, "latitude", 0);
            lon = d(city, "longitude", 0);
        }
        final double la = lat, lo = lon;
        List<MapItem> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingDouble(it -> distance(la, lo, d(it.ph, "latitude", 0), d(it.ph, "longitude", 0))));
        double ne1 = -90, ne2 = -180, sw1 = 90, sw2 = 180;
        for (MapItem it : sorted.subList(0, Math.min(Math.max(1, count), sorted.size()))) {
            double a = d(it.ph, "latitude", 0), b = d(it.ph, "longitude", 0);
            ne1 = Math.max(ne1, a);
            ne2 = Math.max(ne2, b);
            sw1 = Math.min(sw1, a);
            sw2 = Math.min(sw2, b);
        }
        if (centerAtLatLon) {
            double dLat = Math.max(Math.abs(ne1 - la), Math.abs(la - sw1)), dLon = Math.max(Math.abs(ne2 - lo), Math.abs(lo - sw2));
            ne1 = la + dLat;
            sw1 = la - dLat;
            ne2 = lo + dLon;
            sw2 = lo - dLon;
        } else {
            ne1 = Math.max(ne1, la);
            sw1 = Math.min(sw1, la);
            ne2 = Math.max(ne2, lo);
            sw2 = Math.min(sw2, lo);
        }
        double pad = 0.005;
        return o("neLat", ne1 + pad, "neLon", ne2 + pad, "swLat", sw1 - pad, "swLon", sw2 - pad);
    }

    // ----- checkout -----

    static JsonObject calculate(Ctx c, JsonObject p) {
        JsonObject ph = c.st.pharmacy(l(p, "pharmacyId", 0));
        if (ph == null) throw new RpcException(404, "Аптека не найдена");
        String promocode = s(p, "promocode");
        if (promocode != null && !promocode.isBlank() && c.st.promocode(promocode) == null) {
            throw new RpcException(404, "Промокод не найден");
        }
        LinkedHashMap<Long, Integer> items = items(p, "cart");
        if (items.isEmpty()) {
            Store.Cart cart = c.st.cart(c.st.ownerCarts.get(c.owner()));
            if (cart != null) items.putAll(c.v.checkedItems(cart));
        }
        return c.v.cartAt(ph, items, c.owner(), l(ph, "cityId", 1), promocode, i(p, "bonuses", 0), c.user);
    }

    static JsonElement createOrder(Ctx c, JsonObject p) {
        JsonObject user = c.user;
        if (user != null && b(user, "isBlockedOrders", false)) {
            if (i(user, "blockedOrdersStatus", 1) == 2) throw new RpcException(812, "Заказы заблокированы");
            throw new RpcException(811, "Заказы заблокированы", o("endsAt", s(user, "blockedOrdersEndsAt", "")));
        }
        JsonObject deliveryInfo = obj(p, "deliveryInfo");
        long pharmacyId = l(p, "pharmacyId", 0);
        Long providerId = null;
        JsonObject provider = null;
        if (deliveryInfo != null) {
            provider = c.st.find("deliveryProviders", "id", pharmacyId);
            if (provider != null) {
                providerId = pharmacyId;
                pharmacyId = l(provider, "pharmacyId", 0);
            }
        }
        JsonObject ph = c.st.pharmacy(pharmacyId);
        if (ph == null) throw new RpcException(404, "Аптека не найдена");
        Store.Cart cart = c.st.cartFor(c.owner(), s(p, "cartId"), l(ph, "cityId", 1));
        LinkedHashMap<Long, Integer> items = items(p, "cart");
        if (items.isEmpty()) items.putAll(c.v.checkedItems(cart));
        if (items.isEmpty()) throw new RpcException(400, "Корзина пуста");
        boolean partial = b(p, "isPartial", false);
        Store.Order o = new Store.Order();
        for (Map.Entry<Long, Integer> e : items.entrySet()) {
            JsonObject of = c.st.offer(e.getKey(), pharmacyId);
            if (of == null || i(of, "count", 0) < e.getValue()) {
                if (partial) continue;
                throw new RpcException(801, "Товара нет в этой аптеке");
            }
            o.items.put(e.getKey(), e.getValue());
            o.prices.put(e.getKey(), d(of, "price", 0));
        }
        if (o.items.isEmpty()) throw new RpcException(801, "Товаров нет в этой аптеке");
        double amount = 0;
        for (Map.Entry<Long, Integer> e : o.items.entrySet()) amount += o.prices.get(e.getKey()) * e.getValue();
        String promocode = s(p, "promocode");
        if (promocode != null && !promocode.isBlank()) {
            JsonObject promo = c.st.promocode(promocode);
            if (promo == null) throw new RpcException(802, "Промокод недействителен");
            if (amount < d(promo, "minOrderAmount", 0)) throw new RpcException(803, "Сумма заказа меньше минимальной для промокода");
            o.discount = Math.round(amount * d(promo, "discountPercent", 0)) / 100.0;
        }
        if (provider != null) {
            // The order keeps the time slot it was made for (delivery.Calculate's option) as its delivery type.
            JsonObject slot = deliveryOption(c, provider, amount, l(ph, "cityId", 1), l(deliveryInfo, "deliveryTypeId", 0));
            deliveryInfo.add("deliveryType", o("deliveryDate", s(slot, "deliveryDate"), "deliveryDateText", s(slot, "deliveryDateText"),
                    "deliveryTimeFrom", s(slot, "deliveryTimeFrom"), "deliveryTimeTo", s(slot, "deliveryTimeTo"),
                    "id", l(slot, "deliveryTypeId", 0), "price", d(slot, "deliveryPrice", 0), "title", s(slot, "title")));
        }
        int bonuses = i(p, "bonuses", 0);
        if (bonuses > 0 && o.discount == 0 && user != null) {
            o.bonuses = Math.min(bonuses, Math.min(i(user, "bonuses", 0), (int) Math.floor(amount * 0.3)));
            user.addProperty("bonuses", i(user, "bonuses", 0) - o.bonuses);
            if (o.bonuses > 0) bonusTransaction(c, user, o.bonuses, false, "Списание за заказ", l(ph, "cityId", 1));
        }
        // The stock is reserved for the order.
        for (Map.Entry<Long, Integer> e : o.items.entrySet()) {
            JsonObject of = c.st.offer(e.getKey(), pharmacyId);
            of.addProperty("count", i(of, "count", 0) - e.getValue());
        }
        o.id = c.st.newId();
        o.code = String.format("%06d", (o.id * 7919) % 1_000_000);
        o.owner = c.owner();
        o.userId = user == null ? null : l(user, "id", 0);
        o.cityId = l(ph, "cityId", 1);
        o.pharmacyId = pharmacyId;
        o.type = deliveryInfo != null ? "delivery" : "pickup";
        o.deliveryInfo = deliveryInfo;
        o.deliveryProviderId = providerId;
        JsonObject payment = obj(p, "paymentInfo");
        o.paymentType = s(payment, "paymentType", s(p, "paymentType", "cash"));
        o.createdAt = ZonedDateTime.now(c.st.zone(o.cityId)).withNano(0);
        o.updatedAt = System.currentTimeMillis();
        c.st.orders.put(o.id, o);
        if (deliveryInfo != null) {
            List<JsonObject> history = c.st.addressHistory.computeIfAbsent(c.owner(), k -> new ArrayList<>());
            JsonObject address = o("title", addressTitle(s(deliveryInfo, "street", ""), s(deliveryInfo, "number", "")), "address", s(deliveryInfo, "address", ""), "city", s(deliveryInfo, "city", ""),
                    "comment", s(deliveryInfo, "comment", ""), "entrance", s(deliveryInfo, "entrance", ""),
                    "flat", s(deliveryInfo, "flat", ""), "floor", s(deliveryInfo, "floor", ""), "intercom", s(deliveryInfo, "intercom", ""),
                    "number", s(deliveryInfo, "number", ""), "street", s(deliveryInfo, "street", ""), "cityId", o.cityId);
            history.removeIf(a -> a.equals(address));
            history.add(0, address);
        }
        for (Long id : o.items.keySet()) cart.items.remove(id);
        cart.updatedAt = System.currentTimeMillis();
        return c.v.order(o);
    }

    /** A change of the user's bonuses goes into their history (discount.Transactions), dated in the order's city. */
    static void bonusTransaction(Ctx c, JsonObject user, int amount, boolean income, String label, long cityId) {
        c.st.list("bonusTransactions"); // makes the array where the data has none
        c.st.data.getAsJsonArray("bonusTransactions").add(o("userId", l(user, "id", 0), "amount", amount,
                "date", c.st.now(cityId),
                "isIncome", income, "isWaiting", false, "label", label));
    }

    static Store.Order ownOrder(Ctx c, JsonObject p) {
        Store.Order o = c.st.orders.get(l(p, "orderId", l(p, "id", 0)));
        if (o == null || o.deleted || !o.owner.equals(c.owner())) throw new RpcException(404, "Заказ не найден");
        return o;
    }

    static JsonElement orderList(Ctx c, JsonObject p) {
        JsonObject search = obj(p, "search");
        if (search == null) search = new JsonObject();
        if (b(p, "active", false)) search.addProperty("isActive", true);
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : c.st.ordersOf(c.owner())) {
            String status = c.st.statusOf(o);
            boolean active = "collecting".equals(status) || "ready".equals(status);
            if (has(search, "isActive") && b(search, "isActive", false) != active) continue;
            if (has(search, "isCancelled") && b(search, "isCancelled", false) != "cancelled".equals(status)) continue;
            if (has(search, "isCompleted") && b(search, "isCompleted", false) != "completed".equals(status)) continue;
            if (has(search, "isFinished") && b(search, "isFinished", false) == active) continue;
            list.add(o);
        }
        // Newest first unless sorting ("createdAt", "price": the total the list shows) and sortingIsAsc say otherwise.
        // Each order's total is worked out once, not at every comparison.
        Map<Store.Order, Double> totals = new LinkedHashMap<>();
        Comparator<Store.Order> order = "price".equals(s(search, "sorting", ""))
                ? Comparator.comparingDouble(o -> totals.computeIfAbsent(o, k -> d(c.v.order(k), "amountTotal", 0)))
                : Comparator.comparingLong(o -> o.id);
        list.sort(b(search, "sortingIsAsc", false) ? order : order.reversed());
        JsonArray out = new JsonArray();
        for (Store.Order o : CatalogMethods.page(list, i(p, "page", 0), i(p, "pageSize", 20))) {
            // One item carries both the list fields (ApiOrderList, its products' full titles and images) and the full order (ApiOrder).
            JsonObject item = c.v.order(o);
            JsonObject short_ = c.v.orderListItem(o);
            JsonArray products = item.getAsJsonArray("products");
            for (int k = 0; k < products.size(); k++) {
                JsonObject listed = short_.getAsJsonArray("products").get(k).getAsJsonObject();
                products.get(k).getAsJsonObject().add("image", listed.get("image"));
                products.get(k).getAsJsonObject().add("title", listed.get("title"));
            }
            for (String key : new String[]{"pharmacyTitle", "extendedPickupTitle", "deliveryProviderTitle", "deliveryType", "timezone"}) {
                item.add(key, short_.get(key));
            }
            out.add(item);
        }
        return out;
    }

    static JsonElement counters(Ctx c) {
        int active = 0, ready = 0, completed = 0, finished = 0;
        double economy = 0;
        for (Store.Order o : c.st.ordersOf(c.owner())) {
            String status = c.st.statusOf(o);
            switch (status) {
                case "collecting" -> active++;
                case "ready" -> {
                    active++;
                    ready++;
                }
                case "completed" -> {
                    completed++;
                    finished++;
                    economy += o.discount + o.bonuses;
                }
                default -> finished++;
            }
        }
        return o("active", active, "ready", ready, "completed", completed, "economy", (int) economy, "finished", finished,
                "collecting", active - ready, "total", active + completed + finished);
    }

    // ----- delivery -----

    /** An address's title: the street, and the number after a comma where there is one. */
    static String addressTitle(String street, String number) {
        return number.isEmpty() ? street : street + ", " + number;
    }

    static JsonObject deliveryAddress(Ctx c, long cityId, String street, String number) {
        JsonObject city = c.st.city(cityId);
        String title = addressTitle(street, number);
        return o("fullTitle", s(city, "title", "") + ", " + title, "isDeliveryAvailable", c.v.deliveryPossible(cityId) && !number.isEmpty(),
                "number", number, "street", street, "subtitle", s(city, "title", ""), "title", title,
                "type", number.isEmpty() ? "street" : "house", "cityId", cityId,
                "latitude", d(city, "latitude", 0), "longitude", d(city, "longitude", 0));
    }

    static JsonObject provider(JsonObject dp) {
        return o("id", l(dp, "id", 0), "pharmacyNetworkId", l(dp, "pharmacyNetworkId", 0), "title", s(dp, "title", ""),
                "image", s(dp, "image", ""), "phones", a(dp, "phones").deepCopy());
    }

    /** The chosen time slot ([deliveryTypeId], else the first standard one) of [dp] as the delivery option. */
    static JsonObject deliveryOption(Ctx c, JsonObject dp, double price, long cityId, long deliveryTypeId) {
        JsonObject slot = null;
        for (JsonObject s : slots(c, dp, price, cityId, true)) if (l(s, "deliveryTypeId", 0) == deliveryTypeId) slot = s;
        for (JsonObject s : slots(c, dp, price, cityId, false)) if (slot == null && (l(s, "deliveryTypeId", 0) == deliveryTypeId || deliveryTypeId == 0)) slot = s;
        if (slot == null) throw new RpcException(402, "Это время доставки недоступно");
        slot.addProperty("label", "Курьером");
        slot.addProperty("courierTitle", s(dp, "title", ""));
        slot.add("paymentTypes", a(c.st.data, "paymentTypes").deepCopy());
        slot.add("provider", provider(dp));
        slot.addProperty("terms", s(dp, "terms"));
        slot.addProperty("termsLink", s(dp, "termsLink"));
        slot.addProperty("title", "Доставка " + s(slot, "deliveryDateText", ""));
        return slot;
    }

    /**
     * The time slots of [dp] for a cart of [price]: the fast ones (today, +100 to the price) or the standard ones
     * (tomorrow 10-14 and 14-18, the day after 10-14, so a slot stays the same all day). Each slot has a deliveryTypeId
     * of its own (fast 21.., standard 11..), which delivery.Calculate takes back.
     */
    static List<JsonObject> slots(Ctx c, JsonObject dp, double price, long cityId, boolean fast) {
        List<JsonObject> slots = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(c.st.zone(cityId));
        ZonedDateTime base = fast ? now.withMinute(0).withSecond(0).withNano(0) : now.toLocalDate().atStartOfDay(now.getZone());
        int[][] windows = fast ? new int[][]{{1, 3}, {3, 5}} : new int[][]{{34, 38}, {38, 42}, {58, 62}};
        double deliveryPrice = c.v.deliveryPrice(price) + (fast ? 100 : 0);
        for (int n = 0; n < windows.length; n++) {
            int[] w = windows[n];
            ZonedDateTime from = base.plusHours(w[0]), to = base.plusHours(w[1]);
            long days = java.time.temporal.ChronoUnit.DAYS.between(base.toLocalDate(), from.toLocalDate());
            String dateText = days == 0 ? "сегодня" : days == 1 ? "завтра"
                    : from.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", new java.util.Locale("ru")));
            slots.add(o("deliveryTypeId", (fast ? 21 : 11) + n, "deliveryDate", from.format(Store.ISO),
                    "deliveryDateText", dateText,
                    "deliveryTimeFrom", String.format("%02d:00", from.getHour()), "deliveryTimeTo", String.format("%02d:00", to.getHour()),
                    "pharmacyId", l(dp, "pharmacyId", 0), "price", price, "deliveryPrice", deliveryPrice, "priceTotal", price + deliveryPrice,
                    "isInexactPrice", false));
        }
        return slots;
    }

    static List<JsonObject> providersIn(Ctx c, long cityId) {
        List<JsonObject> out = new ArrayList<>();
        if (!b(c.st.city(cityId), "hasDelivery", false)) return out;
        for (JsonObject dp : c.st.list("deliveryProviders")) if (longs(dp, "cityIds").contains(cityId)) out.add(dp);
        return out;
    }

    static JsonElement deliveryCalculate(Ctx c, JsonObject p) {
        long id = l(p, "pharmacyId", 0);
        JsonObject dp = c.st.find("deliveryProviders", "id", id);
        if (dp == null) {
            for (JsonObject cand : c.st.list("deliveryProviders")) if (l(cand, "pharmacyId", 0) == id) dp = cand;
        }
        if (dp == null) throw new RpcException(404, "Доставка недоступна");
        long pharmacyId = l(dp, "pharmacyId", 0);
        JsonObject ph = c.st.pharmacy(pharmacyId);
        long cityId = ph == null ? c.cityId(p) : l(ph, "cityId", 1);
        JsonObject address = obj(p, "address");
        if (address != null && s(address, "street", "").isBlank()) throw new RpcException(400, "Адрес указан не полностью", o("street", "Укажите улицу"));
        JsonArray cartItems = new JsonArray();
        double price = 0;
        for (Map.Entry<Long, Integer> e : items(p, "cart").entrySet()) {
            JsonObject of = c.st.offer(e.getKey(), pharmacyId);
            boolean ok = of != null && i(of, "count", 0) >= e.getValue();
            double pr = of == null ? 0 : d(of, "price", 0);
            if (ok) price += pr * e.getValue();
            cartItems.add(o("productId", e.getKey(), "count", e.getValue(), "error", ok ? "" : "notAvailable", "price", pr,
                    "isLowQuantity", of != null && i(of, "count", 0) < 5, "expirationDate", null));
        }
        return o("deliveryOption", deliveryOption(c, dp, price, cityId, l(p, "deliveryTypeId", 0)), "items", cartItems, "notice", null, "showRulesConfirmation", false);
    }

    static JsonElement timeSlots(Ctx c, JsonObject p) {
        long cityId = c.cityId(p);
        LinkedHashMap<Long, Integer> items = items(p, "cart");
        boolean fast = "fast".equals(s(p, "group", ""));
        JsonArray out = new JsonArray();
        for (JsonObject dp : providersIn(c, cityId)) {
            long pharmacyId = l(dp, "pharmacyId", 0);
            Double price = c.v.priceAt(pharmacyId, items, false);
            if (price == null) continue;
            JsonArray slots = arr(slots(c, dp, price, cityId, fast));
            JsonObject partner = c.st.partner(l(dp, "partnerId", 0));
            out.add(o("partnerId", l(dp, "partnerId", 0), "title", s(dp, "title", ""), "image", s(dp, "image", ""),
                    "paymentTypes", a(c.st.data, "paymentTypes").deepCopy(), "hasDiscount", partner != null && b(partner, "hasDiscount", false),
                    "timeSlots", slots));
        }
        return out;
    }
}
