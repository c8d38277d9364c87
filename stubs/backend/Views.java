// Stand-in for the app's JSON-RPC backend: turns its data and state into the JSON shapes of the
// app's Api* models (field names as the app's Gson reads them).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Json.*;

/**
 * Builds the JSON objects the app reads from the records and state held in one Store, reading the
 * store's data without writing to it directly. Place views (cities, geo objects, partners,
 * pharmacies) feed the catalogue views, which price each product from the store's offers in a
 * city. When a cart is given, those prices are narrowed to the pharmacies that contextPharmacies
 * allows for it. Order views combine the order's status, items, changed prices, discount, bonuses
 * and delivery price into totals. Cart views reuse contextPharmacies, checkedItems and priceAt to
 * count and price the pharmacies that can fill the cart.
 */
final class Views {
    /** Where the stand-in payment page lives (BackendServer sets it when it starts). */
    static String payBase = "http://127.0.0.1/pay/";
    /** A day as the app's texts name it (19 декабря). */
    static final DateTimeFormatter DAY_TEXT = DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"));

    private final Store st;

    Views(Store st) {
        this.st = st;
    }

    // ----- places -----

    JsonObject city(long cityId) {
        JsonObject c = st.city(cityId).deepCopy();
        c.addProperty("pharmacyCount", st.pharmaciesIn(l(c, "cityId", 0)).size());
        if (!has(c, "titleLong")) c.add("titleLong", JsonNull.INSTANCE);
        return c;
    }

    JsonObject geoObject(JsonObject g) {
        long cityId = l(g, "cityId", 1);
        return o("geoObjectId", l(g, "geoObjectId", 0), "title", s(g, "title"),
                "prepositionalTitle", s(g, "prepositionalTitle", s(g, "title")),
                "genitiveTitle", s(g, "genitiveTitle", s(g, "title")),
                "latitude", d(g, "latitude", 0), "longitude", d(g, "longitude", 0),
                "pharmacyCount", st.pharmaciesIn(cityId).size(), "isDuplicate", false,
                "isTop", b(g, "isTop", false), "city", city(cityId));
    }

    JsonObject rating(JsonObject partner) {
        JsonObject r = obj(partner, "rating");
        return r != null ? r.deepCopy() : o("reliability", 0, "speed", 0, "products", 0, "userRating", 0, "totalRating", 0);
    }

    int partnerPharmacyCount(long partnerId) {
        int n = 0;
        for (JsonObject p : st.list("pharmacies")) if (l(p, "partnerId", 0) == partnerId) n++;
        return n;
    }

    JsonObject partnerSummary(JsonObject p) {
        if (p == null) return null;
        long id = l(p, "partnerId", 0);
        return o("alias", s(p, "alias", ""), "color", s(p, "color", "#000000"), "image", s(p, "image", ""),
                "partnerId", id, "pharmacyCount", partnerPharmacyCount(id), "rulesUrl", s(p, "rulesUrl", ""),
                "squareImage", s(p, "squareImage", s(p, "image", "")), "title", s(p, "title", ""), "rating", rating(p));
    }

    JsonObject partner(JsonObject p) {
        if (p == null) return null;
        return put(partnerSummary(p), "description", s(p, "description", ""), "fileExt", s(p, "fileExt"), "fileName", s(p, "fileName"),
                "fileSize", l(p, "fileSize", 0), "fileUrl", s(p, "fileUrl"), "inn", s(p, "inn", ""), "legalAddress", s(p, "legalAddress", ""),
                "legalName", s(p, "legalName", ""), "legalNameShort", s(p, "legalNameShort", ""), "ogrn", s(p, "ogrn", ""),
                "phone", s(p, "phone", ""), "rules", s(p, "rules", ""), "siteUrl", s(p, "siteUrl", ""),
                "loyaltyRules", s(p, "loyaltyRules"), "distanceTradingRules", null,
                "hasDiscount", b(p, "hasDiscount", false), "hasPickup", true, "hasExtendedPickup", false,
                "isExtendedPickupOnly", false, "hasDelivery", b(p, "hasDelivery", false));
    }

    JsonObject mapPartner(JsonObject p) {
        long id = l(p, "partnerId", 0);
        return o("partnerId", id, "title", s(p, "title", ""), "alias", s(p, "alias", ""), "icon", s(p, "image"),
                "pharmacyCount", partnerPharmacyCount(id), "rating", rating(p));
    }

    JsonObject network(JsonObject p) {
        if (p == null) return null;
        return o("id", l(p, "partnerId", 0), "title", s(p, "title", ""), "image", s(p, "image"),
                "phones", arr(s(p, "phone", "")), "terms", s(p, "rules", ""));
    }

    boolean isOpen(JsonObject ph) {
        if (b(ph, "is24hour", false)) return true;
        String hours = s(ph, "workingHoursText", "");
        String[] parts = hours.split("[–-]");
        try {
            LocalTime from = LocalTime.parse(parts[0].trim());
            LocalTime to = LocalTime.parse(parts[1].trim());
            LocalTime now = ZonedDateTime.now(st.zone(l(ph, "cityId", 1))).toLocalTime();
            return !now.isBefore(from) && now.isBefore(to);
        } catch (RuntimeException e) {
            return true;
        }
    }

