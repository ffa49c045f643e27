/*
 * Holds the performance figures for one division of a score report: counts, percentages,
 * percentile rank, score strings and answer-change tallies. It also nests further divisions of the
 * same type in its lists, so one parsed response forms a tree. The @SerializedName annotations
 * tell Gson which JSON keys fill the renamed fields. The parcel methods copy only a fixed subset
 * of the scalar fields, written and read in the same order, so the lists and DistinctCount fields
 * are null on the receiving side. getFullDistinctCountMap gathers the per-question-type
 * DistinctCount fields into one ordered map, which it builds on first use and then caches.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The natural ordering uses divName only, so two divisions with equal names compare as 0 even when
 * their ids or counts differ.
 */
public class PerformanceDiv implements Serializable, Comparable<PerformanceDiv>, Parcelable {
    private String avgTimeSpentName;
    /**
     * Percentages are kept as bytes, which hold -128 to 127, so 0 to 100 fits; they cross the
     * parcel with writeByte and readByte.
     */
    private byte correctPercent;
    private byte incorrectPercent;
    private byte omittedPercent;
    private String yourScore;
    private String othersScore;
    private int User;
    private int others;
    private int correctToIncorrect;
    private int incorrectToCorrect;
    private int incorrectToIncorrect;
    private int questionCount;
    private int percentileRank;
    private int overallAverageTimeSpentUser;
    private int overallAverageTimeSpentOthers;
    private String percentileRankTrailingLetters;
    private boolean isSuperDivision;
    private boolean isSectionHeading;
    private boolean isAnswerChange;

    /**
     * Gson fills this from the JSON key "id"; the next annotation likewise maps "name" to divName.
     */
    @SerializedName("id")
    private int        divId;
    @SerializedName("name")
    private String     divName;
    private int        incorrectCount;
    private int        omittedCount;
    private int        correctCount;
    private int        sequenceId;
    private int        subjectId;
    /**
     * Weights stay as strings exactly as received, and nothing in this class parses them.
     */
    private String     weightScored;
    private String     totalWeight;
    private boolean    isSuperDivisionHeader;

    /**
     * Together with questionCount, these are the last values written to the parcel, in this order.
     */
    private int        usedQuestionCount;
    private int        distinctCorrectCount;
    private int        distinctIncorrectCount;
    private int        distinctOmittedCount;

    /**
     * Child divisions of the same type; each element can carry its own lists, so the data can nest
     * to any depth. The key "subjects" fills this list and "systems" fills divList.
     */
    @SerializedName("subjects")
    private List<PerformanceDiv> superDivList;

    @SerializedName("systems")
    private List<PerformanceDiv> divList;

    private List<PerformanceDiv> skills;

    private List<PerformanceDiv> passageTypes;

    private List<PerformanceDiv> topics;

    /**
     * Unlike its siblings this field is public, so callers can assign it directly; it maps to
     * "set_Based" and becomes the TYPE_7 entry in getFullDistinctCountMap.
     */
    @SerializedName("set_Based")
    @Nullable
    public DistinctCount setBased;

    /**
     * Any of the seven DistinctCount fields stays null when the JSON does not supply it, and none
     * of them is parcelled.
     */
    @Nullable
    private DistinctCount mcq;

    @Nullable
    private DistinctCount tbs;

    @Nullable
    private DistinctCount wc;

    @SerializedName("tbs_no_research")
    @Nullable
    private DistinctCount tbsNoResearch ;

    @SerializedName("aicpA_MCQ")
    @Nullable
    private DistinctCount mcqAicpa;

    @SerializedName("aicpA_TBS")
    @Nullable
    private DistinctCount tbsAicpa;

    /**
     * Cache for getFullDistinctCountMap; it stays null until that method first builds it.
     */
    private Map<QbankEnums.QuestionTypeForCreateTest, DistinctCount> fullDistinctCountMap;

    public PerformanceDiv() {
    }

