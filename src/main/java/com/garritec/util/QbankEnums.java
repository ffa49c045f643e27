/*
 * Groups the app's fixed lookup tables as nested enums. Each one pairs its constants with numeric
 * or string ids, text labels, colour strings or int values taken from R.string, so codes received
 * as plain numbers or text can become typed constants and back again. Most enums pair plain
 * getters with a static lookup that maps an id or label to a constant, using either a switch or a
 * scan over values(). The result on unmatched input differs per enum: some return a default
 * constant, others return null or a sentinel number. The enums hold only final fields and share no
 * mutable state, so their methods can be called in any order. Two enums read across to QBANK_ID,
 * and one takes an Android Resources object.
 */
package com.garritec.util;

import android.content.res.Resources;

import com.garritec.R;

import java.util.Arrays;

/**
 * Serves only as a namespace with no fields or methods of its own. Nested enums are implicitly
 * static, so callers write QbankEnums.TestMode and so on without creating an instance.
 */
public class QbankEnums {

  /**
   * Notebook actions, each with an int id and a description string equal to the constant's name.
   * No lookup by id is provided, so callers compare constants or read getActionTypeId directly.
   */
  public enum notebookActionType {
    DELETE(0, "DELETE"),
    UNDO_DELETE(1, "UNDO_DELETE"),
    RESTORE_FROM_TOP(2, "RESTORE_FROM_TOP"),
    RESTORE_FROM_BOTTOM(2, "RESTORE_FROM_BOTTOM");

    private final int actionTypeId;
    private final String actionTypeDescription;

    notebookActionType(int actionTypeId, String actionTypeDescription) {
      this.actionTypeId = actionTypeId;
      this.actionTypeDescription = actionTypeDescription;
    }

    public int getActionTypeId() {
      return actionTypeId;
    }

    public String getActionTypeDescription() {
      return actionTypeDescription;
    }
  }

  /**
   * Playback rates from 0.5 to 2.0 in steps of 0.25, with speedIndex running 0 to 6 in the same
   * order. A rate can therefore be stored as a small index and turned back into a float with
   * getVideoSpeedByIndex.
   */
  public enum VideoSpeedEnums {
    SPEED_1(0.5F, 0),
    SPEED_2(0.75F, 1),
    NORMAL_SPEED(1.0F, 2),
    SPEED_4(1.25F, 3),
    SPEED_5(1.5F, 4),
    SPEED_6(1.75F, 5),
    SPEED_7(2.0F, 6);

    private final float speed;
    /**
     * Equals ordinal() for every constant because the constants are declared in index order. The
     * lookups below match on this field, not on ordinal(), so reordering the list would not change
     * their results.
     */
    private final int speedIndex;

    VideoSpeedEnums(float speed, int speedIndex) {
      this.speed = speed;
      this.speedIndex = speedIndex;
    }

    public float getVideoSpeed() {
      return speed;
    }

    public int getVideoSpeedIndex() {
      return speedIndex;
    }

    /**
     * Maps an index to its rate through an explicit switch. Index 2 has no case of its own and
     * reaches NORMAL_SPEED through default, along with every out-of-range value, so 2, -1 and 9
     * all return 1.0F. A new constant needs a case here as well as in the list above.
     */
    public static float getVideoSpeedByIndex(int speedIndex) {
      float videoSpeed;
      switch (speedIndex) {
        case 0:
          videoSpeed = SPEED_1.getVideoSpeed();
          break;
        case 1:
          videoSpeed = SPEED_2.getVideoSpeed();
          break;
        case 3:
          videoSpeed = SPEED_4.getVideoSpeed();
          break;
        case 4:
          videoSpeed = SPEED_5.getVideoSpeed();
          break;
        case 5:
          videoSpeed = SPEED_6.getVideoSpeed();
          break;
        case 6:
          videoSpeed = SPEED_7.getVideoSpeed();
          break;
        // This one branch serves both the real index 2 and any unknown index, so bad input plays
        // at 1.0 instead of throwing.
        default:
          videoSpeed = NORMAL_SPEED.getVideoSpeed();
      }
      return videoSpeed;
    }

    /**
     * Scans the constants in declaration order and returns the index of the first whose rate
     * equals the argument under float ==. For example, 1.25F gives 3, while 1.2F, or a rate
     * carrying rounding error from arithmetic, matches nothing and gives NORMAL_SPEED's index 2.
     * Every listed rate is a multiple of 0.25 and so is exact in binary float, which means
     * literals passed in match reliably.
     */
    public static int getIndexOfVideoSpeed(float videoSpeed) {
      return Arrays.stream(VideoSpeedEnums.values())
              .filter(speedEnum -> speedEnum.getVideoSpeed() == videoSpeed)
              .findFirst()
              .map(speedEnum -> speedEnum.speedIndex)
              .orElseGet(() -> NORMAL_SPEED.speedIndex);
    }
  }

  /**
   * Pairs a percentage with a product id, covering only the ids of six TopLevelProduct constants.
   * Every constant carries 65. getTopLevelProductDesc returns the product id, not text.
   */
  public enum TopLevelProductRatingLevels {
    USMLE(65, 1),
    BOARDS(65, 2),
    NCLEX(65, 3),
    MCAT(65, 4),
    COLLEGEPREP(65, 5),
    CPA(65,13);

    private final int topLevelProductPercent;
    private final int topLevelProductId;

    TopLevelProductRatingLevels(int topLevelProductPercent, int topLevelProductId) {
      this.topLevelProductPercent = topLevelProductPercent;
      this.topLevelProductId = topLevelProductId;
    }

    public int getTopLevelProductPercent() {
      return topLevelProductPercent;
    }

    public int getTopLevelProductDesc() {
      return topLevelProductId;
    }

    /**
     * Returns the percentage for a product id through a switch over the six ids listed. For
     * example, 3 gives 65, and 12 or 0 reaches the default below.
     */
    public static int getTopLevelProductRatingLevels(int productId) {
      int percentage;
      switch (productId) {
        case 1:
          percentage = USMLE.getTopLevelProductPercent();
          break;
        case 2:
          percentage = BOARDS.getTopLevelProductPercent();
          break;
        case 3:
          percentage = NCLEX.getTopLevelProductPercent();
          break;
        case 4:
          percentage = MCAT.getTopLevelProductPercent();
          break;
        case 5:
          percentage = COLLEGEPREP.getTopLevelProductPercent();
          break;
        case 13:
          percentage = CPA.getTopLevelProductPercent();
          break;
        default:
          // An unlisted product gets Integer.MAX_VALUE, which no percentage can reach, so a score
          // compared against it with >= never meets the level.
          percentage = Integer.MAX_VALUE;
      }
      return percentage;
    }


  }
  /**
   * Top-level product ids are not contiguous (1 to 5, then 10, 12, 13, 15, 18, 19 and 102), and
   * declaration order does not follow id order. For example, CFA (12) is declared before LEGAL
   * (10). Lookups therefore go through the switch in getTopLevelProduct and never through
   * ordinal().
   */
  public enum TopLevelProduct {
    USMLE(1, "USMLE"),
    BOARDS(2, "BOARDS"),
    NCLEX(3, "NCLEX"),
    MCAT(4, "MCAT"),
    COLLEGEPREP(5, "COLLEGEPREP"),
    CFA(12, "CFA"),
    CPA(13, "CPA"),
    LEGAL(10, "LEGAL"),
    PHARMACY(15, "PHARMACY"),
    UKMLA(18, "UKMLA"),
    NEXT(19, "NEXT"),
    PA(102, "PA");

    private final int topLevelProductId;
    private final String topLevelProductDesc;

    TopLevelProduct(int topLevelProductId, String topLevelProductDesc) {
      this.topLevelProductId = topLevelProductId;
      this.topLevelProductDesc = topLevelProductDesc;
    }

    public int getTopLevelProductId() {
      return topLevelProductId;
    }

    /**
     * Returns the description, which for each constant is the same text as its name().
     */
    public String getToLevelProductDesc() {
      return topLevelProductDesc;
    }

    /**
     * Resolves an id through a switch with one case for each of the twelve constants; for example,
     * 102 gives PA and 13 gives CPA.
     */
    public static TopLevelProduct getTopLevelProduct(int topLevelProductId) {
      TopLevelProduct topLevelProduct;
      switch (topLevelProductId) {
        case 1:
          topLevelProduct = USMLE;
          break;
        case 2:
          topLevelProduct = BOARDS;
          break;
        case 3:
          topLevelProduct = NCLEX;
          break;
        case 4:
          topLevelProduct = MCAT;
          break;
        case 5:
          topLevelProduct = COLLEGEPREP;
          break;
        case 10:
          topLevelProduct = LEGAL;
          break;
        case 12:
          topLevelProduct = CFA;
          break;
        case 13:
          topLevelProduct = CPA;
          break;
        case 15:
          topLevelProduct = PHARMACY;
          break;
        case 18:
          topLevelProduct = UKMLA;
          break;
        case 19:
          topLevelProduct = NEXT;
          break;
        case 102:
          topLevelProduct = PA;
          break;
        default:
          // Any id without a case, such as 11 or 0, yields null rather than a default, so callers
          // must null-check before calling methods on the result.
          topLevelProduct = null;
      }
      return topLevelProduct;


    }


  }

  /**
   * Test type ids are strings rather than ints. TRADITIONAL_NGN's id is the other two ids joined
   * by a comma.
   */
  public enum TestTypes {
    TRADITIONAL("5", "Traditional"),
    NGN("6", "Ngn"),
    TRADITIONAL_NGN("5,6", "Traditional_Ngn");

    private final String testTypeId;
    private final String testTypeDescription;

    TestTypes(String testTypeId, String testTypeDescription) {
      this.testTypeId = testTypeId;
      this.testTypeDescription = testTypeDescription;
    }

    public String getTestTypeId() {
      return this.testTypeId;
    }

    public String getTestTypeDescription() {
      return this.testTypeDescription;
    }

    /**
     * Calls equals on the argument, so a null id throws NullPointerException. Exactly "5" and "6"
     * map to single types.
     */
    public static TestTypes getTestType(String testTypeId) {
      TestTypes result;
      if (testTypeId.equals("5")) {
        result = TRADITIONAL;
      } else if (testTypeId.equals("6")) {
        result = NGN;
      } else {
        // Every other string lands here, including "5,6", "6,5" and "7", so any unexpected id is
        // read as the combined type.
        result = TRADITIONAL_NGN;
      }
      return result;
    }
  }


  /**
   * Holds the int stored for a test's state: 0 when suspended and 1 when ended. There is no
   * reverse lookup, so callers compare getInt() results themselves.
   */
  public enum TestStatus {
    STATUS_SUSPENDED(0),
    STATUS_END(1);

    private final int testStatus;

    TestStatus(int testStatus) {
      this.testStatus = testStatus;
    }

    public int getInt() {
      return testStatus;
    }


  }

  public enum TestSource {
    Practice(1),
    Performance(2),
    Assessment(3),
    StudyPlanner(4),
    Adaptive(5);

    private final int testSourceId;

    TestSource(int testSourceId) {
      this.testSourceId = testSourceId;
    }

    public int getTestSourceId() {
      return testSourceId;
    }

    /**
     * Ids 2 to 5 are mapped explicitly. Id 1 has no case and reaches Practice through default
     * together with every unknown id, so 0 or a missing source reads as Practice instead of
     * failing.
     */
    public static TestSource getTestSourceById(int testSourceId) {
      TestSource testSource;
      switch (testSourceId) {
        case 2:
          testSource = Performance;
          break;
        case 3:
          testSource = Assessment;
          break;
        case 4:
          testSource = StudyPlanner;
          break;
        case 5:
          testSource = Adaptive;
          break;
        default:
          testSource = Practice;
      }
      return testSource;
    }

  }

  /**
   * Header categories for test results, each pairing a 0-based id with an int constant from
   * R.string rather than text. getHeaderCategoryDesc therefore returns a number that the caller
   * must resolve before it can be shown.
   */
  public enum TestResultHeaderCategory {

    MQ(0, R.string.mq),
    CORRECT(1, R.string.correct_percentage),
    TIME(2, R.string.time),
    SUBJECT(3, R.string.subject),
    SYSTEM(4, R.string.system),
    CATEGORY(5, R.string.category),
    TOPIC(6, R.string.topic),
    SCENARIO_ID(7, R.string.scenario_id),
    SCORED_MAX(8, R.string.scored_max),
    ACTION(9, R.string.action_upper_case),
    OTHERS_TIME(10, R.string.others_time),

