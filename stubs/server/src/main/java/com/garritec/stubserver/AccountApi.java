/*
 * Stand-in for the app's server, for tests and tries (not part of the app): sign-in, tokens,
 * subscriptions (list, validation, expiry, activation, course features), news, what's new,
 * message-center and library ids, resources, and the small account calls; plus the seeding
 * calls under /stub/ that only tests and tries make.
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.garritec.stubserver.StubServer.ApiError;
import com.garritec.stubserver.StubServer.Req;
import com.garritec.stubserver.Store.Sub;

/** Account and subscription endpoints. */
final class AccountApi {
    /**
     * The shared store. Every handler reads and changes its maps and JSON objects in place, so
     * changes stay across calls until stub/reset.
     */
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /**
     * Routes are method plus path. Each "{}" matches one path segment, read by position: for
     * api/Qbank/getExpirationDate/7, segInt(3) gives 7 (segments api, Qbank, getExpirationDate,
     * 7).
     */
    void register(StubServer s) {
        // api.ipify.org (the app asks it for the device's address)
        s.add("GET", "", r -> "127.0.0.1");
        s.add("POST", "api/authentication/getToken", this::getToken);
        s.add("POST", "api/authentication/refreshToken", this::refreshToken);
        // Gives every subscription of the calling user in Subscription form, or an empty array
        // when there are none.
        s.add("POST", "api/subscription/subscriptionList", r -> {
            JsonArray list = new JsonArray();
            for (Sub sub : store.subsOf(r.userId())) list.add(subscription(sub));
            return list;
        });
        s.add("POST", "api/subscription/GetValidSubscription", this::validSubscription);
        // For a subscription not yet activated, reports the expiry it would get if activated now.
        // For example, durationDays 30 gives a time 30 days ahead, shown in US Eastern time. An
        // active subscription keeps the expiry set by subscription().
        s.add("GET", "api/Qbank/getExpirationDate/{}", r -> {
            Sub sub = own(r, r.segInt(3));
            JsonObject out = subscription(sub);
            if (!Json.b(sub.meta, "active")) {
                long wouldExpire = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Json.i(sub.meta, "durationDays"));
                out.addProperty("dateExpiration", expiry(wouldExpire));
            }
            return out;
        });
        // Activation happens once. A repeat call leaves activatedAt and expiresAt as they are, and
        // expiry counts from the first activation.
        s.add("GET", "api/Qbank/ActivateSubscription/{}", r -> {
            Sub sub = own(r, r.segInt(3));
            if (!Json.b(sub.meta, "active")) {
                long now = System.currentTimeMillis();
                sub.meta.addProperty("active", true);
                sub.meta.addProperty("activatedAt", now);
                sub.meta.addProperty("expiresAt", now + TimeUnit.DAYS.toMillis(Json.i(sub.meta, "durationDays")));
            }
            return subscription(sub);
        });
        s.add("POST", "api/subscription/SaveAllottedTimeTypeInCourseFeature", r -> {
            Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
            sub.meta.addProperty("allottedTimeTypeId", Json.i(r.o(), "allottedTimeTypeId"));
            return subscription(sub);
        });
        s.add("POST", "api/subscription/saveStatesInCourseFeature", r -> {
            Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
            // Replaces the whole saved list of states, which features() and getStates read later.
            sub.meta.add("states", Json.arr(Json.ints(Json.get(r.o(), "states"))));
            return null;
        });
        s.add("POST", "api/Qbank/saveSubscriptionAdditionalInfo", r -> {
            Sub sub = r.sub();
            // Only the two ids present in featureIds are copied. A missing key leaves any earlier
            // value in place.
            JsonObject ids = Json.obj(Json.get(r.o(), "featureIds"));
            for (String k : new String[]{"messageCenterId", "articlesLibraryId"}) {
                if (Json.has(ids, k)) sub.meta.addProperty(k, Json.s(ids, k));
            }
            return null;
        });
        s.add("POST", "api/MessageCenter/GetMessageCenterInfo", r -> {
            Sub sub = r.sub();
            // Without a saved id, the message center id falls back to "mc-" plus the subscription
            // id, for example "mc-7". Unread counts every message without isRead across all of the
            // subscription's threads.
            String id = Json.s(sub.meta, "messageCenterId", "mc-" + sub.id);
            int unread = 0;
            for (Map.Entry<String, JsonElement> t : ContentApi.threads(sub).entrySet()) {
                for (JsonObject m : Json.objects(t.getValue().getAsJsonObject().get("messages"))) {
                    if (!Json.b(m, "isRead")) unread++;
                }
            }
            return Json.o("messageCenterId", id, "unreadMessagesCount", unread);
        });
        s.add("POST", "api/Articles/GetArticlesLibraryInfo", r -> {
            Sub sub = r.sub();
            // Falls back the same way, to "al-" plus the subscription id.
            return Json.o("articlesLibraryId", Json.s(sub.meta, "articlesLibraryId", "al-" + sub.id));
        });
        // A new verification email to the user's address: the stand-in keeps the sends (count and last time).
        s.add("GET", "api/Qbank/sendVerificationEmail", r -> {
            JsonObject us = store.userState(r.userId());
            us.addProperty("verificationEmailsSent", Json.i(us, "verificationEmailsSent") + 1);
            us.addProperty("verificationEmailSentAt", Json.iso(System.currentTimeMillis()));
            return null;
        });
        s.add("GET", "api/Qbank/getNewsAndPromotions/{}/{}", r -> {
            r.user();
            return Json.obj(store.common.get("newsAndPromotions"));
        });
        s.add("POST", "api/productupdates/search", this::whatsNew);
        s.add("GET", "api/Qbank/getQbankResources/**", r -> resources(r.sub()));
        s.add("GET", "api/Qbank/getStudyResources/{}", r -> {
            Sub sub = r.sub();
            // Keeps only the study-resource files whose resourceTypeId equals the id in the fourth
            // path segment. The result is wrapped in a one-element array.
            int typeId = r.segInt(3);
            JsonObject res = Json.obj(sub.content("studyResources"));
            JsonArray files = new JsonArray();
            for (JsonObject f : Json.objects(res.get("resourcesList"))) {
                if (Json.i(f, "resourceTypeId") == typeId) files.add(f);
            }
            return Json.a(Json.o("basePath", Json.s(res, "basePath", ""), "examYear", Json.s(sub.course, "examYear", ""),
                    "qbankId", sub.qbankId(), "useAzureFileStorage", false, "resourcesList", files));
        });
        s.add("GET", "api/misc/getServerTime", r -> Json.o("time", Json.est("MM/dd/yyyy HH:mm:ss", System.currentTimeMillis())));
        s.add("GET", "api/Qbank/GetTestDates/{}", r -> Json.arr(store.common.get("testDates")));
        s.add("POST", "api/Qbank/submitTestDate", r -> {
            Sub sub = r.sub();
            String date = Json.s(r.o(), "testDate");
            // Accepts a date in either pattern and always stores it as MM/dd/yyyy. A missing
            // testDate stores JSON null and so clears the saved date.
            sub.meta.addProperty("testDate", date == null ? null : Json.date("MM/dd/yyyy", Json.parseDate(date, "MM/dd/yyyy", "MMM dd, yyyy")));
            return null;
        });
        s.add("GET", "api/Qbank/getStates/{}", r -> {
            Sub sub = r.sub();
            List<Integer> chosen = Json.ints(sub.meta.get("states"));
            JsonArray out = new JsonArray();
            for (JsonObject st : Json.objects(store.common.get("states"))) {
                // Each state is copied before isChecked is added, so the shared list in
                // store.common is never marked for one user.
                JsonObject c = st.deepCopy();
                c.addProperty("isChecked", chosen.contains(Json.i(st, "id")));
                out.add(c);
            }
            return out;
        });
        // Messages the user sends to the company: kept, nothing to answer.
        for (String path : new String[]{"api/misc/createHelpDeskTicket", "api/Qbank/sendFeedback", "api/Qbank/sendcomment",
                "api/Qbank/sendEmail", "api/Qbank/markUserRatingAsShown"}) {
            // Appends the path, rebuilt from its segments, and the raw body to the user's "sent"
            // array, creating the array on first use.
            s.add("POST", path, r -> {
                JsonObject us = store.userState(r.userId());
                if (!us.has("sent")) us.add("sent", new JsonArray());
                us.getAsJsonArray("sent").add(Json.o("path", String.join("/", r.segs), "body", r.body));
                return null;
            });
        }

