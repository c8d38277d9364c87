// Stand-in for the app's JSON-RPC backend: sign-in, profile, favourites, loyalty cards,
// reminders, prescriptions and reviews (auth.*, profile.*, discount.*, reminders.*,
// prescriptions.*, reviews.*, pharmacyreviews.*).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Ctx;
import stubs.backend.BackendServer.Method;
import stubs.backend.BackendServer.RpcException;

import static stubs.backend.Json.*;

final class AccountMethods {
    private AccountMethods() {
    }

    static final int CODE_REQUEST_LIMIT = 5;

    /** Where a phone confirms a MobileID token (BackendServer serves it: /mobileid/TOKEN). */
    static String mobileIdBase = "http://127.0.0.1/mobileid/";

    static void register(Map<String, Method> m) {
        // sign-in
        m.put("auth.GetCode", AccountMethods::getCode);
        m.put("auth.GetCodeByCall", AccountMethods::getCode);
        m.put("auth.CheckLimits", (c, p) -> {
            String phone = Store.normalizePhone(s(p, "phone"));
            JsonObject u = c.st.userByPhone(phone);
            boolean banned = u != null && b(u, "isBanned", false);
            boolean left = c.st.codeRequests.getOrDefault(phone, 0) < CODE_REQUEST_LIMIT;
            return o("isBanned", banned, "smsAvailable", left && !banned, "callAvailable", left && !banned, "cascadeAvailable", left && !banned);
        });
        m.put("auth.CheckCode", (c, p) -> {
            JsonObject u = checkCode(c, s(p, "phone"), s(p, "code"));
            if (u == null) u = c.st.createUser(s(p, "phone"), "", "", c.cityId(p));
            c.st.codes.remove(Store.normalizePhone(s(p, "phone")));
            return v(signIn(c, u));
        });
        m.put("auth.Login", (c, p) -> {
            String login = s(p, "phone", s(p, "email", ""));
            JsonObject u = login.contains("@") ? c.st.userByEmail(login) : c.st.userByPhone(login);
            if (u == null) throw new RpcException(501, "Пользователь не найден");
            if (!has(u, "password") || !s(u, "password").equals(s(p, "password"))) throw new RpcException(506, "Неверный пароль");
            return v(signIn(c, u));
        });
        m.put("auth.Register", (c, p) -> {
            String phone = s(p, "phone", "");
            JsonObject existing = checkCode(c, phone, s(p, "code"));
            if (existing != null && !s(existing, "name", "").isEmpty()) throw new RpcException(409, "Номер уже зарегистрирован");
            JsonArray errors = registerErrors(c, s(p, "email", ""), phone, s(p, "name", ""));
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            JsonObject u = existing != null ? existing : c.st.createUser(phone, "", "", c.cityId(p));
            u.addProperty("name", s(p, "name", ""));
            u.addProperty("email", s(p, "email", ""));
            u.addProperty("cityId", c.cityId(p));
            c.st.codes.remove(Store.normalizePhone(phone));
            return v(signIn(c, u));
        });
        m.put("auth.ValidateRegister", (c, p) -> {
            String email = s(p, "email", ""), phone = s(p, "phone", ""), name = s(p, "name", "");
            boolean validEmail = email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
            boolean validName = name.isEmpty() || name.trim().length() >= 2;
            boolean validPhone = Store.normalizePhone(phone).length() == 11;
            return o("isValid", validEmail && validName && validPhone, "isValidEmail", validEmail, "isValidName", validName, "isValidPhone", validPhone);
        });
        m.put("auth.SetPassword", (c, p) -> {
            String password = s(p, "password", "");
            if (password.length() < 6) throw new RpcException(400, "Пароль слишком короткий", o("password", "Не меньше 6 символов"));
            JsonObject u = c.user;
            if (u == null) {
                String code = s(p, "code", "");
                for (Map.Entry<String, String> e : c.st.codes.entrySet()) if (e.getValue().equals(code)) u = c.st.userByPhone(e.getKey());
                if (u == null) throw new RpcException(506, "Неверный код");
                c.st.codes.remove(Store.normalizePhone(s(u, "phone")));
            }
            u.addProperty("password", password);
            return v(true);
        });
        m.put("auth.GetMobileIDToken", (c, p) -> {
            if (b(obj(c.st.settings(), "auth"), "mobileIDDisabled", false)) throw new RpcException(425, "Mobile ID недоступен");
            String token = c.st.newToken();
            c.st.codes.put("mobileid:" + token, Store.normalizePhone(s(p, "phone")));
            return o("token", token, "url", mobileIdBase + token);
        });
        m.put("auth.CheckMobileIDLogin", (c, p) -> {
            // Once the phone has opened the token's address, the answer is the code that stands for the phone,
            // which the app checks as an entered one (auth.CheckCode, auth.Register).
            String token = s(p, "token", "");
            if (!c.st.mobileIdConfirmed.remove(token)) throw new RpcException(425, "Вход по Mobile ID не подтверждён");
            return v(c.st.issueCode(c.st.codes.remove("mobileid:" + token)));
        });
        m.put("auth.LoginByYandexAccessToken", (c, p) -> outsideLogin(c, p, "yandex"));
        m.put("auth.LoginByVkIDToken", (c, p) -> outsideLogin(c, p, "vk"));
        m.put("auth.LoginByTinkoffAccessToken", (c, p) -> outsideLogin(c, p, "tinkoff"));

        // profile
        m.put("profile.Get", (c, p) -> c.v.profile(c.user, c.owner()));
        m.put("profile.Update", (c, p) -> {
            JsonObject u = c.requireUser();
            JsonObject data = obj(p, "data");
            if (data == null) data = obj(p, "profile");
            if (data == null) data = p;
            // A name or an e-mail the update names passes the checks a registration's does.
            JsonArray errors = new JsonArray();
            for (JsonElement e : registerErrors(c, s(data, "email", ""), s(u, "phone", ""), s(data, "name", ""))) {
                if (has(data, s(e.getAsJsonObject(), "field"))) errors.add(e);
            }
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            for (String k : new String[]{"name", "email", "addressHome", "addressWork", "androidFcmToken", "huaweiHmsToken", "birthDate", "gender"}) {
                if (has(data, k)) u.add(k, data.get(k));
            }
            if (has(data, "cityId") && c.st.cityExists(l(data, "cityId", 0))) u.addProperty("cityId", l(data, "cityId", 0));
            if (has(data, "subscriptions")) {
                // The flags the update names change; the others stay as the user set them.
                JsonObject subscriptions = c.v.subscriptions(obj(u, "subscriptions"));
                obj(data, "subscriptions").entrySet().forEach(e -> subscriptions.add(e.getKey(), e.getValue()));
                u.add("subscriptions", subscriptions);
            }
            c.st.profileUpdates.put(c.owner(), System.currentTimeMillis());
            return c.v.profile(u, c.owner());
        });
        m.put("profile.Logout", (c, p) -> {
            if (c.token != null) c.st.sessions.remove(c.token);
            Store.Cart deviceCart = c.st.cartFor("d:" + c.deviceId, null, 0);
            return o("cartId", deviceCart.id);
        });
        m.put("profile.Delete", (c, p) -> {
            JsonObject u = c.requireUser();
            long id = l(u, "id", 0);
            c.st.sessions.values().removeIf(uid -> uid == id);
            JsonArray users = c.st.data.getAsJsonArray("users");
            for (int k = 0; k < users.size(); k++) {
                if (l(users.get(k).getAsJsonObject(), "id", -1) == id) {
                    users.remove(k);
                    break;
                }
            }
            return v(true);
        });
        m.put("profile.BlockReason", (c, p) -> v(blockReason(c, "blockReason")));
        m.put("profile.BlockReasonForever", (c, p) -> v(blockReason(c, "blockReasonForever")));
        m.put("profile.Licence", (c, p) -> v(c.st.text("licence")));
        m.put("profile.PrivacyAgreement", (c, p) -> v(c.st.text("privacy")));
        m.put("profile.Referral", (c, p) -> {
            JsonObject u = c.requireUser();
            String code = s(u, "referralCode", "FRIEND" + l(u, "id", 0));
            return o("promocode", code, "title", "Приглашайте друзей", "shareText", "Мой промокод " + code + " даёт скидку на первый заказ.",
                    "rules", c.st.text("referralRules"));
        });
        m.put("profile.NewRepliesCounters", (c, p) -> {
            int product = 0, pharmacy = 0;
            if (c.user != null) {
                long uid = l(c.user, "id", 0);
                for (JsonObject r : c.st.list("reviews")) {
                    if (l(r, "userId", 0) != uid) continue;
                    for (JsonObject cm : c.st.productComments.values()) if (l(cm, "reviewId", 0) == l(r, "reviewId", -1) && l(cm, "siteUserId", 0) != uid) product++;
                }
                for (JsonObject r : c.st.list("pharmacyReviews")) {
                    if (l(r, "userId", 0) != uid) continue;
                    for (JsonObject cm : c.st.pharmacyComments.values()) if (l(cm, "reviewId", 0) == l(r, "reviewId", -1) && l(cm, "siteUserId", 0) != uid) pharmacy++;
                }
            }
            return o("articleComments", 0, "pharmacyReviews", pharmacy, "productReviews", product, "total", product + pharmacy);
        });
        m.put("profile.TrackDeviceToken", CatalogMethods::track);

        // favourites
        m.put("profile.FavoriteProducts", (c, p) -> {
            JsonObject search = obj(p, "search");
            long cityId = CatalogMethods.searchCity(c, search, p);
            List<JsonObject> list = c.v.productsByIds(new ArrayList<>(c.st.setOf(c.st.favorites, c.owner())));
            java.util.Collections.reverse(list);
            return c.v.summaries(CatalogMethods.page(list, i(p, "page", 0), i(p, "pageSize", 0)), cityId, c.owner(), c.st.cart(s(search, "cartId")));
        });
        m.put("profile.FavoriteProductIds", (c, p) -> arr(c.st.setOf(c.st.favorites, c.owner())));
        m.put("profile.FavoritesAdd", (c, p) -> favorite(c, p, true));
        m.put("profile.FavoritesRemove", (c, p) -> favorite(c, p, false));
        m.put("profile.FavoritePharmacies", (c, p) -> {
            JsonArray out = new JsonArray();
            long cityId = c.cityId(p);
            c.st.favoritePharmacies.getOrDefault(c.owner(), new LinkedHashMap<>()).forEach((id, pickupOnly) -> {
                JsonObject ph = c.st.pharmacy(id);
                if (ph != null && l(ph, "cityId", 1) == cityId) out.add(c.v.favoritePharmacy(ph, c.owner(), pickupOnly));
            });
            return out;
        });
        m.put("profile.SetFavoritePharmacyOptions", (c, p) -> {
            long id = l(p, "pharmacyId", 0);
            if (c.st.pharmacy(id) == null) throw new RpcException(404, "Аптека не найдена");
            JsonObject options = obj(p, "options");
            LinkedHashMap<Long, Boolean> fav = c.st.favoritePharmacies.computeIfAbsent(c.owner(), k -> new LinkedHashMap<>());
            if (options != null && options.has("pickupOnly") && !options.get("pickupOnly").isJsonNull()) fav.put(id, b(options, "pickupOnly", false));
            else if (fav.containsKey(id)) fav.remove(id);
            else fav.put(id, false);
            return v(true);
        });
        m.put("profile.SubscriptionProductIds", (c, p) -> arr(c.st.setOf(c.st.subscriptions, c.owner())));
        m.put("products.Subscribe", (c, p) -> {
            long id = subscriptionProduct(c, p);
            // The arrival is told by e-mail, of a product the region has none of.
            if (s(c.user, "email", "").isBlank()) throw new RpcException(412, "Укажите адрес почты");
            if (!c.st.offersIn(c.st.product(id), c.cityId(p)).isEmpty()) throw new RpcException(422, "Товар уже есть в наличии");
            if (!c.st.setOf(c.st.subscriptions, c.owner()).add(id)) throw new RpcException(409, "Подписка уже оформлена");
            return v(true);
        });
        m.put("products.Unsubscribe", (c, p) -> {
            if (!c.st.setOf(c.st.subscriptions, c.owner()).remove(subscriptionProduct(c, p))) throw new RpcException(404, "Подписка не найдена");
            return v(true);
        });

        // loyalty cards
        m.put("discount.GetCards", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : cards(c)) out.add(card(c, card));
            return out;
        });
        m.put("discount.Partners", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject partner : c.st.list("partners")) out.add(c.v.partnerSummary(partner));
            return out;
        });
        m.put("discount.ValidateCard", (c, p) -> {
            JsonArray errors = cardErrors(c, obj(p, "formData"));
            return errors;
        });
        m.put("discount.SaveCard", (c, p) -> {
            JsonObject u = c.requireUser();
            JsonObject form = obj(p, "formData");
            JsonArray errors = cardErrors(c, form);
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            JsonObject partner = partnerByTitle(c, s(form, "title"));
            JsonObject card = o("id", c.st.newId(), "userId", l(u, "id", 0), "partnerId", partner == null ? null : l(partner, "partnerId", 0),
                    "code", s(form, "code", ""), "codeType", s(form, "codeType", "ean13"), "title", s(form, "title", "Карта"));
            c.st.data.getAsJsonArray("discountCards").add(card);
            return card(c, card);
        });
        m.put("discount.DeleteCard", (c, p) -> {
            long id = l(p, "id", 0);
            JsonArray all = c.st.data.getAsJsonArray("discountCards");
            for (int k = 0; all != null && k < all.size(); k++) {
                JsonObject card = all.get(k).getAsJsonObject();
                if (l(card, "id", -1) == id && c.user != null && l(card, "userId", -1) == l(c.user, "id", 0)) {
                    all.remove(k);
                    return v(true);
                }
            }
            throw new RpcException(404, "Карта не найдена");
        });
        m.put("discount.Transactions", (c, p) -> {
            JsonObject u = c.requireUser();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : c.st.list("bonusTransactions")) if (l(t, "userId", 0) == l(u, "id", 0)) list.add(t);
            list.sort((x, y) -> s(y, "date", "").compareTo(s(x, "date", "")));
            JsonArray out = new JsonArray();
            for (JsonObject t : CatalogMethods.page(list, i(p, "page", 0), i(p, "pageSize", 20))) {
                out.add(o("amount", d(t, "amount", 0), "date", s(t, "date"), "isIncome", b(t, "isIncome", true),
                        "isWaiting", b(t, "isWaiting", false), "label", s(t, "label", "")));
            }
            return out;
        });
        m.put("discount.Bonuses", (c, p) -> {
            JsonObject u = c.requireUser();
            int balance = i(u, "bonuses", 0);
            return balance == 0 ? new JsonArray() : arr(o("amount", balance, "expiredAt", bonusesBurnAt(c, p)));
        });
        m.put("discount.Counters", (c, p) -> {
            JsonObject u = c.requireUser();
            int count = 0, referralBonuses = 0;
            for (JsonObject t : c.st.list("bonusTransactions")) {
                if (l(t, "userId", 0) != l(u, "id", 0)) continue;
                count++;
                // The bonuses for invited friends: the user's income transactions marked referral.
                if (b(t, "referral", false) && b(t, "isIncome", true)) referralBonuses += (int) d(t, "amount", 0);
            }
            int balance = i(u, "bonuses", 0);
            return o("balance", balance, "transactionsCount", count, "maxAmount", 0.3f * 10000, "bonusesMinOrderAmount", 0,
                    "promocodeMinOrderAmount", 500, "minOrderAmount", 0, "hasReferralOrders", false,
                    "isPromocodeApplicable", c.st.ordersOf(c.owner()).isEmpty(), "referralBonuses", referralBonuses,
                    "expiringAmount", balance, "expiringAt", bonusesBurnAt(c, p));
        });

        // reminders
        m.put("reminders.Get", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : reminders(c).values()) out.add(reminder(c, r));
            return out;
        });
        m.put("reminders.GetById", (c, p) -> reminder(c, ownReminder(c, l(p, "id", l(p, "productReminderId", 0)))));
        m.put("reminders.Add", (c, p) -> {
            JsonObject form = reminderForm(c, p);
            JsonArray errors = reminderErrors(c, form);
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            long id = c.st.newId();
            form.addProperty("productReminderId", id);
            form.add("scheduleProgress", new JsonArray());
            reminders(c).put(id, form);
            return reminder(c, form);
        });
        m.put("reminders.Update", (c, p) -> {
            JsonObject form = reminderForm(c, p);
            JsonObject old = ownReminder(c, l(form, "productReminderId", l(p, "id", 0)));
            JsonArray errors = reminderErrors(c, form);
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            form.addProperty("productReminderId", l(old, "productReminderId", 0));
            form.add("scheduleProgress", a(old, "scheduleProgress"));
            reminders(c).put(l(old, "productReminderId", 0), form);
            return reminder(c, form);
        });
        m.put("reminders.Delete", (c, p) -> {
            JsonObject r = ownReminder(c, l(p, "id", 0));
            reminders(c).remove(l(r, "productReminderId", 0));
            return v(true);
        });
        m.put("reminders.UpdateProgress", (c, p) -> {
            JsonObject form = obj(p, "formData");
            if (form == null) form = p;
            JsonObject r = ownReminder(c, l(form, "productReminderId", l(form, "id", 0)));
            JsonArray progress = a(r, "scheduleProgress");
            for (JsonElement e : a(form, "progressRemove")) {
                JsonObject mark = taken(objects(progress), progressTime(e));
                if (mark == null) continue;
                progress.remove(mark);
                JsonObject notification = obj(r, "notificationSettings");
                if (notification != null) notification.addProperty("currentStocks", d(notification, "currentStocks", 0) + d(mark, "count", 1));
            }
            for (JsonElement e : a(form, "progressAdd")) {
                if (taken(objects(progress), progressTime(e)) != null) continue;
                double count = e.isJsonObject() ? d(e.getAsJsonObject(), "count", 1) : doseCount(r, progressTime(e), c.st.zone(c.cityId(new JsonObject())));
                progress.add(o("completed", true, "count", count, "dateTime", progressTime(e)));
                JsonObject notification = obj(r, "notificationSettings");
                if (notification != null) notification.addProperty("currentStocks", Math.max(0, d(notification, "currentStocks", 0) - count));
            }
            r.add("scheduleProgress", progress);
            return reminder(c, r);
        });
        m.put("reminders.ScheduleAutocomplete", (c, p) -> {
            int n = Math.max(1, Math.min(8, i(p, "frequency", 1)));
            JsonArray out = new JsonArray();
            int span = 14 * 60;
            for (int k = 0; k < n; k++) {
                int minutes = 8 * 60 + (n == 1 ? 0 : span * k / (n - 1));
                out.add(o("time", LocalTime.of(minutes / 60, (minutes % 60) / 30 * 30).toString(), "count", 1.0));
            }
            return out;
        });
        m.put("reminders.MedicationRules", (c, p) -> a(c.st.data, "medicationRules").deepCopy());

        // prescriptions
        m.put("prescriptions.Count", (c, p) -> v(prescriptions(c).size()));
        m.put("prescriptions.Get", (c, p) -> {
            JsonArray out = new JsonArray();
            for (JsonObject pr : CatalogMethods.page(prescriptions(c), i(p, "page", 0), i(p, "pageSize", 30))) {
                JsonObject full = prescription(c, pr, c.cityId(p));
                full.remove("items");
                out.add(full);
            }
            return out;
        });
        m.put("prescriptions.GetById", (c, p) -> {
            long id = l(p, "prescriptionId", l(p, "id", 0));
            String hash = s(p, "hash");
            for (JsonObject pr : c.st.list("prescriptions")) {
                boolean byHash = hash != null && hash.equals(prescriptionHash(pr));
                boolean mine = c.user != null && l(pr, "userId", -1) == l(c.user, "id", 0);
                if (byHash || (l(pr, "prescriptionId", -1) == id && mine)) return prescription(c, pr, c.cityId(p));
            }
            throw new RpcException(404, "Рецепт не найден");
        });
        m.put("prescriptions.GetEmias", (c, p) -> {
            // The app asks by prescription numbers (any user's: the link carries them) and shows one
            // ApiPrescription holding the items of every prescription found.
            Set<String> numbers = new HashSet<>();
            for (JsonElement e : a(p, "prescriptionIds")) numbers.add(e.getAsString());
            JsonObject out = null;
            for (JsonObject pr : c.st.list("prescriptions")) {
                if (!numbers.contains(s(pr, "number", ""))) continue;
                JsonObject one = prescription(c, pr, c.cityId(p));
                if (out == null) out = one;
                else {
                    out.getAsJsonArray("items").addAll(one.getAsJsonArray("items"));
                    out.getAsJsonArray("titles").addAll(one.getAsJsonArray("titles"));
                }
            }
            if (out == null) throw new RpcException(404, "Рецепт не найден");
            return out;
        });

        // reviews
        Reviews products = new Reviews("reviews", false);
        Reviews pharmacies = new Reviews("pharmacyreviews", true);
        products.register(m);
        pharmacies.register(m);
    }

    // ----- sign-in -----

    static JsonElement getCode(Ctx c, JsonObject p) {
        String phone = Store.normalizePhone(s(p, "phone"));
        if (phone.length() != 11) throw new RpcException(400, "Неверный номер телефона", o("phone", "Неверный номер телефона"));
        JsonObject u = c.st.userByPhone(phone);
        if (u != null && b(u, "isBanned", false)) throw new RpcException(506, "Пользователь заблокирован");
        if (b(p, "mustExist", false) && u == null) throw new RpcException(404, "Пользователь не найден");
        if (c.st.codeRequests.getOrDefault(phone, 0) >= CODE_REQUEST_LIMIT) throw new RpcException(504, "Превышено число запросов кода");
        c.st.issueCode(phone);
        return v(true);
    }

    /** Checks the code for the phone; returns the user (null for a new phone). */
    static JsonObject checkCode(Ctx c, String phone, String code) {
        String expected = c.st.expectedCode(phone);
        if (expected == null || code == null || !expected.equals(code.trim())) throw new RpcException(400, "Неверный код");
        return c.st.userByPhone(phone);
    }

    /** Opens a session; the device's cart goes over to the user when the user has none. */
    static String signIn(Ctx c, JsonObject u) {
        String token = c.st.openSession(u);
        String userOwner = "u:" + l(u, "id", 0), deviceOwner = "d:" + c.deviceId;
        String deviceCart = c.st.ownerCarts.get(deviceOwner);
        if (deviceCart != null && !c.st.ownerCarts.containsKey(userOwner)) {
            Store.Cart cart = c.st.cart(deviceCart);
            cart.owner = userOwner;
            c.st.ownerCarts.remove(deviceOwner);
            c.st.ownerCarts.put(userOwner, cart.id);
        }
        c.st.profileUpdates.put(userOwner, System.currentTimeMillis());
        return token;
    }

    static JsonElement outsideLogin(Ctx c, JsonObject p, String provider) {
        String token = s(p, "token", "");
        if (token.isBlank()) throw new RpcException(400, "Пустой токен");
        JsonObject u = null;
        String state = "exists";
        String phone = s(p, "phone", "").isBlank() ? null : s(p, "phone");
        if (phone != null) {
            // The phone step (Yandex): the SMS code auth.GetCode sent to it links the token to that phone's account.
            u = checkCode(c, phone, s(p, "code"));
            c.st.codes.remove(Store.normalizePhone(phone));
            state = "linked";
        }
        if (u == null && phone == null) {
            for (JsonObject cand : c.st.list("users")) if (token.equals(s(cand, provider + "Token"))) u = cand;
            // A Yandex account linked to no user needs a confirmed phone first.
            if (u == null && provider.equals("yandex")) throw new RpcException(501, "Укажите номер телефона");
        }
        if (u == null) {
            u = c.st.createUser(phone == null ? "" : phone, "", "", c.cityId(p));
            JsonObject profile = obj(p, "profile");
            if (profile != null) u.add("registerProfile", profile);
            state = "new_";
        }
        u.addProperty(provider + "Token", token);
        u.addProperty("isSocialLinked", true);
        String apiKey = signIn(c, u);
        return o("apiKey", apiKey, "state", state, "accessToken", token, "externalUserId", provider + ":" + Math.abs(token.hashCode()));
    }

    static JsonArray registerErrors(Ctx c, String email, String phone, String name) {
        JsonArray errors = new JsonArray();
        if (name.trim().length() < 2) errors.add(o("error", "Введите имя", "field", "name", "constraint", null));
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(o("error", "Неверный адрес почты", "field", "email", "constraint", null));
        if (!email.isEmpty()) {
            JsonObject other = c.st.userByEmail(email);
            if (other != null && !Store.normalizePhone(s(other, "phone")).equals(Store.normalizePhone(phone))) {
                errors.add(o("error", "Адрес почты уже занят", "field", "email", "constraint", null));
            }
        }
        return errors;
    }

    // ----- favourites -----

    /** The day the user's bonuses burn: six months on, in the user's city's zone. */
    static String bonusesBurnAt(Ctx c, JsonObject p) {
        return ZonedDateTime.now(c.st.zone(c.cityId(p))).plusMonths(6).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    static JsonElement favorite(Ctx c, JsonObject p, boolean add) {
        long id = l(p, "id", l(p, "productId", 0));
        String type = s(p, "pType", "product");
        if ("pharmacy".equalsIgnoreCase(type)) {
            if (c.st.pharmacy(id) == null) throw new RpcException(404, "Аптека не найдена");
            LinkedHashMap<Long, Boolean> fav = c.st.favoritePharmacies.computeIfAbsent(c.owner(), k -> new LinkedHashMap<>());
            if (add) fav.putIfAbsent(id, false);
            else fav.remove(id);
            return v(true);
        }
        if (c.st.product(id) == null) throw new RpcException(404, "Товар не найден");
        LinkedHashSet<Long> fav = c.st.setOf(c.st.favorites, c.owner());
        if (add) fav.add(id);
        else fav.remove(id);
        return v(true);
    }

    static long subscriptionProduct(Ctx c, JsonObject p) {
        // The app's call sites send the ids under swapped names at times; take whichever is a product.
        for (String k : new String[]{"productId", "cityId", "id"}) {
            long id = l(p, k, 0);
            if (c.st.product(id) != null) return id;
        }
        throw new RpcException(404, "Товар не найден");
    }

    // ----- loyalty cards -----

    static List<JsonObject> cards(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.user == null) return out;
        for (JsonObject card : c.st.list("discountCards")) if (l(card, "userId", -1) == l(c.user, "id", 0)) out.add(card);
        return out;
    }

    /** The reason a signed-in user's orders are blocked (401 for a guest, 501 for a user whose orders are not blocked). */
    static String blockReason(Ctx c, String key) {
        if (!b(c.requireUser(), "isBlockedOrders", false)) throw new RpcException(501, "Пользователь не заблокирован");
        return c.st.text(key);
    }

    static JsonObject partnerByTitle(Ctx c, String title) {
        for (JsonObject partner : c.st.list("partners")) if (title != null && title.equalsIgnoreCase(s(partner, "title"))) return partner;
        return null;
    }

    static JsonObject card(Ctx c, JsonObject card) {
        return c.v.discountCard(card);
    }

    static JsonArray cardErrors(Ctx c, JsonObject form) {
        JsonArray errors = new JsonArray();
        String code = s(form, "code", "").trim();
        JsonObject partner = partnerByTitle(c, s(form, "title", "").trim());
        // The type list checks a typed-in type with no code: a partner's title is a type that exists.
        if (code.isEmpty() && partner != null) throw new RpcException(409, "Карта этого типа уже добавлена");
        if (code.isEmpty()) errors.add(o("error", "required", "field", "code", "constraint", null));
        if (s(form, "title", "").isBlank()) errors.add(o("error", "required", "field", "title", "constraint", null));
        // A partner whose cards are EAN-13 takes a number of 13 digits.
        if (!code.isEmpty() && partner != null && "ean13".equals(s(partner, "cardCodeType"))) {
            String rule = !code.matches("[0-9]+") ? "incorrect" : code.length() < 13 ? "min" : code.length() > 13 ? "max" : null;
            if (rule != null) errors.add(o("error", rule, "field", "code", "constraint", o("min", "13", "max", "13")));
        }
        for (JsonObject card : cards(c)) {
            if (s(card, "code", "").equals(code) && !code.isEmpty()) throw new RpcException(409, "Карта уже добавлена");
        }
        return errors;
    }

    // ----- reminders -----

    static LinkedHashMap<Long, JsonObject> reminders(Ctx c) {
        return c.st.reminders.computeIfAbsent(c.owner(), k -> new LinkedHashMap<>());
    }

    static JsonObject ownReminder(Ctx c, long id) {
        JsonObject r = reminders(c).get(id);
        if (r == null) throw new RpcException(404, "Напоминание не найдено");
        return r;
    }

    /** The reminder form from formData (the app's call sites) or from flat params. */
    static JsonObject reminderForm(Ctx c, JsonObject p) {
        JsonObject f = obj(p, "formData");
        JsonObject out = new JsonObject();
        if (f != null) {
            out.addProperty("productId", l(f, "productId", 0));
            out.add("duration", has(f, "duration") ? f.get("duration") : null);
            out.addProperty("scheduleUsage", i(f, "scheduleUsage", 1));
            out.add("medicationRule", f.get("medicationRule"));
            out.add("notificationSettings", obj(f, "notificationSettings"));
            out.add("schedule", a(f, "schedule"));
            out.addProperty("startAt", s(f, "startAt", ""));
            if (has(f, "productReminderId")) out.addProperty("productReminderId", l(f, "productReminderId", 0));
        } else {
            out.addProperty("productId", l(p, "programProductId", l(p, "productId", 0)));
            out.add("duration", has(p, "times") ? p.get("times") : null);
            out.addProperty("scheduleUsage", i(p, "stockSum", i(p, "period", 1)));
            out.add("medicationRule", p.get("medicationRule"));
            out.add("notificationSettings", obj(p, "notification"));
            out.add("schedule", a(p, "daySchedule"));
            out.addProperty("startAt", s(p, "beginAt", ""));
            if (has(p, "id")) out.addProperty("productReminderId", l(p, "id", 0));
        }
        JsonArray schedule = new JsonArray();
        for (JsonElement e : a(out, "schedule")) {
            if (e.isJsonObject()) {
                schedule.add(o("time", s(e.getAsJsonObject(), "time", "08:00"), "count", d(e.getAsJsonObject(), "count", 1)));
            } else {
                String[] parts = e.getAsString().split("[|;]");
                schedule.add(o("time", parts[0].trim(), "count", parts.length > 1 ? Double.parseDouble(parts[1].trim()) : 1.0));
            }
        }
        out.add("schedule", schedule);
        out.addProperty("frequency", schedule.size());
        String rule = out.has("medicationRule") && !out.get("medicationRule").isJsonNull() ? out.get("medicationRule").getAsString() : "any";
        JsonObject ruleValue = o("value", rule, "title", rule);
        for (JsonObject r : c.st.list("medicationRules")) if (rule.equals(s(r, "value"))) ruleValue = r.deepCopy();
        out.add("medicationRule", ruleValue);
        return out;
    }

    static JsonArray reminderErrors(Ctx c, JsonObject form) {
        JsonArray errors = new JsonArray();
        if (c.st.product(l(form, "productId", 0)) == null) errors.add(o("error", "Выберите товар", "field", "productId", "constraint", null));
        if (a(form, "schedule").size() == 0) errors.add(o("error", "Добавьте время приёма", "field", "schedule", "constraint", null));
        for (JsonElement e : a(form, "schedule")) {
            try {
                LocalTime.parse(s(e.getAsJsonObject(), "time", ""));
            } catch (RuntimeException ex) {
                errors.add(o("error", "Неверное время приёма", "field", "schedule", "constraint", null));
                break;
            }
        }
        try {
            ZonedDateTime.parse(s(form, "startAt", ""));
        } catch (RuntimeException ex) {
            errors.add(o("error", "Неверная дата начала", "field", "startAt", "constraint", null));
        }
        return errors;
    }

    static JsonObject reminder(Ctx c, JsonObject r) {
        JsonObject prod = c.st.product(l(r, "productId", 0));
        JsonObject out = r.deepCopy();
        out.add("product", prod == null ? null : c.v.productSummary(prod, c.cityId(new JsonObject()), c.owner()));
        if (!out.has("duration")) out.add("duration", null);
        if (!out.has("notificationSettings")) out.add("notificationSettings", null);
        out.add("scheduleProgress", scheduleProgress(r, c.st.zone(c.cityId(new JsonObject()))));
        return out;
    }

    /**
     * The reminder's doses from its start day to the end of today: the schedule's times (in the user's city's zone)
     * every scheduleUsage days (none for 0, "as needed"), for duration days when it has one; each completed when
     * reminders.UpdateProgress recorded it taken. Taken doses at other times are listed too. Newest first.
     */
    static JsonArray scheduleProgress(JsonObject r, ZoneId zone) {
        List<JsonObject> marks = objects(a(r, "scheduleProgress")), doses = new ArrayList<>();
        ZonedDateTime start = parseTime(s(r, "startAt", ""));
        int period = i(r, "scheduleUsage", 1);
        if (start != null && period > 0) {
            LocalDate last = LocalDate.now(zone);
            int duration = i(r, "duration", 0);
            if (duration > 0 && last.isAfter(start.toLocalDate().plusDays(duration - 1))) last = start.toLocalDate().plusDays(duration - 1);
            for (LocalDate day = start.toLocalDate(); !day.isAfter(last); day = day.plusDays(period)) {
                for (JsonObject item : objects(a(r, "schedule"))) {
                    String at = day.atTime(LocalTime.parse(s(item, "time", "08:00"))).atZone(zone).format(Store.ISO);
                    JsonObject mark = taken(marks, at);
                    doses.add(o("completed", mark != null, "count", d(item, "count", 1), "dateTime", at));
                }
            }
        }
        for (JsonObject mark : marks) if (taken(doses, s(mark, "dateTime", "")) == null) doses.add(mark.deepCopy());
        doses.sort(Comparator.comparing(dose -> parseTime(s(dose, "dateTime", "")), Comparator.nullsFirst(Comparator.reverseOrder())));
        JsonArray out = new JsonArray();
        doses.forEach(out::add);
        return out;
    }

    /** The entry of progress at the same instant as at, or null. */
    static JsonObject taken(List<JsonObject> progress, String at) {
        ZonedDateTime time = parseTime(at);
        for (JsonObject dose : progress) {
            ZonedDateTime t = parseTime(s(dose, "dateTime", ""));
            if (time != null && t != null && t.isEqual(time)) return dose;
        }
        return null;
    }

    /** The count the schedule gives for the dose at at (its time of day in zone), else 1. */
    static double doseCount(JsonObject r, String at, ZoneId zone) {
        ZonedDateTime time = parseTime(at);
        for (JsonObject item : objects(a(r, "schedule"))) {
            if (time != null && time.withZoneSameInstant(zone).toLocalTime().equals(LocalTime.parse(s(item, "time", "08:00")))) {
                return d(item, "count", 1);
            }
        }
        return 1;
    }

    static ZonedDateTime parseTime(String at) {
        try {
            return ZonedDateTime.parse(at);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String progressTime(JsonElement e) {
        if (e.isJsonObject()) return s(e.getAsJsonObject(), "dateTime", "");
        return e.getAsString();
    }

    // ----- prescriptions -----

    static List<JsonObject> prescriptions(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.user == null) return out;
        for (JsonObject pr : c.st.list("prescriptions")) if (l(pr, "userId", -1) == l(c.user, "id", 0)) out.add(pr);
        return out;
    }

    static String prescriptionHash(JsonObject pr) {
        return Integer.toHexString(("prescription:" + l(pr, "prescriptionId", 0)).hashCode());
    }

    static JsonObject prescription(Ctx c, JsonObject pr, long cityId) {
        JsonArray items = new JsonArray(), titles = new JsonArray();
        for (JsonObject it : objects(a(pr, "items"))) {
            titles.add(s(it, "title", ""));
            JsonArray products = new JsonArray();
            for (JsonObject prod : c.v.productsByIds(longs(it, "productIds"))) {
                products.add(o("product", c.v.productSummary(prod, cityId, c.owner()), "count", i(it, "count", 1)));
            }
            items.add(o("title", s(it, "title", ""), "products", products));
        }
        return o("prescriptionId", l(pr, "prescriptionId", 0), "createdAt", s(pr, "createdAt"), "dateEnd", s(pr, "dateEnd", ""),
                "organization", s(pr, "organization", ""), "address", s(pr, "address"), "titles", titles, "items", items,
                "hash", prescriptionHash(pr));
    }

    // ----- reviews -----

    /** Product reviews ("reviews.*") and pharmacy reviews ("pharmacyreviews.*") share their workings. */
    static final class Reviews {
        final String ns;
        final boolean pharmacy;

        Reviews(String ns, boolean pharmacy) {
            this.ns = ns;
            this.pharmacy = pharmacy;
        }

        String dataKey() {
            return pharmacy ? "pharmacyReviews" : "reviews";
        }

        Map<Long, JsonObject> comments(Ctx c) {
            return pharmacy ? c.st.pharmacyComments : c.st.productComments;
        }

        void register(Map<String, Method> m) {
            m.put(ns + ".Get", this::get);
            m.put(ns + ".GetById", (c, p) -> view(c, review(c, l(p, "id", 0))));
            if (pharmacy) {
                m.put(ns + ".AddByOrder", (c, p) -> add(c, p, true));
                m.put(ns + ".ValidateByOrder", (c, p) -> errors(c, form(p), true));
            } else {
                m.put(ns + ".Add", (c, p) -> add(c, p, false));
                m.put(ns + ".Validate", (c, p) -> errors(c, form(p), false));
            }
            m.put(ns + ".Update", (c, p) -> {
                JsonObject f = form(p);
                JsonObject r = ownReview(c, l(f, "reviewId", l(p, "reviewId", 0)));
                JsonArray errors = errors(c, f, false);
                if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
                for (String k : new String[]{"rating", "content", "advantages", "disadvantages", "imageHashes"}) if (f.has(k)) r.add(k, f.get(k));
                return view(c, r);
            });
            m.put(ns + ".ValidateUpdate", (c, p) -> errors(c, form(p), false));
            m.put(ns + ".Delete", (c, p) -> {
                JsonObject r = ownReview(c, l(p, "id", 0));
                JsonArray all = c.st.data.getAsJsonArray(dataKey());
                all.remove(r);
                // The order it reviewed is open to a review again.
                for (Store.Order o : c.st.orders.values()) if (pharmacy && Long.valueOf(l(r, "reviewId", 0)).equals(o.reviewId)) o.reviewId = null;
                return v(true);
            });
            m.put(ns + ".Like", (c, p) -> vote(c, "r", review(c, l(p, "id", 0)), "reviewId", 1));
            m.put(ns + ".Dislike", (c, p) -> vote(c, "r", review(c, l(p, "id", 0)), "reviewId", -1));
            m.put(ns + ".Unlike", (c, p) -> vote(c, "r", review(c, l(p, "id", 0)), "reviewId", 0));
            m.put(ns + ".Complaint", (c, p) -> complaint(c, p));
            m.put(ns + ".AddComment", (c, p) -> {
                JsonObject u = c.requireUser();
                JsonObject f = form(p);
                review(c, l(f, "reviewId", 0));
                JsonArray errors = commentErrors(f);
                if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
                long id = c.st.newId();
                JsonObject cm = o("commentId", id, "reviewId", l(f, "reviewId", 0), "siteUserId", l(u, "id", 0), "name", s(u, "name", ""),
                        "content", s(f, "content", ""), "createdAt", c.st.now(c.cityId(p)));
                comments(c).put(id, cm);
                return commentView(c, cm);
            });
            m.put(ns + ".ValidateComment", (c, p) -> commentErrors(form(p)));
            m.put(ns + ".UpdateComment", (c, p) -> {
                JsonObject f = form(p);
                JsonObject cm = ownComment(c, l(f, "commentId", 0));
                JsonArray errors = commentErrors(f);
                if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
                cm.addProperty("content", s(f, "content", ""));
                return commentView(c, cm);
            });
            m.put(ns + ".ValidateUpdateComment", (c, p) -> commentErrors(form(p)));
            m.put(ns + ".LikeComment", (c, p) -> vote(c, "c", comment(c, l(p, "id", 0)), "commentId", 1));
            m.put(ns + ".DislikeComment", (c, p) -> vote(c, "c", comment(c, l(p, "id", 0)), "commentId", -1));
            m.put(ns + ".UnlikeComment", (c, p) -> vote(c, "c", comment(c, l(p, "id", 0)), "commentId", 0));
            m.put(ns + ".ComplaintComment", (c, p) -> complaint(c, p));
        }

        /**
         * One page of reviews matching search: of products (productIds), of pharmacies (pharmacyId, partnerId, cityId), or,
         * with none of these (the profile's search), the user's own (withNewReplies: only those others answered).
         * Newest first unless sorting (createdAt, rating, votes) and sortingIsAsc say otherwise.
         */
        JsonElement get(Ctx c, JsonObject p) {
            JsonObject s = obj(p, "search");
            if (s == null) s = new JsonObject();
            List<Long> productIds = longs(s, "productIds");
            if (has(s, "productId")) productIds.add(l(s, "productId", 0));
            boolean own = productIds.isEmpty() && !has(s, "pharmacyId") && !has(s, "partnerId") && !has(s, "cityId");
            long uid = own ? l(c.requireUser(), "id", 0) : -1;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : c.st.list(dataKey())) {
                if (own) {
                    if (l(r, "userId", -2) != uid) continue;
                    if (b(s, "withNewReplies", false) && comments(c).values().stream()
                            .noneMatch(cm -> l(cm, "reviewId", 0) == l(r, "reviewId", -1) && l(cm, "siteUserId", 0) != uid)) continue;
                } else if (pharmacy) {
                    JsonObject ph = c.st.pharmacy(l(r, "pharmacyId", 0));
                    if (ph == null) continue;
                    if (has(s, "pharmacyId") && l(s, "pharmacyId", 0) != l(ph, "id", -1)) continue;
                    if (has(s, "partnerId") && l(s, "partnerId", 0) != l(ph, "partnerId", -1)) continue;
                    if (has(s, "cityId") && l(s, "cityId", 0) != l(ph, "cityId", -1)) continue;
                } else if (!productIds.isEmpty() && !productIds.contains(l(r, "productId", 0))) {
                    continue;
                }
                found.add(r);
            }
            String sorting = s(s, "sorting", "createdAt");
            Comparator<JsonObject> order = switch (sorting) {
                case "rating" -> Comparator.comparingInt(r -> i(r, "rating", 0));
                case "votes", "useful", "usefulness", "plusVotes" ->
                        Comparator.comparingInt(r -> i(votesView(c, ns + ":r:" + l(r, "reviewId", 0)), "plusVotes", 0));
                default -> Comparator.comparingLong(r -> millis(r));
            };
            order = order.thenComparingLong(r -> l(r, "reviewId", 0));
            found.sort(b(s, "sortingIsAsc", false) ? order : order.reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : CatalogMethods.page(found, i(p, "page", 0), i(p, "pageSize", 20))) out.add(view(c, r));
            return out;
        }

        static long millis(JsonObject r) {
            try {
                return java.time.OffsetDateTime.parse(s(r, "createdAt", "")).toInstant().toEpochMilli();
            } catch (RuntimeException e) {
                return 0;
            }
        }

        static JsonObject form(JsonObject p) {
            JsonObject f = obj(p, "formData");
            JsonObject out = f == null ? new JsonObject() : f.deepCopy();
            for (String k : new String[]{"productId", "orderId", "reviewId", "commentId"}) if (has(p, k) && !out.has(k)) out.add(k, p.get(k));
            return out;
        }

        JsonObject review(Ctx c, long id) {
            JsonObject r = c.st.find(dataKey(), "reviewId", id);
            if (r == null) throw new RpcException(404, "Отзыв не найден");
            return r;
        }

        JsonObject ownReview(Ctx c, long id) {
            JsonObject u = c.requireUser();
            JsonObject r = review(c, id);
            if (l(r, "userId", -1) != l(u, "id", 0)) throw new RpcException(403, "Это не ваш отзыв");
            return r;
        }

        JsonObject comment(Ctx c, long id) {
            JsonObject cm = comments(c).get(id);
            if (cm == null) throw new RpcException(404, "Комментарий не найден");
            return cm;
        }

        JsonObject ownComment(Ctx c, long id) {
            JsonObject u = c.requireUser();
            JsonObject cm = comment(c, id);
            if (l(cm, "siteUserId", -1) != l(u, "id", 0)) throw new RpcException(403, "Это не ваш комментарий");
            return cm;
        }

        JsonArray errors(Ctx c, JsonObject f, boolean byOrder) {
            JsonArray errors = new JsonArray();
            int rating = i(f, "rating", 0);
            if (rating < 1 || rating > 5) errors.add(o("error", "Поставьте оценку", "field", "rating", "constraint", o("min", "1", "max", "5")));
            if (s(f, "content", "").trim().length() < 5 && !has(f, "reviewId")) {
                errors.add(o("error", s(f, "content", "").isBlank() ? "required" : "min", "field", "content", "constraint", o("min", "5")));
            }
            if (byOrder) {
                Store.Order o = c.st.orders.get(l(f, "orderId", 0));
                if (o == null || !o.owner.equals(c.owner())) errors.add(o("error", "Заказ не найден", "field", "orderId", "constraint", null));
                else if (!"completed".equals(c.st.statusOf(o))) errors.add(o("error", "Заказ ещё не получен", "field", "orderId", "constraint", null));
                else if (o.reviewId != null) errors.add(o("error", "Отзыв уже оставлен", "field", "orderId", "constraint", null));
            } else if (!pharmacy && !has(f, "reviewId") && c.st.product(l(f, "productId", 0)) == null) {
                errors.add(o("error", "Товар не найден", "field", "productId", "constraint", null));
            }
            return errors;
        }

        JsonArray commentErrors(JsonObject f) {
            JsonArray errors = new JsonArray();
            if (s(f, "content", "").isBlank()) errors.add(o("error", "required", "field", "content", "constraint", null));
            return errors;
        }

        JsonElement add(Ctx c, JsonObject p, boolean byOrder) {
            JsonObject u = c.requireUser();
            JsonObject f = form(p);
            JsonArray errors = errors(c, f, byOrder);
            if (errors.size() > 0) throw new RpcException(400, "Проверьте введённые данные", errors);
            // A user reviews a product once.
            for (JsonElement e : c.st.data.getAsJsonArray(dataKey())) {
                JsonObject r = e.getAsJsonObject();
                if (!byOrder && l(r, "productId", -1) == l(f, "productId", 0) && l(r, "userId", -1) == l(u, "id", 0)) throw new RpcException(405, "Вы уже оставили отзыв на этот товар");
            }
            long id = c.st.newId();
            JsonObject r = o("reviewId", id, "userId", l(u, "id", 0), "name", s(u, "name", ""), "rating", i(f, "rating", 5),
                    "content", s(f, "content", ""), "advantages", s(f, "advantages", ""), "disadvantages", s(f, "disadvantages", ""),
                    "imageHashes", a(f, "imageHashes"), "createdAt", c.st.now(c.cityId(p)));
            if (byOrder) {
                Store.Order o = c.st.orders.get(l(f, "orderId", 0));
                r.addProperty("orderId", o.id);
                r.addProperty("pharmacyId", o.pharmacyId);
                o.reviewId = id;
            } else {
                r.addProperty("productId", l(f, "productId", 0));
            }
            c.st.data.getAsJsonArray(dataKey()).add(r);
            return view(c, r);
        }

        JsonObject votesView(Ctx c, String key) {
            Map<String, Integer> votes = c.st.votes.getOrDefault(key, new HashMap<>());
            int plus = 0, minus = 0;
            for (int v : votes.values()) {
                if (v > 0) plus++;
                if (v < 0) minus++;
            }
            int mine = votes.getOrDefault(c.owner(), 0);
            return o("isMyPlus", mine > 0, "isMyMinus", mine < 0, "plusVotes", plus, "minusVotes", minus);
        }

        JsonElement vote(Ctx c, String kind, JsonObject target, String idField, int value) {
            c.requireUser();
            String key = ns + ":" + kind + ":" + l(target, idField, 0);
            Map<String, Integer> votes = c.st.votes.computeIfAbsent(key, k -> new HashMap<>());
            if (value == 0) votes.remove(c.owner());
            else votes.put(c.owner(), value);
            return votesView(c, key);
        }

        JsonElement complaint(Ctx c, JsonObject p) {
            c.requireUser();
            JsonObject complaint = obj(p, "complaint");
            if (complaint == null || s(complaint, "content", "").isBlank()) {
                throw new RpcException(400, "Проверьте введённые данные", arr(o("error", "required", "field", "content", "constraint", null)));
            }
            // The review or comment complained of is one that exists.
            if (has(complaint, "commentId")) comment(c, l(complaint, "commentId", 0));
            else review(c, l(complaint, "reviewId", 0));
            c.st.events.add(o("type", ns + ".complaint", "complaint", complaint));
            return v(true);
        }

        JsonObject commentView(Ctx c, JsonObject cm) {
            long uid = c.user == null ? -1 : l(c.user, "id", 0);
            JsonObject out = put(cm.deepCopy(), "avatarHash", "", "isMine", l(cm, "siteUserId", 0) == uid, "isVerified", true,
                    "isProducer", false, "avatarPath", "");
            for (Map.Entry<String, JsonElement> e : votesView(c, ns + ":c:" + l(cm, "commentId", 0)).entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        }

        JsonObject view(Ctx c, JsonObject r) {
            long id = l(r, "reviewId", 0);
            long uid = c.user == null ? -1 : l(c.user, "id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cm : comments(c).values()) if (l(cm, "reviewId", 0) == id) list.add(cm);
            list.sort(Comparator.comparingLong(cm -> l(cm, "commentId", 0)));
            JsonArray comments = new JsonArray();
            for (JsonObject cm : list) comments.add(commentView(c, cm));
            long cityId = c.cityId(new JsonObject());
            JsonObject out = o("reviewId", id, "siteUserId", has(r, "userId") ? l(r, "userId", 0) : null, "name", s(r, "name", ""),
                    "rating", i(r, "rating", 5), "content", s(r, "content", ""), "advantages", s(r, "advantages", ""),
                    "disadvantages", s(r, "disadvantages", ""), "imageHashes", a(r, "imageHashes").deepCopy(),
                    "isMine", l(r, "userId", -2) == uid, "createdAt", s(r, "createdAt", c.st.now(cityId)), "comments", comments);
            for (Map.Entry<String, JsonElement> e : votesView(c, ns + ":r:" + id).entrySet()) out.add(e.getKey(), e.getValue());
            if (pharmacy) {
                JsonObject ph = c.st.pharmacy(l(r, "pharmacyId", 0));
                long phCity = ph == null ? cityId : l(ph, "cityId", 1);
                put(out, "partner", ph == null ? null : c.v.partnerSummary(c.st.partner(l(ph, "partnerId", 0))),
                        "pharmacy", ph == null ? null : c.v.pharmacy(ph, c.owner()), "orderType", "pickup",
                        "city", c.v.city(phCity), "orderId", has(r, "orderId") ? l(r, "orderId", 0) : null);
            } else {
                JsonObject prod = c.st.product(l(r, "productId", 0));
                put(out, "isVerified", true, "product", prod == null ? null : c.v.productSummary(prod, cityId, c.owner()));
            }
            return out;
        }
    }
}