    LECTURE(11, R.string.LECTURE),

    CLIENT_NEEDS(12, R.string.client_needs),

    SKILLS(13, R.string.skills),

    PASSAGE_TYPES(14, R.string.passage_types);


    private final int headerCategoryId;
    private final int headerCategoryDesc;

    TestResultHeaderCategory(int headerCategoryId, int headerCategoryDesc) {
      this.headerCategoryId = headerCategoryId;
      this.headerCategoryDesc = headerCategoryDesc;
    }

    public int getHeaderCategoryId() {
      return headerCategoryId;
    }

    public int getHeaderCategoryDesc() {
      return headerCategoryDesc;
    }

    /**
     * Covers ids 1 to 14 explicitly. Id 0, which belongs to MQ, has no case.
     */
    public static TestResultHeaderCategory getHeaderCategory(int headerCategoryId) {
      TestResultHeaderCategory headerCategory;
      switch (headerCategoryId) {

        case 1:
          headerCategory = CORRECT;
          break;
        case 2:
          headerCategory = TIME;
          break;
        case 3:
          headerCategory = SUBJECT;
          break;
        case 4:
          headerCategory = SYSTEM;
          break;
        case 5:
          headerCategory = CATEGORY;
          break;
        case 6:
          headerCategory = TOPIC;
          break;
        case 7:
          headerCategory = SCENARIO_ID;
          break;
        case 8:
          headerCategory = SCORED_MAX;
          break;
        case 9:
          headerCategory = ACTION;
          break;
        case 10:
          headerCategory = OTHERS_TIME;
          break;

        case 11:
          headerCategory = LECTURE;
          break;

        case 12:
          headerCategory = CLIENT_NEEDS;
          break;

        case 13:
          headerCategory = SKILLS;
          break;

        case 14:
          headerCategory = PASSAGE_TYPES;
          break;

        default:
          // MQ is reached for 0 and also for negatives and anything above 14, so an unknown id
          // shows as the first category rather than failing.
          headerCategory = MQ;
      }
      return headerCategory;
    }

  }

  /**
   * Modes with ids 0 to 4. TIMEDTUTOR's description contains a space, "TIMED TUTOR", so passing
   * that description to valueOf would throw IllegalArgumentException; the id is the stable key.
   */
  public enum TestMode {
    TIMED(0, "TIMED"),
    UNTIMED(1, "UNTIMED"),
    TUTOR(2, "TUTOR"),
    REVIEW(3, "REVIEW"),
    TIMEDTUTOR(4, "TIMED TUTOR");
    private final int testModeId;
    private final String testModeDesc;


    TestMode(int testModeId, String testModeDesc) {
      this.testModeId = testModeId;
      this.testModeDesc = testModeDesc;
    }

    public int getTestModeId() {
      return this.testModeId;
    }

    public String getTestModeDesc() {
      return testModeDesc;
    }
  }

  /**
   * Interface choices with ids 0 to 3 and descriptions equal to their names. No lookup by id is
   * provided, so callers compare getInterfaceId with the stored value.
   */
  public enum TestInterface {
    DEFAULT(0, "DEFAULT"),
    UWORLD(1, "UWORLD"),
    PROMETRIC(2, "PROMETRIC"),
    NBOME(3, "NBOME");
    private final int interfaceId;
    private final String interfaceDesc;


    TestInterface(int interfaceId, String interfaceDesc) {
      this.interfaceId = interfaceId;
      this.interfaceDesc = interfaceDesc;
    }

    public int getInterfaceId() {
      return this.interfaceId;
    }

    public String getInterfaceDesc() {
      return interfaceDesc;
    }
  }




  /**
   * Declaration order differs from id order (STANDARD 1, EXTRA 4, EXTENDED 2, DOUBLE 3), so
   * ordinal() cannot stand in for the id. Use getAllotedTimeTypeId and getAllotedTimeTypeById
   * instead.
   */
  public enum TestAllotedTimeType {
    STANDARD("STANDARD", 1),
    EXTRA("EXTRA", 4),
    EXTENDED("EXTENDED", 2),
    DOUBLE("DOUBLE", 3);

    private final String allotedTimeType;
    private final int allotedTimeTypeId;

    TestAllotedTimeType(String allotedTimeType, int allotedTimeTypeId) {
      this.allotedTimeType = allotedTimeType;
      this.allotedTimeTypeId = allotedTimeTypeId;
    }

    public String getAllotedTimeType() {
      return allotedTimeType;
    }

    public int getAllotedTimeTypeId() {
      return allotedTimeTypeId;
    }

    /**
     * Ids 2, 3 and 4 are mapped explicitly. Id 1 and every unknown id fall to STANDARD through
     * default, so a missing or zero id means standard time.
     */
    public static TestAllotedTimeType getAllotedTimeTypeById(int allotedTimeTypeId) {
      TestAllotedTimeType testAllotedTimeType;
      switch (allotedTimeTypeId) {
        case 2:
          testAllotedTimeType = EXTENDED;
          break;
        case 3:
          testAllotedTimeType = DOUBLE;
          break;
        case 4:
          testAllotedTimeType = EXTRA;
          break;
        default:
          testAllotedTimeType = STANDARD;
      }
      return testAllotedTimeType;
    }

  }


  /**
   * Three check states, 1 for all checked, 2 for partial and 3 for none, each with a description
   * equal to its name. There is no reverse lookup, so callers compare getCheckValueByTypeId with
   * the stored value.
   */
  public enum SystemTopicCheckBoxEnums {
    All_Checked(1, "All_Checked"),
    Partially_Checked(2, "Partially_Checked"),
    Unchecked(3, "Unchecked");
    private final int checkValue;
    private final String checkDesc;

    SystemTopicCheckBoxEnums(int checkValue, String checkDesc) {
      this.checkValue = checkValue;
      this.checkDesc = checkDesc;
    }

    public int getCheckValueByTypeId() {
      return checkValue;
    }

    public String getCheckDescription() {
      return checkDesc;
    }
  }


  /**
   * Pairs a platform id from 1 to 4 with a fixed profile URL string. The string is returned as
   * stored, without being parsed or validated.
   */
  public enum SocialMediaPlatform {
    TIKTOK(1, "https://www.tiktok.com/@samplebrand"),
    INSTAGRAM(2, "https://www.instagram.com/samplebrand"),
    FACEBOOK(3, "https://www.facebook.com/"),
    YOUTUBE(4, "https://www.youtube.com/@SampleBrand");


    private final int socialMediaPlatformId;
    private final String socialMediaPlatformBaseUrl;

    SocialMediaPlatform(int socialMediaPlatformId, String socialMediaPlatformBaseUrl) {
      this.socialMediaPlatformId = socialMediaPlatformId;
      this.socialMediaPlatformBaseUrl = socialMediaPlatformBaseUrl;
    }

    public int getSocialMediaPlatformId() {
      return this.socialMediaPlatformId;
    }

    public String getSocialMediaPlatformBaseUrl() {
      return this.socialMediaPlatformBaseUrl;
    }

    /**
     * Returns the URL string, not the constant. Ids 1, 2 and 4 map to their own constants, while
     * id 3 shares the default branch, so any unknown id such as 0 or 5 also yields the URL of the
     * id-3 constant.
     */
    public static String getSocialMediaPlatformById(int socialMediaPlatformId) {
      String platformUrl;
      switch (socialMediaPlatformId) {
        case 1:
          platformUrl = SocialMediaPlatform.TIKTOK.getSocialMediaPlatformBaseUrl();
          break;
        case 2:
          platformUrl = SocialMediaPlatform.INSTAGRAM.getSocialMediaPlatformBaseUrl();
          break;
        case 4:
          platformUrl = SocialMediaPlatform.YOUTUBE.getSocialMediaPlatformBaseUrl();
          break;
        case 3:
        default:
          platformUrl = SocialMediaPlatform.FACEBOOK.getSocialMediaPlatformBaseUrl();
          break;
      }
      return platformUrl;
    }


  }
  /**
   * Session statuses with ids 0 to 4, where All (0) is listed first and also serves as the lookup
   * fallback.
   */
  public enum SessionStatus {

    All(0,"All"),
    Upcoming(1,"Upcoming"),
    Live(2,"Live"),
    Recorded(3,"Recorded"),
    Unavailable(4,"Unavailable");

    private final int sessionStatusId;
    private final String sessionStatusDescription;

    SessionStatus(int sessionStatusId,String sessionStatusDescription) {
      this.sessionStatusId = sessionStatusId;
      this.sessionStatusDescription = sessionStatusDescription;
    }

    public int getSessionStatusId() {
      return sessionStatusId;
    }

    public String getSessionStatusDescription() {
      return sessionStatusDescription;
    }


    /**
     * Returns a constant despite the method's name. Ids 1 to 4 map explicitly, and 0 or any
     * unknown id gives All.
     */
    public static SessionStatus sessionStatusId(int sessionStatusId) {
      SessionStatus sessionStatus;
      switch (sessionStatusId) {
        case 1:
          sessionStatus = Upcoming;
          break;
        case 2:
          sessionStatus = Live;
          break;
        case 3:
          sessionStatus = Recorded;
          break;
        case 4:
          sessionStatus = Unavailable;
          break;

        default:
          sessionStatus = All;
      }
      return sessionStatus;
    }
  }
  /**
   * Sections across several qbanks, each with a unique int id: ALL is 0, and the rest run from
   * 1001 to 1018 with no 1011. Several descriptions repeat ("MATH", "READING"), so a description
   * alone cannot pick a constant, and getSectionByDesc needs the qbank as context.
   */
  public enum Section {

    ALL(0, "ALL"),
    MATH(1001, "MATH"),
    READING(1002, "READING"),
    WRITING(1003, "WRITING"),

    ACT_ENGLISH(1004, "ENGLISH"),
    ACT_SCIENCE(1005, "SCIENCE"),
    ACT_MATH(1006, "MATH"),
    ACT_READING(1007, "READING"),
    PART_A(1008, "PART A"),
    PART_B(1009, "PART B"),

    STEP2_REVIEW(1010, "STEP2 REVIEW"),
    SHELF_EXAMINATIONS(1012, "SHELF REVIEW"),
    STEP_3_REVIEW(1013,"STEP 3 REVIEW"),
    STEP_2_SUPPLEMENT(1014,"STEP 2 SUPPLEMENT"),
    ITEM_SET(1015,"Item Set"),
    TOPIC_SUPPLEMENTAL(1016,"Topic Supplemental"),
    DSAT_RW( 1017, "Reading and Writing"),
    DSAT_MATH( 1018, "Math"),

    /**
     * The lone semicolon ends the constant list after a trailing comma, which Java allows. A
     * constant can be appended above it without editing this line.
     */
    ;
    private final int sectionId;
    private final String sectionDesc;

    Section(int sectionId, String sectionDesc) {
      this.sectionId = sectionId;
      this.sectionDesc = sectionDesc;
    }

    public int getSectionId() {
      return sectionId;
    }

    public String getSectionDesc() {
      return sectionDesc;
    }

