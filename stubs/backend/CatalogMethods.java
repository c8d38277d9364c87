// Stand-in for the app's JSON-RPC backend: start-up, region, catalogue, product, search and
// content methods (app.*, catalogue.*, map.AreaBy*, meta.*, products.*, promo.*, promotions.*,
// partners.*, site.*, feed.*, analytics.*).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Ctx;
import stubs.backend.BackendServer.Method;
import stubs.backend.BackendServer.RpcException;

import static stubs.backend.Json.*;

final class CatalogMethods {
    private CatalogMethods() {
    }

    static final long PROP_SUBSTANCE = 2, PROP_PRODUCER = 3, PROP_COUNTRY = 4;
    /** The pages (their first path part) of a producer's and an active substance's products, by property id. */
    static final Map<Long, String> PROPERTY_PAGES = Map.of(PROP_PRODUCER, "producer", PROP_SUBSTANCE, "active-substance");

    static void register(Map<String, Method> m) {
        // app
        m.put("app.Settings", (c, p) -> c.st.settings().deepCopy());
        m.put("app.LastModified", CatalogMethods::lastModified);
        m.put("app.TrackPushOpened", CatalogMethods::track);
        m.put("app.TrackClientPush", CatalogMethods::track);
        m.put("app.TrackPushCancelled", CatalogMethods::track);
        m.put("analytics.TrackAnalyticsEvent", CatalogMethods::track);
        m.put("analytics.TrackMediaEvent", CatalogMethods::track);
        m.put("analytics.TrackSearchEvent", CatalogMethods::track);
        m.put("analytics.Order", CatalogMethods::track);

        // region
        m.put("catalogue.CityById", (c, p) -> {
            long id = l(p, "cityId", 0);
            if (!c.st.cityExists(id)) throw new RpcException(404, "Город не найден");
            return c.v.city(id);
        });
        m.put("catalogue.CityByIp", (c, p) -> c.v.city(c.st.cityIdForIp(s(p, "ip", c.ip))));
        m.put("catalogue.GeoObjectsByQuery", (c, p) -> {
            String q = lower(s(p, "query", ""));
            int count = i(p, "count", 20);
            JsonArray out = new JsonArray();
            for (JsonObject g : c.st.list("geoObjects")) {
                if (out.size() >= count) break;
                if (q.isEmpty() || lower(s(g, "title")).contains(q) || lower(s(c.st.city(l(g, "cityId", 1)), "title")).contains(q)) {
                    out.add(geoItem(c, g));
                }
            }
            return out;
        });
        m.put("catalogue.GeoObjectsAlphabetical", (c, p) -> {
            // The top cities first (the app gives them no letter), then the rest by title.
            List<JsonObject> all = new ArrayList<>(c.st.list("geoObjects"));
            all.sort(Comparator.comparing((JsonObject g) -> !b(g, "isTop", false)).thenComparing(g -> s(g, "title", "")));
            JsonArray out = new JsonArray();
            for (JsonObject g : page(all, i(p, "page", 0), i(p, "pageSize", 100))) out.add(geoItem(c, g));
            return out;
        });
        m.put("catalogue.SuggestAddresses", CatalogMethods::suggestAddresses);
        m.put("map.AreaByIp", (c, p) -> area(c, c.st.cityIdForIp(s(p, "ip", c.ip)), null, null));
        m.put("map.AreaByLatLon", (c, p) -> {
            double lat = d(p, "lat", 0), lon = d(p, "lon", 0);
            return area(c, nearestCity(c, lat, lon), lat, lon);
        });

        // catalogue and products
        m.put("catalogue.Categories", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject cat : c.st.childCategories(null)) out.add(c.v.category(cat, true));
            return out;
        });
        m.put("products.Get", (c, p) -> {
            JsonObject search = inCart(obj(p, "search"), p);
            List<JsonObject> found = search(c, search);
            return c.v.summaries(page(found, i(p, "page", 0), i(p, "pageSize", 20)), searchCity(c, search, p), c.owner(), c.st.cart(s(p, "cartId")));
        });
        m.put("products.Filters", CatalogMethods::filters);
        m.put("products.GetById", (c, p) -> c.v.product(product(c, p), c.cityId(p), c.owner(), c.st.cart(s(p, "cartId"))));
        m.put("products.GetByBarcode", (c, p) -> {
            JsonObject prod = c.st.productByBarcode(s(p, "barcode", "").trim());
            if (prod == null) throw new RpcException(404, "Товар не найден");
            return c.v.product(prod, c.cityId(p), c.owner());
        });
        m.put("products.InstructionFields", (c, p) -> instructionFields(c));
        m.put("products.Autocomplete", CatalogMethods::autocomplete);
        m.put("products.Useful", (c, p) -> tagged(c, p, "useful"));
        m.put("products.Seasonal", (c, p) -> tagged(c, p, "seasonal"));
        m.put("products.MightNeeding", (c, p) -> tagged(c, p, "mightNeed"));
        m.put("products.Recommendations", (c, p) -> {
            JsonObject prod = product(c, p);
            Set<JsonObject> out = new LinkedHashSet<>(c.v.analogs(prod));
            for (JsonObject q : c.st.list("products")) {
                if (l(q, "categoryId", 0) == l(prod, "categoryId", -1)) out.add(q);
            }
            out.removeIf(q -> l(q, "productId", 0) == l(prod, "productId", 0));
            out.removeIf(q -> c.st.offersIn(q, c.cityId(p)).isEmpty());
            return c.v.summaries(out, c.cityId(p), c.owner(), c.st.cart(s(p, "cartId")));
        });
        m.put("products.PopularInCart", (c, p) -> popularNotInCart(c, p));
        m.put("meta.Get", CatalogMethods::meta);

        // promo and content
        m.put("promo.Banners", (c, p) -> {
            String type = s(p, "bannerType", s(p, "type", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : c.st.list("banners")) if (type.isEmpty() || type.equals(s(b, "type"))) list.add(b);
            list.sort(Comparator.comparingInt(b -> i(b, "orderNumber", 0)));
            JsonArray out = new JsonArray();
            list.forEach(b -> out.add(c.v.banner(b)));
            return out;
        });
        m.put("promo.PromocodeBanner", (c, p) -> {
            JsonObject promo = c.st.promocode(s(c.st.data, "promocodeBanner"));
            if (promo == null) return null;
            return o("promocode", s(promo, "promocode"), "shortTitle", s(promo, "shortTitle", ""), "rules", s(promo, "rules", ""),
                    "title", s(promo, "title", ""), "discount", d(promo, "discount", 0), "bonusCashback", i(promo, "bonusCashback", 0),
                    "header", s(promo, "header", ""), "description", s(promo, "description", ""),
                    "minOrderAmount", d(promo, "minOrderAmount", 0));
        });
        m.put("promo.PopularQueries", (c, p) -> {
            JsonArray out = new JsonArray();
            long cityId = c.cityId(p);
            for (JsonElement e : a(c.st.data, "popularQueries")) {
                String q = e.getAsString();
                JsonObject search = o("query", q, "cityId", cityId);
                List<Long> ids = new ArrayList<>();
                for (JsonObject prod : search(c, search)) ids.add(l(prod, "productId", 0));
                out.add(o("title", q, "url", "https://shop.example/search?q=" + q.replace(' ', '+'), "productSearch", search,
                        "productIds", arr(ids), "singleProductId", ids.size() == 1 ? ids.get(0) : null));
            }
            return out;
        });
        m.put("promo.SearchProducts", (c, p) -> {
            // promo items (the app's ApiPromoItem): the configured products that have offers in the city
            JsonArray out = new JsonArray();
            long cityId = c.cityId(p);
            for (JsonObject prod : c.v.productsByIds(longs(c.st.data, "searchProductIds"))) {
                if (c.st.offersIn(prod, cityId).isEmpty()) continue;
                long id = l(prod, "productId", 0);
                out.add(o("title", s(prod, "title", ""), "url", "https://shop.example/product/" + id, "image", s(prod, "image", ""),
                        "productId", id, "tradeId", l(prod, "tradeId", id), "campaign", null, "productIds", arr(id)));
            }
            return out;
        });
        m.put("promo.SberPrimeContent", (c, p) -> v(c.st.text("sberPrime")));
        m.put("promotions.Get", (c, p) -> {
            long cityId = c.cityId(p);
            Long partnerId = lOrNull(p, "partnerId");
            String q = lower(s(p, "query", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject pr : c.st.list("promotions")) {
                if (has(pr, "cityIds") && !longs(pr, "cityIds").contains(cityId)) continue;
                if (partnerId != null && l(pr, "partnerId", 0) != partnerId) continue;
                if (!q.isEmpty() && !lower(s(pr, "title")).contains(q)) continue;
                list.add(pr);
            }
            JsonArray out = new JsonArray();
            for (JsonObject pr : page(list, i(p, "page", 0), i(p, "pageSize", 20))) out.add(promotion(c, pr));
            return out;
        });
        m.put("promotions.GetById", (c, p) -> {
            JsonObject pr = c.st.find("promotions", "promotionId", l(p, "promotionId", l(p, "id", 0)));
            if (pr == null) throw new RpcException(404, "Акция не найдена");
            return promotion(c, pr);
        });
        m.put("partners.Get", (c, p) -> {
            long cityId = c.cityId(p);
            JsonArray out = new JsonArray();
            for (JsonObject partner : c.st.list("partners")) {
                boolean inCity = false;
                for (JsonObject ph : c.st.pharmaciesIn(cityId)) inCity |= l(ph, "partnerId", 0) == l(partner, "partnerId", -1);
                if (inCity) out.add(c.v.partner(partner));
            }
            return out;
        });
        m.put("partners.GetById", CatalogMethods::partnerById);
        m.put("partners.LoyaltyProgramRules", (c, p) -> {
            JsonObject partner = c.st.partner(l(p, "id", l(p, "partnerId", 0)));
            if (partner == null) throw new RpcException(404, "Партнёр не найден");
            JsonArray list = new JsonArray();
            for (String line : s(partner, "loyaltyRules", s(partner, "rules", "")).split("\\n")) if (!line.isBlank()) list.add(line);
            return o("list", list, "partner", c.v.partnerSummary(partner));
        });
        m.put("site.GetKits", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : c.st.list("kits")) {
                out.add(o("id", l(k, "id", 0), "title", s(k, "title", ""), "image", s(k, "image", ""), "icon", s(k, "icon"), "url", s(k, "url")));
            }
            return out;
        });
        m.put("site.GetKitById", (c, p) -> {
            JsonObject k = c.st.find("kits", "id", l(p, "id", l(p, "kitId", 0)));
            if (k == null) throw new RpcException(404, "Подборка не найдена");
            return kit(c, k, c.cityId(p));
        });
        m.put("site.Announces", (c, p) -> {
            List<JsonObject> list = new ArrayList<>(c.st.list("announces"));
            list.sort(Comparator.comparingInt(a -> i(a, "orderNumber", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject an : list) out.add(announce(c, an, c.cityId(p)));
            return out;
        });
        m.put("site.AnnounceById", (c, p) -> {
            JsonObject an = c.st.find("announces", "announceId", l(p, "id", l(p, "announceId", 0)));
            if (an == null) throw new RpcException(404, "Объявление не найдено");
            return announce(c, an, c.cityId(p));
        });
        m.put("site.FAQ", (c, p) -> a(c.st.data, "faq").deepCopy());
        m.put("site.Contacts", (c, p) -> {
            JsonObject contacts = obj(c.st.data, "contacts");
            return contacts == null ? null : contacts.deepCopy();
        });
        m.put("site.DeliveryRules", (c, p) -> v(c.st.text("deliveryRules")));
        m.put("site.LicensesAndPermissions", (c, p) -> v(c.st.text("licensesAndPermissions")));
        m.put("site.ReferralProgramRules", (c, p) -> v(c.st.text("referralRules")));
        m.put("site.PressList", (c, p) -> a(c.st.data, "readingLinks").deepCopy());
        m.put("site.SendFeedback", (c, p) -> {
            JsonArray errors = feedbackErrors(p);
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            c.st.events.add(o("type", "feedback", "form", s(p, "formName"), "data", obj(p, "formData")));
            return v(true);
        });
        m.put("feed.Get", (c, p) -> {
            List<JsonObject> list = new ArrayList<>(c.st.list("feed"));
            list.sort((x, y) -> Long.compare(l(y, "createdAt", 0), l(x, "createdAt", 0)));
            // createdAt is in microseconds; the next page asks for what came before startAt.
            if (has(p, "startAt")) list.removeIf(f -> l(f, "createdAt", 0) >= l(p, "startAt", 0));
            int count = i(p, "count", 20);
            JsonArray out = new JsonArray();
            for (JsonObject f : list) {
                if (out.size() >= count) break;
                out.add(o("title", s(f, "title", ""), "body", s(f, "body", ""), "actionText", s(f, "actionText"),
                        "actionUrl", s(f, "actionUrl"), "imageInfo", c.v.imageInfo(s(f, "image")), "iconInfo", null,
                        "isAds", b(f, "isAds", false), "legalInfo", null, "createdAt", l(f, "createdAt", 0)));
            }
            // The feed was viewed now (µs, as the app's read timeline): what is older is read.
            c.st.feedViewed.put(c.owner(), java.time.temporal.ChronoUnit.MICROS.between(java.time.Instant.EPOCH, java.time.Instant.now()));
            return out;
        });
    }

    // ----- app -----

    static JsonElement lastModified(Ctx c, JsonObject p) {
        String owner = c.owner();
        Store.Cart cart = c.st.cart(s(p, "cartId"));
        if (cart == null) cart = c.st.cart(c.st.ownerCarts.get(owner));
        long lastOrder = 0;
        int active = 0;
        boolean completed = false;
        List<Store.Order> orders = c.st.ordersOf(owner);
        for (Store.Order o : orders) {
            lastOrder = Math.max(lastOrder, o.updatedAt);
            String status = c.st.statusOf(o);
            if ("collecting".equals(status) || "ready".equals(status)) active++;
            if ("completed".equals(status)) completed = true;
        }
        long feedCreated = 0;
        for (JsonObject f : c.st.list("feed")) feedCreated = Math.max(feedCreated, l(f, "createdAt", 0));
        return o("lastCartUpdate", cart == null ? 0 : cart.updatedAt, "lastOrderUpdate", lastOrder,
                "lastProfileUpdate", c.st.profileUpdates.getOrDefault(owner, 0L), "hasOrders", !orders.isEmpty(),
                "hasCompletedOrders", completed, "activeOrdersCount", active, "lastFeedCreatedAt", feedCreated,
                "lastFeedViewedAt", c.st.feedViewed.getOrDefault(owner, 0L));
    }

    static JsonElement track(Ctx c, JsonObject p) {
        c.st.events.add(o("method", c.method, "device", c.deviceId, "params", p.deepCopy()));
        return v(true);
    }

    // ----- region -----

    static JsonObject geoItem(Ctx c, JsonObject g) {
        JsonObject item = c.v.geoObject(g);
        JsonObject city = c.st.city(l(g, "cityId", 1));
        return put(item, "parentTitle", s(city, "title", ""), "showParent", !s(city, "title", "").equals(s(g, "title")), "parent", null);
    }

    static JsonObject area(Ctx c, long cityId, Double lat, Double lon) {
        JsonObject city = c.st.city(cityId);
        return o("latitude", lat != null ? lat : d(city, "latitude", 0), "longitude", lon != null ? lon : d(city, "longitude", 0),
                "zoomLevel", lat != null ? 14.0 : 10.0, "cityId", l(city, "cityId", 1));
    }

    static long nearestCity(Ctx c, double lat, double lon) {
        long best = l(c.st.city(0), "cityId", 1);
        double bestDist = Double.MAX_VALUE;
        for (JsonObject city : c.st.list("cities")) {
            double dist = ShopMethods.distance(lat, lon, d(city, "latitude", 0), d(city, "longitude", 0));
            if (dist < bestDist) {
                bestDist = dist;
                best = l(city, "cityId", 1);
            }
        }
        return best;
    }

    static JsonElement suggestAddresses(Ctx c, JsonObject p) {
        String q = lower(s(p, "query", ""));
        long cityId = c.cityId(p);
        JsonObject city = c.st.city(cityId);
        JsonArray out = new JsonArray();
        int count = i(p, "count", 10);
        for (JsonObject ph : c.st.pharmaciesIn(cityId)) {
            if (out.size() >= count) break;
            String address = s(ph, "address", "");
            if (!lower(address).contains(q)) continue;
            out.add(o("title", address.contains(",") ? address.substring(address.indexOf(',') + 1).trim() : address,
                    "subtitle", s(city, "title", ""), "fullTitle", address, "latitude", d(ph, "latitude", 0),
                    "longitude", d(ph, "longitude", 0), "type", "house", "rectangle", null));
        }
        for (JsonElement e : a(c.st.data, "streets")) {
            if (out.size() >= count) break;
            String street = e.getAsString();
            if (!lower(street).contains(q)) continue;
            out.add(o("title", street, "subtitle", s(city, "title", ""), "fullTitle", s(city, "title", "") + ", " + street,
                    "latitude", d(city, "latitude", 0), "longitude", d(city, "longitude", 0), "type", "street", "rectangle", null));
        }
        return out;
    }

    // ----- products -----

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).trim();
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, page) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static JsonObject product(Ctx c, JsonObject p) {
        JsonObject prod = c.st.product(l(p, "productId", l(p, "id", 0)));
        if (prod == null) throw new RpcException(404, "Товар не найден");
        return prod;
    }

    static long searchCity(Ctx c, JsonObject search, JsonObject p) {
        long id = search == null ? 0 : l(search, "cityId", 0);
        return id > 0 && c.st.cityExists(id) ? id : c.cityId(p);
    }

    static long valueId(long propertyId, String title) {
        return propertyId * 1_000_000L + Math.abs((long) String.valueOf(title).hashCode()) % 1_000_000L;
    }

    /** The property of a [valueId] (its high part). */
    static long propertyOf(long valueId) {
        return valueId / 1_000_000L;
    }

    static boolean matches(Ctx c, JsonObject prod, String q) {
        if (q.isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"title", "subtitle", "activeSubstance", "producer", "alias"}) text.append(' ').append(lower(s(prod, k)));
        for (JsonElement e : a(prod, "diseases")) text.append(' ').append(lower(e.getAsString()));
        JsonObject cat = c.st.category(l(prod, "categoryId", 0));
        if (cat != null) text.append(' ').append(lower(s(cat, "title")));
        for (JsonElement e : a(prod, "barcodes")) text.append(' ').append(e.getAsString());
        for (String word : q.split("\\s+")) if (!text.toString().contains(word)) return false;
        return true;
    }

    /** [search] (none: an empty one) in the cart the request names (its cartId) where the search names none. */
    static JsonObject inCart(JsonObject search, JsonObject p) {
        JsonObject s = search == null ? new JsonObject() : search;
        if (!has(s, "cartId") && has(p, "cartId")) s.add("cartId", p.get("cartId"));
        return s;
    }

    /** The offers of [prod] that a search counts: its city's, at its pharmacyIds, and in its cart's context (cartId). */
    static List<JsonObject> offers(Ctx c, JsonObject s, JsonObject prod) {
        long cityId = searchCity(c, s, s);
        List<JsonObject> offers = c.st.offersIn(prod, cityId);
        Store.Cart cart = c.st.cart(Json.s(s, "cartId"));
        Set<Long> at = !longs(s, "pharmacyIds").isEmpty() ? new LinkedHashSet<>(longs(s, "pharmacyIds"))
                : cart != null && cart.cityId == cityId ? Views.ids(c.v.contextPharmacies(cart)) : null;
        if (at != null) offers.removeIf(of -> !at.contains(l(of, "pharmacyId", 0)));
        return offers;
    }

    static double minPrice(List<JsonObject> offers) {
        return offers.stream().mapToDouble(of -> d(of, "price", 0)).min().orElse(0);
    }

    static double maxPrice(List<JsonObject> offers) {
        return offers.stream().mapToDouble(of -> d(of, "price", 0)).max().orElse(0);
    }

    /** Products matching an ApiProductSearch. */
    static List<JsonObject> search(Ctx c, JsonObject s) {
        long cityId = searchCity(c, s, s);
        String q = lower(Json.s(s, "query", ""));
        Set<Long> ids = has(s, "productIds") ? new LinkedHashSet<>(longs(s, "productIds")) : null;
        Set<Long> cats = new LinkedHashSet<>();
        if (has(s, "categoryId")) cats.addAll(c.st.categoryTree(l(s, "categoryId", 0)));
        for (Long id : longs(s, "categoryIds")) cats.addAll(c.st.categoryTree(id));
        Set<Long> filterCats = new LinkedHashSet<>();
        for (Long id : longs(s, "filterCategoryIds")) filterCats.addAll(c.st.categoryTree(id));
        Set<Long> trades = new LinkedHashSet<>(longs(s, "tradeIds"));
        if (has(s, "tradeId")) trades.add(l(s, "tradeId", 0));
        // Chosen property values: any of one property's, and every property chosen.
        Map<Long, Set<Long>> values = new LinkedHashMap<>();
        for (Long v : longs(s, "propertyValueIds")) values.computeIfAbsent(propertyOf(v), k -> new LinkedHashSet<>()).add(v);
        Set<Long> excludedValues = new LinkedHashSet<>(longs(s, "excludePropertyValueIds"));
        // A subcategory's list: its merged property values, any of them.
        Set<Long> merged = new LinkedHashSet<>(longs(s, "mergedPropertyIds"));
        boolean showDisabled = b(s, "showDisabled", true);
        Long priceMin = lOrNull(s, "priceMin"), priceMax = lOrNull(s, "priceMax");
        JsonObject analogOf = has(s, "analogProductId") ? c.st.product(l(s, "analogProductId", 0)) : null;
        Long exclude = lOrNull(s, "excludeProductId");
        Set<Long> favorites = c.st.setOf(c.st.favorites, c.owner());
        Set<Long> ordered = new LinkedHashSet<>();
        for (Store.Order o : c.st.ordersOf(c.owner())) ordered.addAll(o.items.keySet());
        Set<Long> promoProducts = null;
        if (has(s, "promotionId")) {
            JsonObject pr = c.st.find("promotions", "promotionId", l(s, "promotionId", 0));
            promoProducts = new LinkedHashSet<>(pr == null ? List.of() : longs(pr, "productIds"));
        }
        List<JsonObject> out = new ArrayList<>();
        // Each found product's counted offers, for the sorting below.
        Map<JsonObject, List<JsonObject>> offersOf = new IdentityHashMap<>();
        for (JsonObject prod : c.st.list("products")) {
            long id = l(prod, "productId", 0);
            if (ids != null && !ids.contains(id)) continue;
            if (exclude != null && exclude == id) continue;
            if (!cats.isEmpty() && !cats.contains(l(prod, "categoryId", 0))) continue;
            if (!filterCats.isEmpty() && !filterCats.contains(l(prod, "categoryId", 0))) continue;
            if (!trades.isEmpty() && !trades.contains(l(prod, "tradeId", -1))) continue;
            if (analogOf != null && (id == l(analogOf, "productId", 0) || s(analogOf, "activeSubstance") == null
                    || !s(analogOf, "activeSubstance").equals(s(prod, "activeSubstance")))) continue;
            if (!matches(c, prod, q)) continue;
            long producerValue = valueId(PROP_PRODUCER, s(prod, "producer")), countryValue = valueId(PROP_COUNTRY, s(prod, "country"));
            long substanceValue = valueId(PROP_SUBSTANCE, s(prod, "activeSubstance"));
            if (values.values().stream().anyMatch(vs -> !vs.contains(producerValue) && !vs.contains(countryValue) && !vs.contains(substanceValue))) continue;
            if (excludedValues.contains(producerValue) || excludedValues.contains(countryValue) || excludedValues.contains(substanceValue)) continue;
            if (!merged.isEmpty() && !merged.contains(producerValue) && !merged.contains(countryValue) && !merged.contains(substanceValue)) continue;
            if (b(s, "isFavorite", false) && !favorites.contains(id)) continue;
            if (b(s, "isOrdered", false) && !ordered.contains(id)) continue;
            if (promoProducts != null && !promoProducts.contains(id)) continue;
            if (has(s, "hasRecipe") && b(s, "hasRecipe", false) != b(prod, "hasRecipe", false)) continue;
            if (b(s, "isPopular", false) && !has(prod, "tags")) continue;
            List<JsonObject> offers = offers(c, s, prod);
            if (!showDisabled && offers.isEmpty()) continue;
            if (b(s, "withPickup", false) && offers.isEmpty()) continue;
            if (b(s, "withDelivery", false) && (offers.isEmpty() || !c.v.deliveryPossible(cityId))) continue;
            double min = minPrice(offers);
            if (priceMin != null && (min == 0 || min < priceMin)) continue;
            if (priceMax != null && (min == 0 || min > priceMax)) continue;
            offersOf.put(prod, offers);
            out.add(prod);
        }
        String sorting = Json.s(s, "sorting", "");
        boolean asc = b(s, "sortingIsAsc", true);
        Comparator<JsonObject> cmp = switch (sorting) {
            case "price", "minPrice" -> Comparator.comparingDouble(prod -> {
                double m = minPrice(offersOf.get(prod));
                return m == 0 ? Double.MAX_VALUE : m;
            });
            case "title", "name", "alphabet" -> Comparator.comparing(prod -> lower(Json.s(prod, "title")));
            case "rating" -> Comparator.comparingDouble(prod -> d(prod, "reviewRating", 0));
            default -> null;
        };
        if (cmp != null) out.sort(asc ? cmp : cmp.reversed());
        // Available products first, as a shop would list them.
        out.sort(Comparator.comparing(prod -> offersOf.get(prod).isEmpty()));
        return out;
    }

    static JsonElement filters(Ctx c, JsonObject p) {
        JsonObject search = inCart(obj(p, "search"), p);
        long cityId = searchCity(c, search, p);
        // Facets come from the list's own search (a producer's page: its products), counts from the selected one.
        List<JsonObject> all = search(c, search);
        JsonObject selected = obj(p, "searchSelected");
        JsonObject chosen = selected != null ? inCart(selected, p) : search;
        List<JsonObject> found = search(c, chosen);
        double min = 0, max = 0, tmin = 0, tmax = 0;
        int pickup = 0, delivery = 0, recipe = 0;
        for (JsonObject prod : found) {
            List<JsonObject> offers = offers(c, chosen, prod);
            double m = minPrice(offers), x = maxPrice(offers);
            if (m > 0) {
                min = min == 0 ? m : Math.min(min, m);
                max = Math.max(max, x);
                pickup++;
                if (c.v.deliveryPossible(cityId)) delivery++;
            }
            if (b(prod, "hasRecipe", false)) recipe++;
        }
        for (JsonObject prod : all) {
            List<JsonObject> offers = offers(c, search, prod);
            double m = minPrice(offers), x = maxPrice(offers);
            if (m > 0) {
                tmin = tmin == 0 ? m : Math.min(tmin, m);
                tmax = Math.max(tmax, x);
            }
        }
        // Categories likewise: one stays open while the other choices leave a product in it (the list's own categoryIds kept).
        JsonObject otherCategories = chosen.deepCopy();
        otherCategories.add("categoryIds", arr(longs(search, "categoryIds")));
        Set<Long> foundIds = new LinkedHashSet<>();
        for (JsonObject prod : search(c, otherCategories)) foundIds.add(l(prod, "productId", 0));
        Map<String, JsonArray> props = new LinkedHashMap<>();
        Map<String, Set<String>> seen = new LinkedHashMap<>();
        // A value stays open while the other properties' choices leave a product with it: one property's values add up.
        Map<Long, List<JsonObject>> open = new LinkedHashMap<>();
        for (JsonObject prod : all) {
            for (Object[] pr : new Object[][]{{PROP_PRODUCER, "producer", "Производитель"}, {PROP_COUNTRY, "country", "Страна"}}) {
                String title = s(prod, (String) pr[1]);
                if (title == null || !seen.computeIfAbsent((String) pr[2], k -> new LinkedHashSet<>()).add(title)) continue;
                long propertyId = (Long) pr[0];
                boolean disabled = true;
                List<JsonObject> others = open.computeIfAbsent(propertyId, id -> {
                    JsonObject without = chosen.deepCopy();
                    JsonArray kept = new JsonArray();
                    for (Long v : longs(chosen, "propertyValueIds")) if (propertyOf(v) != id) kept.add(v);
                    without.add("propertyValueIds", kept);
                    return search(c, without);
                });
                for (JsonObject f : others) if (title.equals(s(f, (String) pr[1]))) disabled = false;
                props.computeIfAbsent((String) pr[2], k -> new JsonArray()).add(o("propertyId", propertyId,
                        "propertyValueId", valueId(propertyId, title), "propertyValueIds", null, "title", title,
                        "alias", title.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "-"), "isDisabled", disabled, "id", valueId(propertyId, title)));
            }
        }
        JsonArray properties = new JsonArray();
        props.forEach((title, vals) -> properties.add(o("propertyId", title.equals("Страна") ? PROP_COUNTRY : PROP_PRODUCER,
                "title", title, "values", vals)));
        Map<Long, Boolean> cats = new LinkedHashMap<>();
        for (JsonObject prod : all) cats.merge(l(prod, "categoryId", 0), foundIds.contains(l(prod, "productId", 0)), Boolean::logicalOr);
        JsonArray categories = new JsonArray();
        cats.forEach((id, any) -> {
            JsonObject cat = c.st.category(id);
            if (cat != null) categories.add(o("categoryId", id, "title", s(cat, "title", ""), "alias", s(cat, "alias", ""),
                    "isDisabled", !any, "id", id));
        });
        return o("count", found.size(), "countDelivery", delivery, "countPickup", pickup, "minPrice", (int) Math.floor(min),
                "maxPrice", (int) Math.ceil(max), "totalMinPrice", (int) Math.floor(tmin), "totalMaxPrice", (int) Math.ceil(tmax),
                "mainProperties", new JsonArray(), "properties", properties, "categories", categories, "countRecipe", recipe);
    }

    static JsonElement instructionFields(Ctx c) {
        Map<String, String> titles = new LinkedHashMap<>();
        titles.put("indications", "Показания");
        titles.put("dosage", "Способ применения и дозы");
        titles.put("contraindications", "Противопоказания");
        JsonArray results = new JsonArray();
        titles.forEach((alias, title) -> results.add(o("alias", alias, "key", alias, "value", title)));
        return o("order", arr(new ArrayList<>(titles.keySet())), "results", results);
    }

    static JsonElement autocomplete(Ctx c, JsonObject p) {
        String q = lower(s(p, "query", ""));
        long cityId = c.cityId(p);
        List<JsonObject> found = q.isEmpty() ? new ArrayList<>() : search(c, o("query", q, "cityId", cityId));
        JsonArray suggests = new JsonArray(), trades = new JsonArray(), producers = new JsonArray(), categories = new JsonArray();
        Set<String> producerSeen = new LinkedHashSet<>();
        Set<Long> catSeen = new LinkedHashSet<>();
        List<Long> ids = new ArrayList<>();
        for (JsonObject prod : found) {
            long id = l(prod, "productId", 0);
            ids.add(id);
            JsonObject trade = c.v.propertyValue(l(prod, "tradeId", id), 1, s(prod, "title"));
            trades.add(trade);
            suggests.add(o("title", s(prod, "title", ""), "trade", trade, "productIds", arr(id), "query", s(prod, "title", "")));
            String producer = s(prod, "producer");
            if (producer != null && producerSeen.add(producer)) producers.add(c.v.propertyValue(valueId(PROP_PRODUCER, producer), PROP_PRODUCER, producer));
            long catId = l(prod, "categoryId", 0);
            JsonObject cat = c.st.category(catId);
            if (cat != null && catSeen.add(catId)) categories.add(o("category", c.v.category(cat, false), "imageInfo", c.v.imageInfo(s(cat, "image"))));
        }
        JsonArray products = c.v.summaries(found.size() > 5 ? found.subList(0, 5) : found, cityId, c.owner());
        return o("promoProduct", null, "suggests", suggests, "suggestsV2", suggests.deepCopy(), "trades", trades,
                "categories", categories, "producers", producers, "products", products,
                "title", q, "trade", null, "productIds", arr(ids), "query", q);
    }

    static JsonElement tagged(Ctx c, JsonObject p, String tag) {
        long cityId = c.cityId(p);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject prod : c.st.list("products")) {
            boolean tagged = false;
            for (JsonElement t : a(prod, "tags")) tagged |= tag.equals(t.getAsString());
            if (tagged && !c.st.offersIn(prod, cityId).isEmpty()) out.add(prod);
        }
        return c.v.summaries(out, cityId, c.owner(), c.st.cart(s(p, "cartId")));
    }

    static JsonElement popularNotInCart(Ctx c, JsonObject p) {
        long cityId = c.cityId(p);
        Store.Cart cart = c.st.cart(s(p, "cartId"));
        if (cart == null) cart = c.st.cart(c.st.ownerCarts.get(c.owner()));
        Set<Long> inCart = cart == null ? Set.of() : cart.items.keySet();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject prod : c.st.list("products")) {
            if (!inCart.contains(l(prod, "productId", 0)) && !c.st.offersIn(prod, cityId).isEmpty()) out.add(prod);
        }
        out.sort(Comparator.comparingInt(prod -> -c.st.offersIn(prod, cityId).size()));
        return c.v.summaries(out.size() > 6 ? out.subList(0, 6) : out, cityId, c.owner(), c.st.cart(s(p, "cartId")));
    }

    static JsonElement meta(Ctx c, JsonObject p) {
        String url = s(p, "url", "");
        long cityId = c.cityId(p);
        String path = url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("[?#].*$", "");
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        JsonObject meta = o("alt", null, "category", null, "disclaimer", null, "isAdsEnabled", false, "metaDescription", null,
                "metaKeywords", null, "objectAlias", null, "objectClass", "", "objectId", null, "objectImage", null,
                "objectTitle", null, "objectType", null, "pageHeader", "", "pageTitle", "", "plainLinks", new JsonArray(),
                "product", null, "productSearch", null, "propertyValue", null, "robots", null, "seoTradeHasReviewsPage", false,
                "seoTradeReviews", new JsonArray(), "seoTradeReviewsAvg", null, "seoTradeReviewsCount", null,
                "subCategories", new JsonArray(), "tradeActiveSubstances", new JsonArray(), "tradeAnalogsSearch", null,
                "metaDetailId", 0);
        if (parts.length >= 2 && (parts[0].equals("catalog") || parts[0].equals("category"))) {
            JsonObject cat = c.st.categoryByAlias(parts[parts.length - 1]);
            if (cat == null) throw new RpcException(404, "Страница не найдена");
            JsonArray subs = new JsonArray();
            for (JsonObject child : c.st.childCategories(l(cat, "categoryId", 0))) subs.add(o("value", s(child, "alias"), "title", s(child, "title")));
            return put(meta, "category", c.v.category(cat, true), "objectAlias", s(cat, "alias"), "objectClass", "category",
                    "objectId", l(cat, "categoryId", 0), "objectTitle", s(cat, "title"), "objectType", "category",
                    "pageHeader", s(cat, "title", ""), "pageTitle", s(cat, "title", ""), "subCategories", subs,
                    "productSearch", o("categoryId", l(cat, "categoryId", 0), "cityId", cityId, "withChildCategories", true));
        }
        if (parts.length >= 2 && parts[0].equals("product")) {
            String last = parts[parts.length - 1];
            JsonObject prod = null;
            try {
                prod = c.st.product(Long.parseLong(last.substring(last.lastIndexOf('-') + 1)));
            } catch (RuntimeException ignored) {
                for (JsonObject q : c.st.list("products")) if (last.equals(s(q, "alias"))) prod = q;
            }
            if (prod == null) throw new RpcException(404, "Страница не найдена");
            return put(meta, "product", c.v.product(prod, cityId, c.owner()), "objectAlias", s(prod, "alias"), "objectClass", "product",
                    "objectId", l(prod, "productId", 0), "objectTitle", s(prod, "title"), "objectType", "product",
                    "pageHeader", s(prod, "title", ""), "pageTitle", s(prod, "title", ""),
                    "tradeAnalogsSearch", o("analogProductId", l(prod, "productId", 0), "cityId", cityId));
        }
        if (parts.length >= 2 && parts[0].equals("list")) {
            // A list the site names by its path under /list/: its products.
            for (JsonObject list : c.st.list("lists")) {
                if (!parts[1].equals(s(list, "alias"))) continue;
                return put(meta, "objectAlias", parts[1], "objectClass", "list", "objectTitle", s(list, "title"),
                        "pageHeader", s(list, "title", ""), "pageTitle", s(list, "title", ""),
                        "productSearch", o("productIds", a(list, "productIds").deepCopy(), "cityId", cityId));
            }
            throw new RpcException(404, "Страница не найдена");
        }
        if (parts.length >= 2 && PROPERTY_PAGES.containsValue(parts[0])) {
            // A producer's or an active substance's page: the products that have that value.
            long propertyId = parts[0].equals(PROPERTY_PAGES.get(PROP_PRODUCER)) ? PROP_PRODUCER : PROP_SUBSTANCE;
            for (JsonObject prod : c.st.list("products")) {
                String title = s(prod, propertyId == PROP_PRODUCER ? "producer" : "activeSubstance");
                JsonObject value = c.v.propertyValue(valueId(propertyId, title), propertyId, title);
                if (value == null || !parts[1].equals(s(value, "alias"))) continue;
                return put(meta, "propertyValue", value, "objectAlias", parts[1], "objectClass", "propertyValue",
                        "objectTitle", title, "pageHeader", title, "pageTitle", title,
                        "productSearch", o("propertyValueIds", arr(l(value, "propertyValueId", 0)), "cityId", cityId));
            }
            throw new RpcException(404, "Страница не найдена");
        }
        if (parts.length >= 1 && parts[0].equals("search")) {
            String q = url.contains("q=") ? java.net.URLDecoder.decode(url.substring(url.indexOf("q=") + 2).replaceFirst("&.*$", ""), java.nio.charset.StandardCharsets.UTF_8) : "";
            return put(meta, "objectClass", "search", "pageHeader", q, "pageTitle", q, "productSearch", o("query", q, "cityId", cityId));
        }
        throw new RpcException(404, "Страница не найдена");
    }

    // ----- content -----

    static JsonObject promotion(Ctx c, JsonObject pr) {
        return o("promotionId", l(pr, "promotionId", 0), "title", s(pr, "title", ""), "titleShort", s(pr, "titleShort"),
                "alias", s(pr, "alias", ""), "startDate", s(pr, "startDate", ""), "endDate", s(pr, "endDate", ""),
                "partner", c.v.partnerSummary(c.st.partner(l(pr, "partnerId", 0))), "description", s(pr, "description", ""),
                "image", s(pr, "image", ""), "productIds", a(pr, "productIds").deepCopy());
    }

    static JsonElement partnerById(Ctx c, JsonObject p) {
        JsonObject partner = c.st.partner(l(p, "id", l(p, "partnerId", 0)));
        if (partner == null) throw new RpcException(404, "Партнёр не найден");
        return c.v.partner(partner);
    }

    static JsonObject kit(Ctx c, JsonObject k, long cityId) {
        List<JsonObject> products = c.v.productsByIds(longs(k, "productIds"));
        double min = 0, max = 0;
        boolean available = false;
        for (JsonObject prod : products) {
            double m = c.st.minPrice(prod, cityId);
            if (m > 0) {
                available = true;
                min += m;
                max += c.st.maxPrice(prod, cityId);
            }
        }
        JsonArray blocks = new JsonArray();
        for (JsonObject b : objects(a(k, "blocks"))) {
            blocks.add(o("title", s(b, "title", ""), "description", s(b, "description", ""), "productIds", a(b, "productIds").deepCopy()));
        }
        String image = s(k, "image", "");
        return o("id", l(k, "id", 0), "title", s(k, "title", ""), "category", c.v.category(c.st.category(l(k, "categoryId", 1)), false),
                "content", s(k, "content"), "isAvailable", available, "urlShare", s(k, "urlShare", ""), "image", image,
                "imageBig", image, "imageDesktop", image, "imageMedium", image, "minPrice", min, "maxPrice", max,
                "url", s(k, "url", ""), "products", c.v.summaries(products, cityId, c.owner()), "blocks", blocks);
    }

    static JsonObject announce(Ctx c, JsonObject an, long cityId) {
        List<JsonObject> products = c.v.productsByIds(longs(an, "productIds"));
        return o("announceId", l(an, "announceId", 0), "orderNumber", has(an, "orderNumber") ? i(an, "orderNumber", 0) : null,
                "title", s(an, "title"), "description", s(an, "description"), "image", s(an, "image"),
                "imageLink", s(an, "imageLink"), "actionText", s(an, "actionText", ""), "actionLink", s(an, "actionLink", ""),
                "products", products.isEmpty() ? null : c.v.summaries(products, cityId, c.owner()),
                "isAds", b(an, "isAds", false), "legalInfo", null);
    }

    static JsonArray feedbackErrors(JsonObject p) {
        JsonObject form = obj(p, "formData");
        JsonArray errors = new JsonArray();
        if (form == null || s(form, "content", "").isBlank()) {
            errors.add(o("error", "Введите текст сообщения", "field", "content", "constraint", null));
        }
        String email = form == null ? null : s(form, "email");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(o("error", "Неверный адрес почты", "field", "email", "constraint", null));
        }
        return errors;
    }
}
