/*
 * Holds one subscription record as Gson reads it from JSON, and carries part of it between Android
 * components as a Parcel. Gson fills each annotated field from its SerializedName value or any
 * listed alternate, and writes back only the value name; unannotated fields are matched by their
 * own name. Parcelling goes through writeToParcel and the private readFromParcel, which the Parcel
 * constructor calls for CREATOR; both walk the same twenty-one fields in the same order. Every
 * other field, such as the tokens, user names or qbankMap, comes back at its Java default after a
 * round trip.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscription Class.
 */
public class Subscription implements Parcelable {

    /**
     * Gson writes this under courseName but also accepts course_name when reading; every annotated
     * field below uses the same value-for-writing, alternate-for-reading split.
     */
    @SerializedName(alternate = "course_name", value = "courseName")
    private String name;

    @SerializedName(alternate = "is_elite", value = "isElite")
    private boolean isElite;

    /**
     * Any of dateExpiration, sub_expire or expirationDate in incoming JSON lands here. It is kept
     * as the raw string; nothing in this class parses it as a date.
     */
    @SerializedName(alternate = {"sub_expire", "expirationDate"}, value = "dateExpiration")
    private String expirationDt;

    @SerializedName(alternate = "isFpStudent", value = "is_fp_student")
    private boolean isFpStudent;

    /**
     * Only the key isStarted maps here; with no alternate, a JSON key spelled any other way leaves
     * this false.
     */
    @SerializedName("isStarted")
    private boolean started;

    @SerializedName(alternate = "isEligibleToRate", value = "is_eligible_to_rate")
    private boolean isEligibleToRate;

    @SerializedName(alternate = "latestVersion", value = "latest_version")
    private String latestVersion;

    @SerializedName("formId")
    private int formId;

    @SerializedName("qbankId")
    private int qBankId;

    /**
     * JSON id or subscription_id fills this. It is separate from the field id below, which Gson
     * fills from courseId, so getId and getSubscriptionId return different values.
     */
    @SerializedName(alternate = "subscription_id", value = "id")
    private int subscriptionId;

    /**
     * Unannotated, so Gson matches the key durationLeft. It is one of the fields that survive
     * parcelling, written and read as a long.
     */
    private long durationLeft;

    /**
     * Created at declaration, and field initialisers run before the Parcel constructor body, so
     * readMap in readFromParcel always has a map to add entries to. No getter or setter here
     * exposes it.
     */
    private Map<QbankEnums.FeaturesMapping, Boolean> featuresMap = new HashMap<>();

    @SerializedName(alternate = "userId", value = "user_id")
    private int userId;

    private String courseFeatures;

    @SerializedName("labs_json_version")
    private String labsVersion;

    private String courseShortName;

    @SerializedName("groupId")
    private int groupId;

    @SerializedName(alternate = "testDate", value = "test_date")
    private String testDate;

    private String articlesLibraryId;

    /**
     * Boxed Boolean, so it stays null when isAutoLaunch is missing from the JSON, which is not the
     * same as false. It is also not parcelled, so it is null after unparcelling.
     */
    @SerializedName("isAutoLaunch")
    private Boolean isAutoLaunch;

    private String authKey;

    public String getDateActivated() {
        return dateActivated;
    }

    public void setDateActivated(String dateActivated) {
        this.dateActivated = dateActivated;
    }

    /**
     * Declared after its accessors but otherwise an ordinary Gson field; it is not written to the
     * Parcel.
     */
    @SerializedName("dateActivated")
    private String dateActivated;

    @SerializedName("active")
    private boolean active;

    @SerializedName(alternate = "is_sim", value = "isSim")
    private boolean isSim;

    private String messageCenterId;

    private String errTxt;

    private int errCode;

    /**
     * Holds the JSON courseId, not a subscription id; getId returns this value.
     */
    @SerializedName("courseId")
    private int id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * The token fields, like firstName and lastName, are filled from JSON or setters only and are
     * not part of the Parcel data.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    private boolean isNewCourseFeature;

    /**
     * Not initialised and not parcelled, so getQbankMap returns null until setQbankMap has been
     * called.
     */
    private Map<Integer, Product> qbankMap;

    private ProductNew productNew;

    private int unreadMessageCount;

    private int qbankTypeId;

    private int topLevelProductId;

    /**
     * Used for direct creation; Gson can also build instances through it. Fields start at Java
     * defaults, except featuresMap, which starts as an empty HashMap.
     */
    public Subscription() {
    }