    // Qbank-specific sections first; anything unmatched falls back to PART A / PART B, else ALL.
    public static Section getSectionByDesc(String desc, QBANK_ID qbankId) {
      // The null check matters because a switch on a null enum throws NullPointerException. With a
      // null qbankId only the generic fallback runs. The description is upper-cased before each
      // match, so "Math" and "MATH" behave the same, but a null desc throws whatever the qbank,
      // because the fallback also calls toUpperCase.
      if(qbankId!=null) {
     switch (qbankId) {

        // The three DSAT ids share one branch. Here "MATH" returns DSAT_MATH (1018), not MATH
        // (1001), and "Reading and Writing" returns DSAT_RW (1017).
        case DSAT_RW:
        case DSAT_MATH:
        case DSAT:
          switch (desc.toUpperCase()) {
            case "READING AND WRITING":
              return DSAT_RW;
            case "MATH":
              return DSAT_MATH;
          }
          // Each break leaves the qbank switch when the inner switch found nothing, so control
          // reaches the generic fallback instead of returning. For example, SAT with "Science"
          // ends as ALL.
          break;
        case SAT:
        case PSAT:
          switch (desc.toUpperCase()) {
            case "MATH":
              return MATH;
            case "READING":
              return READING;
            case "WRITING":
              return WRITING;
          }
          break;
        // Under ACT, "MATH" and "READING" return ACT_MATH and ACT_READING. Their descriptions
        // repeat those of MATH and READING, but their ids are 1006 and 1007, so which one is
        // returned depends entirely on the qbank passed in.
        case ACT:

          switch (desc.toUpperCase()) {
            case "MATH":
              return ACT_MATH;
            case "READING":
              return ACT_READING;
            case "ENGLISH":
              return ACT_ENGLISH;
            case "SCIENCE":
              return ACT_SCIENCE;
          }
          break;
        case CFA_LEVEL_2:
          switch (desc.toUpperCase()) {
            case "TOPIC SUPPLEMENTAL":
              return TOPIC_SUPPLEMENTAL;
            case "ITEM SET":
              return ITEM_SET;
          }
          break;
        case MBE:
          switch (desc.toUpperCase()) {
            case "PART A":
              return PART_A;
            case "PART B":
              return PART_B;
          }
          break;
        // Four spellings (with or without a space after STEP, and with a "+ OMT" suffix) collapse
        // to STEP2_REVIEW for both STEP2 qbanks.
        case STEP2:
        case STEP2_COMLEX2:
          switch (desc.toUpperCase()) {
            case "STEP2 REVIEW":
            case "STEP 2 REVIEW":
            case "STEP 2 + OMT":
            case "STEP2 + OMT":
              return  STEP2_REVIEW;
            case "SHELF REVIEW":
              return SHELF_EXAMINATIONS;
          }
          break;
        // "STEP 2 SUPPLEMENT" is recognised only under STEP3. Under STEP2 the same text falls
        // through to the fallback and returns ALL.
        case STEP3:
          switch (desc.toUpperCase()) {
            case "STEP 3 REVIEW":
              return STEP_3_REVIEW;
            case "STEP 2 SUPPLEMENT":
              return STEP_2_SUPPLEMENT;
          }
          break;
      }
      }
      // This is the fallback for every qbank, including those with no branch above, such as STEP1.
      // Only "PART A" and "PART B" are recognised here, and everything else returns ALL.
      switch (desc.toUpperCase()) {
        case "PART A":
          return PART_A;
        case "PART B":
          return PART_B;
      }
      return ALL;
    }

    /**
     * Scans in declaration order. Ids are unique, so at most one constant matches, and an unknown
     * id such as 1011 returns ALL rather than null.
     */
    public static Section getSectionById(int sectionId) {
      return Arrays.stream(Section.values())
              .filter(section -> section.getSectionId() == sectionId)
              .findFirst().orElse(Section.ALL);
    }

    /**
     * Static form of the instance getter. A null section throws NullPointerException.
     */
    public static int getSectionId(Section section) {
      return section.getSectionId();
    }
  }
  /**
   * Scoring schemes with ids 1 to 3 and descriptions equal to their names. No lookup by id is
   * provided.
   */
  public enum ScoreTypeId {
    STANDARD_SCORING(1, "STANDARD_SCORING"),
    NEGATIVE_SCORING(2, "NEGATIVE_SCORING"),
    RATIONAL_SCORING(3, "RATIONAL_SCORING");


    private final int scoreId;
    private final String scoreDescription;

    ScoreTypeId(int scoreId, String scoreDescription) {
      this.scoreId = scoreId;
      this.scoreDescription = scoreDescription;
    }

    public int getScoreId() {
      return scoreId;
    }

    public String getScoreDescription() {
      return scoreDescription;
    }
  }

  /**
   * Carries no data, so only each constant's identity and its ordinal (0 to 2 in the listed order)
   * are available to callers.
   */
  public enum STEP2CS_SECTION {
    HISTORY, PHYSICAL_EXAM,DATA_INTERPRETATION
  };

  /**
   * Reference type ids are sparse and unordered (14, 6, 15, 16, 18, 9), and no lookup by id is
   * provided. Callers compare getReferenceTypeId against the id they hold.
   */
  public enum ReferenceType {
    LECTURE(14, "LECTURE"),
    BOOK(6, "BOOK"),
    CFA_TI_IMAGE(15, "CFA_TI_IMAGE"),
    CFA_HP_IMAGE(16, "CFA_HP_IMAGE"),
    ARTICLE(18, "ARTICLE"),
    MBE_CITATION(9, "MBE_CITATION");

    private final int referenceTypeTypeId;
    private final String referenceTypeypeDesc;

    ReferenceType(int referenceTypeId, String referenceTypeDesc) {
      this.referenceTypeTypeId = referenceTypeId;
      this.referenceTypeypeDesc = referenceTypeDesc;
    }

    public int getReferenceTypeId() {
      return referenceTypeTypeId;
    }

    public String getReferenceTypeTypeDesc() {
      return referenceTypeypeDesc;
    }
  }

  /**
   * Each constant carries two ints: index, which getQuestionTypeByIndex matches on, and
   * questionTypeId. The two are equal for most constants, but TYPE_INDIVIDUAL has index 8 with
   * questionTypeId 1, and TYPE_2_LESSON_ASSESSMENT has index 201 with questionTypeId 202.
   * calcStateTypeDesc is non-blank only for TYPE_NONE, TYPE_0, TYPE_1 and TYPE_2.
   */
  public enum QuestionTypeForCreateTest {
    /**
     * Serves as the not-found result of the two int lookups below; both of its ids are -1.
     */
    TYPE_NONE(-1, -1, "NONE", "NONE"),
    TYPE_0(0, 0, "ALL", "All"),
    TYPE_1(1, 1, "CALC_ONLY","MCQ"),
    TYPE_1_AICPA(101, 101, "","AICPA_MCQ"),
    TYPE_1_LESSON_ASSESSMENT(102, 102, "","lesson_Assessment_MCQ"),
    TYPE_2(2, 2, "CALC_NO","TBS"),
    TYPE_2_AICPA(201, 201, "","AICPA_TBS"),
    TYPE_2_LESSON_ASSESSMENT(201, 202, "","lesson_Assessment_TBS"),
    TYPE_3(3, 3, "","WC"),
    TYPE_3_LESSON_ASSESSMENT(302, 302, "","lesson_Assessment_WC"),
    TYPE_4(4, 4, "","TBS Without Research Qs"),
    TYPE_5(5, 5, "","Traditional"),
    TYPE_6(6, 6, "","Next Gen"),
    TYPE_7(7, 7, "","Set-Based"),
    /**
     * Reachable by index 8 but not by id, since its questionTypeId of 1 is claimed by TYPE_1 in
     * getQuestionTypeById.
     */
    TYPE_INDIVIDUAL(8, 1, "","Individual");


    private final int index;
    private final int questionTypeId;
    private final String calcStateTypeDesc;
    private final String mcqOrTbsTypeDesc;

    QuestionTypeForCreateTest(int index, int questionTypeId, String calcStateTypeDesc, String mcqOrTbsTypeDesc) {
      this.index = index;
      this.questionTypeId = questionTypeId;
      this.calcStateTypeDesc = calcStateTypeDesc;
      this.mcqOrTbsTypeDesc = mcqOrTbsTypeDesc;
    }

    public int getIndex() {
      return index;
    }

    public int getQuestionTypeId() {
      return questionTypeId;
    }

    public String getCalcStateTypeDesc() {
      return calcStateTypeDesc;
    }

    public String getMcqOrTbsTypeDesc() {
      return mcqOrTbsTypeDesc;
    }


    /**
     * Compares case-sensitively with equals in a fixed order, and the first hit wins. "calc" and
     * "mcq" both give TYPE_1, "noCalc" and "tbs" give TYPE_2, and "ngn" and "Next Gen" both give
     * TYPE_6. "Traditional" must be capitalised, so "traditional" is not matched. A null desc
     * throws NullPointerException on the first equals.
     */
    public static QuestionTypeForCreateTest getQuestionTypeByDesc(String desc) {
      QuestionTypeForCreateTest questionType;
      if (desc.equals("calc") || desc.equals("mcq")) {
        questionType = TYPE_1;
      } else if (desc.equals("noCalc") || desc.equals("tbs")) {
        questionType = TYPE_2;
      } else if (desc.equals("wc")) {
        questionType = TYPE_3;
      } else if (desc.equals("tbs_no_research")) {
        questionType = TYPE_4;
      }
      else if (desc.equals("Traditional")) {
        questionType = TYPE_5;
      } else if (desc.equals("ngn") ||  desc.equals("Next Gen")) {
        questionType = TYPE_6;
      }

      else if (desc.equals("set_based")) {
        questionType = TYPE_7;
      }
    else if (desc.equals("AICPA_MCQ")) {
      questionType = TYPE_1_AICPA;
    }
      else if (desc.equals("AICPA_TBS")) {
        questionType = TYPE_2_AICPA;
      }
      else if (desc.equals("lesson_Assessment_MCQ")) {
    questionType = TYPE_1_LESSON_ASSESSMENT;
  }
      else if (desc.equals("lesson_Assessment_WC")) {
    questionType = TYPE_3_LESSON_ASSESSMENT;
  }
      else if (desc.equals("lesson_Assessment_TBS")) {
    questionType = TYPE_2_LESSON_ASSESSMENT;
  }
      else {
        // Any unmatched text, including a differently-cased known label, gives TYPE_0. No string
        // leads to TYPE_NONE or TYPE_INDIVIDUAL.
        questionType = TYPE_0;
      }
      return questionType;
    }

    /**
     * Maps ids 0 to 7 only. Ids 8, negative ids and the three-digit ids (101, 102, 201, 202, 302)
     * all return TYPE_NONE, so this lookup never yields TYPE_INDIVIDUAL or the three-digit
     * constants.
     */
    public static QuestionTypeForCreateTest getQuestionTypeById(int questionTypeId) {
      QuestionTypeForCreateTest questionType;

      switch (questionTypeId) {
        case 0:
          questionType = TYPE_0;
          break;
        case 1:
          questionType = TYPE_1;
          break;
        case 2:
          questionType = TYPE_2;
          break;
        case 3:
          questionType = TYPE_3;
          break;
        case 4:
          questionType = TYPE_4;
          break;
        case 5:
          questionType = TYPE_5;
          break;
        case 6:
          questionType = TYPE_6;
          break;
        case 7:
          questionType = TYPE_7;
          break;
        default:
          questionType = TYPE_NONE;
      }
      return questionType;
    }

    /**
     * Matches getQuestionTypeById for 0 to 7 and adds index 8 for TYPE_INDIVIDUAL. The three-digit
     * indexes still fall to TYPE_NONE, so among these lookups only getQuestionTypeByDesc reaches
     * those constants.
     */
    public static QuestionTypeForCreateTest getQuestionTypeByIndex(int index) {
      QuestionTypeForCreateTest questionType;

      switch (index) {
        case 0:
          questionType = TYPE_0;
          break;
        case 1:
          questionType = TYPE_1;
          break;
        case 2:
          questionType = TYPE_2;
          break;
        case 3:
          questionType = TYPE_3;
          break;
        case 4:
          questionType = TYPE_4;
          break;
        case 5:
          questionType = TYPE_5;
          break;
        case 6:
          questionType = TYPE_6;
          break;
        case 7:
          questionType = TYPE_7;
          break;

        case 8:
          questionType = TYPE_INDIVIDUAL;
          break;

        default:
          questionType = TYPE_NONE;
      }
      return questionType;
    }
  }


  /**
   * Question kinds with ids 1 to 8 in declaration order. TABLE_BASED_SCENARIOS uses the short
   * description "TBS" instead of its name.
   */
  public enum QuestionType {

    REGULAR(1, "REGULAR"),
    AD(2, "AD"),
    ABSTRACT(3, "ABSTRACT"),
    MEDIA(4, "MEDIA"),
    SET(5, "SET"),
    SET_SEQUENCE(6, "SET_SEQUENCE"),
    TABLE_BASED_SCENARIOS(7, "TBS"),
    MCQ(8, "MCQ");


    private final int questionTypeId;
    private final String questionTypeDesc;

    QuestionType(int questionTypeId, String questionTypeDesc) {
      this.questionTypeId = questionTypeId;
      this.questionTypeDesc = questionTypeDesc;
    }

    public int getQuestionTypeId() {
      return questionTypeId;
    }

    public String getQuestionTypeDesc() {
      return questionTypeDesc;
    }

