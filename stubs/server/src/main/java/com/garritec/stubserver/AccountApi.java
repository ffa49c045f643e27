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
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        // api.ipify.org (the app asks it for the device's address)
        s.add("GET", "", r -> "127.0.0.1");
        s.add("POST", "api/authentication/getToken", this::getToken);
        s.add("POST", "api/authentication/refreshToken", this::refreshToken);
        s.add("POST", "api/subscription/subscriptionList", r -> {
            JsonArray list = new JsonArray();
            for (Sub sub : store.subsOf(r.userId())) list.add(subscription(sub));
            return list;
        });
        s.add("POST", "api/subscription/GetValidSubscription", this::validSubscription);
        s.add("GET", "api/Qbank/getExpirationDate/{}", r -> {
            Sub sub = own(r, r.segInt(3));
            JsonObject out = subscription(sub);
            if (!J.b(sub.meta, "active")) {
                long wouldExpire = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(J.i(sub.meta, "durationDays"));
                out.addProperty("dateExpiration", expiry(wouldExpire));
            }
            return out;
        });
        s.add("GET", "api/Qbank/ActivateSubscription/{}", r -> {
            Sub sub = own(r, r.segInt(3));
            if (!J.b(sub.meta, "active")) {
                long now = System.currentTimeMillis();
                sub.meta.addProperty("active", true);
                sub.meta.addProperty("activatedAt", now);
                sub.meta.addProperty("expiresAt", now + TimeUnit.DAYS.toMillis(J.i(sub.meta, "durationDays")));
            }
            return subscription(sub);
        });
        s.add("POST", "api/subscription/SaveAllottedTimeTypeInCourseFeature", r -> {
            Sub sub = own(r, J.i(r.o(), "subscriptionId"));
            sub.meta.addProperty("allottedTimeTypeId", J.i(r.o(), "allottedTimeTypeId"));
            return subscription(sub);
        });
        s.add("POST", "api/subscription/saveStatesInCourseFeature", r -> {
            Sub sub = own(r, J.i(r.o(), "subscriptionId"));
            sub.meta.add("states", J.arr(J.ints(J.get(r.o(), "states"))));
            return null;
        });
        s.add("POST", "api/Qbank/saveSubscriptionAdditionalInfo", r -> {
            Sub sub = r.sub();
            JsonObject ids = J.obj(J.get(r.o(), "featureIds"));
            for (String k : new String[]{"messageCenterId", "articlesLibraryId"}) {
                if (J.has(ids, k)) sub.meta.addProperty(k, J.s(ids, k));
            }
            return null;
        });
        s.add("POST", "api/MessageCenter/GetMessageCenterInfo", r -> {
            Sub sub = r.sub();
            String id = J.s(sub.meta, "messageCenterId", "mc-" + sub.id);
            int unread = 0;
            for (Map.Entry<String, JsonElement> t : ContentApi.threads(sub).entrySet()) {
                for (JsonObject m : J.objects(t.getValue().getAsJsonObject().get("messages"))) {
                    if (!J.b(m, "isRead")) unread++;
                }
            }
            return J.o("messageCenterId", id, "unreadMessagesCount", unread);
        });
        s.add("POST", "api/Articles/GetArticlesLibraryInfo", r -> {
            Sub sub = r.sub();
            return J.o("articlesLibraryId", J.s(sub.meta, "articlesLibraryId", "al-" + sub.id));
        });
        // A new verification email to the user's address: the stand-in keeps the sends (count and last time).
        s.add("GET", "api/Qbank/sendVerificationEmail", r -> {
            JsonObject us = store.userState(r.userId());
            us.addProperty("verificationEmailsSent", J.i(us, "verificationEmailsSent") + 1);
            us.addProperty("verificationEmailSentAt", J.iso(System.currentTimeMillis()));
            return null;
        });
        s.add("GET", "api/Qbank/getNewsAndPromotions/{}/{}", r -> {
            r.user();
            return J.obj(store.common.get("newsAndPromotions"));
        });
        s.add("POST", "api/productupdates/search", this::whatsNew);
        s.add("GET", "api/Qbank/getQbankResources/**", r -> resources(r.sub()));
        s.add("GET", "api/Qbank/getStudyResources/{}", r -> {
            Sub sub = r.sub();
            int typeId = r.segInt(3);
            JsonObject res = J.obj(sub.content("studyResources"));
            JsonArray files = new JsonArray();
            for (JsonObject f : J.objects(res.get("resourcesList"))) {
                if (J.i(f, "resourceTypeId") == typeId) files.add(f);
            }
            return J.a(J.o("basePath", J.s(res, "basePath", ""), "examYear", J.s(sub.course, "examYear", ""),
                    "qbankId", sub.qbankId(), "useAzureFileStorage", false, "resourcesList", files));
        });
        s.add("GET", "api/misc/getServerTime", r -> J.o("time", J.est("MM/dd/yyyy HH:mm:ss", System.currentTimeMillis())));
        s.add("GET", "api/Qbank/GetTestDates/{}", r -> J.arr(store.common.get("testDates")));
        s.add("POST", "api/Qbank/submitTestDate", r -> {
            Sub sub = r.sub();
            String date = J.s(r.o(), "testDate");
            sub.meta.addProperty("testDate", date == null ? null : J.date("MM/dd/yyyy", J.parseDate(date, "MM/dd/yyyy", "MMM dd, yyyy")));
            return null;
        });
        s.add("GET", "api/Qbank/getStates/{}", r -> {
            Sub sub = r.sub();
            List<Integer> chosen = J.ints(sub.meta.get("states"));
            JsonArray out = new JsonArray();
            for (JsonObject st : J.objects(store.common.get("states"))) {
                JsonObject c = st.deepCopy();
                c.addProperty("isChecked", chosen.contains(J.i(st, "id")));
                out.add(c);
            }
            return out;
        });
        // Messages the user sends to the company: kept, nothing to answer.
        for (String path : new String[]{"api/misc/createHelpDeskTicket", "api/Qbank/sendFeedback", "api/Qbank/sendcomment",
                "api/Qbank/sendEmail", "api/Qbank/markUserRatingAsShown"}) {
            s.add("POST", path, r -> {
                JsonObject us = store.userState(r.userId());
                if (!us.has("sent")) us.add("sent", new JsonArray());
                us.getAsJsonArray("sent").add(J.o("path", String.join("/", r.segs), "body", r.body));
                return null;
            });
        }

        // Seeding calls: only tests and tries make them, never the app.
        s.add("POST", "stub/seed/subscription", this::seedSubscription);
        s.add("GET", "stub/seed", r -> J.o("users", J.arr(store.usersByName.keySet()), "courses", courseList()));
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
            out.add(J.o("courseId", J.i(c, "courseId"), "name", J.s(c, "name"), "qbankId", J.i(c, "qbankId"),
                    "topLevelProductId", J.i(c, "topLevelProductId")));
        }
        return out;
    }

    /** Sign-in: seed users get tokens; anyone else gets the refusal LoginActivity shows as invalid login. */
    private Object getToken(Req r) {
        JsonObject b = r.o();
        JsonObject user = store.checkUser(J.s(b, "username"), J.s(b, "password"));
        if (user == null) throw refusal();
        return userInfo(user, store.issueTokens(J.i(user, "userId")));
    }

    private Object refreshToken(Req r) {
        Integer userId = store.refreshTokens.remove(J.s(r.o(), "token", ""));
        if (userId == null) throw new ApiError(409, "invalid_grant", "The refresh token is invalid or has expired. Please sign in again.");
        return userInfo(store.userById(userId), store.issueTokens(userId));
    }

    /** The sign-in refusal: HTTP 409 with an error body whose description names the username-password check. */
    static ApiError refusal() {
        return new ApiError(409, "invalid_grant", "The username-password combination you entered is incorrect. Please try again.");
    }

    /** UserInfo, with each name in both the snake and the camel form (the bean is read with Gson). */
    private static JsonObject userInfo(JsonObject user, String[] tokens) {
        return J.o("access_token", tokens[0], "accessToken", tokens[0],
                "refresh_token", tokens[1], "refreshToken", tokens[1],
                "token_type", "bearer", "tokenType", "bearer", "expires_in", 3600,
                "userId", J.i(user, "userId"), "user_id", J.i(user, "userId"),
                "first_name", J.s(user, "firstName"), "firstName", J.s(user, "firstName"),
                "last_name", J.s(user, "lastName"), "lastName", J.s(user, "lastName"),
                "email", J.s(user, "email"), "username", J.s(user, "username"));
    }

    private Object validSubscription(Req r) {
        Sub sub = own(r, J.i(r.o(), "subscriptionId"));
        JsonObject out = subscription(sub);
        // A user whose email address is not verified yet (seed "emailVerified": false) can't start a course.
        if (J.has(r.user(), "emailVerified") && !J.b(r.user(), "emailVerified")) {
            out.addProperty("errCode", 413);
            out.addProperty("errTxt", "Please verify your email address to continue.");
        } else if (!J.b(sub.meta, "active")) {
            out.addProperty("errCode", 2);
            out.addProperty("errTxt", "This subscription has not been activated yet.");
        } else if (J.l(sub.meta, "expiresAt") < System.currentTimeMillis()) {
            out.addProperty("errCode", 3);
            out.addProperty("errTxt", "Your subscription expired on " + J.s(out, "dateExpiration") + ".");
        } else {
            store.currentSub.put(sub.userId, sub.id);
        }
        return out;
    }

    private Sub own(Req r, int subscriptionId) {
        Sub sub = store.subs.get(subscriptionId);
        if (sub == null || sub.userId != r.userId()) {
            throw new ApiError(409, "invalid_subscription", "This subscription is not available for your account.");
        }
        return sub;
    }

    /** Expiry as the drawer shows it ("... EDT"): US Eastern time. */
    static String expiry(long ms) {
        return J.inZone(J.US_DATE_TIME, ms, "America/New_York");
    }

    /** The Subscription bean of one subscription, with its course features as a JSON string. */
    static JsonObject subscription(Sub sub) {
        JsonObject c = sub.course;
        JsonObject m = sub.meta;
        boolean active = J.b(m, "active");
        JsonObject out = J.o(
                "id", sub.id,
                "courseId", J.i(c, "courseId"),
                "courseName", J.s(c, "name"),
                "courseShortName", J.s(c, "shortName"),
                "qbankId", J.i(c, "qbankId"),
                "formId", J.i(c, "formId"),
                "topLevelProductId", J.i(c, "topLevelProductId"),
                "qbankTypeId", J.i(m, "qbankTypeId"),
                "user_id", sub.userId,
                "isSim", J.b(c, "isSim"),
                "isElite", false,
                "isAutoLaunch", true,
                "active", active,
                "isStarted", !sub.part("tests").entrySet().isEmpty(),
                "dateActivated", active ? J.date("MM/dd/yyyy", J.l(m, "activatedAt")) : null,
                "dateExpiration", active ? expiry(J.l(m, "expiresAt")) : null,
                "durationLeft", active ? Math.max(0, J.l(m, "expiresAt") - System.currentTimeMillis()) / 1000 : 0,
                // A sim course has none (the app's old and sim model).
                "courseFeatures", c.has("features") ? features(sub).toString() : null,
                "authKey", J.s(m, "authKey"),
                "messageCenterId", J.s(m, "messageCenterId"),
                "articlesLibraryId", J.s(m, "articlesLibraryId"),
                "labs_json_version", "1",
                "test_date", J.s(m, "testDate"),
                "groupId", 0,
                "unreadMessageCount", 0,
                "errCode", 0,
                "errTxt", "");
        return out;
    }

    /** The course's ProductNew features, with this subscription's plan (paid or free trial) and choices. */
    static JsonObject features(Sub sub) {
        JsonObject f = J.obj(sub.course.get("features")).deepCopy();
        int typeId = J.i(sub.meta, "qbankTypeId");
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("enabled")) {
                JsonObject feature = e.getValue().getAsJsonObject();
                feature.addProperty("qbankTypeId", typeId);
                for (String sub2 : new String[]{"library", "events"}) {
                    for (JsonObject item : J.objects(feature.get(sub2))) item.addProperty("qbankTypeId", typeId);
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : sub.part("resets").entrySet()) {
            if (f.has(e.getKey()) && f.get(e.getKey()).isJsonObject()) f.getAsJsonObject(e.getKey()).add("resetsDone", e.getValue());
        }
        if (sub.meta.has("states") && f.has("readyDecks")) {
            f.getAsJsonObject("readyDecks").add("states", sub.meta.get("states"));
            f.addProperty("displayStateSelectionPopupFirstTime", false);
        }
        if (sub.meta.has("allottedTimeTypeId")) f.addProperty("allottedTimeTypeId", J.i(sub.meta, "allottedTimeTypeId"));
        f.addProperty("qbankId", sub.qbankId());
        if (!f.has("examYear")) f.addProperty("examYear", 2025);
        return f;
    }

    private Object whatsNew(Req r) {
        r.user();
        List<Integer> qbankIds = J.ints(J.get(r.o(), "qbankIds"));
        JsonArray out = new JsonArray();
        for (JsonObject item : J.objects(store.common.get("whatsNew"))) {
            List<Integer> itemQbanks = J.ints(item.get("qbankIds"));
            if (itemQbanks.isEmpty() || qbankIds.isEmpty() || itemQbanks.stream().anyMatch(qbankIds::contains)) out.add(item);
        }
        return out;
    }

    /** The course's resource files (eTextbook volumes, handouts, outlines); the files themselves are served from seed/files/. */
    static JsonObject resources(Sub sub) {
        JsonObject res = J.obj(sub.content("resources"));
        return J.o("basePath", J.s(res, "basePath", ""), "qbankId", sub.qbankId(), "useAzureFileStorage", false,
                "resourcesList", J.arr(res.get("resourcesList")));
    }

    private Object seedSubscription(Req r) {
        JsonObject b = r.o();
        JsonObject user = store.usersByName.get(J.s(b, "username", "").toLowerCase());
        JsonObject course = store.courses.get(J.i(b, "courseId"));
        if (user == null || course == null) throw new ApiError(400, "bad_request", "Unknown username or courseId.");
        return subscription(store.addSubscription(user, course, b));
    }
}