    JsonObject pharmacy(JsonObject ph, String owner) {
        JsonObject partner = st.partner(l(ph, "partnerId", 0));
        long id = l(ph, "id", 0);
        boolean open = isOpen(ph);
        boolean favorite = owner != null && st.favoritePharmacies.getOrDefault(owner, new LinkedHashMap<>()).containsKey(id);
        return o("id", id, "pharmacyNetworkId", l(ph, "partnerId", 0), "title", s(ph, "title", ""),
                "image", partner == null ? null : s(partner, "image"), "address", s(ph, "address", ""),
                "metroStationId", l(ph, "metroStationId", 0), "workingHoursText", s(ph, "workingHoursText"),
                "latitude", d(ph, "latitude", 0), "longitude", d(ph, "longitude", 0),
                "is24hour", b(ph, "is24hour", false), "isOpen", open, "cashOnly", b(ph, "cashOnly", false), "outOfTurn", null,
                "isFavorite", favorite, "phone", s(ph, "phone"), "phoneExtended", null,
                "openCloseText", b(ph, "is24hour", false) ? "Круглосуточно" : (open ? "Открыто" : "Закрыто"),
                "fullPickupText", "Заберите сегодня через 1 час", "pickupText", "Сегодня",
                "hasDiscount", partner != null && b(partner, "hasDiscount", false), "hasPickup", true,
                "hasPickupToday", true, "hasExtendedPickup", false);
    }

    JsonObject favoritePharmacy(JsonObject ph, String owner, boolean pickupOnly) {
        return put(pharmacy(ph, owner), "cityId", l(ph, "cityId", 1), "pickupOnly", pickupOnly, "isActive", true);
    }

    // ----- catalogue -----

    JsonObject imageInfo(String url) {
        if (url == null) return null;
        // The app builds the picture's address from a 32-digit hex hash (the site's media path).
        String hash = java.util.UUID.nameUUIDFromBytes(url.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "");
        return o("url", url, "hash", hash, "blurhash", null, "width", 600, "height", 600);
    }

    int productCount(long categoryId) {
        Set<Long> tree = st.categoryTree(categoryId);
        int n = 0;
        for (JsonObject p : st.list("products")) if (tree.contains(l(p, "categoryId", 0))) n++;
        return n;
    }

    JsonObject category(JsonObject c, boolean withNodes) {
        if (c == null) return null;
        long id = l(c, "categoryId", 0);
        JsonObject parent = has(c, "parentId") ? st.category(l(c, "parentId", 0)) : null;
        JsonArray nodes = null;
        if (withNodes) {
            nodes = new JsonArray();
            for (JsonObject child : st.childCategories(id)) nodes.add(category(child, true));
        }
        JsonArray banners = new JsonArray();
        for (JsonObject b : st.list("banners")) {
            if ("CatalogBanner".equals(s(b, "type")) && withNodes && parent == null) banners.add(banner(b));
        }
        // A subcategory lists its category's products of the given producers (merged property values).
        JsonArray subCategories = new JsonArray();
        for (JsonElement e : a(c, "subCategories")) {
            JsonObject sub = e.getAsJsonObject();
            JsonArray merged = new JsonArray();
            for (JsonElement producer : a(sub, "producers")) merged.add(CatalogMethods.valueId(CatalogMethods.PROP_PRODUCER, producer.getAsString()));
            subCategories.add(o("id", l(sub, "id", 0), "title", s(sub, "title", ""), "alias", s(sub, "alias", ""), "categoryId", id,
                    "mergedPropertyIds", merged, "banners", null));
        }
        return o("categoryId", id, "title", s(c, "title", ""), "titleShort", s(c, "titleShort"),
                "titleList", s(c, "titleShort"), "alias", s(c, "alias", ""),
                "parentAlias", parent == null ? null : s(parent, "alias"),
                "parentTitle", parent == null ? null : s(parent, "title"),
                "parentTitleShort", parent == null ? null : s(parent, "titleShort"),
                "productCount", productCount(id), "nodes", nodes, "isPopular", b(c, "isPopular", false),
                "color", s(c, "color"), "image", s(c, "image", ""), "subCategories", subCategories,
                "banners", withNodes ? banners : null);
    }

    String rootCategoryAlias(JsonObject product) {
        JsonObject c = st.category(l(product, "categoryId", 0));
        while (c != null && has(c, "parentId")) c = st.category(l(c, "parentId", 0));
        return c == null ? "" : s(c, "alias", "");
    }

    JsonObject propertyValue(long id, long propertyId, String title) {
        if (title == null) return null;
        String alias = title.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", "-");
        // A producer and an active substance have a page of their products (meta.Get); other values none.
        String page = CatalogMethods.PROPERTY_PAGES.get(propertyId);
        return o("propertyValueId", id, "propertyId", propertyId, "title", title, "alias", alias, "url", page == null ? null : "/" + page + "/" + alias + "/",
                "image", null, "hasInstruction", false, "imageInfo", null, "isReviewsDisabled", false);
    }