    /**
     * A switch over ids 1 to 8. Any other id, 0 included, returns null rather than a default, so
     * callers must check the result.
     */
    public static QuestionType getQuestionType(int questionTypeId) {
      QuestionType questionType;

      switch (questionTypeId) {
        case 1:
          questionType = REGULAR;
          break;
        case 2:
          questionType = AD;
          break;
        case 3:
          questionType = ABSTRACT;
          break;
        case 4:
          questionType = MEDIA;
          break;
        case 5:
          questionType = SET;
          break;
        case 6:
          questionType = SET_SEQUENCE;
          break;
        case 7:
          questionType = TABLE_BASED_SCENARIOS;
          break;
        case 8:
          questionType = MCQ;
          break;
        default:
          questionType = null;
      }
      return questionType;
    }
  }

  /**
   * Target type ids are sparse (1, 3, 5 to 9, 11, 14 to 16), and the last three constants all
   * carry 100. Those three can be told apart only by constant and description, not by id.
   */
  public enum QuestionTargetTypeId {

    TEST_BANK(1, "Test Bank Sessions"),
    CHECK_FOR_UNDERSTANDING(3, "Check for Understanding"),
    LESSON_ASSESSMENT(5, "Lesson Assessments"),
    DIAGNOSTIC_ASSESSMENT(6, "Diagnostic Assessments"),
    SESSION_ASSESSMENT(7, "Session Assessments"),
    ADAPTIVE_ASSESSMENT(8, "Adaptive Assessments"),
    ESSAY_ASSESSMENT(9, "Essay Assessments"),
    PRACTICE_SESSION(11, "Practice Sessions"),
    SECTION_TEST(14, "Section Tests"),
    DOMAIN_TEST(15, "Domain Tests"),

    UNIT_TEST(16, "Unit Tests"),

    MINI_SIM_1(100, "Mini Sim 1"),
    MINI_SIM_2(100, "Mini Sim 2"),
    FULL_SIMULATION(100, "Full Simulation");


    private final int targetTypeId;
    private final String targetTypeDescription;

    QuestionTargetTypeId(int targetTypeId, String targetTypeDescription) {
      this.targetTypeId = targetTypeId;
      this.targetTypeDescription = targetTypeDescription;
    }

    public int getTargetTypeId() {
      return targetTypeId;
    }

    public String getTargetTypeDescription() {
      return targetTypeDescription;
    }

    /**
     * Returns the first constant in declaration order whose id matches, so 100 resolves to
     * MINI_SIM_1. Ids with no constant, such as 0, 2 or 12, fall back to TEST_BANK instead of
     * null.
     */
    public static QuestionTargetTypeId questionTargetTypeId(int targetTypeId) {
      return Arrays.stream(QuestionTargetTypeId.values())
              .filter(questionTargetTypeId -> questionTargetTypeId.getTargetTypeId() == targetTypeId)
              .findFirst().orElse(TEST_BANK);
    }
  }


  /**
   * Question sources with ids -1, 0, 1, 3, 101 and 102. There is no constant for 2.
   */
  public enum QuestionSource {

    NONE(-1, "None"),
    ALL(0, "All"),
    UWORLD(1, "UWORLD"),
    AICPA(3, "AICPA"),
    TEST_BANK(101, "Test Bank"),
    LESSON_ASSESSMENT(102, "Lesson Assessment");
    private final int questionSourceId;
    private final String questionSourceDesc;

    QuestionSource(int questionSourceId, String questionSourceDesc) {
      this.questionSourceId = questionSourceId;
      this.questionSourceDesc = questionSourceDesc;
    }

    public int getQuestionSourceId() {
      return questionSourceId;
    }

    public String getQuestionSourceDesc() {
      return questionSourceDesc;
    }

    /**
     * Maps ids 0, 1, 3, 101 and 102 explicitly. Id -1 has no case of its own and reaches NONE
     * through default, as do 2 and every other unknown id, so NONE is both a real constant and the
     * not-found result.
     */
    public static QuestionSource getQuestionSourceById(int questionSourceId) {
      QuestionSource questionSource;
      switch (questionSourceId) {
        case 0:
          questionSource = ALL;
          break;
        case 1:
          questionSource = UWORLD;
          break;
        case 3:
          questionSource = AICPA;
          break;
        case 101:
          questionSource = TEST_BANK;
          break;
        case 102:
          questionSource = LESSON_ASSESSMENT;
          break;
        default:
          questionSource = NONE;
      }
      return questionSource;
    }
  }

  /**
   * Question filters with ids 0 to 6 in declaration order, each with a capitalised display
   * description.
   */
  public enum QuestionMode {

    ALL(0, "All"),
    UNUSED(1, "Unused"),
    INCORRECT(2, "Incorrect"),
    MARKED(3, "Marked"),
    CUSTOM(4, "Custom"),
    OMITTED(5, "Omitted"),
    CORRECT(6, "Correct");

    private final int questionModeId;
    private final String questionModeDesc;

    QuestionMode(int questionModeType, String questionModeTypeDesc) {
      this.questionModeId = questionModeType;
      this.questionModeDesc = questionModeTypeDesc;
    }

    public int getQuestionModeId() {
      return questionModeId;
    }

    public String getQuestionModeDesc() {
      return questionModeDesc;
    }

    /**
     * Scans values() for an exact id match. Ids 0 to 6 each hit exactly one constant, and anything
     * else reaches the null return rather than a default constant.
     */
    public static QuestionMode getByQuestionModeId(int id) {
      for (QuestionMode value : QuestionMode.values()) {
        if (value.questionModeId == id) {
          return value;
        }
      }
      return null;
    }


  }





  /**
   * Format ids run from 1 to 33 with no constants for 12, 15, 19, 23 and 24. Declaration order
   * follows id order, but ordinal() does not equal the id past 11.
   */
  public enum QuestionFormatType {

    SINGLE(1, "SINGLE"),
    MULTIPLE(2, "MULTIPLE"),
    FILL_IN_THE_BLANK(3, "FILL_IN_THE_BLANK"),
    HOTSPOT_SINGLE(4, "HOTSPOT_SINGLE"),
    HOTSPOT_ALL(5, "HOTSPOT_ALL"),
    ORDERED(6, "ORDERED"),
    FILL_IN_THE_BLANK_RANGE(7, "FILL_IN_THE_BLANK_RANGE"),
    TBS_GRID(8, "TBS_GRID"),
    TBS_DOCUMENT_REVIEW_SIMULATION(9, " TBS_DOCUMENT_REVIEW_SIMULATION"),
    TBS_RESEARCH(10, "TBS_RESEARCH"),
    TBS_WRITTEN_COMMUNICATION(11, "TBS_WRITTEN_COMMUNICATION"),
    MATRIX_MULTIPLE_CHOICE(13, "MATRIX_MULTIPLE_CHOICE"),
    MULTIPLE_RESPONSE_SELECT_N(14, "MULTIPLE_RESPONSE_SELECT_N"),
    MATRIX_MULTIPLE_RESPONSE(16, "MATRIX_MULTIPLE_RESPONSE"),
    DROP_DOWN_CLOZE(17, "DROP_DOWN_CLOZE"),
    DROP_DOWN_RATIONALE(18, "DROP_DOWN_RATIONALE"),
    DRAG_AND_DROP_CLOZE(20, "DRAG_AND_DROP_CLOZE"),
    DRAG_AND_DROP_RATIONALE(21, "DRAG_AND_DROP_RATIONALE"),
    HIGHLIGHT_TEXT(22, "HIGHLIGHT_TEXT"),
    HIGHLIGHT_TEXT_N(25, "HIGHLIGHT_TEXT_N"),
    EXTENDED_DRAG_DROP(26, "EXTENDED_DRAG_DROP"),
    BOW_TIE(27, "BOW_TIE"),
    MULTIPLE_RESPONSE_GROUPING(28, "MULTIPLE_RESPONSE_GROUPING"),
    DROP_DOWN_TABLE(29, "DROP_DOWN_TABLE"),
    HIGHLIGHT_TABLE(30, "HIGHLIGHT_TABLE"),
    HIGHLIGHT_TABLE_SELECT_N(31, "HIGHLIGHT_TABLE_SELECT_N"),
    NEEDS_GRADING_MULTI_RESPONSE(32, "NEEDS_GRADING_MULTI_RESPONSE"),
    NEEDS_GRADING_WRITTEN_COMMUNICATION(33, "NEEDS_GRADING_WRITTEN_COMMUNICATION");

    private final int questionFormatTypeId;
    private final String questionFormatTypeDesc;

    QuestionFormatType(int questionFormatTypeId, String questionFormatTypeDesc) {
      this.questionFormatTypeId = questionFormatTypeId;
      this.questionFormatTypeDesc = questionFormatTypeDesc;
    }

    public int getQuestionFormatTypeId() {
      return questionFormatTypeId;
    }

    public String getQuestionFormatTypeDesc() {
      return questionFormatTypeDesc;
    }

    /**
     * The switch has one case per listed id. A missing id such as 12 or 19, or anything outside 1
     * to 33, reaches the null default, so callers must check the result before dispatching on the
     * format.
     */
    public static QuestionFormatType getQuestionFormatType(int questionFormatTypeId) {
      QuestionFormatType questionFormatType;

      switch (questionFormatTypeId) {
        case 1:
          questionFormatType = SINGLE;
          break;
        case 2:
          questionFormatType = MULTIPLE;
          break;
        case 3:
          questionFormatType = FILL_IN_THE_BLANK;
          break;
        case 4:
          questionFormatType = HOTSPOT_SINGLE;
          break;
        case 5:
          questionFormatType = HOTSPOT_ALL;
          break;
        case 6:
          questionFormatType = ORDERED;
          break;
        case 7:
          questionFormatType = FILL_IN_THE_BLANK_RANGE;
          break;
        case 8:
          questionFormatType = TBS_GRID;
          break;
        case 9:
          questionFormatType = TBS_DOCUMENT_REVIEW_SIMULATION;
          break;
        case 10:
          questionFormatType = TBS_RESEARCH;
          break;
        case 11:
          questionFormatType = TBS_WRITTEN_COMMUNICATION;
          break;
        case 13:
          questionFormatType = MATRIX_MULTIPLE_CHOICE;
          break;
        case 14:
          questionFormatType = MULTIPLE_RESPONSE_SELECT_N;
          break;
        case 16:
          questionFormatType = MATRIX_MULTIPLE_RESPONSE;
          break;
        case 17:
          questionFormatType = DROP_DOWN_CLOZE;
          break;
        case 18:
          questionFormatType = DROP_DOWN_RATIONALE;
          break;
        case 20:
          questionFormatType = DRAG_AND_DROP_CLOZE;
          break;
        case 21:
          questionFormatType = DRAG_AND_DROP_RATIONALE;
          break;
        case 22:
          questionFormatType = HIGHLIGHT_TEXT;
          break;
        case 25:
          questionFormatType = HIGHLIGHT_TEXT_N;
          break;
        case 26:
          questionFormatType = EXTENDED_DRAG_DROP;
          break;
        case 27:
          questionFormatType = BOW_TIE;
          break;
        case 28:
          questionFormatType = MULTIPLE_RESPONSE_GROUPING;
          break;
        case 29:
          questionFormatType = DROP_DOWN_TABLE;
          break;
        case 30:
          questionFormatType = HIGHLIGHT_TABLE;
          break;
        case 31:
          questionFormatType = HIGHLIGHT_TABLE_SELECT_N;
          break;
        case 32:
          questionFormatType = NEEDS_GRADING_MULTI_RESPONSE;
          break;
        case 33:
          questionFormatType = NEEDS_GRADING_WRITTEN_COMMUNICATION;
          break;
        default:
          questionFormatType = null;
      }
      return questionFormatType;
    }


  }




  /**
   * Each category pairs an id from 0 to 2 with an int label value from R.string, which
   * getNameResId returns unchanged.
   */
  public enum QuestionCategory {


    SUBJECT_SYSTEMS(0, R.string.subject_systems),
    CLIENT_NEEDS(1, R.string.client_needs),
    SKILLS(2, R.string.skills);
    private final int id;
    private final int nameResId;

    QuestionCategory(int id, int nameResId) {

      this.id = id;
      this.nameResId = nameResId;
    }

    public int getId() {
      return id;
    }
    public int getNameResId() {
      return nameResId;
    }

    /**
     * Scans values() for a matching id and returns null for anything outside 0 to 2.
     */
    public static QuestionCategory getQuestionCategory(int id) {
      for (QuestionCategory value : QuestionCategory.values()) {
        if (value.getId() == id) {
          return value;
        }
      }
      return null;
    }


  }