    /**
     * Restores the parcelled fields by delegating to readFromParcel. The Parcel must be positioned
     * where writeToParcel started writing.
     */
    public Subscription(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor; newArray returns an array of the requested size holding nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public Subscription createFromParcel(Parcel source) {
            return new Subscription(source);
        }

        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that readFromParcel must mirror exactly. The flag
     * argument is ignored, so every write is identical whatever context asks for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(errTxt);
        dest.writeInt(errCode);
        dest.writeInt(id);
        dest.writeInt(subscriptionId);
        dest.writeString(expirationDt);
        dest.writeString(courseShortName);
        dest.writeString(name);
        // Parcel has no boolean write used here, so each flag becomes an int: true writes 1 and
        // false writes 0.
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(started ? 1 : 0);
        dest.writeInt(isSim ? 1 : 0);
        dest.writeLong(durationLeft);
        dest.writeInt(qBankId);
        dest.writeString(labsVersion);
        dest.writeString(latestVersion);
        dest.writeInt(isEligibleToRate ? 1 : 0);
        dest.writeInt(isFpStudent ? 1 : 0);
        dest.writeInt(isElite ? 1 : 0);
        // Writes the feature map's entries; its keys are QbankEnums.FeaturesMapping values.
        dest.writeMap(featuresMap);
        dest.writeInt(groupId);
        dest.writeString(testDate);
        dest.writeInt(topLevelProductId);
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Moving or dropping one read shifts
     * every later value, for example putting expirationDt's string into courseShortName.
     */
    private void readFromParcel(Parcel in) {
        errTxt = in.readString();
        errCode = in.readInt();
        id = in.readInt();
        subscriptionId = in.readInt();
        expirationDt = in.readString();
        courseShortName = in.readString();
        name = in.readString();
        // Only an int of exactly 1 reads back as true, so any other stored value gives false.
        active = in.readInt() == 1;
        started = in.readInt() == 1;
        isSim = in.readInt() == 1;
        durationLeft = in.readLong();
        qBankId = in.readInt();
        labsVersion = in.readString();
        latestVersion = in.readString();
        isEligibleToRate = in.readInt() == 1;
        isFpStudent = in.readInt() == 1;
        isElite = in.readInt() == 1;
        // Adds the parcelled entries into the existing featuresMap instead of replacing it. The
        // class loader is what the Parcel uses to resolve the classes of the keys and values.
        in.readMap(featuresMap, Subscription.class.getClassLoader());
        groupId = in.readInt();
        testDate = in.readString();
        topLevelProductId = in.readInt();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getArticlesLibraryId() {
        return articlesLibraryId;
    }

    public String getAuthKey() {
        return authKey;
    }

    /**
     * May return null (see isAutoLaunch), so callers that unbox it to boolean must check for null
     * first.
     */
    public Boolean getAutoLaunch() {
        return isAutoLaunch;
    }

    public String getCourseFeatures() {
        return courseFeatures;
    }

    public String getCourseShortName() {
        return courseShortName;
    }

    public long getDurationLeft() {
        return durationLeft;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public String getExpirationDt() {
        return expirationDt;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getFormId() {
        return formId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Returns the course id from the courseId key. For the subscription's own id, use
     * getSubscriptionId.
     */
    public int getId() {
        return id;
    }

    public String getLabsVersion() {
        return labsVersion;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getMessageCenterId() {
        return messageCenterId;
    }

    public String getName() {
        return name;
    }

    public ProductNew getProductNew() {
        return productNew;
    }

    public Map<Integer, Product> getQbankMap() {
        return qbankMap;
    }

    public int getQbankTypeId() {
        return qbankTypeId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getTopLevelProductId() {
        return topLevelProductId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getUserId() {
        return userId;
    }

    public int getqBankId() {
        return qBankId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEligibleToRate() {
        return isEligibleToRate;
    }

    public boolean isElite() {
        return isElite;
    }

    public boolean isFpStudent() {
        return isFpStudent;
    }

    public boolean isNewCourseFeature() {
        return isNewCourseFeature;
    }

    public boolean isSim() {
        return isSim;
    }

    public boolean isStarted() {
        return started;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setArticlesLibraryId(String articlesLibraryId) {
        this.articlesLibraryId = articlesLibraryId;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setAutoLaunch(Boolean autoLaunch) {
        isAutoLaunch = autoLaunch;
    }

    public void setCourseFeatures(String courseFeatures) {
        this.courseFeatures = courseFeatures;
    }

    public void setDurationLeft(long durationLeft) {
        this.durationLeft = durationLeft;
    }

    public void setEligibleToRate(boolean eligibleToRate) {
        isEligibleToRate = eligibleToRate;
    }

    public void setElite(boolean elite) {
        isElite = elite;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public void setExpirationDt(String expirationDt) {
        this.expirationDt = expirationDt;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setFpStudent(boolean fpStudent) {
        isFpStudent = fpStudent;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabsVersion(String labsVersion) {
        this.labsVersion = labsVersion;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMessageCenterId(String messageCenterId) {
        this.messageCenterId = messageCenterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewCourseFeature(boolean newCourseFeature) {
        isNewCourseFeature = newCourseFeature;
    }

    public void setProductNew(ProductNew productNew) {
        this.productNew = productNew;
    }

    public void setQbankMap(Map<Integer, Product> qbankMap) {
        this.qbankMap = qbankMap;
    }

    public void setQbankTypeId(int qbankTypeId) {
        this.qbankTypeId = qbankTypeId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSim(boolean sim) {
        isSim = sim;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTestDate(String test_date) {
        this.testDate = test_date;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setqBankId(int qBankId) {
        this.qBankId = qBankId;
    }
}