    List<JsonObject> reviewsOf(long productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.list("reviews")) if (l(r, "productId", 0) == productId) out.add(r);
        return out;
    }

    List<JsonObject> analogs(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        String substance = s(p, "activeSubstance");
        if (substance == null) return out;
        for (JsonObject q : st.list("products")) {
            if (l(q, "productId", 0) != l(p, "productId", 0) && substance.equals(s(q, "activeSubstance"))) out.add(q);
        }
        return out;
    }

    Set<Long> favoritePharmacyIds(String owner) {
        return owner == null ? Set.of() : st.favoritePharmacies.getOrDefault(owner, new LinkedHashMap<>()).keySet();
    }

    boolean deliveryPossible(long cityId) {
        if (!b(st.city(cityId), "hasDelivery", false)) return false;
        for (JsonObject dp : st.list("deliveryProviders")) {
            for (Long c : longs(dp, "cityIds")) if (c == cityId) return true;
        }
        return false;
    }

    JsonObject productSummary(JsonObject p, long cityId, String owner) {
        return productSummary(p, cityId, owner, (Set<Long>) null);
    }

    JsonObject productSummary(JsonObject p, long cityId, String owner, Store.Cart cart) {
        return productSummary(p, cityId, owner, cart == null ? null : ids(contextPharmacies(cart)));
    }

    /** The ids of [pharmacies]. */
    static Set<Long> ids(List<JsonObject> pharmacies) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject ph : pharmacies) ids.add(l(ph, "id", 0));
        return ids;
    }

    /** With the [phs] of a cart's context, the product as they have it; one they lack keeps the region's prices, unavailable. */
    private JsonObject productSummary(JsonObject p, long cityId, String owner, Set<Long> phs) {
        long id = l(p, "productId", 0);
        List<JsonObject> offers = st.offersIn(p, cityId);
        double min = st.minPrice(p, cityId), max = st.maxPrice(p, cityId);
        if (phs != null) {
            offers.removeIf(o -> !phs.contains(l(o, "pharmacyId", 0)));
            if (!offers.isEmpty()) {
                min = offers.stream().mapToDouble(o -> d(o, "price", 0)).min().getAsDouble();
                max = offers.stream().mapToDouble(o -> d(o, "price", 0)).max().getAsDouble();
            }
        }
        int quantity = 0;
        double sum = 0;
        for (JsonObject o : offers) {
            quantity += i(o, "count", 0);
            sum += d(o, "price", 0);
        }
        Double favMin = null, favMax = null;
        for (JsonObject o : offers) {
            if (favoritePharmacyIds(owner).contains(l(o, "pharmacyId", 0))) {
                double pr = d(o, "price", 0);
                favMin = favMin == null ? pr : Math.min(favMin, pr);
                favMax = favMax == null ? pr : Math.max(favMax, pr);
            }
        }
        boolean available = !offers.isEmpty();
        boolean delivery = available && deliveryPossible(cityId);
        String title = s(p, "title", ""), subtitle = s(p, "subtitle", "");
        JsonArray diseases = a(p, "diseases");
        List<JsonObject> reviews = reviewsOf(id);
        JsonObject instruction = obj(p, "instruction");
        JsonObject image = imageInfo(s(p, "image"));
        String producer = s(p, "producer");
        String country = s(p, "country");
        return o("productId", id,
                "fullTitleParts", arr(o("partType", "plain", "value", title), o("partType", "block", "value", subtitle)),
                "title", title, "subtitle", subtitle, "fullTitle", title + ", " + subtitle, "propTitle", subtitle,
                "fullProducer", producer == null ? "" : (country == null ? producer : producer + ", " + country),
                "alias", s(p, "alias", String.valueOf(id)),
                "minPrice", min, "maxPrice", max, "minPriceDelivery", delivery ? min : 0,
                "avgPrice", offers.isEmpty() ? null : Math.round(sum / offers.size() * 100) / 100.0, "oldPrice", null,
                "isAvailable", available, "hasInstruction", instruction != null && instruction.size() > 0,
                "hasRecipe", b(p, "hasRecipe", false), "amount", i(p, "amount", 1), "amountText", s(p, "amountText", ""),
                "dosage", s(p, "dosage"), "packDosage", null, "dose", null, "dosageFormSize", null, "pack1n", null,
                "producer", producer, "quantityDelivery", delivery ? quantity : 0, "country", country,
                "activeSubstance", s(p, "activeSubstance"), "diseases", diseases.deepCopy(),
                "imageInfos", image == null ? new JsonArray() : arr(image),
                "category", category(st.category(l(p, "categoryId", 0)), false),
                "mainDisease", diseases.size() > 0 ? diseases.get(0).getAsString() : null, "dfc", null,
                "pharmacyCount", offers.size(), "pickup", available, "delivery", delivery,
                "reviewRating", has(p, "reviewRating") ? d(p, "reviewRating", 0) : null, "reviewCount", reviews.size(),
                "label", null, "campaign", null, "trade", propertyValue(l(p, "tradeId", id), 1, title),
                "lastPrice", null, "lastDate", null, "weightApps", i(p, "weightApps", 0), "mkbCode", null, "quantity", quantity,
                "isAds", i(p, "weightApps", 0) > 0, "GRLSUrl", null, "legalInfo", null, "rootCategoryAlias", rootCategoryAlias(p),
                "isInFavoritePharmacy", favMin != null, "favoritePharmacyMinPrice", favMin, "favoritePharmacyMaxPrice", favMax,
                "isSubscribed", owner != null && st.setOf(st.subscriptions, owner).contains(id),
                "isFavorite", owner != null && st.setOf(st.favorites, owner).contains(id),
                "videos", new JsonArray(), "strictAnalogsCount", analogs(p).size());
    }

    JsonObject product(JsonObject p, long cityId, String owner) {
        return product(p, cityId, owner, null);
    }

    /** With a [cart], priced in its context's pharmacies as productSummary prices it. */
    JsonObject product(JsonObject p, long cityId, String owner, Store.Cart cart) {
        JsonObject sum = productSummary(p, cityId, owner, cart);
        JsonObject instruction = obj(p, "instruction");
        JsonArray values = new JsonArray();
        // The card's characteristics, under the titles the app looks for.
        String[][] props = {{"Производитель", "producer"}, {"Страна", "country"}, {"Действующее вещество", "activeSubstance"}, {"Дозировка", "dosage"}};
        for (String[] prop : props) if (has(p, prop[1])) values.add(o("value", s(p, prop[1]), "title", prop[0]));
        Double analogMin = null;
        for (JsonObject q : analogs(p)) {
            double m = st.minPrice(q, cityId);
            if (m > 0) analogMin = analogMin == null ? m : Math.min(analogMin, m);
        }
        JsonArray releaseForms = new JsonArray();
        long tradeId = l(p, "tradeId", 0);
        int tradeCount = 0;
        for (JsonObject q : st.list("products")) {
            if (l(q, "tradeId", -1) == tradeId) {
                tradeCount++;
                releaseForms.add(o("productId", l(q, "productId", 0), "title", s(q, "subtitle", ""), "alias", s(q, "alias", ""),
                        "minPrice", st.minPrice(q, cityId), "isDisabled", st.offersIn(q, cityId).isEmpty()));
            }
        }
        JsonArray regionPrices = new JsonArray();
        for (JsonObject c : st.list("cities")) {
            long cid = l(c, "cityId", 0);
            if (cid != cityId && !st.offersIn(p, cid).isEmpty()) {
                regionPrices.add(o("city", city(cid), "minPrice", st.minPrice(p, cid), "maxPrice", st.maxPrice(p, cid)));
            }
        }
        String title = s(p, "title", "");
        return put(sum, "instruction", instruction == null ? null : instruction.deepCopy(),
                "activeSubstanceProperty", propertyValue(CatalogMethods.valueId(CatalogMethods.PROP_SUBSTANCE, s(p, "activeSubstance")), CatalogMethods.PROP_SUBSTANCE, s(p, "activeSubstance")),
                "values", values, "seoBlockTitle", title + " — инструкция и цены", "seoBlockTitleShort", title,
                "strictAnalogsMinPrice", analogMin, "certificates", new JsonArray(), "releaseForms", releaseForms,
                "variants", new JsonArray(), "analogBanner", null, "tradeProductsCount", tradeCount,
                "regionPrices", regionPrices,
                "producerProperty", propertyValue(CatalogMethods.valueId(CatalogMethods.PROP_PRODUCER, s(p, "producer")), CatalogMethods.PROP_PRODUCER, s(p, "producer")),
                "barcode", a(p, "barcodes").size() > 0 ? a(p, "barcodes").get(0).getAsString() : null);
    }

    JsonArray summaries(Iterable<JsonObject> products, long cityId, String owner) {
        return summaries(products, cityId, owner, null);
    }

    JsonArray summaries(Iterable<JsonObject> products, long cityId, String owner, Store.Cart cart) {
        JsonArray out = new JsonArray();
        Set<Long> phs = cart == null ? null : ids(contextPharmacies(cart));
        for (JsonObject p : products) if (p != null) out.add(productSummary(p, cityId, owner, phs));
        return out;
    }

    List<JsonObject> productsByIds(Iterable<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) {
            JsonObject p = st.product(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    JsonObject banner(JsonObject b) {
        return o("bannerId", l(b, "bannerId", 0), "type", s(b, "type", ""), "orderNumber", i(b, "orderNumber", 0),
                "url", s(b, "url", ""), "campaign", s(b, "campaign", ""), "productIds", a(b, "productIds").deepCopy(),
                "label", s(b, "label", ""), "image", s(b, "image", ""), "legalInfo", null, "isSocial", b(b, "isSocial", false));
    }

    // ----- orders -----

    JsonObject status(String alias, boolean isDelivery) {
        int id;
        String name, description;
        switch (alias) {
            case "ready" -> {
                id = 10;
                name = isDelivery ? "Передан курьеру" : "Готов к выдаче";
                description = isDelivery ? "Курьер везёт заказ." : "Заказ ждёт вас в аптеке.";
            }
            case "completed" -> {
                id = 8;
                name = "Выполнен";
                description = "Заказ получен.";
            }
            case "cancelled" -> {
                id = 11;
                name = "Отменён";
                description = "Заказ отменён.";
            }
            default -> {
                id = 4;
                name = "Собирается";
                description = "Аптека собирает заказ.";
            }
        }
        boolean collecting = "collecting".equals(alias), ready = "ready".equals(alias);
        boolean completed = "completed".equals(alias), cancelled = "cancelled".equals(alias);
        return o("addableTill", null, "statusId", id, "name", name, "description", description, "descriptionData", null,
                "alias", alias, "isCompletableByUser", ready, "isReady", ready, "isCollecting", collecting,
                "isCancelled", cancelled, "isCompleted", completed, "isCancelable", collecting || ready,
                "isCancelableBlocked", false, "isCancelableOverdue", false, "isCancelableBonusOverdue", false,
                "isCancelableBonusCashbackOverdue", false, "isCancelledCompletableByUser", false,
                "isCancelledBlockedByPharmacy", false, "isDeletableByUser", completed || cancelled, "isAddable", false,
                "imageSvg", null, "isCartPriceChanged", false, "isCartCountChanged", false, "isShipping", false,
                "isExpiredCancelledByPharmacy", false, "isAssemblyExpired", false, "isPaymentExpired", false,
                "assemblyStatus", collecting ? o("label", "Сборка", "text", "Соберут в течение часа", "isToday", true) : null,
                "isExpiring", false, "isCancelableBlockNotice", false, "isBlockedOrdersNotice", false, "hasShipping", false);
    }

    JsonObject productOrder(JsonObject p, long cityId, String owner, double price, int count, Double updatedPrice) {
        JsonObject sum = productSummary(p, cityId, owner);
        if (sum.get("avgPrice").isJsonNull()) sum.addProperty("avgPrice", price);
        return put(sum, "price", price, "count", count, "isLowQuantity", false, "expirationDate", null,
                "updatedPrice", updatedPrice, "updatedCount", null);
    }

    /** The prices a collecting order's pharmacy now asks for its products where they differ from the order's: they wait for the user's confirmation. */
    Map<Long, Double> changedPrices(Store.Order o) {
        Map<Long, Double> out = new LinkedHashMap<>();
        if (!"collecting".equals(st.statusOf(o))) return out;
        for (Long id : o.items.keySet()) {
            JsonObject of = st.offer(id, o.pharmacyId);
            if (of != null && d(of, "price", 0) != o.prices.getOrDefault(id, 0.0)) out.put(id, d(of, "price", 0));
        }
        return out;
    }

    /** The user's phone as the app takes it: the ten digits after the country's 7. */
    static String localPhone(JsonObject u) {
        return s(u, "phone", "").replaceFirst("^7(?=\\d{10}$)", "");
    }

    JsonObject profilePublic(Store.Order o) {
        JsonObject u = o.userId == null ? null : st.user(o.userId);
        return o("phone", u == null ? "" : localPhone(u), "name", u == null ? "" : s(u, "name", ""),
                "email", u == null ? "" : s(u, "email", ""), "id", u == null ? 0 : l(u, "id", 0),
                "cityId", o.cityId, "subscriptions", o(), "hasPrescriptions", false, "lastProfileUpdate", 0);
    }

    JsonObject order(Store.Order o) {
        String status = st.statusOf(o);
        boolean delivery = "delivery".equals(o.type);
        JsonObject ph = st.pharmacy(o.pharmacyId);
        JsonObject partner = ph == null ? null : st.partner(l(ph, "partnerId", 0));
        JsonArray products = new JsonArray();
        Map<Long, Double> changed = changedPrices(o);
        double updatedAmount = 0;
        for (Map.Entry<Long, Integer> e : o.items.entrySet()) {
            JsonObject p = st.product(e.getKey());
            if (p != null) products.add(productOrder(p, o.cityId, o.owner, o.prices.getOrDefault(e.getKey(), 0.0), e.getValue(), changed.get(e.getKey())));
            updatedAmount += changed.getOrDefault(e.getKey(), o.prices.getOrDefault(e.getKey(), 0.0)) * e.getValue();
        }
        double amount = st.orderAmount(o);
        double deliveryPrice = delivery ? d(obj(o.deliveryInfo, "deliveryType"), "price", deliveryPrice(amount)) : 0;
        double total = Math.max(0, amount - o.discount - o.bonuses) + deliveryPrice;
        JsonObject orderStatus = status(status, delivery);
        orderStatus.addProperty("isCartPriceChanged", !changed.isEmpty());
        ZonedDateTime ends = o.createdAt.plusHours(l(st.data, "reservationHours", 48));
        JsonObject provider = null;
        if (o.deliveryProviderId != null) {
            JsonObject dp = st.find("deliveryProviders", "id", o.deliveryProviderId);
            if (dp != null) provider = o("id", l(dp, "id", 0), "title", s(dp, "title", ""), "image", s(dp, "image"),
                    "phones", a(dp, "phones").deepCopy(), "terms", s(dp, "terms", ""));
        }
        JsonObject courier = null;
        JsonObject deliveryInfo = o.deliveryInfo == null ? null : o.deliveryInfo.deepCopy();
        if (delivery && deliveryInfo != null) {
            courier = o("address", o("title", "", "address", s(deliveryInfo, "address", ""), "city", s(deliveryInfo, "city", ""),
                            "comment", s(deliveryInfo, "comment", ""), "entrance", s(deliveryInfo, "entrance", ""),
                            "flat", s(deliveryInfo, "flat", ""), "floor", s(deliveryInfo, "floor", ""),
                            "intercom", s(deliveryInfo, "intercom", ""), "number", s(deliveryInfo, "number", ""),
                            "street", s(deliveryInfo, "street", ""), "cityId", o.cityId),
                    "deliveryIntervalFrom", s(obj(deliveryInfo, "deliveryType"), "deliveryTimeFrom", "10:00"),
                    "deliveryIntervalTo", s(obj(deliveryInfo, "deliveryType"), "deliveryTimeTo", "22:00"), "deliveryPrice", deliveryPrice);
        }
        boolean paid = o.paid;
        return o("amount", amount, "amountTotal", total, "city", city(o.cityId), "courierInfo", courier,
                "createdAt", o.createdAt.format(Store.ISO),
                "deliveryAt", delivery ? o.createdAt.plusDays(1).withHour(18).withMinute(0).withSecond(0).format(Store.ISO) : null,
                "deliveryAtText", delivery ? "завтра до 22:00" : null, "isDeliveryAtChanged", false,
                "deliveryInfo", deliveryInfo, "deliveryProvider", provider, "discount", o.discount + o.bonuses, "discountCard", orderCard(o, partner),
                "displayOrderId", String.valueOf(o.id),
                "economy", o.discount + o.bonuses > 0 ? o("title", "Экономия", "value", o.discount + o.bonuses) : null,
                "bonusCashback", (int) (amount / 100), "extendedPickup", null, "loyaltyProgram", null, "notice", null,
                "orderId", o.id, "partner", partner(partner),
                "paymentInfo", o("isPaid", paid, "paymentDeadlineAt", "online".equals(o.paymentType) && !paid
                                ? o.createdAt.plusMinutes(l(st.data, "paymentMinutes", 30)).format(Store.ISO) : null, "paymentType", o.paymentType == null ? "cash" : o.paymentType,
                        "paymentUrl", "online".equals(o.paymentType) && !paid ? payBase + o.id : null),
                "pharmacy", ph == null ? null : pharmacy(ph, o.owner), "products", products, "profile", profilePublic(o),
                "reservationEndsAt", delivery ? null : ends.format(Store.ISO),
                "reservationEndsAtText", delivery ? null : "до " + ends.format(DAY_TEXT),
                "status", orderStatus, "type", o.type, "updatedCartAmount", changed.isEmpty() ? null : updatedAmount,
                "updatedCartAmountTotal", changed.isEmpty() ? null : Math.max(0, updatedAmount - o.discount - o.bonuses) + deliveryPrice,
                "hasReview", o.reviewId != null, "reviewId", o.reviewId, "missingProducts", null,
                "assemblyStatus", "collecting".equals(status) ? o("endsAtText", "в течение часа", "status", "Собирается", "isExpired", false,
                        "percent", 50, "labelExpired", null, "endsAtRelativeText", "через час", "isToday", true) : null);
    }

    JsonObject orderListItem(Store.Order o) {
        JsonObject full = order(o);
        JsonArray products = new JsonArray();
        for (Map.Entry<Long, Integer> e : o.items.entrySet()) {
            JsonObject p = st.product(e.getKey());
            if (p == null) continue;
            products.add(o("productId", e.getKey(), "title", s(p, "title", "") + ", " + s(p, "subtitle", ""),
                    "image", imageInfo(s(p, "image")), "price", o.prices.getOrDefault(e.getKey(), 0.0), "count", e.getValue(),
                    "updatedPrice", null, "updatedCount", null));
        }
        JsonObject ph = st.pharmacy(o.pharmacyId);
        JsonObject provider = obj(full, "deliveryProvider");
        return o("orderId", o.id, "displayOrderId", String.valueOf(o.id), "status", full.get("status"), "type", o.type,
                "amountTotal", full.get("amountTotal"), "discount", full.get("discount"), "bonusCashback", full.get("bonusCashback"),
                "createdAt", full.get("createdAt"), "products", products, "reservationEndsAtText", full.get("reservationEndsAtText"),
                "pharmacyTitle", ph == null ? "" : s(ph, "title", ""), "extendedPickupTitle", null,
                "paymentInfo", full.get("paymentInfo"), "deliveryProviderTitle", provider == null ? null : s(provider, "title"),
                "deliveryAtText", full.get("deliveryAtText"), "deliveryType", null, "updatedCartAmountTotal", null,
                "timezone", st.zone(o.cityId).getId());
    }

    double deliveryPrice(double amount) {
        return amount >= d(st.data, "freeDeliveryFrom", 2000) ? 0 : d(st.data, "deliveryPrice", 199);
    }

    // ----- cart -----

    /** Pharmacies of the cart's city that the cart's context allows. */
    List<JsonObject> contextPharmacies(Store.Cart cart) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject ctx = cart.context;
        JsonObject phs = obj(ctx, "pharmacies");
        Set<Long> ids = new LinkedHashSet<>(phs == null ? List.of() : longs(phs, "pharmacyIds"));
        Long partnerId = lOrNull(ctx, "partnerId");
        boolean useFavorites = b(ctx, "useFavorites", false);
        Set<Long> fav = favoritePharmacyIds(cart.owner);
        for (JsonObject ph : st.pharmaciesIn(cart.cityId)) {
            long id = l(ph, "id", 0);
            if (!ids.isEmpty() && !ids.contains(id)) continue;
            if (partnerId != null && l(ph, "partnerId", 0) != partnerId) continue;
            if (useFavorites && !fav.contains(id)) continue;
            out.add(ph);
        }
        return out;
    }

    /** Items of the cart that count (context may uncheck some). */
    Map<Long, Integer> checkedItems(Store.Cart cart) {
        Set<Long> unchecked = new LinkedHashSet<>(longs(cart.context, "uncheckedProductIds"));
        Map<Long, Integer> out = new LinkedHashMap<>();
        cart.items.forEach((k, v) -> {
            if (!unchecked.contains(k)) out.put(k, v);
        });
        return out;
    }

    /** Price of the items at one pharmacy; null when it lacks something (or all when partial). */
    Double priceAt(long pharmacyId, Map<Long, Integer> items, boolean partial) {
        double sum = 0;
        int found = 0;
        for (Map.Entry<Long, Integer> e : items.entrySet()) {
            JsonObject of = st.offer(e.getKey(), pharmacyId);
            if (of == null || i(of, "count", 0) < e.getValue()) {
                if (!partial) return null;
                continue;
            }
            found++;
            sum += d(of, "price", 0) * e.getValue();
        }
        return found == 0 && !items.isEmpty() ? null : sum;
    }

    JsonObject pharmacyCount(Store.Cart cart, boolean delivery) {
        Map<Long, Integer> items = checkedItems(cart);
        List<JsonObject> phs = contextPharmacies(cart);
        // The cart's disabled products (no pharmacy of the context has them) are not among the selected ones.
        Map<Long, Integer> selected = new LinkedHashMap<>(items);
        selected.keySet().removeIf(id -> phs.stream().noneMatch(ph -> i(st.offer(id, l(ph, "id", 0)), "count", 0) > 0));
        // A courier delivers from its own pharmacy (a delivery provider's pharmacyId): delivery is counted and priced there.
        if (delivery) phs.removeIf(ph -> st.list("deliveryProviders").stream().noneMatch(dp -> l(dp, "pharmacyId", 0) == l(ph, "id", 0)));
        int count = 0;
        double min = 0, max = 0;
        for (JsonObject ph : phs) {
            Double p = selected.isEmpty() && !items.isEmpty() ? null : priceAt(l(ph, "id", 0), selected, false);
            if (p == null) continue;
            count++;
            min = min == 0 ? p : Math.min(min, p);
            max = Math.max(max, p);
        }
        boolean deliveryOk = delivery && deliveryPossible(cart.cityId) && count > 0;
        return o("active", count > 0, "count", count, "deliveryAtText", deliveryOk ? "завтра" : null,
                "isDeliveryAvailable", deliveryOk, "isDeliveryCourierAvailable", deliveryOk, "pharmacyMinPrice", min,
                "priceMax", max, "priceMin", min, "deliveryMinPrice", deliveryOk ? min + deliveryPrice(min) : 0);
    }

    JsonObject cartContext(Store.Cart cart) {
        JsonObject ctx = cart.context;
        JsonObject phs = obj(ctx, "pharmacies");
        Long geoId = lOrNull(ctx, "geoObjectId");
        Long partnerId = lOrNull(ctx, "partnerId");
        JsonObject geo = geoId == null ? null : st.geoObject(geoId);
        JsonObject partner = partnerId == null ? null : st.partner(partnerId);
        JsonObject phResp = null;
        if (phs != null) {
            phResp = o("pharmacyIds", arr(longs(phs, "pharmacyIds")), "pickupOnly", b(phs, "pickupOnly", false),
                    "pharmacyCount", longs(phs, "pharmacyIds").size());
        }
        return o("pharmacies", phResp, "useFavorites", has(ctx, "useFavorites") ? b(ctx, "useFavorites", false) : null,
                "activeFavoritePharmacyIds", arr(favoritePharmacyIds(cart.owner).stream().filter(id -> l(st.pharmacy(id), "cityId", 1) == cart.cityId).toList()), "geoObjectId", geoId,
                "geoObject", geo == null ? null : geoObject(geo), "partnerId", partnerId,
                "partner", partner(partner), "uncheckedProductIds", has(ctx, "uncheckedProductIds") ? arr(longs(ctx, "uncheckedProductIds")) : null);
    }

    /** Why the context's pharmacies lack [product], as the cart names it: none of the region has it, or the context narrows it out. */
    String disabledReason(Store.Cart cart, JsonObject product) {
        JsonObject ctx = cart.context;
        JsonObject phs = obj(ctx, "pharmacies");
        if (st.offersIn(product, cart.cityId).isEmpty()) return "region";
        if (lOrNull(ctx, "partnerId") != null) return "partner";
        if (b(ctx, "useFavorites", false)) return "favorites";
        if (phs != null && !longs(phs, "pharmacyIds").isEmpty()) return "pharmacy";
        return "region";
    }

    JsonObject userCart(Store.Cart cart) {
        JsonArray available = new JsonArray(), disabled = new JsonArray(), prices = new JsonArray();
        List<JsonObject> phs = contextPharmacies(cart);
        Set<Long> phIds = ids(phs);
        for (Map.Entry<Long, Integer> e : cart.items.entrySet()) {
            JsonObject p = st.product(e.getKey());
            if (p == null) continue;
            boolean inContext = false;
            for (JsonObject ph : phs) if (st.offer(e.getKey(), l(ph, "id", 0)) != null && i(st.offer(e.getKey(), l(ph, "id", 0)), "count", 0) > 0) inContext = true;
            JsonObject full = product(p, cart.cityId, cart.owner, cart);
            if (inContext) available.add(o("count", e.getValue(), "product", full));
            else disabled.add(o("reason", disabledReason(cart, p), "count", e.getValue(), "product", full));
            // Its price and availability in the cart's context.
            JsonObject priced = productSummary(p, cart.cityId, cart.owner, phIds);
            prices.add(o("delivery", priced.get("delivery"), "maxPrice", priced.get("maxPrice"), "minPrice", priced.get("minPrice"),
                    "minPriceDelivery", priced.get("minPriceDelivery"), "pharmacyCount", priced.get("pharmacyCount"),
                    "pickup", priced.get("pickup"), "productId", e.getKey(), "isAvailable", priced.get("isAvailable"),
                    "isInFavoritePharmacy", priced.get("isInFavoritePharmacy"),
                    "favoritePharmacyMinPrice", priced.get("favoritePharmacyMinPrice"),
                    "favoritePharmacyMaxPrice", priced.get("favoritePharmacyMaxPrice")));
        }
        JsonObject pickupCount = pharmacyCount(cart, false);
        JsonObject deliveryCount = pharmacyCount(cart, true);
        boolean deliveryOk = b(deliveryCount, "isDeliveryAvailable", false);
        // Each mode's own disabled list holds what is in the context's pharmacies but not for that mode: none here.
        JsonObject split = o("available", available, "disabled", new JsonArray());
        JsonArray ids = new JsonArray();
        cart.items.keySet().forEach(ids::add);
        return o("cart", available, "disabledProducts", disabled, "cartId", cart.id, "cityId", cart.cityId,
                "isDeliveryAvailable", deliveryOk, "isDeliveryPossible", deliveryPossible(cart.cityId),
                "isPickupAvailable", available.size() > 0, "isDeliveryCourierAvailable", deliveryOk,
                "missingProducts", new JsonArray(), "pharmacyCountDelivery", deliveryCount,
                "pharmacyCountPickUp", pickupCount, "cartContext", cartContext(cart), "result", true,
                "lastCartUpdate", cart.updatedAt, "hasCompletePickUp", i(pickupCount, "count", 0) > 0 || cart.items.isEmpty(),
                "productPrices", prices, "pickupProducts", split, "deliveryProducts", split.deepCopy(),
                "productIds", ids, "isCartEmpty", cart.items.isEmpty());
    }

    /** ApiCart: the cart priced at one pharmacy, with promo code / bonuses applied. */
    JsonObject cartAt(JsonObject ph, Map<Long, Integer> items, String owner, long cityId, String promocode, int bonuses, JsonObject user) {
        JsonArray cartItems = new JsonArray();
        double price = 0;
        boolean valid = !items.isEmpty();
        for (Map.Entry<Long, Integer> e : items.entrySet()) {
            JsonObject of = st.offer(e.getKey(), l(ph, "id", 0));
            String error = "";
            double pr = 0;
            if (of == null || i(of, "count", 0) == 0) {
                error = "notAvailable";
                valid = false;
            } else {
                pr = d(of, "price", 0);
                if (i(of, "count", 0) < e.getValue()) {
                    error = "notEnough";
                    valid = false;
                }
                price += pr * Math.min(e.getValue(), i(of, "count", 0));
            }
            cartItems.add(o("productId", e.getKey(), "count", e.getValue(), "error", error, "price", pr,
                    "isLowQuantity", of != null && i(of, "count", 0) < 5, "expirationDate", null));
        }
        JsonObject promo = st.promocode(promocode);
        double discount = 0;
        String type = "none";
        if (promo != null && price >= d(promo, "minOrderAmount", 0)) {
            discount = Math.round(price * d(promo, "discountPercent", 0)) / 100.0;
            type = "promocode";
        }
        int balance = user == null ? 0 : i(user, "bonuses", 0);
        int maxBonuses = (int) Math.floor(price * 0.3);
        int usedBonuses = Math.max(0, Math.min(bonuses, Math.min(balance, maxBonuses)));
        if (usedBonuses > 0 && discount == 0) {
            discount = usedBonuses;
            type = "bonuses";
        }
        JsonObject partner = st.partner(l(ph, "partnerId", 0));
        ZonedDateTime ends = ZonedDateTime.now(st.zone(cityId)).plusHours(l(st.data, "reservationHours", 48)).withNano(0);
        return o("discount", discount, "discountHint", promo != null && "none".equals(type) ? "Сумма заказа меньше минимальной" : null,
                "discountCard", null,
                "discountRules", o("amount", discount, "isAvailable", user != null, "isBonusesApplicable", balance > 0,
                        "isBonusesPossible", balance > 0, "isPossible", true, "isPromocodeApplicable", promo != null,
                        "isPromocodePossible", true, "maxAmount", maxBonuses, "bonusesMinOrderAmount", 0,
                        "promocodeMinOrderAmount", promo == null ? 0 : i(promo, "minOrderAmount", 0),
                        "minOrderAmount", promo == null ? 0 : i(promo, "minOrderAmount", 0),
                        "hasReferralOrders", false, "rules", st.text("referralRules")),
                "discountType", type, "economy", discount, "bonusCashback", (int) (price / 100), "isValid", valid,
                "items", cartItems, "loyaltyProgram", null, "pharmacy", pharmacy(ph, owner), "pharmacyNetwork", network(partner),
                "pickupDate", ZonedDateTime.now(st.zone(cityId)).toLocalDate().toString(), "pickupDateText", "сегодня",
                "pickupDateRelativeText", "через 1 час", "pickupIsToday", true,
                "reservationEndsAt", ends.format(Store.ISO), "reservationEndsAtText", "до " + ends.format(DAY_TEXT),
                "price", price, "notice", null, "showRulesConfirmation", false,
                "averageAssemblyTimeText", "около часа",
                "emailVerificationStatus", user == null || s(user, "email", "").isEmpty() ? null : "verified",
                "isPhoneVerificationNeeded", user == null);
    }

    /** ApiDiscountCard: a user's saved loyalty card. */
    JsonObject discountCard(JsonObject card) {
        JsonObject partner = has(card, "partnerId") ? st.partner(l(card, "partnerId", 0)) : null;
        return o("code", s(card, "code", ""), "codeType", s(card, "codeType", "ean13"), "id", l(card, "id", 0),
                "partner", partnerSummary(partner), "title", s(card, "title", ""), "warning", null);
    }

    /** The card the order's user saved for the order's partner, if any. */
    JsonObject orderCard(Store.Order o, JsonObject partner) {
        if (o.userId == null || partner == null) return null;
        for (JsonObject card : st.list("discountCards")) {
            if (l(card, "userId", -1) == o.userId && l(card, "partnerId", -1) == l(partner, "partnerId", 0)) return discountCard(card);
        }
        return null;
    }

    // ----- profile -----

    JsonObject profile(JsonObject u, String owner) {
        if (u == null) {
            return o("id", 0, "phone", "", "name", "", "email", "", "cityId", 1, "addressHome", null, "addressWork", null,
                    "androidFcmToken", "", "hasPrescriptions", false, "subscriptions", subscriptions(null),
                    "lastProfileUpdate", st.profileUpdates.getOrDefault(owner, 0L), "isBlockedOrders", false,
                    "isPasswordSet", false, "isSocialLinked", false, "blockedOrdersEndsAt", null, "blockedOrdersStatus", 0);
        }
        // The app shows the profile's phone under a "+7 (###) ###-##-##" mask: ten digits, without the country code.
        return o("id", l(u, "id", 0), "phone", localPhone(u), "name", s(u, "name", ""), "email", s(u, "email", ""),
                "cityId", l(u, "cityId", 1), "addressHome", s(u, "addressHome"), "addressWork", s(u, "addressWork"),
                "androidFcmToken", s(u, "androidFcmToken", ""), "hasPrescriptions", b(u, "hasPrescriptions", false),
                "subscriptions", subscriptions(obj(u, "subscriptions")),
                "lastProfileUpdate", st.profileUpdates.getOrDefault(owner, 0L),
                "isBlockedOrders", b(u, "isBlockedOrders", false), "isPasswordSet", has(u, "password"),
                "isSocialLinked", b(u, "isSocialLinked", false), "blockedOrdersEndsAt", s(u, "blockedOrdersEndsAt"),
                "blockedOrdersStatus", i(u, "blockedOrdersStatus", 0));
    }

    JsonObject subscriptions(JsonObject given) {
        JsonObject out = o("emailOrders", true, "emailMarketing", false, "emailPromotions", false, "emailArticles", false,
                "emailReviews", true, "pushOrders", true, "pushMarketing", false, "pushPromotions", false,
                "pushReminders", true, "pushReviews", true);
        if (given != null) given.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }
}