  /**
   * Active-status values with ids 0 to 6 and descriptions equal to their names. No lookup by id is
   * provided, so callers compare getActiveStatusId with the stored value.
   */
  public enum QuestionActiveStatus {

    INACTIVE(0, "INACTIVE"),
    ACTIVE(1, "ACTIVE"),
    EXPERIMENTAL_ACTIVE(2, "EXPERIMENTAL_ACTIVE"),
    EXPERIMENTAL_INACTIVE(3, "EXPERIMENTAL_INACTIVE"),
    SPAREPOOL(4, "SPAREPOOL"),
    CONCEPTUAL(5, "CONCEPTUAL"),
    DELETED(6, "DELETED");


    private final int activeStatusId;
    private final String activeStatusDesc;

    QuestionActiveStatus(int activeStatusId, String activeStatusDesc) {
      this.activeStatusId = activeStatusId;
      this.activeStatusDesc = activeStatusDesc;
    }

    public int getActiveStatusId() {
      return activeStatusId;
    }

    public String getActiveStatusDesc() {
      return activeStatusDesc;
    }
  }



  /**
   * Qbank tiers with ids 0 to 2 and descriptions equal to their names. No reverse lookup is
   * provided.
   */
  public enum QbankTypeId {

    FREE(0, "FREE"),
    ESSENTIAL(1, "ESSENTIAL"),
    ADVANCED(2, "ADVANCED");


    private final int qbankTypeId;
    private final String qbankTypeDescription;

    QbankTypeId(int qbankTypeId, String qbankTypeDescription) {
      this.qbankTypeId = qbankTypeId;
      this.qbankTypeDescription = qbankTypeDescription;
    }

    public int getQbankTypeId() {
      return qbankTypeId;
    }

    public String getQbankTypeDescription() {
      return qbankTypeDescription;
    }
  }


  /**
   * Qbank ids are sparse and declared out of numeric order: FNP (50) sits among the teens, MCAT
   * (15) near the end, and LSE_L2_L3 (165) beside 102. ordinal() therefore bears no relation to
   * the id, and getQbankById is this enum's only way from an id to a constant.
   */
  public enum QBANK_ID {
    STEP1(1), STEP2(2), STEP3(3), SIM(4), STEP3CCS(5), QBANKS(6), BIOSTATISTICS(7), IM(8), FP(9), STEP2CS(10),
    PEDES(11), PA(12), NCLEX_RN(13), NCLEX_PN(14), FNP(50), SAT(16),ACT(18),MBE(23),NCLEX_MED_MATH(32),
    PSAT(38), CFA_LEVEL_2(46), OPP_OMT1(47), STEP1_COMLEX1(52), OPP_OMT2(53), STEP2_COMLEX2(54),
    US_HISTORY(56), LANG(57), BIOLOGY(58), STATS(59), CAL_AB(60), CAL_BC(61), CHEMISTRY(62),
    PHYSICS_1(63), PSYCHOLOGY(64), LIT(65), WORLD_HISTORY(66), HUMAN_GEO(67),
    ENV_SCIENCE(68), GOV(69),NAPLEX(70), MPRE(71), MPJE(73),CPJE(75),AUD_2024(77), BAR_2024(78),
    FAR_2024(79), ISC_2024(80), REG_2024(81), TCP_2024(82), AP_MACRO(87),UKMLA(92),
    DSAT(99), DSAT_RW(100),DSAT_MATH(101),
    LSE_L1(102), LSE_L2_L3(165), CMA_PART_1(103), CMA_PART_1_11TH_HR(104), CMA_PART_2(105), CMA_PART_2_11TH_HR(106),
    CMT_LEVEL_1(107), CMT_LEVEL_2(108), CMT_LEVEL_3(109), CFA_LEVEL_1_2024(110),
    NeXT1(112), CFA_LEVEL_1_11TH_HOUR(113), CFA_LEVEL_2_11TH_HOUR(114), CFA_LEVEL_3_11TH_HOUR(115),
    CIA_PART_1(116),CIA_PART_2(117),CIA_PART_3(118),CIMA(119),CAIA_LEVEL_1(120),CAIA_LEVEL_2(121),
    MCAT(15),CLINICAL(122),LANG_NEW(163),LIT_NEW(164),CFA_LEVEL_3_2025(167),PHYSICS_NEW(174),PSYCHOLOGY_NEW(177);
    /**
     * Although private, this field is read directly as QBANK_ID.LANG_NEW.qbankId by
     * DivisionTypeEnums. Java allows that because both enums are nested in the same top-level
     * class.
     */
    private final int qbankId;

    QBANK_ID(int qbankId) {
      this.qbankId = qbankId;
    }

    public int getQbankId() {
      return qbankId;
    }

    /**
     * A hand-written switch with one case per listed id. A new constant also needs a case here,
     * because an id without one, such as 17, lands in the default and returns null.
     */
    public static QBANK_ID getQbankById(int qbankId) {

      QBANK_ID qbankIdEnum;
      switch (qbankId) {
        case 1:
          qbankIdEnum = STEP1;
          break;
        case 2:
          qbankIdEnum = STEP2;
          break;
        case 3:
          qbankIdEnum = STEP3;
          break;
        case 4:
          qbankIdEnum = SIM;
          break;
        case 5:
          qbankIdEnum = STEP3CCS;
          break;
        case 6:
          qbankIdEnum = QBANKS;
          break;
        case 7:
          qbankIdEnum = BIOSTATISTICS;
          break;
        case 8:
          qbankIdEnum = IM;
          break;
        case 9:
          qbankIdEnum = FP;
          break;
        case 10:
          qbankIdEnum = STEP2CS;
          break;
        case 11:
          qbankIdEnum = PEDES;
          break;
        case 12:
          qbankIdEnum = PA;
          break;
        case 13:
          qbankIdEnum = NCLEX_RN;
          break;
        case 14:
          qbankIdEnum = NCLEX_PN;
          break;
        case 15:
          qbankIdEnum = MCAT;
          break;
        case 16:
          qbankIdEnum = SAT;
          break;
        case 18:
          qbankIdEnum = ACT;
          break;
        case 23:
          qbankIdEnum = MBE;
          break;
        case 32:
          qbankIdEnum = NCLEX_MED_MATH;
          break;
        case 38:
          qbankIdEnum = PSAT;
          break;
        case 46:
          qbankIdEnum = CFA_LEVEL_2;
          break;
        case 47:
          qbankIdEnum = OPP_OMT1;
          break;
        case 50:
          qbankIdEnum = FNP;
          break;
        case 52:
          qbankIdEnum = STEP1_COMLEX1;
          break;
        case 53:
          qbankIdEnum = OPP_OMT2;
          break;
        case 54:
          qbankIdEnum = STEP2_COMLEX2;
          break;
        case 56:
          qbankIdEnum = US_HISTORY;
          break;
        case 57:
          qbankIdEnum = LANG;
          break;
        case 58:
          qbankIdEnum = BIOLOGY;
          break;
        case 59:
          qbankIdEnum = STATS;
          break;
        case 60:
          qbankIdEnum = CAL_AB;
          break;
        case 61:
          qbankIdEnum = CAL_BC;
          break;
        case 62:
          qbankIdEnum = CHEMISTRY;
          break;
        case 63:
          qbankIdEnum = PHYSICS_1;
          break;
        case 64:
          qbankIdEnum = PSYCHOLOGY;
          break;
        case 65:
          qbankIdEnum = LIT;
          break;
        case 66:
          qbankIdEnum = WORLD_HISTORY;
          break;
        case 67:
          qbankIdEnum = HUMAN_GEO;
          break;
        case 68:
          qbankIdEnum = ENV_SCIENCE;
          break;
        case 69:
          qbankIdEnum = GOV;
          break;
        case 70:
          qbankIdEnum = NAPLEX;
          break;
        case 71:
          qbankIdEnum = MPRE;
          break;
        case 73:
          qbankIdEnum = MPJE;
          break;
        case 75:
          qbankIdEnum = CPJE;
          break;
        case 77:
          qbankIdEnum = AUD_2024;
          break;
        case 78:
          qbankIdEnum = BAR_2024;
          break;
        case 79:
          qbankIdEnum = FAR_2024;
          break;
        case 80:
          qbankIdEnum = ISC_2024;
          break;
        case 81:
          qbankIdEnum = REG_2024;
          break;
        case 82:
          qbankIdEnum = TCP_2024;
          break;
        case 87:
          qbankIdEnum = AP_MACRO;
          break;
        case 92:
          qbankIdEnum = UKMLA;
          break;
        case 99:
          qbankIdEnum = DSAT;
          break;
        case 100:
          qbankIdEnum = DSAT_RW;
          break;
        case 101:
          qbankIdEnum = DSAT_MATH;
          break;
        case 102:
          qbankIdEnum = LSE_L1;
          break;
        case 165:
          qbankIdEnum = LSE_L2_L3;
          break;
        case 103:
          qbankIdEnum = CMA_PART_1;
          break;
        case 104:
          qbankIdEnum = CMA_PART_1_11TH_HR;
          break;
        case 105:
          qbankIdEnum = CMA_PART_2;
          break;
        case 106:
          qbankIdEnum = CMA_PART_2_11TH_HR;
          break;
        case 107:
          qbankIdEnum = CMT_LEVEL_1;
          break;
        case 108:
          qbankIdEnum = CMT_LEVEL_2;
          break;
        case 109:
          qbankIdEnum = CMT_LEVEL_3;
          break;
        case 110:
          qbankIdEnum = CFA_LEVEL_1_2024;
          break;
        case 112:
          qbankIdEnum= NeXT1;
          break;
        case 113:
          qbankIdEnum= CFA_LEVEL_1_11TH_HOUR;
          break;
        case 114:
          qbankIdEnum= CFA_LEVEL_2_11TH_HOUR;
          break;
        case 115:
          qbankIdEnum= CFA_LEVEL_3_11TH_HOUR;
          break;
        case 116:
          qbankIdEnum= CIA_PART_1;
          break;
        case 117:
          qbankIdEnum= CIA_PART_2;
          break;
        case 118:
          qbankIdEnum= CIA_PART_3;
          break;
        case 119:
          qbankIdEnum= CIMA;
          break;
        case 120:
          qbankIdEnum= CAIA_LEVEL_1;
          break;
        case 121:
          qbankIdEnum= CAIA_LEVEL_2;
          break;
        case 122:
          qbankIdEnum= CLINICAL;
          break;
        case 163:
          qbankIdEnum= LANG_NEW;
          break;
        case 164:
          qbankIdEnum= LIT_NEW;
          break;
        case 167:
          qbankIdEnum= CFA_LEVEL_3_2025;
          break;
        case 174:
          qbankIdEnum= PHYSICS_NEW;
          break;
        case 177:
          qbankIdEnum= PSYCHOLOGY_NEW;
          break;
        default:
          // Null is the only not-found signal, so callers must check the result before switching
          // on it or calling getQbankId.
          qbankIdEnum = null;
          break;
      }
      return qbankIdEnum;
    }
  }
  /**
   * Screen states without data, so only each constant's identity and its ordinal in the listed
   * order are available.
   */
  public enum NotebookScreen {
    DEFAULT,
    NOTE_LIST,
    VIEW_NOTE,
    EDIT_EXISTING_NOTE,
    EDIT_CREATE_NEW_NOTE,
    MOVE_NOTE_LIST_FROM_VIEW, SEARCH_LIST_VIEW;
  }


  /**
   * Media kinds with ids 1 to 10. DOCUMENT's description is "DOC" rather than its name, so name()
   * and getMediaTypeDesc differ for that one constant.
   */
  public enum MediaType {

    IMAGE(1, "IMAGE"),
    AUDIO(2, "AUDIO"),
    VIDEO(3, "VIDEO"),
    DOCUMENT(4, "DOC"),
    TABLE(5, "TABLE"),
    DRUG_AD(6, "DRUG_AD"),
    PDF(7, "PDF"),
    DEFINITION(8, "DEFINITION"),
    HTML_CONTENT(9, "HTML_CONTENT"),
    CONCEPT_HTML_CONTENT(10, "CONCEPT_HTML_CONTENT");

    private final int mediaTypeId;
    private final String mediaTypeDesc;

    MediaType(int mediaTypeId, String mediaTypeDesc) {
      this.mediaTypeId = mediaTypeId;
      this.mediaTypeDesc = mediaTypeDesc;
    }

    public int getMediaTypeId() {
      return mediaTypeId;
    }

    public String getMediaTypeDesc() {
      return mediaTypeDesc;
    }

