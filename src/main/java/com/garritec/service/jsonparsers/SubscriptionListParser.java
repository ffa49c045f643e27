/*
 * Turns a server response holding a JSON array of subscription objects into a list of Subscription
 * beans, one per array element and in array order. Text that is null or empty, an empty array or
 * an element missing a required key all end in an exception rather than a partial or empty list.
 */
package com.garritec.service.jsonparsers;

import com.garritec.bean.Subscription;
import com.garritec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used to parse the subscription list JSON response.
 *
 */
public class SubscriptionListParser {
    //parse subscription json and save in arraylist
    public static List<Subscription> parse(String jsonResponse) throws Exception {
        List<Subscription> subscriptionList;
        // Checked before parsing, so null or empty text fails with this message instead of a
        // parser error.
        if (CommonUtils.isNullOrEmpty(jsonResponse)) {
            throw new Exception("Response from the server is null.");
        }

        // The JSONArray constructor throws a JSONException when the text is not a JSON array, for
        // example an object such as {"a":1}.
        JSONArray jsonArray = new JSONArray(jsonResponse);
        // An empty array "[]" is treated as an error, so callers never receive an empty list from
        // this method.
        if (jsonArray.length() > 0) {
            subscriptionList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Subscription subscription = new Subscription();
                // The keys map across: "courseId" fills the bean's id, while the JSON "id" fills
                // subscriptionId.
                subscription.setId(jsonObject.getInt("courseId"));
                subscription.setSubscriptionId(jsonObject.getInt("id"));
                subscription.setExpirationDt(jsonObject.getString("dateExpiration"));
                subscription.setDateActivated(jsonObject.getString("dateActivated"));
                subscription.setName(jsonObject.getString("courseName"));
                subscription.setActive(jsonObject.getBoolean("active"));
                subscription.setStarted(jsonObject.getBoolean("isStarted"));
                subscription.setSim(jsonObject.getBoolean("isSim"));
                // In org.json, isNull is true both for a missing key and for an explicit null, so
                // these optional fields keep the bean's defaults in either case. The required keys
                // use getInt, getString and getBoolean, which throw if the key is absent.
                if (!jsonObject.isNull("isElite")) {
                    subscription.setElite(jsonObject.getBoolean("isElite"));
                }
                subscription.setFormId(jsonObject.getInt("formId"));
                subscription.setqBankId(jsonObject.getInt("qbankId"));
                if (!jsonObject.isNull("groupId")) {
                    subscription.setGroupId(jsonObject.getInt("groupId"));
                }
                if (!jsonObject.isNull("isAutoLaunch")) {
                    subscription.setAutoLaunch(jsonObject.getBoolean("isAutoLaunch"));
                }
                subscriptionList.add(subscription);
            }
            return subscriptionList;

        } else {
            throw new Exception("Subscription list json array is NULL");
        }
    }
}