    /**
     * CREATOR uses this constructor; it reads the fields in the order writeToParcel wrote them.
     */
    public PerformanceDiv(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Compares with String.compareTo, so the order is case-sensitive by UTF-16 code unit ("Zeta"
     * sorts before "alpha"); a null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(PerformanceDiv divisionPerformance) {
        return divName.compareTo(divisionPerformance.getDivName());
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readFromParcel must read the same types in the same order, so a new field has to be added to
     * both at the same position. Scores, times, answer-change counts, weights, sequenceId, the
     * lists and the DistinctCount fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(divId);
        dest.writeString(divName);
        dest.writeInt(incorrectCount);
        dest.writeInt(omittedCount);
        dest.writeInt(correctCount);
        // Each boolean goes out as an int, 1 for true and 0 for false.
        if (isSuperDivision) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if (isSectionHeading) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if (isAnswerChange) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        // Percentages travel as single bytes, matching their field type.
        dest.writeByte(correctPercent);
        dest.writeByte(incorrectPercent);
        dest.writeByte(omittedPercent);
        dest.writeInt(percentileRank);
        dest.writeString(percentileRankTrailingLetters);
        dest.writeInt(subjectId);
        if (isSuperDivisionHeader) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        dest.writeInt(questionCount);
        dest.writeInt(usedQuestionCount);
        dest.writeInt(distinctCorrectCount);
        dest.writeInt(distinctIncorrectCount);
        dest.writeInt(distinctOmittedCount);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, and a flag becomes true only
     * when its int is exactly 1.
     */
    private void readFromParcel(Parcel in){
        divId = in.readInt();
        divName = in.readString();
        incorrectCount = in.readInt();
        omittedCount = in.readInt();
        correctCount = in.readInt();
        isSuperDivision = in.readInt() == 1;
        isSectionHeading = in.readInt() == 1;
        isAnswerChange = in.readInt() == 1;
        correctPercent = in.readByte();
        incorrectPercent = in.readByte();
        omittedPercent = in.readByte();
        percentileRank = in.readInt();
        percentileRankTrailingLetters = in.readString();
        subjectId = in.readInt();
        isSuperDivisionHeader = in.readInt() == 1;

        questionCount = in.readInt();
        usedQuestionCount = in.readInt();
        distinctCorrectCount = in.readInt();
        distinctIncorrectCount = in.readInt();
        distinctOmittedCount = in.readInt();
    }

    /**
     * createFromParcel rebuilds an instance through the Parcel constructor, and newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PerformanceDiv createFromParcel(Parcel in) {
            return new PerformanceDiv(in);
        }

        @Override
        public PerformanceDiv[] newArray(int size) {
            return new PerformanceDiv[size];
        }
    };

    /**
     * Returns null when all seven DistinctCount fields are null. Otherwise it builds a
     * LinkedHashMap on the first call and caches it, keeping the insertion order TYPE_1, TYPE_2,
     * TYPE_3, TYPE_4, TYPE_1_AICPA, TYPE_2_AICPA, TYPE_7, with a null value for each absent type.
     * Example: with only mcq and tbs set, the result has seven entries whose first two values are
     * non-null and whose other five are null.
     */
    @Nullable
    public Map<QbankEnums.QuestionTypeForCreateTest, DistinctCount> getFullDistinctCountMap() {
        if (mcq == null && tbs == null && wc == null && tbsNoResearch == null && mcqAicpa == null && tbsAicpa == null && setBased == null)
            return null;

        // Later calls return this same map object, which was built from the field values at the
        // first call.
        if (fullDistinctCountMap != null)
            return fullDistinctCountMap;

        // Double-brace initialisation creates an anonymous LinkedHashMap subclass whose instance
        // block runs the puts; that subclass keeps a reference to this PerformanceDiv.
        return fullDistinctCountMap = new LinkedHashMap<QbankEnums.QuestionTypeForCreateTest, DistinctCount>() {{
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_1, mcq);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_2, tbs);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_3, wc);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_4, tbsNoResearch);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_1_AICPA, mcqAicpa);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_2_AICPA, tbsAicpa);
            put(QbankEnums.QuestionTypeForCreateTest.TYPE_7, setBased);
        }};
    }

    public String getAvgTimeSpentName() {
        return avgTimeSpentName;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public byte getCorrectPercent() {
        return correctPercent;
    }

    public int getCorrectToIncorrect() {
        return correctToIncorrect;
    }

    public int getDistinctCorrectCount() {
        return distinctCorrectCount;
    }

    public int getDistinctIncorrectCount() {
        return distinctIncorrectCount;
    }

    public int getDistinctOmittedCount() {
        return distinctOmittedCount;
    }

    public int getDivId() {
        return divId;
    }

    public List<PerformanceDiv> getDivList() {
        return divList;
    }

    public String getDivName() {
        return divName;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public byte getIncorrectPercent() {
        return incorrectPercent;
    }

    public int getIncorrectToCorrect() {
        return incorrectToCorrect;
    }

    public int getIncorrectToIncorrect() {
        return incorrectToIncorrect;
    }

    @Nullable
    public DistinctCount getMcq() {
        return mcq;
    }

    @Nullable
    public DistinctCount getMcqAicpa() {
        return mcqAicpa;
    }

    /**
     * Returns the same value as getDivName.
     */
    public String getName() {
        return divName;
    }

    public int getOmittedCount() {
        return omittedCount;
    }

    public byte getOmittedPercent() {
        return omittedPercent;
    }

    public int getOthers() {
        return others;
    }

    public String getOthersScore() {
        return othersScore;
    }

    public int getOverallAverageTimeSpentOthers() {
        return overallAverageTimeSpentOthers;
    }

    public int getOverallAverageTimeSpentUser() {
        return overallAverageTimeSpentUser;
    }

    public List<PerformanceDiv> getPassageTypes() {
        return passageTypes;
    }

    public int getPercentileRank() {
        return percentileRank;
    }

    public String getPercentileRankTrailingLetters() {
        return percentileRankTrailingLetters;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    @Nullable
    public DistinctCount getSetBased() {
        return setBased;
    }

    public List<PerformanceDiv> getSkills() {
        return skills;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<PerformanceDiv> getSuperDivList() {
        return superDivList;
    }

    @Nullable
    public DistinctCount getTbs() {
        return tbs;
    }

    @Nullable
    public DistinctCount getTbsAicpa() {
        return tbsAicpa;
    }

    @Nullable
    public DistinctCount getTbsNoResearch() {
        return tbsNoResearch;
    }

    public List<PerformanceDiv> getTopics() {
        return topics;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public int getUsedQuestionCount() {
        return usedQuestionCount;
    }

    public int getUser() {
        return User;
    }

    @Nullable
    public DistinctCount getWc() {
        return wc;
    }

    public String getWeightScored() {
        return weightScored;
    }

    public String getYourScore() {
        return yourScore;
    }

    public boolean isAnswerChange() {
        return isAnswerChange;
    }

    public boolean isSectionHeading() {
        return isSectionHeading;
    }

    public boolean isSuperDivision() {
        return isSuperDivision;
    }

    public boolean isSuperDivisionHeader() {
        return isSuperDivisionHeader;
    }

    public void setAnswerChange(boolean answerChange) {
        isAnswerChange = answerChange;
    }

    public void setAvgTimeSpentName(String avgTimeSpentName) {
        this.avgTimeSpentName = avgTimeSpentName;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setCorrectPercent(byte correctPercent) {
        this.correctPercent = correctPercent;
    }

    public void setCorrectToIncorrect(int correctToIncorrect) {
        this.correctToIncorrect = correctToIncorrect;
    }

    public void setDistinctCorrectCount(int distinctCorrectCount) {
        this.distinctCorrectCount = distinctCorrectCount;
    }

    public void setDistinctIncorrectCount(int distinctIncorrectCount) {
        this.distinctIncorrectCount = distinctIncorrectCount;
    }

    public void setDistinctOmittedCount(int distinctOmittedCount) {
        this.distinctOmittedCount = distinctOmittedCount;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivList(List<PerformanceDiv> divList) {
        this.divList = divList;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public void setIncorrectPercent(byte incorrectPercent) {
        this.incorrectPercent = incorrectPercent;
    }

    public void setIncorrectToCorrect(int incorrectToCorrect) {
        this.incorrectToCorrect = incorrectToCorrect;
    }

    public void setIncorrectToIncorrect(int incorrectToIncorrect) {
        this.incorrectToIncorrect = incorrectToIncorrect;
    }

    public void setOmittedCount(int omittedCount) {
        this.omittedCount = omittedCount;
    }

    public void setOmittedPercent(byte omittedPercent) {
        this.omittedPercent = omittedPercent;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public void setOthersScore(String othersScore) {
        this.othersScore = othersScore;
    }

    public void setOverallAverageTimeSpentOthers(int overallAverageTimeSpentOthers) {
        this.overallAverageTimeSpentOthers = overallAverageTimeSpentOthers;
    }

    public void setOverallAverageTimeSpentUser(int overallAverageTimeSpentUser) {
        this.overallAverageTimeSpentUser = overallAverageTimeSpentUser;
    }

    public void setPercentileRank(int percentileRank) {
        this.percentileRank = percentileRank;
    }

    public void setPercentileRankTrailingLetters(String percentileRankTrailingLetters) {
        this.percentileRankTrailingLetters = percentileRankTrailingLetters;
    }

    /**
     * Although the parameter has a different name, it stores into questionCount, which is
     * parcelled.
     */
    public void setQuestionCount(int totalQuestionCount) {
        this.questionCount = totalQuestionCount;
    }

    public void setSectionHeading(boolean sectionHeading) {
        isSectionHeading = sectionHeading;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSuperDivList(List<PerformanceDiv> superDivList) {
        this.superDivList = superDivList;
    }

    public void setSuperDivision(boolean superDivision) {
        isSuperDivision = superDivision;
    }

    public void setSuperDivisionHeader(boolean superDivisionHeader) {
        isSuperDivisionHeader = superDivisionHeader;
    }

    public void setTopics(List<PerformanceDiv> topics) {
        this.topics = topics;
    }

    public void setUsedQuestionCount(int usedQuestionCount) {
        this.usedQuestionCount = usedQuestionCount;
    }

    /**
     * Writes the capitalised User field that getUser reads.
     */
    public void setUser(int user) {
        User = user;
    }

    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }
}