    /**
     * A switch over ids 1 to 10. Any other id, 0 included, returns null, so callers must check the
     * result before using it.
     */
    public static MediaType getMediaTypeById(int mediaTypeId) {
      MediaType mediaType;

      switch (mediaTypeId) {
        case 1:
          mediaType = IMAGE;
          break;
        case 2:
          mediaType = AUDIO;
          break;
        case 3:
          mediaType = VIDEO;
          break;
        case 4:
          mediaType = DOCUMENT;
          break;
        case 5:
          mediaType = TABLE;
          break;
        case 6:
          mediaType = DRUG_AD;
          break;
        case 7:
          mediaType = PDF;
          break;
        case 8:
          mediaType = DEFINITION;
          break;
        case 9:
          mediaType = HTML_CONTENT;
          break;
        case 10:
          mediaType = CONCEPT_HTML_CONTENT;
          break;
        default:
          mediaType = null;
      }
      return mediaType;
    }
  }

  /**
   * Resource-type ids 1 to 3 for media exhibits. No reverse lookup is provided, so callers compare
   * getId with the stored value.
   */
  public enum MediaExhibitsResourceTypeId {
    TEST(1), MCAT_UBOOKS(2), MEDICAL_LIBRARY(3);
    private final int id;

    MediaExhibitsResourceTypeId(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }


  /**
   * Each mark pairs an id, a display label and a "#"-prefixed hex colour string. UNMARK carries a
   * colour string like the rest, so getMarkColorHexadecimalValue never returns null for any
   * constant.
   */
  public enum MarkFlashcardColors {

    UNMARK(0, "Unmarked", "#FFFFFF"),
    GREEN(1, "Green Mark", "#02A604"),
    RED(2, "Red Mark", "#F70001"),
    BLUE(3, "Blue Mark", "#1E88E5"),
    YELLOW(4, "Yellow Mark", "#F6E464");

    private final int markColorId;
    private final String markColorDesc;
    private final String markColorHexadecimalValue;

    MarkFlashcardColors(int markColorId, String markColorDesc, String markColorHexadecimalValue) {
      this.markColorId = markColorId;
      this.markColorDesc = markColorDesc;
      this.markColorHexadecimalValue = markColorHexadecimalValue;
    }

    public int getMarkColorId() {
      return markColorId;
    }

    public String getMarkColorDesc() {
      return markColorDesc;
    }

    public String getMarkColorHexadecimalValue() {
      return markColorHexadecimalValue;
    }

    /**
     * Ids 1 to 4 map to their own constants. Id 0 and every unknown id give UNMARK through
     * default, so a missing mark reads as unmarked.
     */
    public static MarkFlashcardColors getMarkColor(int colorModeId) {

      MarkFlashcardColors result;
      switch (colorModeId) {
        case 1:
          result = GREEN;
          break;
        case 2:
          result = RED;
          break;
        case 3:
          result = BLUE;
          break;
        case 4:
          result = YELLOW;
          break;
        default:
          result = UNMARK;
          break;
      }
      return result;
    }
  }

  /**
   * Subject ids 132 to 134, declared out of numeric order. No lookup by id is provided, so callers
   * compare getSubjectId with the id they hold.
   */
  public enum MCAT_SUBJECTS {
    CARS(134),
    PYSCHOLOGY(132),
    SOCIOLOGY(133);

    private final int subjectId;

    MCAT_SUBJECTS(int subjectId) {
      this.subjectId = subjectId;
    }

    public int getSubjectId() {
      return subjectId;
    }
  }

  /**
   * Lecture kinds with ids 1 and 2 and descriptions equal to their names. No reverse lookup is
   * provided.
   */
  public enum LectureType {
    REGULAR(1, "REGULAR"),
    CRAM_COURSE(2, "CRAM_COURSE");

    private final int lectureTypeId;
    private final String lectureTyleDesc;

    LectureType(int lectureTypeId, String lectureTyleDesc) {
      this.lectureTypeId = lectureTypeId;
      this.lectureTyleDesc = lectureTyleDesc;
    }

    public int getLectureypeId() {
      return lectureTypeId;
    }

    public String getLectureypeDesc() {
      return lectureTyleDesc;
    }
  }


  /**
   * File storage kinds with ids 1 to 7: web and mobile variants of video and audio, then HTML and
   * PDF documents and subtitles. No lookup by id is provided.
   */
  public enum LectureFileStorageType {

    WEB_VIDEO(1, "WEB_VIDEO"),
    MOBILE_VIDEO(2, "MOBILE_VIDEO"),
    WEB_AUDIO(3, "WEB_AUDIO"),
    MOBILE_AUDIO(4, "MOBILE_AUDIO"),
    HTML_DOCUMENT(5, "HTML_DOCUMENT"),
    PDF_DOCUMENT(6, "PDF_DOCUMENT"),
    SUBTITLE(7, "SUBTITLE");


    private final int fileStorageTypeId;
    private final String fileStorageTypeDesc;

    LectureFileStorageType(int fileStorageTypeId, String fileStorageTypeDesc) {
      this.fileStorageTypeId = fileStorageTypeId;
      this.fileStorageTypeDesc = fileStorageTypeDesc;
    }

    public int getFileStorageTypeId() {
      return fileStorageTypeId;
    }

    public String getFileStorageTypeDesc() {
      return fileStorageTypeDesc;
    }
  }


  /**
   * Mostly standard HTTP status codes with their reason phrases, plus app-specific labels. 413 is
   * labelled EMAIL_NOT_VERIFIED, 503 is NETWORK_UNAVAILABLE, and 1000 lies outside the HTTP status
   * range. The constants are not sorted, and there is no lookup by code, so callers compare
   * getHttpStatusCode with the response code themselves.
   */
  public enum HttpStatusCode {

    OK(200, "OK"),
    NO_CONTENT(204, "NO CONTENT"),
    BAD_REQUEST(400, "BAD REQUEST"),
    UNAUTHORIZED(401, "UNAUTHORIZED"),
    PRECONDITION_FAILED(412, "PRECONDITION FAILED"),
    REQUEST_TIMEOUT(408, "REQUEST TIMEOUT"),
    INTERNAL_SERVER_ERROR(500, "INTERNAL SERVER ERROR"),

    CONFLICT(409, "CONFLICT"),

    NOT_ACCEPTABLE(406, "NOT ACCEPTABLE"),
    UPGRADE_REQUIRED(426, "UPGRADE REQUIRED"),

    EMAIL_NOT_VERIFIED(413, "EMAIL_NOT_VERIFIED"),

    ROGER_CPA_NOT_VALID_APP(1000, "Partner Review App"),

    NETWORK_UNAVAILABLE(503, "NETWORK UNAVAILABLE");

    private final int httpStatus;
    private final String httpStatusDesc;

    HttpStatusCode(int httpStatus, String httpStatusDesc) {
      this.httpStatus = httpStatus;
      this.httpStatusDesc = httpStatusDesc;
    }

    public int getHttpStatusCode() {
      return this.httpStatus;
    }

    public String getHttpStatusDesc() {
      return this.httpStatusDesc;
    }

  }


  /**
   * Highlight colours with ids 1 to 6, followed by ANNOTATION at 21. No reverse lookup is
   * provided, so callers compare getColorModeId with the stored id.
   */
  public enum HighlightColors {

    YELLOW(1, "YELLOW"),
    GREEN(2, "GREEN"),
    BLUE(3, "BLUE"),
    PINK(4, "PINK"),
    ORANGE(5, "ORANGE"),
    CARIBBEAN(6, "CARIBBEAN"),
    ANNOTATION(21, "ANNOTATION");

    private final int colorModeId;
    private final String colorModeDesc;

    HighlightColors(int colorModeId, String colorModeDesc) {
      this.colorModeId = colorModeId;
      this.colorModeDesc = colorModeDesc;
    }

    public int getColorModeId() {
      return this.colorModeId;
    }

    public String getColorModeDesc() {
      return colorModeDesc;
    }

  }

  /**
   * Study states with ids 1 to 5 in declaration order, each with a display description.
   */
  public enum FlashcardStudyStatusIdEnums {

    NEW(1, "New "),
    LEARNING(2, "Learning"),
    REVIEW(3, "Review"),
    RELEARNING(4, "Relearning"),
    SUSPEND(5, "Suspend");

    private final int statusTypeId;
    private final String statusTypeDescription;

    FlashcardStudyStatusIdEnums(int statusTypeId, String statusTypeDescription) {
      this.statusTypeId = statusTypeId;
      this.statusTypeDescription = statusTypeDescription;
    }

    public int getStatusTypeId() {
      return statusTypeId;
    }

    public String getStatusTypeDescription() {
      return statusTypeDescription;
    }

    /**
     * Ids 2 to 5 map explicitly. Id 1 and every unknown id fall to NEW through default, so a card
     * without a status is treated as new.
     */
    public static FlashcardStudyStatusIdEnums getFlashcardStudyStatus(int statusTypeId) {
      FlashcardStudyStatusIdEnums flashcardStudyStatusIdEnums;
      switch (statusTypeId) {
        case 2:
          flashcardStudyStatusIdEnums = LEARNING;
          break;
        case 3:
          flashcardStudyStatusIdEnums = REVIEW;
          break;
        case 4:
          flashcardStudyStatusIdEnums = RELEARNING;
          break;
        case 5:
          flashcardStudyStatusIdEnums = SUSPEND;
          break;
        default:
          flashcardStudyStatusIdEnums = NEW;
      }
      return flashcardStudyStatusIdEnums;
    }


  }
  /**
   * Reschedule choices with ids 1 to 3 and display descriptions. No reverse lookup is provided.
   */
  public enum FlashcardRescheduleType {

    TYPE_1(1, "Place in review queue"),
    TYPE_2(2, "Place at end of new card queue"),
    TYPE_3(3, "Place in new card queue");


    private final int rescheduleTypeId;
    private final String rescheduleTypeDesc;

    FlashcardRescheduleType(int rescheduleTypeId, String rescheduleTypeDesc) {
      this.rescheduleTypeId = rescheduleTypeId;
      this.rescheduleTypeDesc = rescheduleTypeDesc;
    }

    public int getRescheduleTypeId() {
      return rescheduleTypeId;
    }

    public String getRescheduleTypeDesc() {
      return rescheduleTypeDesc;
    }


  }

  /**
   * Event tags without data. Callers switch on the constants themselves, so adding one affects
   * only code that handles it.
   */
  public enum FlashcardEvent {

    SEE_ALL,VIEW_FLASHCARD,
    FILTER_FLASHCARD,UPDATE_FLASHCARD,
    FLASHCARD_DECK_CHANGED,
    FLASHCARD_DELETED,ADD_FLASHCARD,
    ADD_TO_EXISTING_CARD,EDIT_FLASHCARD,
    INTEND_TO_DELETE_FLASHCARD,SEARCH_FLASHCARD,LOAD_MORE,
    FETCH_FLASHCARDS_ALL_CATEGORY,LOAD_DATA_ON_CLEAR,
    BURY_FLASHCARD,SUSPEND_FLASHCARD,REOPEN_FLASHCARD,DECK_SETTINGS;
  }



  /**
   * Each theme carries ten values: an id, a lower-case name, then eight "#"-prefixed hex colour
   * strings. The colours are positional, in the constructor's order: card background, card text,
   * popup header background, button background, button text, footer-button text, bulk highlight
   * and bottom border. A new theme must supply all eight in that order.
   */
  public enum FlashcardColorMode {

    BLACK(0, "black", "#444444", "#d3d3d3", "#2A2A2A", "#2196F3", "#ffffff", "#d3d3d3", "#5AB0F6","#F1F2F3"),
    WHITE(1, "white", "#FFFFFF", "#000000", "#D9D9D9", "#2196F3", "#ffffff", "#BBBBBB", "#5AB0F6","#F1F2F3"),
    SEPIA(2, "sepia", "#F6EFDC", "#5d4037", "#E7DEBF", "#5F4938", "#ffffff", "#5d4037", "#5d4037","#A5A5A5"),
    GRAY(3, "gray", "#EFEFEF", "#000000", "#B5B5B5", "#2196F3", "#ffffff", "#BBBBBB", "#5AB0F6","#A5A5A5");

    private final int colorModeId;
    private final String colorModeDesc;
    private final String flashcardBackgroundColor;
    private final String flashcardTextColor;
    private final String popupHeaderBackgroundColor;
    private final String buttonBackgroundColor;
    private final String buttonTextColor;
    private final String flashcardFooterButtonsTextColor;
    private final String flashcardBulkHighlightColor;
    private final String flashcardBottomBorderColor;

