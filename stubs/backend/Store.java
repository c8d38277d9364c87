// Stand-in for the app's JSON-RPC backend: its data (loaded from data.json) and the state it keeps
// between calls (sessions, codes, carts, orders, favourites, reminders, cards, reviews).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.backend.Json.*;

final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    /** The whole data file; tests may change it (see BackendServer.data()). */
    final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    // State kept between calls.
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> codeRequests = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, String> ownerCarts = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, LinkedHashSet<Long>> favorites = new HashMap<>();
    final Map<String, LinkedHashMap<Long, Boolean>> favoritePharmacies = new HashMap<>();
    final Map<String, LinkedHashSet<Long>> subscriptions = new HashMap<>();
    final Map<String, LinkedHashMap<Long, JsonObject>> reminders = new HashMap<>();
    final Map<String, List<JsonObject>> addressHistory = new HashMap<>();
    final Map<String, Long> profileUpdates = new HashMap<>();
    final Map<String, Long> feedViewed = new HashMap<>();
    /** MobileID tokens whose confirmation address the phone has opened (the operator knows the subscriber). */
    final Set<String> mobileIdConfirmed = new LinkedHashSet<>();
    final Map<String, LinkedHashMap<Long, Integer>> sharedCarts = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<Long, JsonObject> productComments = new LinkedHashMap<>();
    final Map<Long, JsonObject> pharmacyComments = new LinkedHashMap<>();
    /** Votes: key "p:reviewId", "pc:commentId", "r:..", "rc:.." -> owner -> +1/-1. */
    final Map<String, Map<String, Integer>> votes = new HashMap<>();
    long nextId = 5001;

    static final class Cart {
        String id;
        String owner;
        long cityId;
        final LinkedHashMap<Long, Integer> items = new LinkedHashMap<>();
        JsonObject context = new JsonObject();
        long updatedAt = System.currentTimeMillis();
    }

    static final class Order {
        long id;
        String owner;
        Long userId;
        long cityId;
        long pharmacyId;
        String type;
        final LinkedHashMap<Long, Integer> items = new LinkedHashMap<>();
        final LinkedHashMap<Long, Double> prices = new LinkedHashMap<>();
        double discount;
        int bonuses;
        String paymentType;
        /** Paid on the stand-in payment page (/pay/ID). */
        boolean paid;
        JsonObject deliveryInfo;
        Long deliveryProviderId;
        ZonedDateTime createdAt;
        long updatedAt;
        String status = "collecting";
        String sharedUuid;
        String code;
        boolean deleted;
        Long reviewId;
    }

    Store(JsonObject data) {
        this.data = data;
        long max = 0;
        for (JsonObject r : objects(a(data, "reviews"))) max = Math.max(max, l(r, "reviewId", 0));
        for (JsonObject r : objects(a(data, "pharmacyReviews"))) max = Math.max(max, l(r, "reviewId", 0));
        for (JsonObject r : objects(a(data, "discountCards"))) max = Math.max(max, l(r, "id", 0));
        for (JsonObject r : objects(a(data, "users"))) max = Math.max(max, l(r, "id", 0));
        nextId = Math.max(nextId, max + 1);
    }

    static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    long newId() {
        return nextId++;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ----- lookups in the data -----

    List<JsonObject> list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) data.add(key, new JsonArray());
        return objects(data.getAsJsonArray(key));
    }

    JsonObject find(String key, String idField, long id) {
        for (JsonObject o : list(key)) if (l(o, idField, Long.MIN_VALUE) == id) return o;
        return null;
    }

    JsonObject settings() {
        return obj(data, "settings");
    }

    String text(String key) {
        JsonObject t = obj(data, "texts");
        return s(t, key, "");
    }

    JsonObject city(long id) {
        JsonObject c = find("cities", "cityId", id);
        return c != null ? c : list("cities").get(0);
    }

    boolean cityExists(long id) {
        return find("cities", "cityId", id) != null;
    }

    long cityIdForIp(String ip) {
        JsonObject map = obj(data, "ipCities");
        if (map != null && ip != null && has(map, ip)) return l(map, ip, 1);
        return map != null ? l(map, "default", l(city(1), "cityId", 1)) : l(city(1), "cityId", 1);
    }

    JsonObject geoObject(long id) {
        return find("geoObjects", "geoObjectId", id);
    }

    JsonObject partner(long id) {
        return find("partners", "partnerId", id);
    }

    JsonObject pharmacy(long id) {
        return find("pharmacies", "id", id);
    }

    List<JsonObject> pharmaciesIn(long cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("pharmacies")) if (l(p, "cityId", 0) == cityId) out.add(p);
        return out;
    }

    JsonObject category(long id) {
        return find("categories", "categoryId", id);
    }

    JsonObject categoryByAlias(String alias) {
        for (JsonObject c : list("categories")) if (alias != null && alias.equals(s(c, "alias"))) return c;
        return null;
    }

    List<JsonObject> childCategories(Long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("categories")) {
            Long p = lOrNull(c, "parentId");
            if (parentId == null ? p == null : parentId.equals(p)) out.add(c);
        }
        return out;
    }

    /** The category and all categories below it. */
    Set<Long> categoryTree(long id) {
        Set<Long> out = new LinkedHashSet<>();
        out.add(id);
        for (JsonObject c : childCategories(id)) out.addAll(categoryTree(l(c, "categoryId", 0)));
        return out;
    }

    JsonObject product(long id) {
        return find("products", "productId", id);
    }

    JsonObject productByBarcode(String barcode) {
        for (JsonObject p : list("products")) {
            for (JsonElement b : a(p, "barcodes")) if (b.getAsString().equals(barcode)) return p;
        }
        return null;
    }

    JsonObject offer(long productId, long pharmacyId) {
        JsonObject p = product(productId);
        if (p == null) return null;
        for (JsonObject o : objects(a(p, "offers"))) if (l(o, "pharmacyId", 0) == pharmacyId) return o;
        return null;
    }

    /** Offers of a product in the pharmacies of a city that have it in stock. */
    List<JsonObject> offersIn(JsonObject product, long cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(a(product, "offers"))) {
            JsonObject ph = pharmacy(l(o, "pharmacyId", 0));
            if (ph != null && l(ph, "cityId", 0) == cityId && i(o, "count", 0) > 0) out.add(o);
        }
        return out;
    }

    double minPrice(JsonObject product, long cityId) {
        double m = 0;
        for (JsonObject o : offersIn(product, cityId)) {
            double p = d(o, "price", 0);
            if (m == 0 || p < m) m = p;
        }
        return m;
    }

    double maxPrice(JsonObject product, long cityId) {
        double m = 0;
        for (JsonObject o : offersIn(product, cityId)) m = Math.max(m, d(o, "price", 0));
        return m;
    }

    JsonObject promocode(String code) {
        if (code == null) return null;
        for (JsonObject p : list("promocodes")) if (code.equalsIgnoreCase(s(p, "promocode"))) return p;
        return null;
    }

    // ----- users and sessions -----

    static String normalizePhone(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 10) digits = "7" + digits;
        if (digits.length() == 11 && digits.startsWith("8")) digits = "7" + digits.substring(1);
        return digits;
    }

    JsonObject userByPhone(String phone) {
        String n = normalizePhone(phone);
        for (JsonObject u : list("users")) if (normalizePhone(s(u, "phone")).equals(n)) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : list("users")) if (email != null && email.equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    JsonObject user(long id) {
        return find("users", "id", id);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isBlank()) return null;
        Long id = sessions.get(token);
        return id == null ? null : user(id);
    }

    JsonObject createUser(String phone, String name, String email, long cityId) {
        JsonObject u = o("id", newId(), "phone", normalizePhone(phone), "name", name == null ? "" : name,
                "email", email == null ? "" : email, "cityId", cityId, "bonuses", 0, "hasPrescriptions", false,
                "referralCode", "FRIEND" + nextId);
        data.getAsJsonArray("users").add(u);
        return u;
    }

    String openSession(JsonObject user) {
        String token = newToken();
        sessions.put(token, l(user, "id", 0));
        return token;
    }

    /** The code the backend expects for this phone: the issued one, else the user's fixed one. */
    String expectedCode(String phone) {
        String n = normalizePhone(phone);
        String issued = codes.get(n);
        if (issued != null) return issued;
        JsonObject u = userByPhone(n);
        return u == null ? null : s(u, "smsCode");
    }

    String issueCode(String phone) {
        String n = normalizePhone(phone);
        JsonObject u = userByPhone(n);
        String code = u != null && has(u, "smsCode") ? s(u, "smsCode") : newCode();
        codes.put(n, code);
        codeRequests.merge(n, 1, Integer::sum);
        return code;
    }

    // ----- carts -----

    Cart cart(String cartId) {
        return cartId == null ? null : carts.get(cartId);
    }

    /** The cart a call works on: the one named by cartId when it belongs to the caller, else the caller's own. */
    Cart cartFor(String owner, String cartId, long cityId) {
        Cart named = cart(cartId);
        String ownId = ownerCarts.get(owner);
        if (named != null && (named.owner.equals(owner) || ownId == null)) {
            if (!named.owner.equals(owner)) {
                // A device cart taken over by a signed-in user.
                ownerCarts.remove(named.owner);
                named.owner = owner;
            }
            ownerCarts.put(owner, named.id);
            if (cityId > 0) moveTo(named, cityId);
            return named;
        }
        Cart own = cart(ownId);
        if (own == null) {
            own = new Cart();
            own.id = newToken();
            own.owner = owner;
            own.cityId = cityId > 0 ? cityId : 1;
            carts.put(own.id, own);
            ownerCarts.put(owner, own.id);
        }
        if (cityId > 0) moveTo(own, cityId);
        return own;
    }

    /**
     * A cart taken to another region keeps its products and unchecked ones; the old region's pharmacies, district,
     * chain and favourites search are dropped, as the app's ContextSetter.City drops them for a city.
     */
    static void moveTo(Cart cart, long cityId) {
        if (cart.cityId != cityId) {
            JsonObject kept = new JsonObject();
            if (cart.context.has("uncheckedProductIds")) kept.add("uncheckedProductIds", cart.context.get("uncheckedProductIds"));
            cart.context = kept;
        }
        cart.cityId = cityId;
    }

    // ----- orders -----

    String statusOf(Order o) {
        if ("collecting".equals(o.status)) {
            long readyAfter = l(data, "orderReadySeconds", 60);
            if (ZonedDateTime.now().isAfter(o.createdAt.plusSeconds(readyAfter))) {
                o.status = "ready";
                // An order paid online is paid by the time it is ready.
                if ("online".equals(o.paymentType)) o.paid = true;
            }
        }
        return o.status;
    }

    List<Order> ordersOf(String owner) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (!o.deleted && owner.equals(o.owner)) out.add(o);
        out.sort((x, y) -> Long.compare(y.id, x.id));
        return out;
    }

    double orderAmount(Order o) {
        double sum = 0;
        for (Map.Entry<Long, Integer> e : o.items.entrySet()) sum += o.prices.getOrDefault(e.getKey(), 0.0) * e.getValue();
        return sum;
    }

    ZoneId zone(long cityId) {
        try {
            return ZoneId.of(s(city(cityId), "timezone", "Europe/Moscow"));
        } catch (RuntimeException e) {
            return ZoneId.of("Europe/Moscow");
        }
    }

    String now(long cityId) {
        return ZonedDateTime.now(zone(cityId)).withNano(0).format(ISO);
    }

    <T> LinkedHashSet<T> setOf(Map<String, LinkedHashSet<T>> map, String owner) {
        return map.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }
}
