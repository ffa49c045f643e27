/*
 * Reads per-course feature flags from a Subscription that holds its course features in one of two
 * shapes. One shape is a ProductNew object, parsed with Gson from a JSON object that has an
 * "examYear" key. The other is a map from qbank id to Product, parsed from a JSON array.
 * setCourseFeatures has to run first to pick and fill the shape. Most queries then branch on
 * isNewCourseFeature, and for the map shape they look up the Product stored under the
 * subscription's own qbank id. Most queries return false, 0, null or an empty list when the
 * subscription is null.
 */
package com.garritec.util;

import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.AssessmentsCourseFeature;
import com.garritec.bean.CourseFeature;
import com.garritec.bean.Product;
import com.garritec.bean.ProductNew;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.garritec.util.QbankEnums.FeaturesMapping;
import com.garritec.util.QbankEnums.QBANK_ID;
import com.garritec.util.QbankEnums.QbankTypeId;
import com.garritec.util.QbankEnums.TopLevelProduct;
import com.garritec.util.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CourseFeatureUtils {
	/**
	 * Stores only one representation, chosen from the raw JSON, and leaves the other field as it
	 * was. A null subscription returns before any parsing. For example, an object holding
	 * "examYear" becomes a ProductNew, and a top-level array becomes the qbank map.
	 */
	public static void setCourseFeatures(String info, Subscription subscription) {
		if (subscription == null) return;
		subscription.setNewCourseFeature(isNewCourseFeatures(info));
		if(subscription.isNewCourseFeature()) {
			subscription.setProductNew(new Gson().fromJson(info, ProductNew.class));
		} else {
			Map<Integer, Product> qbankMap = getQbankMap(info);
			subscription.setQbankMap(qbankMap);
		}
	}

	/**
	 * nextValue reads only the first JSON value, so the code can tell an object from an array
	 * without a parse error. Only an object is parsed in full and checked for the "examYear" key.
	 * An array, any other value, or malformed JSON (which is logged) gives false.
	 */
	public static boolean isNewCourseFeatures(String courseFeatureJson) {
		try {
			JSONObject jsonObject = null;
			Object json = new JSONTokener(courseFeatureJson).nextValue();

			if (json instanceof JSONObject){
				jsonObject = new JSONObject(courseFeatureJson);
				return jsonObject.has("examYear");
			}
		} catch (JSONException ex) {
			Log.e("ERROR", ex.getMessage(), ex);
		}
		return false;
	}

	/**
	 * The LinkedHashMap keeps the order in which RetrofitUtil inserts entries. On a JSON or clone
	 * failure the error is logged and the map is returned with whatever entries were added before
	 * the failure. The result may be empty but is never null.
	 */
	public static Map<Integer, Product> getQbankMap(String info) {
		Map<Integer, Product> qbankMap = new LinkedHashMap<Integer, Product>();
		try {
			JSONArray qbanksAndAssessmentsJsonArray = new JSONArray(info);
			RetrofitUtil.parseQbanksAndAssessmentsMap(qbankMap, qbanksAndAssessmentsJsonArray);
		} catch (JSONException | CloneNotSupportedException ex) {
			Log.e("ERROR", ex.getMessage(), ex);
		}
		return qbankMap;
	}

	/**
	 * The map shape null-checks only the map itself, so the subscription's qbank id is expected to
	 * be a key in it. The new shape expects a test bank object to be present.
	 */
	public static boolean isShowTestPrep(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;
		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getTestBank().isEnabled();
		} else {
			return selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isShowTestPrep();
		}
	}

	/**
	 * Returns 0 for a null subscription or a missing map. Otherwise it returns the adaptive-test
	 * limit from the test bank or from the current Product.
	 */
	public static int getAdaptiveTestLimit(Subscription subscription) {
		if (subscription == null) return 0;

		if(subscription.isNewCourseFeature()) {
			return subscription.getProductNew().getTestBank().getAdaptiveTest();
		} else {
			return subscription.getQbankMap() != null ? subscription.getQbankMap().get(subscription.getqBankId()).getAdaptiveTestLimit():0;
		}
	}

	/**
	 * Returns a boxed Boolean. In the map shape it yields null, not false, when the map, the entry
	 * or its shelf-mode flag is missing, so callers must check for null before unboxing.
	 */
	public static Boolean isShelfMode(Subscription subscription) {
		if (subscription == null) return false;
		if(subscription.isNewCourseFeature()) {
			return subscription.getProductNew().getTestBank().isShelfMode();
		} else {
			return subscription.getQbankMap() != null && subscription.getQbankMap().get(subscription.getqBankId()) != null
					&& subscription.getQbankMap().get(subscription.getqBankId()).isShelfMode() != null
					? subscription.getQbankMap().get(subscription.getqBankId()).isShelfMode() : null;

		}
	}

	/**
	 * In the new shape, the first assessment whose formId matches decides the result. If the list
	 * is empty or nothing matches, control falls through to the same qbank-map lookup the map
	 * shape uses, which gives false when the map or entry is absent.
	 */
	public static boolean isSimulationMode(Subscription subscription, int formId) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			if (!CommonUtils.isNullOrEmpty(subscription.getProductNew().getAssessments())) {
				for (AssessmentsCourseFeature assessment : subscription.getProductNew().getAssessments()) {
					if(assessment.getFormId() == formId) return assessment.isSimulationMode();
				}
			}
		}
		return !(subscription.getQbankMap() == null || subscription.getQbankMap().get(subscription.getqBankId()) == null) && subscription.getQbankMap().get(subscription.getqBankId()).isSimulationMode();
	}


	public static boolean isAssessmentListNotEmpty(Subscription subscription) {
		if (subscription == null) return false;

		// Stays null on the new-shape path because that branch returns early. It is filled only
		// from the map entry for the current qbank id.
		Product qbank = null;
		if(subscription.isNewCourseFeature()) {
			return !CommonUtils.isNullOrEmpty(subscription.getProductNew().getAssessments());
		} else {
			if (subscription.getQbankMap() != null) {
				qbank = subscription.getQbankMap().get(subscription.getqBankId());
			}
		}
		return !(qbank == null || CommonUtils.isNullOrEmpty(qbank.getAssessments()));
	}

	/**
	 * Applies only to the new shape. The first assessment with a matching formId counts as locked
	 * when its qbank type id equals FREE. For example, if formId 5 matches an assessment of FREE
	 * type, the result is true. No match, an empty list, a null subscription or the map shape all
	 * give false.
	 */
	public static boolean isAssessmentLocked(Subscription subscription, int formId) {
		if(subscription != null && subscription.isNewCourseFeature()) {
			List<AssessmentsCourseFeature> assessments = subscription.getProductNew().getAssessments();
			if (CommonUtils.isNullOrEmpty(assessments)) return false;

			return assessments.stream()
					.filter(assessmentsCourseFeature -> assessmentsCourseFeature.getFormId() == formId)
					.findFirst()
					.map(assessmentsCourseFeature -> assessmentsCourseFeature.getQbankTypeId() == QbankEnums.QbankTypeId.FREE.getQbankTypeId()) // check if the qbank type is free
					.orElse(false);
		}
		return false;
	}

	/**
	 * In the map shape the result can be true only for the CMT_LEVEL_3 qbank, and only if its
	 * Product has the official-sample flag. Every other qbank id gives false.
	 */
	public static boolean isOfficialSample(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getOfficialSample().isEnabled();
		} else {
			return (selectedSubscription.getqBankId() == QBANK_ID.CMT_LEVEL_3.getQbankId()
					&& selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getOfficialSample());

		}
	}

	/**
	 * Same two-shape pattern as the handout, outline, glossary, practice-session and webinar
	 * checks below. The new shape reads that feature's enabled flag. The map shape needs both the
	 * map and the entry for the current qbank id before it reads the Product flag.
	 */
	public static boolean isHandOut(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getHandout().isEnabled();
		} else {
			return (selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isShowHandout());
		}
	}

	/**
	 * In the map shape, formula sheets are offered only when the top-level product id is CFA and
	 * the Product flag is set.
	 */
	public static boolean isFormulaSheets(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getFormulaSheet().isEnabled();
		} else {
			return (selectedSubscription.getTopLevelProductId() == QbankEnums.TopLevelProduct.CFA.getTopLevelProductId()
					&& selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getFormulaSheet());
		}
	}

	public static boolean isOutlines(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getOutlines().isEnabled();
		} else {
			return (selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isShowOutlines());
		}
	}

	public static boolean isGlossary(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getGlossary().isEnabled();
		} else {
			return selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isShowGlossary();
		}
	}

	public static boolean isPracticeSessions(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getPracticeSessions().isEnabled();
		} else {
			return selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isShowPracticeSessions();
		}
	}

	public static boolean isWebinars(Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getWebinars().isEnabled();
		} else {
			return selectedSubscription.getQbankMap() != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getWebinars();
		}
	}

	public static boolean isLockDownBrowser(Subscription subscription, int formId) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			if (!CommonUtils.isNullOrEmpty(subscription.getProductNew().getAssessments())) {
				for (AssessmentsCourseFeature assessment : subscription.getProductNew().getAssessments()) {
					if(assessment.getFormId() == formId) return assessment.isLockdownBrowser();
				}
			}
		}
		return !(subscription.getQbankMap() == null || subscription.getQbankMap().get(subscription.getqBankId()) == null)
				&& subscription.getQbankMap().get(subscription.getqBankId()).isLockdownBrowser();
	}

	/**
	 * New shape: true if any one feature is both enabled and reset-eligible, or if ProductNew
	 * reports at least one eligible assessment. The study plan counts only when the
	 * enable_study_planner resource is true. The ProductNew sub-features are expected to be
	 * non-null.
	 */
	public static boolean isEligibleToReset(Subscription subscription, Resources resources) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			return (subscription.getProductNew().getTestBank().isEnabled() && subscription.getProductNew().getTestBank().isResetEligible())
					|| (subscription.getProductNew().getSyllabus().isEnabled() && subscription.getProductNew().getSyllabus().isResetEligible())
					|| (subscription.getProductNew().getNotebook().isEnabled() && subscription.getProductNew().getNotebook().isResetEligible())
					|| (subscription.getProductNew().getUserDecks().isEnabled() && subscription.getProductNew().getUserDecks().isResetEligible())
					|| (subscription.getProductNew().getReadyDecks().isEnabled() && subscription.getProductNew().getReadyDecks().isResetEligible())
					|| (resources.getBoolean(R.bool.enable_study_planner) && subscription.getProductNew().getStudyPlan().isEnabled() && subscription.getProductNew().getStudyPlan().isResetEligible())
					|| subscription.getProductNew().isAtLeaseOneAssessmentEligibleForReset();
		} else {
			// Passing null as the CourseFeature makes isFreeTrial judge by the subscription's own
			// qbank type. A free trial is never eligible. When there is no map, a non-trial
			// subscription counts as eligible, for example a paid subscription with no parsed map
			// returns true.
			return !isFreeTrial(subscription, null) && (subscription.getQbankMap() == null || subscription.getQbankMap().get(subscription.getqBankId()).isEligibleToReset());
		}
	}

	/**
	 * Uses the qbankId argument as the map key, not the subscription's own id. In the map shape,
	 * MCAT is accepted even without a map. Other subscriptions need the listed product family or
	 * qbank id and the Product's show-lectures flag.
	 */
	public static boolean isProductEligibleForLectures(TopLevelProduct topLevelProduct, int qbankId, Subscription subscription) {
		if (subscription == null) return false;

		if (subscription.isNewCourseFeature())
			return subscription.getProductNew().getSyllabus().isEnabled();

		if (topLevelProduct == TopLevelProduct.MCAT)
			return true;

		return ((topLevelProduct == TopLevelProduct.CPA
				||  topLevelProduct == TopLevelProduct.CFA
				||  topLevelProduct == TopLevelProduct.PHARMACY
				|| qbankId == QBANK_ID.NCLEX_RN.getQbankId()
				|| qbankId == QBANK_ID.NCLEX_PN.getQbankId()
				|| qbankId == QBANK_ID.MPRE.getQbankId()
				|| CommonUtils.isLSE(qbankId)) &&
				subscription.getQbankMap() != null && subscription.getQbankMap().get(qbankId) != null &&
				subscription.getQbankMap().get(qbankId).isShowLectures());
	}

	public static boolean isShowLectures(Subscription subscription) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			return subscription.getProductNew().getSyllabus().isEnabled();
		}

		// COLLEGEPREP subscriptions in the map shape never show lectures, whatever their Product
		// says.
		if(subscription.getTopLevelProductId() == QbankEnums.TopLevelProduct.COLLEGEPREP.getTopLevelProductId()){
			return false;
		}
		return (subscription.getQbankMap() != null &&
				subscription.getQbankMap().get(subscription.getqBankId()) != null &&
				subscription.getQbankMap().get(subscription.getqBankId()).isShowLectures());
	}

	public static boolean isShowVideos(Subscription subscription) {
		if (subscription == null) return false;

		// Does not branch on shape. It reads ProductNew null-safely, so the result is false
		// whenever no ProductNew or no syllabus is present.
		return subscription.getProductNew() != null && subscription.getProductNew().getSyllabus() != null && subscription.getProductNew().getSyllabus().isShowVideos();
	}

	public static boolean hasSyllabusAssessments(Subscription subscription) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			return subscription.getProductNew() != null && subscription.getProductNew().getSyllabus() != null && subscription.getProductNew().getSyllabus().isHasAssessments();
		}
		// In the map shape the answer comes only from the qbank id's product family, with CIMA
		// added, and not from the map.
		int qbankId = subscription.getqBankId();
		return (CommonUtils.isCMAProduct(qbankId) || CommonUtils.isCMTProduct(qbankId) || CommonUtils.isCIAProduct(qbankId) || CommonUtils.isCAIAProduct(qbankId)
				|| qbankId == QBANK_ID.CIMA.getQbankId());
	}

	/**
	 * In the map shape only CPA, CFA and MCAT can qualify, and the Product stored under the given
	 * qbankId must have the e-book flag.
	 */
	public static boolean isProductEligibleForETextBook(@Nonnull TopLevelProduct topLevelProduct, int qbankId, Subscription subscription) {
		if (subscription == null) return false;

		if (subscription.isNewCourseFeature())
			return subscription.getProductNew().geteTextBook().isEnabled();

		return ((topLevelProduct == TopLevelProduct.CPA || topLevelProduct == TopLevelProduct.CFA || topLevelProduct == TopLevelProduct.MCAT)
				&& (subscription.getQbankMap() != null && subscription.getQbankMap().get(qbankId) != null && subscription.getQbankMap().get(qbankId).isShowEBook()));
	}

	/**
	 * The deck and notebook helpers below ignore the shape flag. Each checks for null at every
	 * level and returns false if any level is missing.
	 */
	public static boolean isUserDecksEnabled(Subscription subscription) {

		if(subscription != null && subscription.getProductNew() != null && subscription.getProductNew().getUserDecks() != null) {
			return subscription.getProductNew().getUserDecks().isEnabled();
		}
		
		return false;
	}

	public static boolean isResetEligibleForUserDecks(Subscription subscription) {
		if(subscription != null && subscription.getProductNew() != null && subscription.getProductNew().getUserDecks() != null) {
			return subscription.getProductNew().getUserDecks().isResetEligible();
		}

		return false;
	}
	
	public static boolean isReadyDecksEnabled(Subscription subscription) {
		if(subscription != null && subscription.getProductNew() != null && subscription.getProductNew().getReadyDecks() != null) {
			return subscription.getProductNew().getReadyDecks().isEnabled();
		}

		return false;
	}

	public static boolean isUserDecksOrReadyDecksEnabled(Subscription subscription) {
		return isUserDecksEnabled(subscription) || isReadyDecksEnabled(subscription);
	}

	public static boolean isResetEligibleForReadyDecks(Subscription subscription) {
		if(subscription != null && subscription.getProductNew() != null && subscription.getProductNew().getReadyDecks() != null) {
			return subscription.getProductNew().getReadyDecks().isResetEligible();
		}

		return false;
	}

	public static boolean isProductEligibleForNotebook(Subscription subscription) {
		if(subscription != null && subscription.getProductNew() != null && subscription.getProductNew().getNotebook() != null) {
			return subscription.getProductNew().getNotebook().isEnabled();
		}
		return false;
	}

	/**
	 * Returns null for the map shape even if a ProductNew object happens to be stored, so callers
	 * get a ProductNew only when the new shape is active.
	 */
	public static ProductNew getProductNew(Subscription subscription) {
		if (subscription != null && subscription.isNewCourseFeature()) {
			return subscription.getProductNew();
		}
		return null;
	}

	/**
	 * Only NCLEX_RN and NCLEX_PN subscriptions can qualify. In the new shape everything counts
	 * except sim forms 1 and 2. In the map shape the Product's ngn flag or a sim on any other form
	 * counts. For example, a map-shape sim on form 3 with no map gives true, and a non-sim with no
	 * map gives false.
	 */
	public static boolean isNgn(QbankApplication qbankApplication) {
		if (qbankApplication == null) return false;

		Subscription subscription = qbankApplication.getSubscription();
		if(subscription != null && (subscription.getqBankId() == QBANK_ID.NCLEX_RN.getQbankId() || subscription.getqBankId() == QBANK_ID.NCLEX_PN.getQbankId())) {
			if (subscription.isNewCourseFeature()) {
				if (subscription.isSim() && (subscription.getFormId() == 1 || subscription.getFormId() == 2)) {
					return false; // sim forms 1 and 2 are excluded
				}
				return true;
			} else {
				return (subscription.getQbankMap() != null && subscription.getQbankMap().get(subscription.getqBankId()) != null && subscription.getQbankMap().get(subscription.getqBankId()).isNgn())
						|| (subscription.isSim() && (subscription.getFormId() != 1 && subscription.getFormId() != 2));
			}
		}
		return false;
	}

	public static boolean isCannedFlashcardsAllowed(Subscription selectedSubscription) {
		if(selectedSubscription != null) {

			if (selectedSubscription.isNewCourseFeature()) {
				return selectedSubscription.getProductNew().getReadyDecks().isEnabled();
			} else {
				// Non-sim subscriptions for the listed medical qbanks are allowed outright without
				// consulting the map. Every other map-shape subscription depends on its Product's
				// canned-flashcards flag.
				if (!selectedSubscription.isSim()
						&& (selectedSubscription.getqBankId() == QBANK_ID.STEP1.getQbankId()
						|| selectedSubscription.getqBankId() == QBANK_ID.PA.getQbankId()
						|| selectedSubscription.getqBankId() == QBANK_ID.STEP2.getQbankId()
						|| selectedSubscription.getqBankId() == QBANK_ID.STEP1_COMLEX1.getQbankId()
						|| selectedSubscription.getqBankId() == QBANK_ID.STEP2_COMLEX2.getQbankId())) {
					return true;
				} else {
					// containsKey guards the lookup, so a qbank id missing from the map gives
					// false instead of a null Product.
					if (!CommonUtils.isNullOrEmpty(selectedSubscription.getQbankMap()) && selectedSubscription.getQbankMap().containsKey(selectedSubscription.getqBankId())) {
						return selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isHasCannedFlashcards();
					}
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Returns 0 when the subscription is null or the map entry is missing. The new shape reads the
	 * count from ready decks.
	 */
	public static int getNumberOfStates(Subscription selectedSubscription) {
		if(selectedSubscription != null) {
			if(selectedSubscription.isNewCourseFeature()) {
				return selectedSubscription.getProductNew().getReadyDecks().getNumberOfStates();
			} else if ((selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null)) {
				return selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getNumberOfStates();
			}
		}
		return 0;
	}

	/**
	 * Unlike the getters, the two writes are not exclusive. A subscription that holds both a
	 * ProductNew and a matching map entry gets the same list written into both.
	 */
	public static void setStates(List<Integer> states, Subscription selectedSubscription) {
		if(selectedSubscription != null) {
			if(selectedSubscription.isNewCourseFeature()) {
				selectedSubscription.getProductNew().getReadyDecks().setStates(states);
			}
			if ((selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null)) {
				selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).setStates(states);
			}
		}
	}

	/**
	 * The new shape returns the ready-deck list directly. The fallback is a fresh empty list that
	 * is not stored back, so adding to it has no effect on the subscription.
	 */
	public static List<Integer> getStates(Subscription selectedSubscription) {
		if(selectedSubscription != null) {
			if(selectedSubscription.isNewCourseFeature()) {
				return selectedSubscription.getProductNew().getReadyDecks().getStates();
			}
			if ((selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null)) {
				return selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getStates();
			}
		}

		return new ArrayList<>();
	}

	/**
	 * Returns false when the subscription is null or the map entry is missing. Otherwise it reads
	 * the first-time popup flag from ProductNew or the Product.
	 */
	public static boolean isDisplayStateSelectionPopupFirstTime(Subscription selectedSubscription) {
		if(selectedSubscription != null) {
			if(selectedSubscription.isNewCourseFeature()) {
				return selectedSubscription.getProductNew().isDisplayStateSelectionPopupFirstTime();
			}
			if ((selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null)) {
				return selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isDisplayStateSelectionPopupFirstTime();
			}
		}

		return false;
	}

	/**
	 * Gives true only when the requested mapping is CRAM_COURSE. Any other FeaturesMapping value
	 * returns false without looking at the subscription.
	 */
	public static boolean hasCramCourse(Subscription subscription, FeaturesMapping cramCourse) {

		if(subscription != null) {
			if(cramCourse == FeaturesMapping.CRAM_COURSE) {
				if(subscription.isNewCourseFeature()) {
					return subscription.getProductNew().getCramCourse().isEnabled();
				} else {
					return subscription.getQbankMap() != null && subscription.getQbankMap().get(subscription.getqBankId()) != null
							&& subscription.getQbankMap().get(subscription.getqBankId()).isHasCramCourse();
				}
			}
		}

		return false;
	}

	/**
	 * The map shape needs both the map and the current entry before it reads the Product's
	 * message-center flag.
	 */
	public static boolean isMessageCenter(Subscription selectedSubscription) {

		if(selectedSubscription == null) return false;

		if (selectedSubscription.isNewCourseFeature()) {
			return selectedSubscription.getProductNew().getMessageCenter().isEnabled();
		} else
			return !(selectedSubscription.getQbankMap() == null || selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) == null)
					&& selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).isMessageCenter();
	}

	/**
	 * The medical library exists only in the new shape. A map-shape subscription always gives
	 * false.
	 */
	public static boolean isMedicalLibrary(Subscription selectedSubscription) {
		if(selectedSubscription == null) return false;

		return selectedSubscription.isNewCourseFeature() && selectedSubscription.getProductNew().getArticles().isEnabled();
	}

	/**
	 * A non-null courseFeature takes precedence, and the subscription is then ignored: the feature
	 * must be enabled and of FREE type. Without one, ACT and SAT also count ESSENTIAL as free. For
	 * example, an SAT subscription of ESSENTIAL type gives true, while the same type on another
	 * qbank gives false.
	 */
	public static boolean isFreeTrial(Subscription subscription, CourseFeature courseFeature) {
		if(courseFeature != null) {
			return courseFeature.isEnabled() && courseFeature.getQbankTypeId() == QbankTypeId.FREE.getQbankTypeId();
		}
		if(subscription == null) return false;

		if(subscription.getqBankId() == QBANK_ID.ACT.getQbankId() || subscription.getqBankId() == QBANK_ID.SAT.getQbankId()) {
			return subscription.getQbankTypeId() == QbankTypeId.FREE.getQbankTypeId() || subscription.getQbankTypeId() == QbankTypeId.ESSENTIAL.getQbankTypeId();
		}

		return subscription.getQbankTypeId() == QbankTypeId.FREE.getQbankTypeId();
	}

	/**
	 * Yields null for a null subscription, for the map shape, or when ProductNew has no syllabus,
	 * because Optional.map turns a null result into empty.
	 */
	public static CourseFeature getSyllabusFeature(Subscription subscription) {
		return Optional.ofNullable(getProductNew(subscription))
				.map(ProductNew::getSyllabus)
				.orElse(null);
	}

	public static CourseFeature getCramCourseFeature(Subscription subscription) {
		return Optional.ofNullable(getProductNew(subscription))
				.map(ProductNew::getCramCourse)
				.orElse(null);
	}

	/**
	 * Compares qbankTag without regard to case against each assessment's test name in the new
	 * shape, or each Product's course name in the map shape. It returns true on the first match
	 * and false if the list is absent or nothing matches.
	 */
	public static boolean findAssessmentByName(String qbankTag, Subscription selectedSubscription) {
		if (selectedSubscription == null) return false;

		if(selectedSubscription.isNewCourseFeature()) {
			if (selectedSubscription.getProductNew().getAssessments() != null) {
				AssessmentsCourseFeature assessment;
				for (Iterator<AssessmentsCourseFeature> iterator = selectedSubscription.getProductNew().getAssessments().iterator(); iterator
						.hasNext();) {
					assessment = iterator.next();
					if (assessment.getTestName().equalsIgnoreCase(qbankTag)) return true;
				}
			}
		} else {
			if (selectedSubscription.getQbankMap() != null && selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()) != null) {
				List<Product> products = selectedSubscription.getQbankMap().get(selectedSubscription.getqBankId()).getAssessments();
				if(products != null) {
					Product product;
					for (Iterator<Product> iterator = products.iterator(); iterator.hasNext();) {
						product = iterator.next();
						if (product.getCourseName().equalsIgnoreCase(qbankTag)) return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * The new shape reads the study-plan flag. The map shape needs the map and the current entry
	 * before it reads the Product's study-planner flag.
	 */
	public static boolean isStudyPlannerEnabled(Subscription subscription) {
		if (subscription == null) return false;

		if(subscription.isNewCourseFeature()) {
			return subscription.getProductNew().getStudyPlan().isEnabled();
		} else {
			return subscription.getQbankMap() != null && subscription.getQbankMap().get(subscription.getqBankId()) != null
					&& subscription.getQbankMap().get(subscription.getqBankId()).isStudyPlanner();
		}
	}

	public static boolean isDashboardEnabled(Resources resources, Subscription selectedSubscription) {

		// Both resource switches must be true before the subscription is consulted. Because of
		// short-circuiting, isStudyPlannerEnabled runs only when both switches are on.
		return resources.getBoolean(R.bool.enable_dashboard) && resources.getBoolean(R.bool.enable_study_planner)
				&& isStudyPlannerEnabled(selectedSubscription);
	}

	public static int getLibraryId(Subscription subscription) {
		// Takes the first library entry. This expects a new-shape subscription with a non-empty
		// library list, and a null subscription gives 0.
		return subscription == null ? 0 : subscription.getProductNew().getArticles().getLibrary().get(0).getId();
	}

	public static int getQBankTypeIdForMedicalLibrary(Subscription subscription) {
		// Reads the qbank type id from the same first library entry that getLibraryId uses.
		return subscription == null ? 0 : subscription.getProductNew().getArticles().getLibrary().get(0).getQbankTypeId();
	}

	public static boolean isFlashcardQuizzesAsLaunchScreen(Subscription selectedSubscription, TopLevelProduct topLevelProduct) {
		if (selectedSubscription == null) return false;

		// True only for MCAT in the new shape, when the test bank is off and ready decks are on,
		// so flashcard quizzes replace the test bank.
		return topLevelProduct == TopLevelProduct.MCAT
				&& selectedSubscription.isNewCourseFeature()
				&& !selectedSubscription.getProductNew().getTestBank().isEnabled()
				&& selectedSubscription.getProductNew().getReadyDecks().isEnabled();
	}

	/**
	 * The comparison is strict. For example, count 2 with max 3 gives true, count 3 gives false,
	 * and a max of 0 never allows a reset.
	 */
	public static boolean isResetAllowed(int count, int maxReset) {
		return count < maxReset;
	}
}