    FlashcardColorMode(int colorModeId, String colorModeDesc,
                       String flashcardBackgroundColor,
                       String flashcardTextColor,
                       String popupHeaderBackgroundColor,
                       String buttonBackgroundColor,
                       String buttonTextColor,
                       String flashcardFooterButtonsTextColor,
                       String flashcardBulkHighlightColor,
                       String flashcardBottomBorderColor) {
      this.colorModeId = colorModeId;
      this.colorModeDesc = colorModeDesc;
      this.flashcardBackgroundColor = flashcardBackgroundColor;
      this.flashcardTextColor = flashcardTextColor;
      this.popupHeaderBackgroundColor = popupHeaderBackgroundColor;
      this.buttonBackgroundColor = buttonBackgroundColor;
      this.buttonTextColor = buttonTextColor;
      this.flashcardFooterButtonsTextColor = flashcardFooterButtonsTextColor;
      this.flashcardBulkHighlightColor = flashcardBulkHighlightColor;
      this.flashcardBottomBorderColor = flashcardBottomBorderColor;
    }

    public int getColorModeId() {
      return colorModeId;
    }

    public String getColorModeDesc() {
      return colorModeDesc;
    }

    public String getFlashcardBackgroundColor() {
      return flashcardBackgroundColor;
    }

    public String getFlashcardTextColor() {
      return flashcardTextColor;
    }

    public String getPopupHeaderBackgroundColor() {
      return popupHeaderBackgroundColor;
    }

    public String getButtonBackgroundColor() {
      return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
      return buttonTextColor;
    }

    public String getFlashcardFooterButtonsTextColor() {
      return flashcardFooterButtonsTextColor;
    }

    public String getFlashcardBulkHighlightColor() {
      return flashcardBulkHighlightColor;
    }

    public String getFlashcardBottomBorderColor() {
      return flashcardBottomBorderColor;
    }

    /**
     * Ids 0, 2 and 3 map explicitly. Id 1 and every unknown id give WHITE, so a ColorMode id of 4
     * or 5 also produces WHITE here.
     */
    public static FlashcardColorMode getFlashcardColorMode(int colorModeId) {
      FlashcardColorMode flashcardColorMode;
      switch (colorModeId) {
        case 0:
          flashcardColorMode = BLACK;
          break;
        case 2:
          flashcardColorMode = SEPIA;
          break;
        case 3:
          flashcardColorMode = GRAY;
          break;
        default:
          flashcardColorMode = WHITE;
      }
      return flashcardColorMode;
    }
  }

  /**
   * Flashcard groupings with ids 1 to 3 and display descriptions.
   */
  public enum FlashcardCategoryType {

    Question(1, "This Question"),
    Related(2, "Related"),
    Others(3, "Others");


    private final int categoryTypeId;
    private final String categoryTypeDescription;

    FlashcardCategoryType(int categoryTypeId, String categoryTypeDescription) {
      this.categoryTypeId = categoryTypeId;
      this.categoryTypeDescription = categoryTypeDescription;
    }

    public int getCategoryTypeId() {
      return categoryTypeId;
    }

    public String getCategoryTypeDescription() {
      return categoryTypeDescription;
    }

    /**
     * Ids 1 and 2 map explicitly. Id 3 and anything else, 0 included, give Others.
     */
    public static FlashcardCategoryType getCategoryType(int categoryTypeId) {
      FlashcardCategoryType flashcardCategoryType;
      switch (categoryTypeId) {
        case 1:
          flashcardCategoryType = Question;
          break;
        case 2:
          flashcardCategoryType = Related;
          break;
        default:
          flashcardCategoryType = Others;
      }
      return flashcardCategoryType;
    }


  }

  /**
   * Each feature has a readable name and a camel-case key stored in featureDescription. A lookup
   * is provided for each of the two.
   */
  public enum FeaturesMapping {
    CRAM_COURSE("Cram Course", "cramCourse"),
    CANNED_FLASHCARDS("Canned Flashcards", "cannedFlashCards"),
    SHOW_EBOOK("Show EBook","showEBook");

    private final String featureName;
    private final String featureDescription;

    FeaturesMapping(String featureName, String featureDescription) {
      this.featureName = featureName;
      this.featureDescription = featureDescription;
    }

    public String getFeatureName() {
      return featureName;
    }

    public String getFeatureDescription() {
      return featureDescription;
    }

    /**
     * Calls equals on the stored name with the argument, so a null argument returns null instead
     * of throwing. Matching is exact and case-sensitive; for example, "Cram Course" finds
     * CRAM_COURSE, while "cram course" returns null.
     */
    public static FeaturesMapping getFeatureByFeatureName(String featureName) {
      if (CRAM_COURSE.getFeatureName().equals(featureName)) {
        return CRAM_COURSE;
      } else if (CANNED_FLASHCARDS.getFeatureName().equals(featureName)) {
        return CANNED_FLASHCARDS;
      } else if (SHOW_EBOOK.getFeatureName().equals(featureName)) {
        return SHOW_EBOOK;
      }
      return null;
    }

    /**
     * Uses the same scheme keyed on the camel-case key. For example, "showEBook" gives SHOW_EBOOK,
     * and "showEbook" or null gives null.
     */
    public static FeaturesMapping getFeatureByFeatureDescription(String featureDescription) {
      if (CRAM_COURSE.getFeatureDescription().equals(featureDescription)) {
        return CRAM_COURSE;
      } else if (CANNED_FLASHCARDS.getFeatureDescription().equals(featureDescription)) {
        return CANNED_FLASHCARDS;
      } else if (SHOW_EBOOK.getFeatureDescription().equals(featureDescription)) {
        return SHOW_EBOOK;
      }
      return null;
    }
  }

  /**
   * Division kinds with ids 0 to 5. Their English descriptions are the defaults used by
   * getDivisionDescriptionByQbank.
   */
  public enum DivisionTypeEnums {

    SUBJECTS(0, "Subjects"),
    SYSTEMS(1, "Systems"),
    TOPICS(2, "Topics"),

    SKILLS(3, "Skills"),
    CLIENT_NEEDS(4, "Client Needs"),
    PASSAGE_TYPES(5, "Passage Types");

    private final int divisionTypeId;
    private final String divisionDescription;

    DivisionTypeEnums(int divisionTypeId, String divisionDescription) {
      this.divisionTypeId = divisionTypeId;
      this.divisionDescription = divisionDescription;
    }

    public int getDivisionTypeId() {
      return divisionTypeId;
    }

    public String getDivisionDescription() {
      return divisionDescription;
    }

    /**
     * Returns a qbank-specific label for some divisions and the fixed description otherwise. Only
     * qbank ids 163 (LANG_NEW) and 164 (LIT_NEW) change anything.
     */
    public String getDivisionDescriptionByQbank(int qbankId, Resources resources) {
      // With null resources nothing can be looked up, so the fixed description is returned even
      // for the qbanks below.
      if (resources == null) return divisionDescription;
      if (qbankId == QBANK_ID.LANG_NEW.qbankId) {
        // Under LANG_NEW, SKILLS is shown with the text of R.string.subjects; the other divisions
        // keep their own descriptions.
        if (this == SKILLS) return resources.getString(R.string.subjects);
      }
      else if(qbankId == QBANK_ID.LIT_NEW.qbankId) {
        // Under LIT_NEW, SKILLS takes the passage_types text and PASSAGE_TYPES takes the eras
        // text. Any other pairing, such as TOPICS under LIT_NEW, falls through to
        // divisionDescription.
        if(this == SKILLS) return resources.getString(R.string.passage_types);
        if(this == PASSAGE_TYPES) return resources.getString(R.string.eras);
      }
      return divisionDescription;
    }

  }
  /**
   * Difficulty levels 1 to 3. Each label is an int value from R.string rather than text, so
   * callers must resolve it before it can be shown.
   */
  public enum DifficultyMode {

    LOW(1, R.string.difficulty_level_low),
    MEDIUM(2, R.string.difficulty_level_medium),
    HIGH(3, R.string.difficulty_level_high);

    private final int difficultyModeId;
    private final int difficultyModeDesc;

    DifficultyMode(int difficultyModeId, int difficultyModeDesc) {
      this.difficultyModeId = difficultyModeId;
      this.difficultyModeDesc = difficultyModeDesc;
    }

    public int getDifficultyModeId() {
      return difficultyModeId;
    }

    public int getDifficultyModeDesc() {
      return difficultyModeDesc;
    }

    /**
     * Ids 1 and 2 map explicitly. Id 3 and any other id, 0 and negatives included, give HIGH, so
     * an unset difficulty reads as the highest level.
     */
    public static DifficultyMode getDifficultyModeById(int difficultyModeId) {
      DifficultyMode difficultyMode;
      switch (difficultyModeId) {
        case 1:
          difficultyMode = LOW;
          break;
        case 2:
          difficultyMode = MEDIUM;
          break;
        default:
          difficultyMode = HIGH;
      }
      return difficultyMode;
    }

  }
  /**
   * Device platforms with ids 1 to 7 and descriptions equal to their names. No reverse lookup is
   * provided.
   */
  public enum DeviceType {

    WEB(1, "WEB"),
    PCMAC(2, "PCMAC"),
    IOS(3, "IOS"),
    ANDROID(4, "ANDROID"),
    BLACKBERRY(5, "BLACKBERRY"),
    WINDOWS(6, "WINDOWS"),
    OTHER(7, "OTHER");


    private final int deviceTypeId;
    private final String deviceTypeDesc;

    DeviceType(int deviceTypeId, String deviceTypeDesc) {
      this.deviceTypeId = deviceTypeId;
      this.deviceTypeDesc = deviceTypeDesc;
    }

    public int getDeviceTypeId() {
      return deviceTypeId;
    }

    public String getDeviceTypeDesc() {
      return deviceTypeDesc;
    }

  }

  /**
   * Deck kinds with ids 1 and 2 and upper-case descriptions.
   */
  public enum DeckTypes {

    User_Decks(1, "USER_DECKS"),
    Canned_Decks(2, "CANNED_DECKS");


    private final int deckTypeId;
    private final String deckTypeDesc;

    DeckTypes(int deckTypeId, String deckTypeDesc) {
      this.deckTypeId = deckTypeId;
      this.deckTypeDesc = deckTypeDesc;
    }

    public int getDeckTypeId() {
      return deckTypeId;
    }

    public String getDeckTypeDesc() {
      return deckTypeDesc;
    }


  }
  /**
   * New-card ordering choices with ids 1 and 2 and display descriptions.
   */
  public enum DeckSettingsOrderType {

    ORDER_ADDED(1, "Show new cards in order added"),
    RANDOM_ORDER(2, "Show new cards in random order");

    private final int orderTypeId;
    private final String orderTypeDescription;

    DeckSettingsOrderType(int orderTypeId, String orderTypeDescription) {
      this.orderTypeId = orderTypeId;
      this.orderTypeDescription = orderTypeDescription;
    }

    public int getOrderTypeId() {
      return orderTypeId;
    }

    public String getOrderTypeDescription() {
      return orderTypeDescription;
    }

    /**
     * Returns the description text directly rather than a constant. Id 2 gives the random-order
     * text, and 1 and every other id give the order-added text, so the case for 1 and the default
     * agree.
     */
    public static String getOrderTypeDescription(int orderTypeId) {
      String orderTypeDescription;
      switch (orderTypeId) {
        case 1:
          orderTypeDescription = ORDER_ADDED.getOrderTypeDescription();
          break;
        case 2:
          orderTypeDescription = RANDOM_ORDER.getOrderTypeDescription();
          break;
        default:
          orderTypeDescription = ORDER_ADDED.getOrderTypeDescription();

      }
      return orderTypeDescription;
    }

  }
  /**
   * Deck settings with ids 0 to 11 in declaration order, each with an English display label. No
   * lookup by id is provided.
   */
  public enum DeckSettings {

    DEFAULT(0, "Deck Settings"),
    PRESET(1, "Preset"),
    LAST_USED(2, "Last Used"),
    MAX_CARDS_DAY_NEW(3, "Maximum Cards a Day (New)"),
    ORDER(4, "Order"),
    GOOD_INTERVAL(5, "Good Interval"),
    EASY_INTERVAL(6, "Easy Interval"),
    MAX_CARDS_A_DAY_REVIEW(7, "Maximum Cards a Day (Review)"),
    EASY_BONUS(8, "Easy Bonus"),
    INTERVAL_MODIFIER(9, "Interval Modifier"),
    IGNORE_ANSWER_TIME(10, "Ignore Answer Times Longer Than"),
    SHOW_ANSWER_TIMER(11, "Show Answer Timer");