        // Seeding calls: only tests and tries make them, never the app.
        s.add("POST", "stub/seed/subscription", this::seedSubscription);
        s.add("GET", "stub/seed", r -> Json.o("users", Json.arr(store.usersByName.keySet()), "courses", courseList()));
        // Clears subscriptions, current choices, per-user state and both token maps. Users,
        // courses and store.common stay, so the seed data survives a reset.
        s.add("POST", "stub/reset", r -> {
            store.subs.clear();
            store.currentSub.clear();
            store.userState.clear();
            store.accessTokens.clear();
            store.refreshTokens.clear();
            return null;
        });
    }

    private JsonArray courseList() {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.courses.values()) {
            out.add(Json.o("courseId", Json.i(c, "courseId"), "name", Json.s(c, "name"), "qbankId", Json.i(c, "qbankId"),
                    "topLevelProductId", Json.i(c, "topLevelProductId")));
        }
        return out;
    }

    /** Sign-in: seed users get tokens; anyone else gets the refusal LoginActivity shows as invalid login. */
    private Object getToken(Req r) {
        JsonObject b = r.o();
        JsonObject user = store.checkUser(Json.s(b, "username"), Json.s(b, "password"));
        // Unknown users and wrong passwords get the same refusal.
        if (user == null) throw refusal();
        return userInfo(user, store.issueTokens(Json.i(user, "userId")));
    }

    private Object refreshToken(Req r) {
        // remove makes each refresh token single-use. A second use, or a body without a token
        // (looked up as ""), gets 409 invalid_grant.
        Integer userId = store.refreshTokens.remove(Json.s(r.o(), "token", ""));
        if (userId == null) throw new ApiError(409, "invalid_grant", "The refresh token is invalid or has expired. Please sign in again.");
        return userInfo(store.userById(userId), store.issueTokens(userId));
    }

    /** The sign-in refusal: HTTP 409 with an error body whose description names the username-password check. */
    static ApiError refusal() {
        return new ApiError(409, "invalid_grant", "The username-password combination you entered is incorrect. Please try again.");
    }

    /** UserInfo, with each name in both the snake and the camel form (the bean is read with Gson). */
    private static JsonObject userInfo(JsonObject user, String[] tokens) {
        // expires_in is in seconds: 3600 is one hour.
        return Json.o("access_token", tokens[0], "accessToken", tokens[0],
                "refresh_token", tokens[1], "refreshToken", tokens[1],
                "token_type", "bearer", "tokenType", "bearer", "expires_in", 3600,
                "userId", Json.i(user, "userId"), "user_id", Json.i(user, "userId"),
                "first_name", Json.s(user, "firstName"), "firstName", Json.s(user, "firstName"),
                "last_name", Json.s(user, "lastName"), "lastName", Json.s(user, "lastName"),
                "email", Json.s(user, "email"), "username", Json.s(user, "username"));
    }

    private Object validSubscription(Req r) {
        Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
        JsonObject out = subscription(sub);
        // A user whose email address is not verified yet (seed "emailVerified": false) can't start a course.
        if (Json.has(r.user(), "emailVerified") && !Json.b(r.user(), "emailVerified")) {
            out.addProperty("errCode", 413);
            out.addProperty("errTxt", "Please verify your email address to continue.");
        } else if (!Json.b(sub.meta, "active")) {
            out.addProperty("errCode", 2);
            out.addProperty("errTxt", "This subscription has not been activated yet.");
        } else if (Json.l(sub.meta, "expiresAt") < System.currentTimeMillis()) {
            out.addProperty("errCode", 3);
            // The date in the message is the dateExpiration that subscription() already formatted
            // in US Eastern time.
            out.addProperty("errTxt", "Your subscription expired on " + Json.s(out, "dateExpiration") + ".");
        } else {
            store.currentSub.put(sub.userId, sub.id);
        }
        return out;
    }

    private Sub own(Req r, int subscriptionId) {
        Sub sub = store.subs.get(subscriptionId);
        // An unknown id and another user's id give the same 409, so a caller can't tell them
        // apart.
        if (sub == null || sub.userId != r.userId()) {
            throw new ApiError(409, "invalid_subscription", "This subscription is not available for your account.");
        }
        return sub;
    }

    /** Expiry as the drawer shows it ("... EDT"): US Eastern time. */
    static String expiry(long ms) {
        return Json.inZone(Json.US_DATE_TIME, ms, "America/New_York");
    }

    /** The Subscription bean of one subscription, with its course features as a JSON string. */
    static JsonObject subscription(Sub sub) {
        JsonObject c = sub.course;
        JsonObject m = sub.meta;
        boolean active = Json.b(m, "active");
        // While the subscription is not active, both dates are null and durationLeft is 0.
        // Otherwise durationLeft is the whole seconds to expiry, never below 0, so 90,500 ms left
        // gives 90. isStarted turns true once the subscription has any entry under "tests".
        JsonObject out = Json.o(
                "id", sub.id,
                "courseId", Json.i(c, "courseId"),
                "courseName", Json.s(c, "name"),
                "courseShortName", Json.s(c, "shortName"),
                "qbankId", Json.i(c, "qbankId"),
                "formId", Json.i(c, "formId"),
                "topLevelProductId", Json.i(c, "topLevelProductId"),
                "qbankTypeId", Json.i(m, "qbankTypeId"),
                "user_id", sub.userId,
                "isSim", Json.b(c, "isSim"),
                "isElite", false,
                "isAutoLaunch", true,
                "active", active,
                "isStarted", !sub.part("tests").entrySet().isEmpty(),
                "dateActivated", active ? Json.date("MM/dd/yyyy", Json.l(m, "activatedAt")) : null,
                "dateExpiration", active ? expiry(Json.l(m, "expiresAt")) : null,
                "durationLeft", active ? Math.max(0, Json.l(m, "expiresAt") - System.currentTimeMillis()) / 1000 : 0,
                // A sim course has none (the app's old and sim model).
                "courseFeatures", c.has("features") ? features(sub).toString() : null,
                "authKey", Json.s(m, "authKey"),
                "messageCenterId", Json.s(m, "messageCenterId"),
                "articlesLibraryId", Json.s(m, "articlesLibraryId"),
                "labs_json_version", "1",
                "test_date", Json.s(m, "testDate"),
                "groupId", 0,
                "unreadMessageCount", 0,
                "errCode", 0,
                "errTxt", "");
        return out;
    }

    /** The course's ProductNew features, with this subscription's plan (paid or free trial) and choices. */
    static JsonObject features(Sub sub) {
        // Copied so that additions for this subscription never reach the course's features, which
        // all of that course's subscriptions share.
        JsonObject f = Json.obj(sub.course.get("features")).deepCopy();
        int typeId = Json.i(sub.meta, "qbankTypeId");
        // Every feature object that has an "enabled" field gets the plan's qbankTypeId, and so
        // does each item of its library and events arrays.
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("enabled")) {
                JsonObject feature = e.getValue().getAsJsonObject();
                feature.addProperty("qbankTypeId", typeId);
                for (String sub2 : new String[]{"library", "events"}) {
                    for (JsonObject item : Json.objects(feature.get(sub2))) item.addProperty("qbankTypeId", typeId);
                }
            }
        }
        // Each saved reset count goes to the feature with the same key as resetsDone. Keys that
        // are not a feature object are ignored.
        for (Map.Entry<String, JsonElement> e : sub.part("resets").entrySet()) {
            if (f.has(e.getKey()) && f.get(e.getKey()).isJsonObject()) f.getAsJsonObject(e.getKey()).add("resetsDone", e.getValue());
        }
        // Once states have been saved, readyDecks carries them and the first-time state popup flag
        // is set to false.
        if (sub.meta.has("states") && f.has("readyDecks")) {
            f.getAsJsonObject("readyDecks").add("states", sub.meta.get("states"));
            f.addProperty("displayStateSelectionPopupFirstTime", false);
        }
        if (sub.meta.has("allottedTimeTypeId")) f.addProperty("allottedTimeTypeId", Json.i(sub.meta, "allottedTimeTypeId"));
        f.addProperty("qbankId", sub.qbankId());
        // A course without its own examYear gets 2025.
        if (!f.has("examYear")) f.addProperty("examYear", 2025);
        return f;
    }

    private Object whatsNew(Req r) {
        r.user();
        List<Integer> qbankIds = Json.ints(Json.get(r.o(), "qbankIds"));
        JsonArray out = new JsonArray();
        for (JsonObject item : Json.objects(store.common.get("whatsNew"))) {
            List<Integer> itemQbanks = Json.ints(item.get("qbankIds"));
            // An item is kept when it names no qbank, when the request names none, or when they
            // share one. For example, with a request of [3], an item with [3, 5] is kept and an
            // item with [5] is dropped.
            if (itemQbanks.isEmpty() || qbankIds.isEmpty() || itemQbanks.stream().anyMatch(qbankIds::contains)) out.add(item);
        }
        return out;
    }

    /** The course's resource files (eTextbook volumes, handouts, outlines); the files themselves are served from seed/files/. */
    static JsonObject resources(Sub sub) {
        JsonObject res = Json.obj(sub.content("resources"));
        return Json.o("basePath", Json.s(res, "basePath", ""), "qbankId", sub.qbankId(), "useAzureFileStorage", false,
                "resourcesList", Json.arr(res.get("resourcesList")));
    }

    private Object seedSubscription(Req r) {
        JsonObject b = r.o();
        // The username is lowercased before lookup. An unknown user or course gives 400 instead of
        // creating a subscription.
        JsonObject user = store.usersByName.get(Json.s(b, "username", "").toLowerCase());
        JsonObject course = store.courses.get(Json.i(b, "courseId"));
        if (user == null || course == null) throw new ApiError(400, "bad_request", "Unknown username or courseId.");
        return subscription(store.addSubscription(user, course, b));
    }
}