    private final int deckSettingsId;
    private final String deckSettingsDescription;

    DeckSettings(int decksettingsId, String deckSettingsDescription) {
      this.deckSettingsId = decksettingsId;
      this.deckSettingsDescription = deckSettingsDescription;
    }

    public int getDeckSettingsId() {
      return deckSettingsId;
    }

    public String getDeckSettingsDescription() {
      return deckSettingsDescription;
    }

  }
  /**
   * Device size classes without data. This enum is separate from DeviceType, and neither refers to
   * the other.
   */
  public enum DEVICE_TYPE {
    MOBILE, TABLET_7_INCH, TABLET_10_INCH
  }
  /**
   * A single constant whose id is 1. It exposes the id through getRescheduleTypeId.
   */
  public enum CustomStudyType {
    TYPE_1(1);

    private final int rescheduleTypeId;

    CustomStudyType(int rescheduleTypeId) {
      this.rescheduleTypeId = rescheduleTypeId;
    }

    public int getRescheduleTypeId() {
      return rescheduleTypeId;
    }


  }
  /**
   * Test kinds with ids 1 to 4. TABLE_BASED_SCENARIOS uses the short description "TBS".
   */
  public enum CpaTestType {
    MCQ(1, "MCQ"),
    TABLE_BASED_SCENARIOS(2, "TBS"),
    WRITTEN_COMMUNICATION(3, "WRITTEN_COMMUNICATION"),
    TBS_WITHOUT_RESEARCH_QS(4, "TBS_WITHOUT_RESEARCH_QS");


    private final int testTypeId;
    private final String testTypeDesc;

    CpaTestType(int testTypeId, String testTypeDesc) {
      this.testTypeId = testTypeId;
      this.testTypeDesc = testTypeDesc;
    }

    public int getTestTypeId() {
      return testTypeId;
    }

    public String getTestTypeDesc() {
      return testTypeDesc;
    }

    /**
     * Starts from null, and only the four known ids replace it. There is no default branch, so 0,
     * 5 or any other id returns null.
     */
    public static CpaTestType getTestType(int testTypeId) {
      CpaTestType cpaTestType = null;
      switch (testTypeId) {
        case 1:
          cpaTestType = MCQ;
          break;
        case 2:
          cpaTestType = TABLE_BASED_SCENARIOS;
          break;
        case 3:
          cpaTestType = WRITTEN_COMMUNICATION;
          break;
        case 4:
          cpaTestType = TBS_WITHOUT_RESEARCH_QS;
          break;
      }
      return cpaTestType;
    }
  }
  /**
   * Progress statuses with ids 0 to 7. ALL (0) is described as "None". The last two constants
   * share a wording but have distinct ids, 6 and 7.
   */
  public enum CpaStatusTypes {
    ALL(0, "None"),
    AWATING_ACTIVITY(1, "Awaiting activity"),
    GETTING_STARTED(2, "Getting started"),
    MAKING_PROGRESS(3, "Making progress"),
    GETTING_CLOSE(4, "Getting close"),
    TARGETS_MET(5, "Targets met"),
    NEEDS_IMPROVEMENT_YELLOW(6, "Needs improvement "),
    NEEDS_IMPROVEMENT_RED(7, "Needs improvement");


    private final int statusTypeId;
    private final String statusTypeDesc;

    CpaStatusTypes(int statusTypeId, String statusTypeDesc) {
      this.statusTypeId = statusTypeId;
      this.statusTypeDesc = statusTypeDesc;
    }

    public int getStatusTypeId() {
      return statusTypeId;
    }

    public String getStatusTypeDesc() {
      return statusTypeDesc;
    }

    /**
     * Ids 1 to 6 map explicitly. Id 0 has no case, so 0, 7 and every other id go to
     * NEEDS_IMPROVEMENT_RED, and this lookup never returns ALL.
     */
    public static CpaStatusTypes getStatusType(int statusTypeId) {
      CpaStatusTypes statusType;
      switch (statusTypeId) {
        case 1:
          statusType = AWATING_ACTIVITY;
          break;
        case 2:
          statusType = GETTING_STARTED;
          break;
        case 3:
          statusType = MAKING_PROGRESS;
          break;
        case 4:
          statusType = GETTING_CLOSE;
          break;
        case 5:
          statusType = TARGETS_MET;
          break;
        case 6:
          statusType = NEEDS_IMPROVEMENT_YELLOW;
          break;
        default:
          statusType = NEEDS_IMPROVEMENT_RED;
      }
      return statusType;
    }
  }
  /**
   * Content kinds with ids 1 to 5 plus SUBJECT_REVIEW at 20. No reverse lookup is provided.
   */
  public enum CourseContentType {

    QUESTION(1, "QUESTION"),
    LECTURE(2, "LECTURE"),
    ARTICLE(3, "ARTICLE"),
    CANNED_FLASHCARD(4, "CANNED_FLASHCARD"),
    LECTURE_FILE(5, "LECTURE_FILE"),
    SUBJECT_REVIEW(20, "SUBJECT_REVIEW");

    private final int courseContentTypeId;
    private final String courseContentypeDesc;

    CourseContentType(int courseContentTypeId, String courseContentypeDesc) {
      this.courseContentTypeId = courseContentTypeId;
      this.courseContentypeDesc = courseContentypeDesc;
    }

    public int getcourseContentTypeId() {
      return courseContentTypeId;
    }

    public String getcourseContentTypeDesc() {
      return courseContentypeDesc;
    }

  }

  /**
   * Test types with ids 0 to 2 and display descriptions. Adaptive's description is "Adaptive
   * (CAT)" rather than its name.
   */
  public enum CommonTestTypes {
    Practice(0, "Practice"),
    Exam_Sim(1, "Exam Sim"),
    Adaptive(2, "Adaptive (CAT)");
    private final int testTypeId;
    private final String testTypeDescription;

    CommonTestTypes(int testTypeId, String testTypeDescription) {
      this.testTypeId = testTypeId;
      this.testTypeDescription = testTypeDescription;
    }

    public int getTestTypeId() {
      return testTypeId;
    }

    public String getTestTypeDescription() {
      return testTypeDescription;
    }

    /**
     * Static wrapper for the instance getter. A null argument throws NullPointerException.
     */
    public static int getTestTypeId(CommonTestTypes commonTestTypes) {
      return commonTestTypes.getTestTypeId();
    }

    /**
     * Matches the display descriptions exactly and case-sensitively. "Exam Sim" and "Adaptive
     * (CAT)" map to their constants, while "Practice", "Adaptive" and any unknown label give
     * Practice. A null desc throws NullPointerException.
     */
    public static CommonTestTypes getTestTypeByDescription(String desc) {
      if (desc.equals(Exam_Sim.testTypeDescription)) {
        return Exam_Sim;
      } else if (desc.equals(Adaptive.testTypeDescription)) {
        return Adaptive;
      } else {
        return Practice;
      }
    }

    /**
     * Ids 1 and 2 map explicitly. Id 0 and any other id give Practice.
     */
    public static CommonTestTypes getTestType(int testTypeId) {
      CommonTestTypes commonTestTypes;
      switch (testTypeId) {
        case 1:
          commonTestTypes = Exam_Sim;
          break;
        case 2:
          commonTestTypes = Adaptive;
          break;
        default:
          commonTestTypes = Practice;
      }
      return commonTestTypes;
    }
  }


  /**
   * Colour modes with ids 0 to 5. The first four share ids and names with FlashcardColorMode, and
   * ids 4 and 5 exist only here.
   */
  public enum ColorMode {

    BLACK(0, "BLACK"),
    WHITE(1, "WHITE"),
    SEPIA(2, "SEPIA"),
    GRAY(3, "GRAY"),
    PROMETRIC_DEFAULT_COLOR_SCHEME(4, "PROMETRIC_DEFAULT_COLOR_SCHEME"),
    PROMETRIC_BLACK_AND_WHITE(5, "PROMETRIC_BLACK_AND_WHITE");

    private final int colorModeId;
    private final String colorModeDesc;

    ColorMode(int colorModeId, String colorModeDesc) {
      this.colorModeId = colorModeId;
      this.colorModeDesc = colorModeDesc;
    }

    public int getColorModeId() {
      return this.colorModeId;
    }

    public String getColorModeDesc() {
      return colorModeDesc;
    }

    /**
     * Ids 0, 2, 3, 4 and 5 map explicitly. Id 1 and every unknown id give WHITE, which matches
     * FlashcardColorMode's fallback for the shared ids.
     */
    public static ColorMode getColorModeById(int colorModeId) {
      ColorMode colorMode;
      switch (colorModeId) {
        case 0:
          colorMode = BLACK;
          break;
        case 2:
          colorMode = SEPIA;
          break;
        case 3:
          colorMode = GRAY;
          break;
        case 4:
          colorMode = PROMETRIC_DEFAULT_COLOR_SCHEME;
          break;
        case 5:
          colorMode = PROMETRIC_BLACK_AND_WHITE;
          break;
        default:
          colorMode = WHITE;

      }
      return colorMode;
    }
  }

  /**
   * Its ids 77 to 82 are the same numbers as six QBANK_ID constants, whose names it repeats with a
   * hyphen in place of the underscore. The two enums are not linked in code, so a change to one
   * has to be copied to the other by hand.
   */
  public enum CPAQbankName {
    AUD_2024(77, "AUD-2024"),
    BAR_2024(78, "BAR-2024"),
    FAR_2024(79, "FAR-2024"),
    ISC_2024(80, "ISC-2024"),
    REG_2024(81, "REG-2024"),
    TCP_2024(82, "TCP-2024");

    private final int qbankId;
    private final String qbankName;

    CPAQbankName(int qbankId, String qbankName) {
      this.qbankId = qbankId;
      this.qbankName = qbankName;
    }

    public int getQbankId() {
      return qbankId;
    }

    public String getQbankName() {
      return qbankName;
    }

    /**
     * Ids 78 to 82 map explicitly. Id 77 and every other id, including ids of unrelated qbanks
     * such as 1, give the id-77 constant, so this lookup never returns null.
     */
    public static CPAQbankName getQbankName(int qbankId) {
      CPAQbankName qbankIdEnum;
      switch (qbankId) {
        case 78:
          qbankIdEnum = BAR_2024;
          break;
        case 79:
          qbankIdEnum = FAR_2024;
          break;
        case 80:
          qbankIdEnum = ISC_2024;
          break;
        case 81:
          qbankIdEnum = REG_2024;
          break;
        case 82:
          qbankIdEnum = TCP_2024;
          break;
        default:
          qbankIdEnum = AUD_2024;
          break;
      }
      return qbankIdEnum;
    }
  }
  /**
   * Each pool type carries separate SAT and ACT labels, and the getter a caller chooses decides
   * which label appears. SKILL_BASED uses the same text for both.
   */
  public enum AbstractPoolTypeIdForCreateTest {
    FULL_LENGTH(1, "Full-Length SAT Passages", "Full-Length ACT Passages"),
    SKILL_BASED(2, "Skill-Based", "Skill-Based");

    private final int questionTypeId;
    private final String abstractTypeSATDesc;

    private final String abstractTypeACTDesc;


    AbstractPoolTypeIdForCreateTest(int questionTypeId, String abstractTypeSATDesc, String abstractTypeACTDesc
                                   ) {
      this.questionTypeId = questionTypeId;
      this.abstractTypeSATDesc = abstractTypeSATDesc;
      this.abstractTypeACTDesc = abstractTypeACTDesc;
    }

    public int getQuestionTypeId() {
      return questionTypeId;
    }
    public String getAbstractTypeSATDesc() {
      return abstractTypeSATDesc;
    }
    public String getAbstractTypeACTDesc() {
      return abstractTypeACTDesc;
    }
    /**
     * Only 1 maps to FULL_LENGTH. Id 2 and every other value, 0 and negatives included, give
     * SKILL_BASED, so the result is never null.
     */
    public static AbstractPoolTypeIdForCreateTest getQuestionType(int questionTypeId) {
      return questionTypeId == 1 ? FULL_LENGTH : SKILL_BASED;
    }

  }
}
