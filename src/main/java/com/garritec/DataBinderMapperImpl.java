/*
 * Turns a layout key and an inflated root view into the matching binding object, and answers
 * reverse lookups from tag strings and numeric ids to layouts and names. getDataBinder first
 * converts the caller's R.layout key into a compact internal id from 1 to 343 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of seven helper methods by block of fifty ids, and
 * that helper compares the view's tag string with every folder variant listed for the layout
 * before constructing the class for the variant that matched. For a layout in the table, a view
 * with no tag, or with a tag that names none of the listed variants, ends in an exception; a
 * layout key missing from the table yields null. getLayoutId and convertBrIdToString read two
 * static tables held in nested classes, collectDependencies returns one further mapper from the
 * androidx base adapters package, and every table is filled once in a static initializer and only
 * read after that.
 */
package com.garritec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.databinding.AamcFragmentBindingImpl;
import com.garritec.databinding.AamcScoresItemListBindingImpl;
import com.garritec.databinding.AamcSectionListBindingImpl;
import com.garritec.databinding.AamcSectionListBindingSw600dpImpl;
import com.garritec.databinding.ActivityCalendarPopupBindingImpl;
import com.garritec.databinding.ActivityCreateTestForPerformanceBindingImpl;
import com.garritec.databinding.ActivityDeckSettingsPopupBindingImpl;
import com.garritec.databinding.ActivityLectureSlidesWindowBindingImpl;
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBindingImpl;
import com.garritec.databinding.ActivityTableOfContentsBindingImpl;
import com.garritec.databinding.ActivityVideoFeedbackPopupBindingImpl;
import com.garritec.databinding.ActivityVideoFeedbackPopupBindingSw600dpImpl;
import com.garritec.databinding.ActivityVideoPopupBindingImpl;
import com.garritec.databinding.AdapterCatComparisonCategoryBindingImpl;
import com.garritec.databinding.AdapterCatComparisonHeaderBindingImpl;
import com.garritec.databinding.AdapterDownloadLectureDetailBindingImpl;
import com.garritec.databinding.AdapterInteractiveUbookLectureListBindingImpl;
import com.garritec.databinding.AdapterLectureDashboardBindingImpl;
import com.garritec.databinding.AdapterLectureDashboardBindingSw600dpImpl;
import com.garritec.databinding.AdapterLseLectureDetailBindingImpl;
import com.garritec.databinding.AdapterTbsVideoDetailChildItemBindingImpl;
import com.garritec.databinding.AdapterTbsVideoDetailParentItemBindingImpl;
import com.garritec.databinding.AdapterThemisTopicListBindingImpl;
import com.garritec.databinding.AdapterTopicListBindingImpl;
import com.garritec.databinding.AdapterWeekDayBindingImpl;
import com.garritec.databinding.AdapterWileyLectureDetailBindingImpl;
import com.garritec.databinding.AdapterWileyLessonListBindingImpl;
import com.garritec.databinding.AdapterWileySectionListBindingImpl;
import com.garritec.databinding.AdapterWileyTopicListBindingImpl;
import com.garritec.databinding.AdaptiveTestInfoTooltipBindingImpl;
import com.garritec.databinding.AddEditFlashcardFragmentBindingImpl;
import com.garritec.databinding.AddFlashcardItemBindingImpl;
import com.garritec.databinding.AnnotatePopupActivityBindingImpl;
import com.garritec.databinding.AnnotatePopupActivityBindingSw600dpImpl;
import com.garritec.databinding.AssessmentFragmentBindingImpl;
import com.garritec.databinding.AssessmentPopupActivityBindingImpl;
import com.garritec.databinding.AssessmentPopupActivityBindingSw600dpImpl;
import com.garritec.databinding.BookmarkListLayoutBindingImpl;
import com.garritec.databinding.BuryFlashcardSnackbarBindingImpl;
import com.garritec.databinding.CalculatorCpaBindingImpl;
import com.garritec.databinding.CalculatorUworldBindingImpl;
import com.garritec.databinding.CalculatorUworldBindingSw600dpImpl;
import com.garritec.databinding.CfaInfoPopupAlertDialogBindingImpl;
import com.garritec.databinding.CheckboxListItemBindingImpl;
import com.garritec.databinding.ContactusBindingImpl;
import com.garritec.databinding.ContactusBindingSw600dpImpl;
import com.garritec.databinding.ContactusBindingSw720dpImpl;
import com.garritec.databinding.CpaCreateTestExamBindingImpl;
import com.garritec.databinding.CpaEbookToolbarBindingImpl;
import com.garritec.databinding.CpaEbookToolbarBindingSw600dpImpl;
import com.garritec.databinding.CpaEndSuspendLayoutBindingImpl;
import com.garritec.databinding.CpaExamSimOptionalBreakBindingImpl;
import com.garritec.databinding.CpaExamSimOptionalBreakBindingSw600dpImpl;
import com.garritec.databinding.CpaHelpWindowBindingImpl;
import com.garritec.databinding.CpaHelpWindowBindingSw600dpImpl;
import com.garritec.databinding.CpaLectureSearchbarMenuSettingsBindingImpl;
import com.garritec.databinding.CpaLectureToolbarBindingImpl;
import com.garritec.databinding.CpaLectureToolbarBindingSw600dpImpl;
import com.garritec.databinding.CpaPlayerButtonsPopupWindowBindingImpl;
import com.garritec.databinding.CpaQuestionNavigatorListItemBindingImpl;
import com.garritec.databinding.CpaTestletListItemBindingImpl;
import com.garritec.databinding.CreateEditDeckPopupLayoutBindingImpl;
import com.garritec.databinding.CreateTestBindingImpl;
import com.garritec.databinding.CreateTestBindingSw600dpImpl;
import com.garritec.databinding.CreateTestBindingSw720dpImpl;
import com.garritec.databinding.CreateTestGenerateTestBindingImpl;
import com.garritec.databinding.CreateTestGenerateTestBindingSw600dpImpl;
import com.garritec.databinding.CreateTestLecturesPopupBindingImpl;
import com.garritec.databinding.CreateTestSubjectsBindingImpl;
import com.garritec.databinding.CreateTestSubjectsBindingSw600dpImpl;
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBindingImpl;
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBindingSw600dpImpl;
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBindingSw600dpLandImpl;
import com.garritec.databinding.CreateTestSystemWithTopicBindingImpl;
import com.garritec.databinding.CreateTestSystemWithTopicBindingSw600dpImpl;
import com.garritec.databinding.CreateTestSystemsBindingImpl;
import com.garritec.databinding.CreateTestSystemsBindingSw600dpImpl;
import com.garritec.databinding.CustomAamcScorePopUpLayoutBindingImpl;
import com.garritec.databinding.CustomAddTaskMultiSelectItemBindingImpl;
import com.garritec.databinding.CustomBookProgressLayoutBindingImpl;
import com.garritec.databinding.CustomCheckListItemBindingImpl;
import com.garritec.databinding.CustomDurationSelectionLayoutBindingImpl;
import com.garritec.databinding.CustomEditRecurringTaskPopUpLayoutBindingImpl;
import com.garritec.databinding.CustomEnhancedDashboardLectureProgressItemLayoutBindingImpl;
import com.garritec.databinding.CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingImpl;
import com.garritec.databinding.CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingSw600dpImpl;
import com.garritec.databinding.CustomGotoAamcPopUpLayoutBindingImpl;
import com.garritec.databinding.CustomRadioButtonWithInputBindingImpl;
import com.garritec.databinding.CustomStudyDaysAheadOfStudyDialogLayoutBindingImpl;
import com.garritec.databinding.CustomStudyGuideDetailChildSyllabusItemBindingImpl;
import com.garritec.databinding.CustomStudyGuideDetailParentSyllabusItemBindingImpl;
import com.garritec.databinding.CustomStudyGuideSyllabusItemBindingImpl;
import com.garritec.databinding.CustomStudyGuideSyllabusItemWithTestBindingImpl;
import com.garritec.databinding.CustomTimeAllocationDetailsLayoutBindingImpl;
import com.garritec.databinding.CustomUbookWithProgressCardviewBindingImpl;
import com.garritec.databinding.DeckFlashcardListItemBindingImpl;
import com.garritec.databinding.DeckMergeMoveInfoBarBindingImpl;
import com.garritec.databinding.DeckOperationsBindingImpl;
import com.garritec.databinding.DeckSettingsEditTextBindingImpl;
import com.garritec.databinding.DeckSettingsSubitemBindingImpl;
import com.garritec.databinding.DeckWithTopFlashcardsFragmentBindingImpl;
import com.garritec.databinding.DecksBySubscriptionBindingImpl;
import com.garritec.databinding.DiagnosisCardBindingImpl;
import com.garritec.databinding.DiagnosisCardSubmittedBindingImpl;
import com.garritec.databinding.DiagnosisFindingsBindingImpl;
import com.garritec.databinding.DiagnosisFindingsBindingSw600dpImpl;
import com.garritec.databinding.DiagnosisFindingsSubmittedBindingImpl;
import com.garritec.databinding.DiagnosisFindingsSubmittedBindingSw600dpImpl;
import com.garritec.databinding.DiagnosticStudyBindingImpl;
import com.garritec.databinding.DialogLevelOfPreparednessBindingImpl;
import com.garritec.databinding.DownloadIconsLayoutBindingImpl;
import com.garritec.databinding.EbookIndexSearchToolbarBindingImpl;
import com.garritec.databinding.EditTestModeDialogBindingImpl;
import com.garritec.databinding.EditTextDataBindingBindingImpl;
import com.garritec.databinding.EquationPopupBindingImpl;
import com.garritec.databinding.ExamSimReviewTestletHeaderBindingImpl;
import com.garritec.databinding.ExtendTestTimePopupBindingImpl;
import com.garritec.databinding.FlashcardBulkBtnsInfoBarBindingImpl;
import com.garritec.databinding.FlashcardBulkMoveDecklistBindingImpl;
import com.garritec.databinding.FlashcardBulkMoveDecksBySubscriptionBindingImpl;
import com.garritec.databinding.FlashcardBulkUndoSnackbarBindingImpl;
import com.garritec.databinding.FlashcardByCategoryListItemBindingImpl;
import com.garritec.databinding.FlashcardFilterPopupTabletLayoutBindingImpl;
import com.garritec.databinding.FlashcardFilterSelectionItemBindingImpl;
import com.garritec.databinding.FlashcardItemBindingImpl;
import com.garritec.databinding.FlashcardPopupActivityBindingImpl;
import com.garritec.databinding.FlashcardQuizPopupLayoutBindingImpl;
import com.garritec.databinding.FlashcardQuizzesStudyDeckCardviewBindingImpl;
import com.garritec.databinding.FlashcardQuizzesUnitListBindingImpl;
import com.garritec.databinding.FlashcardQuizzesUnitListBindingSw720dpImpl;
import com.garritec.databinding.FlashcardRescheduleDialogBindingImpl;
import com.garritec.databinding.FlashcardSearchKeywordBindingImpl;
import com.garritec.databinding.FlashcardStudyStatsBindingImpl;
import com.garritec.databinding.FlashcardUnitListBindingImpl;
import com.garritec.databinding.FlashcardViewFragmentBindingImpl;
import com.garritec.databinding.FlashcardViewPagerRecyclerBindingImpl;
import com.garritec.databinding.FlashcardsQuizzesChapterFragmentBindingImpl;
import com.garritec.databinding.FlashcardsQuizzesChaptersListItemBindingImpl;
import com.garritec.databinding.FragmentArticleDetailsBindingImpl;
import com.garritec.databinding.FragmentArticleDetailsBindingSw600dpImpl;
import com.garritec.databinding.FragmentBrowseStudyFlashcardBindingImpl;
import com.garritec.databinding.FragmentChapterListBindingImpl;
import com.garritec.databinding.FragmentComposeMessageBindingImpl;
import com.garritec.databinding.FragmentComposeMessageBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestForPerformanceBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingSw600dpImpl;
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentDeckSettingsBindingImpl;
import com.garritec.databinding.FragmentDeckSettingsBindingSw600dpImpl;
import com.garritec.databinding.FragmentDownloadLectureDetailBindingImpl;
import com.garritec.databinding.FragmentDownloadLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentEbookBindingImpl;
import com.garritec.databinding.FragmentEbookBindingLandImpl;
import com.garritec.databinding.FragmentEnhancedDashboardBindingImpl;
import com.garritec.databinding.FragmentInteractiveUbookSyllabusDetailBindingImpl;
import com.garritec.databinding.FragmentInteractiveUbookSyllabusDetailBindingLandImpl;
import com.garritec.databinding.FragmentLectureEbookBindingImpl;
import com.garritec.databinding.FragmentLseLectureDashboardBindingImpl;
import com.garritec.databinding.FragmentLseLectureDetailBindingImpl;
import com.garritec.databinding.FragmentLseLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentMarkDaysNotAvailableBindingImpl;
import com.garritec.databinding.FragmentMessageCenterDashboardBindingImpl;
import com.garritec.databinding.FragmentMessageDetailsBindingImpl;
import com.garritec.databinding.FragmentMynotebookEditBindingImpl;
import com.garritec.databinding.FragmentMynotebookSearchViewListBindingImpl;
import com.garritec.databinding.FragmentMynotebookSearchViewListBindingSw600dpImpl;
import com.garritec.databinding.FragmentMynotebookViewBindingImpl;
import com.garritec.databinding.FragmentNotebookListBindingImpl;
import com.garritec.databinding.FragmentNotebookListBindingSw600dpImpl;
import com.garritec.databinding.FragmentOutlinesDashboardBindingImpl;
import com.garritec.databinding.FragmentReviewQuestionsBindingImpl;
import com.garritec.databinding.FragmentSectionListBindingImpl;
import com.garritec.databinding.FragmentShareMyProgressBindingImpl;
import com.garritec.databinding.FragmentShareMyProgressBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentStudyGuideDetailBindingImpl;
import com.garritec.databinding.FragmentStudyGuideDetailBindingLandImpl;
import com.garritec.databinding.FragmentStudyGuideUnitsBindingImpl;
import com.garritec.databinding.FragmentStudyGuidesListWithProgressBindingImpl;
import com.garritec.databinding.FragmentStudyGuidesTopicsListBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerChooseYourPlanTypeBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerGettingStartedBindingImpl;
import com.garritec.databinding.FragmentStudyPlannerTaskTypeSettingsBindingImpl;
import com.garritec.databinding.FragmentTbsLectureDetailBindingImpl;
import com.garritec.databinding.FragmentTbsLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingSw600dpImpl;
import com.garritec.databinding.FragmentTestAnalysisBindingSw600dpLandImpl;
import com.garritec.databinding.FragmentThemisLectureDetailBindingImpl;
import com.garritec.databinding.FragmentThemisLectureDetailBindingLandImpl;
import com.garritec.databinding.FragmentTopicListBindingImpl;
import com.garritec.databinding.FragmentTwoLevelLectureListBindingImpl;
import com.garritec.databinding.FragmentUnitListBindingImpl;
import com.garritec.databinding.FragmentWileyLectureDetailBindingImpl;
import com.garritec.databinding.FragmentWileyLectureDetailBindingLandImpl;
import com.garritec.databinding.GenerateNotesForLecturesBindingImpl;
import com.garritec.databinding.GridResourcesBindingImpl;
import com.garritec.databinding.GridResourcesBindingSw600dpImpl;
import com.garritec.databinding.HandoutsFragmentBindingImpl;
import com.garritec.databinding.InteractiveNotesFragmentBindingImpl;
import com.garritec.databinding.InteractiveNotesFragmentBindingSw600dpImpl;
import com.garritec.databinding.InteractiveNotesSubmittedViewBindingImpl;
import com.garritec.databinding.ItemArticleContentHeaderBindingImpl;
import com.garritec.databinding.ItemArticleHeaderBindingImpl;
import com.garritec.databinding.ItemDropdownTextFieldBindingImpl;
import com.garritec.databinding.ItemOutlineFileBindingImpl;
import com.garritec.databinding.ItemOutlinesCardBindingImpl;
import com.garritec.databinding.ItemPharmacyLectureSystemBindingImpl;
import com.garritec.databinding.ItemPharmacyLectureVideoBindingImpl;
import com.garritec.databinding.ItemPharmacySubjectListBindingImpl;
import com.garritec.databinding.ItemSelectedOffDayBindingImpl;
import com.garritec.databinding.ItemSortByOptionBindingImpl;
import com.garritec.databinding.ItemWhatsNewHeaderBindingImpl;
import com.garritec.databinding.ItemWhatsNewMobileBindingImpl;
import com.garritec.databinding.ItemWhatsNewTabletLeftBindingImpl;
import com.garritec.databinding.ItemWhatsNewTabletRightBindingImpl;
import com.garritec.databinding.ItemsMessageReferenceTagsBindingImpl;
import com.garritec.databinding.LabsPopupUsmleContentBindingImpl;
import com.garritec.databinding.LabsUsmleFrameNbmeBindingImpl;
import com.garritec.databinding.LabsUsmleFrameUworldBindingImpl;
import com.garritec.databinding.LabsUsmleFrameUworldBindingSw600dpImpl;
import com.garritec.databinding.LaunchCpaBindingImpl;
import com.garritec.databinding.LaunchCpaBindingSw600dpImpl;
import com.garritec.databinding.LaunchCpaBindingSw600dpLandImpl;
import com.garritec.databinding.LaunchCpaBindingSw720dpImpl;
import com.garritec.databinding.LaunchFnpBindingSw600dpImpl;
import com.garritec.databinding.LaunchFnpBindingSw720dpImpl;
import com.garritec.databinding.LaunchSatBindingSw600dpImpl;
import com.garritec.databinding.LaunchSatBindingSw720dpImpl;
import com.garritec.databinding.LaunchTestPopupCfaBindingImpl;
import com.garritec.databinding.LayoutAdaptiveTestBindingImpl;
import com.garritec.databinding.LayoutAdaptiveTestBindingSw600dpImpl;
import com.garritec.databinding.LayoutArticleDetailsSettingsBindingImpl;
import com.garritec.databinding.LayoutArticleTableOfContentsBindingImpl;
import com.garritec.databinding.LayoutGettingStartedTaskTypeOptionsBindingImpl;
import com.garritec.databinding.LayoutLectureProgressBindingImpl;
import com.garritec.databinding.LayoutPharmacyLectureFiltersBindingImpl;
import com.garritec.databinding.LayoutSearchInArticleBarBindingImpl;
import com.garritec.databinding.LayoutSearchInArticleBarBindingSw600dpImpl;
import com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBindingImpl;
import com.garritec.databinding.LectureCourseProgressLayoutBindingImpl;
import com.garritec.databinding.LectureDetailItemBindingImpl;
import com.garritec.databinding.LectureDetailItemBindingSw600dpImpl;
import com.garritec.databinding.LectureFragmentBindingImpl;
import com.garritec.databinding.LectureFragmentBindingLandImpl;
import com.garritec.databinding.LectureItemViewBindingImpl;
import com.garritec.databinding.LectureListItemBindingImpl;
import com.garritec.databinding.LectureListItemBindingSw600dpImpl;
import com.garritec.databinding.LectureNotesHeadingListItemBindingImpl;
import com.garritec.databinding.LectureNotesListItemBindingImpl;
import com.garritec.databinding.LectureSlideImageItemBindingImpl;
import com.garritec.databinding.LectureSuperDivisionItemViewBindingImpl;
import com.garritec.databinding.LectureTopicListAdapterBindingImpl;
import com.garritec.databinding.LecturesFiltersLayoutBindingImpl;
import com.garritec.databinding.LecturesListFragmentBindingImpl;
import com.garritec.databinding.LecturesListFragmentBindingSw600dpImpl;
import com.garritec.databinding.LessonListItemBindingImpl;
import com.garritec.databinding.LevelOfPreparednessBindingImpl;
import com.garritec.databinding.LinkSubscriptionsItemBindingImpl;
import com.garritec.databinding.LinkSubscriptionsPopupBindingImpl;
import com.garritec.databinding.LinkedQbankItemBindingImpl;
import com.garritec.databinding.ListFlashCardByCategoryFragmentBindingImpl;
import com.garritec.databinding.ListItemSatQuestionNumberBindingImpl;
import com.garritec.databinding.LoginBindingImpl;
import com.garritec.databinding.LoginBindingSw600dpImpl;
import com.garritec.databinding.LoginBindingSw600dpPortImpl;
import com.garritec.databinding.LoginBindingSw720dpImpl;
import com.garritec.databinding.LoginBindingSw720dpPortImpl;
import com.garritec.databinding.MarkFlashcardLayoutBindingImpl;
import com.garritec.databinding.MedicalLibraryBaseFragmentBindingImpl;
import com.garritec.databinding.MedicalLibraryBookmarksFragmentBindingImpl;
import com.garritec.databinding.MedicalLibraryBookmarksFragmentBindingSw600dpImpl;
import com.garritec.databinding.MedicalLibraryDashboardAdapterItemBindingImpl;
import com.garritec.databinding.MedicalLibraryDashboardBindingImpl;
import com.garritec.databinding.MedicalLibraryDashboardBindingSw600dpImpl;
import com.garritec.databinding.MedicalLibraryPopupActivityBindingImpl;
import com.garritec.databinding.MedicalLibraryPopupActivityBindingSw600dpImpl;
import com.garritec.databinding.MessageCenterBulkOperationBarBindingImpl;
import com.garritec.databinding.MessageCenterItemBindingImpl;
import com.garritec.databinding.MynotebookPopupActivityBindingImpl;
import com.garritec.databinding.MynotebookPopupActivityBindingSw600dpImpl;
import com.garritec.databinding.NavDrawerItemNewBindingImpl;
import com.garritec.databinding.NbomeReviewListBindingImpl;
import com.garritec.databinding.NewsUpdatesBindingImpl;
import com.garritec.databinding.NgnSimOverallPerformanceStandardDataBlockBindingImpl;
import com.garritec.databinding.NonEditTextDataBindingBindingImpl;
import com.garritec.databinding.NotebookBreadcrumbsItemBindingImpl;
import com.garritec.databinding.NotebookBySubscriptionBindingImpl;
import com.garritec.databinding.NotebookMoreOptionsBindingImpl;
import com.garritec.databinding.NotebookParentItemBindingImpl;
import com.garritec.databinding.NotebookSearchListItemBindingImpl;
import com.garritec.databinding.NotebookUndoSnackbarBindingImpl;
import com.garritec.databinding.NotebookViewItemBindingImpl;
import com.garritec.databinding.NotesCardItemBindingImpl;
import com.garritec.databinding.NotesEditDeleteDialogBindingImpl;
import com.garritec.databinding.NotesFragmentBindingImpl;
import com.garritec.databinding.NotesInWebviewPopupBindingImpl;
import com.garritec.databinding.NotesInWebviewPopupBindingSw600dpImpl;
import com.garritec.databinding.NotesSortbyBindingImpl;
import com.garritec.databinding.NotesViewDetailsBindingImpl;
import com.garritec.databinding.NotesViewFragmentBindingImpl;
import com.garritec.databinding.NursingLectureFragmentBindingImpl;
import com.garritec.databinding.NursingLectureFragmentBindingLandImpl;
import com.garritec.databinding.OrderSublistItemBindingImpl;
import com.garritec.databinding.OverallPerformanceBindingImpl;
import com.garritec.databinding.OverallPerformanceBindingSw600dpImpl;
import com.garritec.databinding.OverallPerformanceBindingSw600dpLandImpl;
import com.garritec.databinding.OverallPerformanceDataBlockColBindingImpl;
import com.garritec.databinding.OverallPerformanceDataBlockHeaderBindingImpl;
import com.garritec.databinding.OverallPerformanceDataBlockRowBindingImpl;
import com.garritec.databinding.OverallPerformanceDataBlockRowBindingSw600dpImpl;
import com.garritec.databinding.OverallPerformanceFiltersViewBindingImpl;
import com.garritec.databinding.OverallPerformanceStandardDataBlockBindingImpl;
import com.garritec.databinding.PassagePreviewPopupActivityBindingImpl;
import com.garritec.databinding.PerformanceHorizontalScrollviewBindingImpl;
import com.garritec.databinding.PerformanceReportsScrollviewSublistItemBindingImpl;
import com.garritec.databinding.PeriodicTableBindingImpl;
import com.garritec.databinding.PeriodicTableBindingSw600dpImpl;
import com.garritec.databinding.PharmacyLectureFragmentBindingImpl;
import com.garritec.databinding.PharmacyLectureFragmentBindingLandImpl;
import com.garritec.databinding.PharmacyLectureListParentItemBindingImpl;
import com.garritec.databinding.PharmacyLectureNavigationListItemBindingImpl;
import com.garritec.databinding.PharmacyLecturesListFragmentBindingImpl;
import com.garritec.databinding.PopupDirectionsSatBindingImpl;
import com.garritec.databinding.PopupHelpSatBindingImpl;
import com.garritec.databinding.PopupQuestionsNavigatorSatBindingImpl;
import com.garritec.databinding.PopupStudyPlannerTaskDateViewOptionsBindingImpl;
import com.garritec.databinding.PopupStudyPlannerTaskOptionsBindingImpl;
import com.garritec.databinding.PopupTestMoreMenuSatBindingSw600dpImpl;
import com.garritec.databinding.PopupTestMoreMenuSatBindingSw720dpImpl;
import com.garritec.databinding.PopupTextviewBindingImpl;
import com.garritec.databinding.PopupTimerWarningSatBindingImpl;
import com.garritec.databinding.PresetListItemBindingImpl;
import com.garritec.databinding.PrevTestDialogBindingImpl;
import com.garritec.databinding.PreviousTestBindingImpl;
import com.garritec.databinding.PreviousTestBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestBindingSw720dpImpl;
import com.garritec.databinding.PreviousTestFilterBindingImpl;
import com.garritec.databinding.PreviousTestGridBindingImpl;
import com.garritec.databinding.PreviousTestGridBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestGridBindingSw720dpImpl;
import com.garritec.databinding.PreviousTestGridTestTypeBindingImpl;
import com.garritec.databinding.PreviousTestGridTestTypeBindingSw600dpImpl;
import com.garritec.databinding.PreviousTestHeaderSectionTypeBindingImpl;
import com.garritec.databinding.PreviousTestHeaderTestTypeBindingImpl;
import com.garritec.databinding.PreviousTestToolbarBindingImpl;
import com.garritec.databinding.PrometricMenuSettingsBindingImpl;
import com.garritec.databinding.PrometricMenuSettingsFeatureInfoBindingImpl;
import com.garritec.databinding.PrometricQuestionListNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSectionReviewBindingImpl;
import com.garritec.databinding.PrometricSectionReviewNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSingleQuestionListNavigationItemLayoutBindingImpl;
import com.garritec.databinding.PrometricSuspendOrEndTestDialogBindingImpl;
import com.garritec.databinding.QuestionNavigatorPopupFnpBindingImpl;
import com.garritec.databinding.RadioListItemBindingImpl;
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBindingImpl;
import com.garritec.databinding.ReportsFragmentBindingImpl;
import com.garritec.databinding.ResetBindingImpl;
import com.garritec.databinding.ResetUndoSnackbarBindingImpl;
import com.garritec.databinding.RestartOrSwitchPlanPopupBindingImpl;
import com.garritec.databinding.ReviewTestListItemBindingImpl;
import com.garritec.databinding.ReviewTestListItemBindingSw600dpImpl;
import com.garritec.databinding.SearchBindingImpl;
import com.garritec.databinding.SearchBindingSw600dpImpl;
import com.garritec.databinding.SearchMedicalLibraryFragmentBindingImpl;
import com.garritec.databinding.SearchMedicalLibraryRecentItemBindingImpl;
import com.garritec.databinding.SearchMedicalLibraryResultsItemBindingImpl;
import com.garritec.databinding.SearchRecentLayoutBindingImpl;
import com.garritec.databinding.SearchResultsLayoutBindingImpl;
import com.garritec.databinding.SeeAllFlashcardsByCategoryFragmentBindingImpl;
import com.garritec.databinding.SelectChapterItemBindingImpl;
import com.garritec.databinding.SelectChapterItemDetailedBindingImpl;
import com.garritec.databinding.SelectStatesCustomPopupBindingImpl;
import com.garritec.databinding.SelectTestDateCustomPopupBindingImpl;
import com.garritec.databinding.SessionRecodingOptionListBindingImpl;
import com.garritec.databinding.SessionStatusListBindingImpl;
import com.garritec.databinding.SetQuestionChildLayoutBindingImpl;
import com.garritec.databinding.SetQuestionParentLayoutBindingImpl;
import com.garritec.databinding.ShowDeletedNotesSettingsBindingImpl;
import com.garritec.databinding.ShowDeletedNotesSettingsBindingSw600dpImpl;
import com.garritec.databinding.SimPerformanceBindingImpl;
import com.garritec.databinding.SimPerformanceBindingSw600dpImpl;
import com.garritec.databinding.SimPerformanceSectionRangeTagsBindingImpl;
import com.garritec.databinding.SimTestExtendedTimeDialogLayoutBindingImpl;
import com.garritec.databinding.SingleLineListItemBindingImpl;
import com.garritec.databinding.SmartPathFragmentBindingImpl;
import com.garritec.databinding.SmartPathFragmentBindingSw720dpImpl;
import com.garritec.databinding.SmartPathListItemBindingImpl;
import com.garritec.databinding.SmartPathListItemBindingSw720dpImpl;
import com.garritec.databinding.SmartpathPopupBindingImpl;
import com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBindingImpl;
import com.garritec.databinding.StateListPopupBindingImpl;
import com.garritec.databinding.StudyDashboardBindingImpl;
import com.garritec.databinding.StudyDashboardBindingSw720dpImpl;
import com.garritec.databinding.StudyDashboardSortBindingImpl;
import com.garritec.databinding.StudyDashboardStatBindingImpl;
import com.garritec.databinding.StudyDeckAsPopupForTabletBindingImpl;
import com.garritec.databinding.StudyDeckCardviewBindingImpl;
import com.garritec.databinding.StudyDeckCardviewBindingSw720dpImpl;
import com.garritec.databinding.StudyGuideDownloadDocFileCheckboxItemBindingImpl;
import com.garritec.databinding.StudyGuideFileDownloadOptionsBindingImpl;
import com.garritec.databinding.StudyPlannerDaysAvailableItemViewBindingImpl;
import com.garritec.databinding.StudyPlannerFilterItemBindingImpl;
import com.garritec.databinding.StudyPlannerFilterTasksDialogBindingImpl;
import com.garritec.databinding.StudyPlannerFrequencyWeekdaySelectionItemViewBindingImpl;
import com.garritec.databinding.StudyPlannerOverdueTasksDialogBindingImpl;
import com.garritec.databinding.StudyPlannerTaskListHeaderItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskListTaskItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskTypeSettingsItemBindingImpl;
import com.garritec.databinding.StudyPlannerTaskTypeViewItemLayoutBindingImpl;
import com.garritec.databinding.SubjectSystemPerformanceListViewBindingImpl;
import com.garritec.databinding.SubjectSystemPerformanceListViewBindingSw600dpImpl;
import com.garritec.databinding.SummativeAssessmentInfoTooltipBindingImpl;
import com.garritec.databinding.SystemWithTopicChildRowBindingImpl;
import com.garritec.databinding.SystemWithTopicParentRowBindingImpl;
import com.garritec.databinding.TabLayoutBindingImpl;
import com.garritec.databinding.TestDatePopupActivityBindingImpl;
import com.garritec.databinding.TestDatePopupActivityBindingSw600dpImpl;
import com.garritec.databinding.TestResultAndAnalysisFragmentBindingImpl;
import com.garritec.databinding.TestResultFragmentBindingImpl;
import com.garritec.databinding.ThemisAssessmentPopupActivityBindingImpl;
import com.garritec.databinding.ThemisLectureDetailItemViewBindingImpl;
import com.garritec.databinding.VideoPlayerViewBindingImpl;
import com.garritec.databinding.VideoPlayerViewBindingLandImpl;
import com.garritec.databinding.ViewFlashCardDetailsBindingImpl;
import com.garritec.databinding.ViewFlashCardDetailsBindingSw600dpImpl;
import com.garritec.databinding.ViewFlashcardMenuBindingImpl;
import com.garritec.databinding.ViewMessageSnackbarBindingImpl;
import com.garritec.databinding.WebinarListFragmentBindingImpl;
import com.garritec.databinding.WebinarListFragmentBindingSw600dpImpl;
import com.garritec.databinding.WebinarListItemBindingImpl;
import com.garritec.databinding.WebinarListItemBindingSw600dpImpl;
import com.garritec.databinding.WhatsNewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper that maps a layout id and its tag to the matching
 * generated view binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 1 to 50, the block getDataBinder selects when (id - 1) /
   * 50 is 0. In every case a "plain" tag means the one with folder prefix layout/ and no
   * qualifier, and each tag ends in _0. The string literal sits on the left of equals, so a tag
   * object that is not a String just fails to match instead of causing a cast error. A match
   * returns a new binding made from the caller's component and view; a tag matching none of a
   * case's strings throws IllegalArgumentException carrying the tag that was received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value read from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout key; for
    // example annotate_popup_activity is stored as 30, (30 - 1) / 50 = 0 sends it here, and case
    // 30 handles it.
    switch(internalId) {
      // Id 1, aamc_fragment: only the plain tag builds a binding; any other string, a qualified
      // folder included, reaches the throw.
      case  1: {
        if ("layout/aamc_fragment_0".equals(tag)) {
          return new AamcFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aamc_fragment is invalid. Received: " + tag);
      }
      // Id 2, aamc_scores_item_list has a single accepted tag, and the exception message names the
      // layout and echoes whatever tag arrived.
      case  2: {
        if ("layout/aamc_scores_item_list_0".equals(tag)) {
          return new AamcScoresItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aamc_scores_item_list is invalid. Received: " + tag);
      }
      // Id 3, aamc_section_list has two variants, sw600dp checked first and plain second, each
      // with its own class. The two strings differ, so swapping the checks would not change which
      // class a given tag produces.
      case  3: {
        if ("layout-sw600dp/aamc_section_list_0".equals(tag)) {
          return new AamcSectionListBindingSw600dpImpl(component, view);
        }
        if ("layout/aamc_section_list_0".equals(tag)) {
          return new AamcSectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aamc_section_list is invalid. Received: " + tag);
      }
      // Id 4, activity_calendar_popup: no folder variants are listed, so only
      // "layout/activity_calendar_popup_0" yields a binding.
      case  4: {
        if ("layout/activity_calendar_popup_0".equals(tag)) {
          return new ActivityCalendarPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar_popup is invalid. Received: " + tag);
      }
      // Id 5, activity_create_test_for_performance: one plain tag; a tag from any qualified folder
      // falls through to the exception.
      case  5: {
        if ("layout/activity_create_test_for_performance_0".equals(tag)) {
          return new ActivityCreateTestForPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_test_for_performance is invalid. Received: " + tag);
      }
      // Id 6, activity_deck_settings_popup accepts just its plain tag and throws for everything
      // else.
      case  6: {
        if ("layout/activity_deck_settings_popup_0".equals(tag)) {
          return new ActivityDeckSettingsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deck_settings_popup is invalid. Received: " + tag);
      }
      // Id 7, activity_lecture_slides_window: only the plain-folder tag is recognised here.
      case  7: {
        if ("layout/activity_lecture_slides_window_0".equals(tag)) {
          return new ActivityLectureSlidesWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lecture_slides_window is invalid. Received: " + tag);
      }
      // Id 8, activity_study_planner_add_task_bottom_sheet: single plain tag; the long layout name
      // also appears in the exception message for easier tracing.
      case  8: {
        if ("layout/activity_study_planner_add_task_bottom_sheet_0".equals(tag)) {
          return new ActivityStudyPlannerAddTaskBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_planner_add_task_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 9, activity_table_of_contents: only its plain tag is matched, every other value throws.
      case  9: {
        if ("layout/activity_table_of_contents_0".equals(tag)) {
          return new ActivityTableOfContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_of_contents is invalid. Received: " + tag);
      }
      // Id 10, activity_video_feedback_popup has a plain and an sw600dp variant with separate
      // classes; only the received tag decides which one is built, nothing else about the view is
      // inspected.
      case  10: {
        if ("layout/activity_video_feedback_popup_0".equals(tag)) {
          return new ActivityVideoFeedbackPopupBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_video_feedback_popup_0".equals(tag)) {
          return new ActivityVideoFeedbackPopupBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_feedback_popup is invalid. Received: " + tag);
      }
      // Id 11, activity_video_popup: one accepted tag, the plain one.
      case  11: {
        if ("layout/activity_video_popup_0".equals(tag)) {
          return new ActivityVideoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_popup is invalid. Received: " + tag);
      }
      // Id 12, adapter_cat_comparison_category: plain tag only; anything else throws with the
      // rejected tag in the message.
      case  12: {
        if ("layout/adapter_cat_comparison_category_0".equals(tag)) {
          return new AdapterCatComparisonCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cat_comparison_category is invalid. Received: " + tag);
      }
      // Id 13, adapter_cat_comparison_header: single plain variant, so qualified-folder tags are
      // refused.
      case  13: {
        if ("layout/adapter_cat_comparison_header_0".equals(tag)) {
          return new AdapterCatComparisonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cat_comparison_header is invalid. Received: " + tag);
      }
      // Id 14, adapter_download_lecture_detail accepts only
      // "layout/adapter_download_lecture_detail_0".
      case  14: {
        if ("layout/adapter_download_lecture_detail_0".equals(tag)) {
          return new AdapterDownloadLectureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_download_lecture_detail is invalid. Received: " + tag);
      }
      // Id 15, adapter_interactive_ubook_lecture_list: only the plain tag builds a binding.
      case  15: {
        if ("layout/adapter_interactive_ubook_lecture_list_0".equals(tag)) {
          return new AdapterInteractiveUbookLectureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_interactive_ubook_lecture_list is invalid. Received: " + tag);
      }
      // Id 16, adapter_lecture_dashboard has plain and sw600dp variants; a tag such as
      // "layout-sw600dp/adapter_lecture_dashboard_0" fails the first equals and matches the
      // second, giving the Sw600dp class.
      case  16: {
        if ("layout/adapter_lecture_dashboard_0".equals(tag)) {
          return new AdapterLectureDashboardBindingImpl(component, view);
        }
        if ("layout-sw600dp/adapter_lecture_dashboard_0".equals(tag)) {
          return new AdapterLectureDashboardBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_lecture_dashboard is invalid. Received: " + tag);
      }
      // Id 17, adapter_lse_lecture_detail: single plain tag accepted.
      case  17: {
        if ("layout/adapter_lse_lecture_detail_0".equals(tag)) {
          return new AdapterLseLectureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_lse_lecture_detail is invalid. Received: " + tag);
      }
      // Id 18, adapter_tbs_video_detail_child_item: only its plain tag is listed, all others
      // throw.
      case  18: {
        if ("layout/adapter_tbs_video_detail_child_item_0".equals(tag)) {
          return new AdapterTbsVideoDetailChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tbs_video_detail_child_item is invalid. Received: " + tag);
      }
      // Id 19, adapter_tbs_video_detail_parent_item: plain tag only, like its child-item neighbour
      // at id 18.
      case  19: {
        if ("layout/adapter_tbs_video_detail_parent_item_0".equals(tag)) {
          return new AdapterTbsVideoDetailParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tbs_video_detail_parent_item is invalid. Received: " + tag);
      }
      // Id 20, adapter_themis_topic_list: one accepted tag; the exception echoes any other.
      case  20: {
        if ("layout/adapter_themis_topic_list_0".equals(tag)) {
          return new AdapterThemisTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_themis_topic_list is invalid. Received: " + tag);
      }
      // Id 21, adapter_topic_list: only the plain-folder tag matches.
      case  21: {
        if ("layout/adapter_topic_list_0".equals(tag)) {
          return new AdapterTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_topic_list is invalid. Received: " + tag);
      }
      // Id 22, adapter_week_day: single plain variant, no qualified folders listed.
      case  22: {
        if ("layout/adapter_week_day_0".equals(tag)) {
          return new AdapterWeekDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_day is invalid. Received: " + tag);
      }
      // Id 23, adapter_wiley_lecture_detail accepts just its plain tag.
      case  23: {
        if ("layout/adapter_wiley_lecture_detail_0".equals(tag)) {
          return new AdapterWileyLectureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wiley_lecture_detail is invalid. Received: " + tag);
      }
      // Id 24, adapter_wiley_lesson_list: only the plain tag builds a binding.
      case  24: {
        if ("layout/adapter_wiley_lesson_list_0".equals(tag)) {
          return new AdapterWileyLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wiley_lesson_list is invalid. Received: " + tag);
      }
      // Id 25, adapter_wiley_section_list: one plain tag; other strings reach the throw.
      case  25: {
        if ("layout/adapter_wiley_section_list_0".equals(tag)) {
          return new AdapterWileySectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wiley_section_list is invalid. Received: " + tag);
      }
      // Id 26, adapter_wiley_topic_list: single accepted tag from the plain folder.
      case  26: {
        if ("layout/adapter_wiley_topic_list_0".equals(tag)) {
          return new AdapterWileyTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wiley_topic_list is invalid. Received: " + tag);
      }
      // Id 27, adaptive_test_info_tooltip: plain tag only.
      case  27: {
        if ("layout/adaptive_test_info_tooltip_0".equals(tag)) {
          return new AdaptiveTestInfoTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adaptive_test_info_tooltip is invalid. Received: " + tag);
      }
      // Id 28, add_edit_flashcard_fragment: only "layout/add_edit_flashcard_fragment_0" is
      // matched.
      case  28: {
        if ("layout/add_edit_flashcard_fragment_0".equals(tag)) {
          return new AddEditFlashcardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_edit_flashcard_fragment is invalid. Received: " + tag);
      }
      // Id 29, add_flashcard_item: single plain variant; a mismatched tag throws with the layout
      // name in the message.
      case  29: {
        if ("layout/add_flashcard_item_0".equals(tag)) {
          return new AddFlashcardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_flashcard_item is invalid. Received: " + tag);
      }
      // Id 30, annotate_popup_activity: plain and sw600dp variants, each building its own class;
      // any third string throws.
      case  30: {
        if ("layout/annotate_popup_activity_0".equals(tag)) {
          return new AnnotatePopupActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/annotate_popup_activity_0".equals(tag)) {
          return new AnnotatePopupActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for annotate_popup_activity is invalid. Received: " + tag);
      }
      // Id 31, assessment_fragment accepts just its plain tag.
      case  31: {
        if ("layout/assessment_fragment_0".equals(tag)) {
          return new AssessmentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_fragment is invalid. Received: " + tag);
      }
      // Id 32, assessment_popup_activity has plain and sw600dp variants; equals compares the whole
      // string, so only exact folder names match.
      case  32: {
        if ("layout/assessment_popup_activity_0".equals(tag)) {
          return new AssessmentPopupActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/assessment_popup_activity_0".equals(tag)) {
          return new AssessmentPopupActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assessment_popup_activity is invalid. Received: " + tag);
      }
      // Id 33, bookmark_list_layout: only the plain tag yields a binding.
      case  33: {
        if ("layout/bookmark_list_layout_0".equals(tag)) {
          return new BookmarkListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookmark_list_layout is invalid. Received: " + tag);
      }
      // Id 34, bury_flashcard_snackbar: single plain tag; everything else throws.
      case  34: {
        if ("layout/bury_flashcard_snackbar_0".equals(tag)) {
          return new BuryFlashcardSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bury_flashcard_snackbar is invalid. Received: " + tag);
      }
      // Id 35, calculator_cpa: the only accepted tag is the sw600dp one, and it builds
      // CalculatorCpaBindingImpl, a class without a folder suffix; "layout/calculator_cpa_0" is
      // not listed and therefore throws.
      case  35: {
        if ("layout-sw600dp/calculator_cpa_0".equals(tag)) {
          return new CalculatorCpaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calculator_cpa is invalid. Received: " + tag);
      }
      // Id 36, calculator_uworld has an sw600dp and a plain variant with separate classes, unlike
      // calculator_cpa at id 35, which lists only one.
      case  36: {
        if ("layout-sw600dp/calculator_uworld_0".equals(tag)) {
          return new CalculatorUworldBindingSw600dpImpl(component, view);
        }
        if ("layout/calculator_uworld_0".equals(tag)) {
          return new CalculatorUworldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calculator_uworld is invalid. Received: " + tag);
      }
      // Id 37, cfa_info_popup_alert_dialog: plain tag only.
      case  37: {
        if ("layout/cfa_info_popup_alert_dialog_0".equals(tag)) {
          return new CfaInfoPopupAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cfa_info_popup_alert_dialog is invalid. Received: " + tag);
      }
      // Id 38, checkbox_list_item: one accepted tag from the plain folder.
      case  38: {
        if ("layout/checkbox_list_item_0".equals(tag)) {
          return new CheckboxListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_list_item is invalid. Received: " + tag);
      }
      // Id 39, contactus has three variants: sw600dp, sw720dp and plain. Example:
      // "layout-sw720dp/contactus_0" fails the first check, matches the second and builds
      // ContactusBindingSw720dpImpl; the plain check is never reached.
      case  39: {
        if ("layout-sw600dp/contactus_0".equals(tag)) {
          return new ContactusBindingSw600dpImpl(component, view);
        }
        if ("layout-sw720dp/contactus_0".equals(tag)) {
          return new ContactusBindingSw720dpImpl(component, view);
        }
        if ("layout/contactus_0".equals(tag)) {
          return new ContactusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contactus is invalid. Received: " + tag);
      }
      // Id 40, cpa_create_test_exam: only the plain tag builds a binding.
      case  40: {
        if ("layout/cpa_create_test_exam_0".equals(tag)) {
          return new CpaCreateTestExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_create_test_exam is invalid. Received: " + tag);
      }
      // Id 41, cpa_ebook_toolbar: plain and sw600dp variants; each tag selects its own class and
      // any other string throws.
      case  41: {
        if ("layout/cpa_ebook_toolbar_0".equals(tag)) {
          return new CpaEbookToolbarBindingImpl(component, view);
        }
        if ("layout-sw600dp/cpa_ebook_toolbar_0".equals(tag)) {
          return new CpaEbookToolbarBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_ebook_toolbar is invalid. Received: " + tag);
      }
      // Id 42, cpa_end_suspend_layout: single plain tag accepted.
      case  42: {
        if ("layout/cpa_end_suspend_layout_0".equals(tag)) {
          return new CpaEndSuspendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_end_suspend_layout is invalid. Received: " + tag);
      }
      // Id 43, cpa_exam_sim_optional_break: sw600dp first, then plain; both lead to distinct
      // classes.
      case  43: {
        if ("layout-sw600dp/cpa_exam_sim_optional_break_0".equals(tag)) {
          return new CpaExamSimOptionalBreakBindingSw600dpImpl(component, view);
        }
        if ("layout/cpa_exam_sim_optional_break_0".equals(tag)) {
          return new CpaExamSimOptionalBreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_exam_sim_optional_break is invalid. Received: " + tag);
      }
      // Id 44, cpa_help_window has the same two-variant shape as id 43, sw600dp checked before
      // plain.
      case  44: {
        if ("layout-sw600dp/cpa_help_window_0".equals(tag)) {
          return new CpaHelpWindowBindingSw600dpImpl(component, view);
        }
        if ("layout/cpa_help_window_0".equals(tag)) {
          return new CpaHelpWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_help_window is invalid. Received: " + tag);
      }
      // Id 45, cpa_lecture_searchbar_menu_settings: plain tag only.
      case  45: {
        if ("layout/cpa_lecture_searchbar_menu_settings_0".equals(tag)) {
          return new CpaLectureSearchbarMenuSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_lecture_searchbar_menu_settings is invalid. Received: " + tag);
      }
      // Id 46, cpa_lecture_toolbar: plain and sw600dp variants, plain checked first.
      case  46: {
        if ("layout/cpa_lecture_toolbar_0".equals(tag)) {
          return new CpaLectureToolbarBindingImpl(component, view);
        }
        if ("layout-sw600dp/cpa_lecture_toolbar_0".equals(tag)) {
          return new CpaLectureToolbarBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_lecture_toolbar is invalid. Received: " + tag);
      }
      // Id 47, cpa_player_buttons_popup_window accepts just its plain tag.
      case  47: {
        if ("layout/cpa_player_buttons_popup_window_0".equals(tag)) {
          return new CpaPlayerButtonsPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_player_buttons_popup_window is invalid. Received: " + tag);
      }
      // Id 48, cpa_question_navigator_list_item: single plain variant; other tags throw.
      case  48: {
        if ("layout/cpa_question_navigator_list_item_0".equals(tag)) {
          return new CpaQuestionNavigatorListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_question_navigator_list_item is invalid. Received: " + tag);
      }
      // Id 49, cpa_testlet_list_item: only the plain tag is recognised.
      case  49: {
        if ("layout/cpa_testlet_list_item_0".equals(tag)) {
          return new CpaTestletListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cpa_testlet_list_item is invalid. Received: " + tag);
      }
      // Id 50, create_edit_deck_popup_layout, the last id of this block, because (50 - 1) / 50 = 0
      // while 51 already gives 1.
      case  50: {
        if ("layout/create_edit_deck_popup_layout_0".equals(tag)) {
          return new CreateEditDeckPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_edit_deck_popup_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder sends only ids 1 to 50 here
    // and each has a case, so through that path this method either returns a binding or throws.
    return null;
  }

  /**
   * Second block, ids 51 to 100: (51 - 1) / 50 and (100 - 1) / 50 both give 1. It follows the same
   * rule as the first block, building the variant class on an exact tag match and otherwise
   * throwing with the received tag. Its throws spell out java.lang.IllegalArgumentException in
   * full, which names the same class as the unqualified IllegalArgumentException used in other
   * blocks.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: diagnosis_findings is stored as 84, (84 - 1) / 50 = 1 routes it here, and case 84
    // below compares its two tags.
    switch(internalId) {
      // Id 51, create_test has plain, sw720dp and sw600dp variants, each with its own class; since
      // equals compares full strings, "layout-sw600dp/create_test_0" matches only the third check.
      case  51: {
        if ("layout/create_test_0".equals(tag)) {
          return new CreateTestBindingImpl(component, view);
        }
        if ("layout-sw720dp/create_test_0".equals(tag)) {
          return new CreateTestBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp/create_test_0".equals(tag)) {
          return new CreateTestBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test is invalid. Received: " + tag);
      }
      // Id 52, create_test_generate_test: sw600dp and plain variants, each built as a separate
      // class.
      case  52: {
        if ("layout-sw600dp/create_test_generate_test_0".equals(tag)) {
          return new CreateTestGenerateTestBindingSw600dpImpl(component, view);
        }
        if ("layout/create_test_generate_test_0".equals(tag)) {
          return new CreateTestGenerateTestBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_generate_test is invalid. Received: " + tag);
      }
      // Id 53, create_test_lectures_popup: only the plain tag yields a binding.
      case  53: {
        if ("layout/create_test_lectures_popup_0".equals(tag)) {
          return new CreateTestLecturesPopupBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_lectures_popup is invalid. Received: " + tag);
      }
      // Id 54, create_test_subjects: sw600dp checked before plain; any other string throws.
      case  54: {
        if ("layout-sw600dp/create_test_subjects_0".equals(tag)) {
          return new CreateTestSubjectsBindingSw600dpImpl(component, view);
        }
        if ("layout/create_test_subjects_0".equals(tag)) {
          return new CreateTestSubjectsBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_subjects is invalid. Received: " + tag);
      }
      // Id 55, create_test_subjects_for_performance_fragment has three variants.
      // "layout-sw600dp-land/…" is a different string from "layout-sw600dp/…", so the first check
      // does not catch it and the third builds the SwLand class; no prefix matching is involved.
      case  55: {
        if ("layout-sw600dp/create_test_subjects_for_performance_fragment_0".equals(tag)) {
          return new CreateTestSubjectsForPerformanceFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/create_test_subjects_for_performance_fragment_0".equals(tag)) {
          return new CreateTestSubjectsForPerformanceFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/create_test_subjects_for_performance_fragment_0".equals(tag)) {
          return new CreateTestSubjectsForPerformanceFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_subjects_for_performance_fragment is invalid. Received: " + tag);
      }
      // Id 56, create_test_system_with_topic: sw600dp and plain variants with separate classes.
      case  56: {
        if ("layout-sw600dp/create_test_system_with_topic_0".equals(tag)) {
          return new CreateTestSystemWithTopicBindingSw600dpImpl(component, view);
        }
        if ("layout/create_test_system_with_topic_0".equals(tag)) {
          return new CreateTestSystemWithTopicBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_system_with_topic is invalid. Received: " + tag);
      }
      // Id 57, create_test_systems has the same two-variant shape as id 56.
      case  57: {
        if ("layout-sw600dp/create_test_systems_0".equals(tag)) {
          return new CreateTestSystemsBindingSw600dpImpl(component, view);
        }
        if ("layout/create_test_systems_0".equals(tag)) {
          return new CreateTestSystemsBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for create_test_systems is invalid. Received: " + tag);
      }
      // Id 58, custom_aamc_score_pop_up_layout: plain tag only.
      case  58: {
        if ("layout/custom_aamc_score_pop_up_layout_0".equals(tag)) {
          return new CustomAamcScorePopUpLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_aamc_score_pop_up_layout is invalid. Received: " + tag);
      }
      // Id 59, custom_add_task_multi_select_item: single accepted tag, the plain one.
      case  59: {
        if ("layout/custom_add_task_multi_select_item_0".equals(tag)) {
          return new CustomAddTaskMultiSelectItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_add_task_multi_select_item is invalid. Received: " + tag);
      }
      // Id 60, custom_book_progress_layout: only "layout/custom_book_progress_layout_0" builds a
      // binding.
      case  60: {
        if ("layout/custom_book_progress_layout_0".equals(tag)) {
          return new CustomBookProgressLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_book_progress_layout is invalid. Received: " + tag);
      }
      // Id 61, custom_check_list_item: plain tag only, other values throw.
      case  61: {
        if ("layout/custom_check_list_item_0".equals(tag)) {
          return new CustomCheckListItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_check_list_item is invalid. Received: " + tag);
      }
      // Id 62, custom_duration_selection_layout: one accepted tag from the plain folder.
      case  62: {
        if ("layout/custom_duration_selection_layout_0".equals(tag)) {
          return new CustomDurationSelectionLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_duration_selection_layout is invalid. Received: " + tag);
      }
      // Id 63, custom_edit_recurring_task_pop_up_layout: single plain variant.
      case  63: {
        if ("layout/custom_edit_recurring_task_pop_up_layout_0".equals(tag)) {
          return new CustomEditRecurringTaskPopUpLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_edit_recurring_task_pop_up_layout is invalid. Received: " + tag);
      }
      // Id 64, custom_enhanced_dashboard_lecture_progress_item_layout: only its plain tag is
      // recognised.
      case  64: {
        if ("layout/custom_enhanced_dashboard_lecture_progress_item_layout_0".equals(tag)) {
          return new CustomEnhancedDashboardLectureProgressItemLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_enhanced_dashboard_lecture_progress_item_layout is invalid. Received: " + tag);
      }
      // Id 65, custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout has sw600dp and plain
      // variants, each mapping to its own class.
      case  65: {
        if ("layout-sw600dp/custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout_0".equals(tag)) {
          return new CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingSw600dpImpl(component, view);
        }
        if ("layout/custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout_0".equals(tag)) {
          return new CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout is invalid. Received: " + tag);
      }
      // Id 66, custom_goto_aamc_pop_up_layout: plain tag only.
      case  66: {
        if ("layout/custom_goto_aamc_pop_up_layout_0".equals(tag)) {
          return new CustomGotoAamcPopUpLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_goto_aamc_pop_up_layout is invalid. Received: " + tag);
      }
      // Id 67, custom_radio_button_with_input: only the sw600dp tag is accepted and it builds the
      // unsuffixed class; the plain tag is not listed and throws.
      case  67: {
        if ("layout-sw600dp/custom_radio_button_with_input_0".equals(tag)) {
          return new CustomRadioButtonWithInputBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_radio_button_with_input is invalid. Received: " + tag);
      }
      // Id 68, custom_study_days_ahead_of_study_dialog_layout: single plain variant.
      case  68: {
        if ("layout/custom_study_days_ahead_of_study_dialog_layout_0".equals(tag)) {
          return new CustomStudyDaysAheadOfStudyDialogLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_study_days_ahead_of_study_dialog_layout is invalid. Received: " + tag);
      }
      // Id 69, custom_study_guide_detail_child_syllabus_item: only the plain tag builds a binding.
      case  69: {
        if ("layout/custom_study_guide_detail_child_syllabus_item_0".equals(tag)) {
          return new CustomStudyGuideDetailChildSyllabusItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_study_guide_detail_child_syllabus_item is invalid. Received: " + tag);
      }
      // Id 70, custom_study_guide_detail_parent_syllabus_item: plain tag only, like the child item
      // at id 69.
      case  70: {
        if ("layout/custom_study_guide_detail_parent_syllabus_item_0".equals(tag)) {
          return new CustomStudyGuideDetailParentSyllabusItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_study_guide_detail_parent_syllabus_item is invalid. Received: " + tag);
      }
      // Id 71, custom_study_guide_syllabus_item: one accepted tag.
      case  71: {
        if ("layout/custom_study_guide_syllabus_item_0".equals(tag)) {
          return new CustomStudyGuideSyllabusItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_study_guide_syllabus_item is invalid. Received: " + tag);
      }
      // Id 72, custom_study_guide_syllabus_item_with_test is a separate layout from id 71 with its
      // own plain tag; the two are never confused, because their tag strings differ.
      case  72: {
        if ("layout/custom_study_guide_syllabus_item_with_test_0".equals(tag)) {
          return new CustomStudyGuideSyllabusItemWithTestBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_study_guide_syllabus_item_with_test is invalid. Received: " + tag);
      }
      // Id 73, custom_time_allocation_details_layout: plain tag only.
      case  73: {
        if ("layout/custom_time_allocation_details_layout_0".equals(tag)) {
          return new CustomTimeAllocationDetailsLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_time_allocation_details_layout is invalid. Received: " + tag);
      }
      // Id 74, custom_ubook_with_progress_cardview: single plain variant; everything else throws.
      case  74: {
        if ("layout/custom_ubook_with_progress_cardview_0".equals(tag)) {
          return new CustomUbookWithProgressCardviewBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_ubook_with_progress_cardview is invalid. Received: " + tag);
      }
      // Id 75, deck_flashcard_list_item: only the plain tag is recognised.
      case  75: {
        if ("layout/deck_flashcard_list_item_0".equals(tag)) {
          return new DeckFlashcardListItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_flashcard_list_item is invalid. Received: " + tag);
      }
      // Id 76, deck_merge_move_info_bar: one accepted tag.
      case  76: {
        if ("layout/deck_merge_move_info_bar_0".equals(tag)) {
          return new DeckMergeMoveInfoBarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_merge_move_info_bar is invalid. Received: " + tag);
      }
      // Id 77, deck_operations: only "layout/deck_operations_0" builds a binding.
      case  77: {
        if ("layout/deck_operations_0".equals(tag)) {
          return new DeckOperationsBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_operations is invalid. Received: " + tag);
      }
      // Id 78, deck_settings_edit_text: plain tag only.
      case  78: {
        if ("layout/deck_settings_edit_text_0".equals(tag)) {
          return new DeckSettingsEditTextBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_settings_edit_text is invalid. Received: " + tag);
      }
      // Id 79, deck_settings_subitem: single plain variant.
      case  79: {
        if ("layout/deck_settings_subitem_0".equals(tag)) {
          return new DeckSettingsSubitemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_settings_subitem is invalid. Received: " + tag);
      }
      // Id 80, deck_with_top_flashcards_fragment: only the plain tag matches.
      case  80: {
        if ("layout/deck_with_top_flashcards_fragment_0".equals(tag)) {
          return new DeckWithTopFlashcardsFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for deck_with_top_flashcards_fragment is invalid. Received: " + tag);
      }
      // Id 81, decks_by_subscription: one accepted tag, the plain one.
      case  81: {
        if ("layout/decks_by_subscription_0".equals(tag)) {
          return new DecksBySubscriptionBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for decks_by_subscription is invalid. Received: " + tag);
      }
      // Id 82, diagnosis_card: plain tag only.
      case  82: {
        if ("layout/diagnosis_card_0".equals(tag)) {
          return new DiagnosisCardBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for diagnosis_card is invalid. Received: " + tag);
      }
      // Id 83, diagnosis_card_submitted is a distinct layout from id 82 and has just its own plain
      // tag.
      case  83: {
        if ("layout/diagnosis_card_submitted_0".equals(tag)) {
          return new DiagnosisCardSubmittedBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for diagnosis_card_submitted is invalid. Received: " + tag);
      }
      // Id 84, diagnosis_findings: plain and sw600dp variants with separate classes.
      case  84: {
        if ("layout/diagnosis_findings_0".equals(tag)) {
          return new DiagnosisFindingsBindingImpl(component, view);
        }
        if ("layout-sw600dp/diagnosis_findings_0".equals(tag)) {
          return new DiagnosisFindingsBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for diagnosis_findings is invalid. Received: " + tag);
      }
      // Id 85, diagnosis_findings_submitted has the same plain-then-sw600dp pair as id 84.
      case  85: {
        if ("layout/diagnosis_findings_submitted_0".equals(tag)) {
          return new DiagnosisFindingsSubmittedBindingImpl(component, view);
        }
        if ("layout-sw600dp/diagnosis_findings_submitted_0".equals(tag)) {
          return new DiagnosisFindingsSubmittedBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for diagnosis_findings_submitted is invalid. Received: " + tag);
      }
      // Id 86, diagnostic_study: only the plain tag builds a binding.
      case  86: {
        if ("layout/diagnostic_study_0".equals(tag)) {
          return new DiagnosticStudyBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for diagnostic_study is invalid. Received: " + tag);
      }
      // Id 87, dialog_level_of_preparedness: single plain variant.
      case  87: {
        if ("layout/dialog_level_of_preparedness_0".equals(tag)) {
          return new DialogLevelOfPreparednessBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for dialog_level_of_preparedness is invalid. Received: " + tag);
      }
      // Id 88, download_icons_layout: plain tag only.
      case  88: {
        if ("layout/download_icons_layout_0".equals(tag)) {
          return new DownloadIconsLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for download_icons_layout is invalid. Received: " + tag);
      }
      // Id 89, ebook_index_search_toolbar: one accepted tag from the plain folder.
      case  89: {
        if ("layout/ebook_index_search_toolbar_0".equals(tag)) {
          return new EbookIndexSearchToolbarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for ebook_index_search_toolbar is invalid. Received: " + tag);
      }
      // Id 90, edit_test_mode_dialog: only its plain tag is recognised.
      case  90: {
        if ("layout/edit_test_mode_dialog_0".equals(tag)) {
          return new EditTestModeDialogBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for edit_test_mode_dialog is invalid. Received: " + tag);
      }
      // Id 91, edit_text_data_binding: single plain tag; its class name repeats "Binding" because
      // the layout name already ends in binding.
      case  91: {
        if ("layout/edit_text_data_binding_0".equals(tag)) {
          return new EditTextDataBindingBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for edit_text_data_binding is invalid. Received: " + tag);
      }
      // Id 92, equation_popup: plain tag only.
      case  92: {
        if ("layout/equation_popup_0".equals(tag)) {
          return new EquationPopupBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for equation_popup is invalid. Received: " + tag);
      }
      // Id 93, exam_sim_review_testlet_header: one accepted tag.
      case  93: {
        if ("layout/exam_sim_review_testlet_header_0".equals(tag)) {
          return new ExamSimReviewTestletHeaderBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for exam_sim_review_testlet_header is invalid. Received: " + tag);
      }
      // Id 94, extend_test_time_popup: only the plain tag builds a binding.
      case  94: {
        if ("layout/extend_test_time_popup_0".equals(tag)) {
          return new ExtendTestTimePopupBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for extend_test_time_popup is invalid. Received: " + tag);
      }
      // Id 95, flashcard_bulk_btns_info_bar: single plain variant.
      case  95: {
        if ("layout/flashcard_bulk_btns_info_bar_0".equals(tag)) {
          return new FlashcardBulkBtnsInfoBarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_bulk_btns_info_bar is invalid. Received: " + tag);
      }
      // Id 96, flashcard_bulk_move_decklist: plain tag only.
      case  96: {
        if ("layout/flashcard_bulk_move_decklist_0".equals(tag)) {
          return new FlashcardBulkMoveDecklistBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_bulk_move_decklist is invalid. Received: " + tag);
      }
      // Id 97, flashcard_bulk_move_decks_by_subscription: only
      // "layout/flashcard_bulk_move_decks_by_subscription_0" matches.
      case  97: {
        if ("layout/flashcard_bulk_move_decks_by_subscription_0".equals(tag)) {
          return new FlashcardBulkMoveDecksBySubscriptionBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_bulk_move_decks_by_subscription is invalid. Received: " + tag);
      }
      // Id 98, flashcard_bulk_undo_snackbar: one accepted tag.
      case  98: {
        if ("layout/flashcard_bulk_undo_snackbar_0".equals(tag)) {
          return new FlashcardBulkUndoSnackbarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_bulk_undo_snackbar is invalid. Received: " + tag);
      }
      // Id 99, flashcard_by_category_list_item: plain tag only, other values throw.
      case  99: {
        if ("layout/flashcard_by_category_list_item_0".equals(tag)) {
          return new FlashcardByCategoryListItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_by_category_list_item is invalid. Received: " + tag);
      }
      // Id 100, flashcard_filter_popup_tablet_layout, the last id of this block, since (100 - 1) /
      // 50 = 1 and 101 gives 2.
      case  100: {
        if ("layout/flashcard_filter_popup_tablet_layout_0".equals(tag)) {
          return new FlashcardFilterPopupTabletLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for flashcard_filter_popup_tablet_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above; getDataBinder passes only 51 to 100 here,
    // and each of those has a case.
    return null;
  }

  /**
   * Third block, ids 101 to 150, selected when (id - 1) / 50 = 2. It has several layouts with a
   * layout-land variant, which is compared as a full string just like the smallest-width folders.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: fragment_ebook is stored as 123, (123 - 1) / 50 = 2 sends it here, and case 123
    // chooses between its plain and land tags.
    switch(internalId) {
      // Id 101, flashcard_filter_selection_item: plain tag only.
      case 101: {
        if ("layout/flashcard_filter_selection_item_0".equals(tag)) {
          return new FlashcardFilterSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_filter_selection_item is invalid. Received: " + tag);
      }
      // Id 102, flashcard_item: only "layout/flashcard_item_0" builds a binding.
      case 102: {
        if ("layout/flashcard_item_0".equals(tag)) {
          return new FlashcardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_item is invalid. Received: " + tag);
      }
      // Id 103, flashcard_popup_activity: single plain variant.
      case 103: {
        if ("layout/flashcard_popup_activity_0".equals(tag)) {
          return new FlashcardPopupActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_popup_activity is invalid. Received: " + tag);
      }
      // Id 104, flashcard_quiz_popup_layout: one accepted tag.
      case 104: {
        if ("layout/flashcard_quiz_popup_layout_0".equals(tag)) {
          return new FlashcardQuizPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_quiz_popup_layout is invalid. Received: " + tag);
      }
      // Id 105, flashcard_quizzes_study_deck_cardview: only the sw720dp tag is accepted and it
      // builds the unsuffixed class; a plain tag throws.
      case 105: {
        if ("layout-sw720dp/flashcard_quizzes_study_deck_cardview_0".equals(tag)) {
          return new FlashcardQuizzesStudyDeckCardviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_quizzes_study_deck_cardview is invalid. Received: " + tag);
      }
      // Id 106, flashcard_quizzes_unit_list: plain and sw720dp variants, each with its own class.
      case 106: {
        if ("layout/flashcard_quizzes_unit_list_0".equals(tag)) {
          return new FlashcardQuizzesUnitListBindingImpl(component, view);
        }
        if ("layout-sw720dp/flashcard_quizzes_unit_list_0".equals(tag)) {
          return new FlashcardQuizzesUnitListBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_quizzes_unit_list is invalid. Received: " + tag);
      }
      // Id 107, flashcard_reschedule_dialog: plain tag only.
      case 107: {
        if ("layout/flashcard_reschedule_dialog_0".equals(tag)) {
          return new FlashcardRescheduleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_reschedule_dialog is invalid. Received: " + tag);
      }
      // Id 108, flashcard_search_keyword: single plain variant.
      case 108: {
        if ("layout/flashcard_search_keyword_0".equals(tag)) {
          return new FlashcardSearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_search_keyword is invalid. Received: " + tag);
      }
      // Id 109, flashcard_study_stats: only the plain tag matches.
      case 109: {
        if ("layout/flashcard_study_stats_0".equals(tag)) {
          return new FlashcardStudyStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_study_stats is invalid. Received: " + tag);
      }
      // Id 110, flashcard_unit_list: like id 105, only an sw720dp tag is listed, so
      // "layout/flashcard_unit_list_0" throws.
      case 110: {
        if ("layout-sw720dp/flashcard_unit_list_0".equals(tag)) {
          return new FlashcardUnitListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_unit_list is invalid. Received: " + tag);
      }
      // Id 111, flashcard_view_fragment: plain tag only.
      case 111: {
        if ("layout/flashcard_view_fragment_0".equals(tag)) {
          return new FlashcardViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_view_fragment is invalid. Received: " + tag);
      }
      // Id 112, flashcard_view_pager_recycler: one accepted tag.
      case 112: {
        if ("layout/flashcard_view_pager_recycler_0".equals(tag)) {
          return new FlashcardViewPagerRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcard_view_pager_recycler is invalid. Received: " + tag);
      }
      // Id 113, flashcards_quizzes_chapter_fragment: only the plain tag builds a binding.
      case 113: {
        if ("layout/flashcards_quizzes_chapter_fragment_0".equals(tag)) {
          return new FlashcardsQuizzesChapterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcards_quizzes_chapter_fragment is invalid. Received: " + tag);
      }
      // Id 114, flashcards_quizzes_chapters_list_item: single plain variant.
      case 114: {
        if ("layout/flashcards_quizzes_chapters_list_item_0".equals(tag)) {
          return new FlashcardsQuizzesChaptersListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flashcards_quizzes_chapters_list_item is invalid. Received: " + tag);
      }
      // Id 115, fragment_article_details: sw600dp and plain variants with separate classes.
      case 115: {
        if ("layout-sw600dp/fragment_article_details_0".equals(tag)) {
          return new FragmentArticleDetailsBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_article_details_0".equals(tag)) {
          return new FragmentArticleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
      }
      // Id 116, fragment_browse_study_flashcard: plain tag only.
      case 116: {
        if ("layout/fragment_browse_study_flashcard_0".equals(tag)) {
          return new FragmentBrowseStudyFlashcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_study_flashcard is invalid. Received: " + tag);
      }
      // Id 117, fragment_chapter_list: one accepted tag.
      case 117: {
        if ("layout/fragment_chapter_list_0".equals(tag)) {
          return new FragmentChapterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chapter_list is invalid. Received: " + tag);
      }
      // Id 118, fragment_compose_message: plain checked before sw600dp; each builds its own class.
      case 118: {
        if ("layout/fragment_compose_message_0".equals(tag)) {
          return new FragmentComposeMessageBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_compose_message_0".equals(tag)) {
          return new FragmentComposeMessageBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compose_message is invalid. Received: " + tag);
      }
      // Id 119, fragment_create_test_for_performance has sw600dp, sw600dp-land and plain variants;
      // "layout-sw600dp-land/…" skips the first check because the strings differ and builds the
      // SwLand class.
      case 119: {
        if ("layout-sw600dp/fragment_create_test_for_performance_0".equals(tag)) {
          return new FragmentCreateTestForPerformanceBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_create_test_for_performance_0".equals(tag)) {
          return new FragmentCreateTestForPerformanceBindingSw600dpLandImpl(component, view);
        }
        if ("layout/fragment_create_test_for_performance_0".equals(tag)) {
          return new FragmentCreateTestForPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_test_for_performance is invalid. Received: " + tag);
      }
      // Id 120, fragment_create_test_max_question_count has the same three folders as id 119,
      // checked in the order plain, sw600dp, sw600dp-land.
      case 120: {
        if ("layout/fragment_create_test_max_question_count_0".equals(tag)) {
          return new FragmentCreateTestMaxQuestionCountBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_create_test_max_question_count_0".equals(tag)) {
          return new FragmentCreateTestMaxQuestionCountBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_create_test_max_question_count_0".equals(tag)) {
          return new FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_test_max_question_count is invalid. Received: " + tag);
      }
      // Id 121, fragment_deck_settings: sw600dp and plain variants.
      case 121: {
        if ("layout-sw600dp/fragment_deck_settings_0".equals(tag)) {
          return new FragmentDeckSettingsBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_deck_settings_0".equals(tag)) {
          return new FragmentDeckSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deck_settings is invalid. Received: " + tag);
      }
      // Id 122, fragment_download_lecture_detail: plain and layout-land variants; the land tag
      // builds the Land class.
      case 122: {
        if ("layout/fragment_download_lecture_detail_0".equals(tag)) {
          return new FragmentDownloadLectureDetailBindingImpl(component, view);
        }
        if ("layout-land/fragment_download_lecture_detail_0".equals(tag)) {
          return new FragmentDownloadLectureDetailBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_lecture_detail is invalid. Received: " + tag);
      }
      // Id 123, fragment_ebook: plain and land variants, chosen by the tag alone.
      case 123: {
        if ("layout/fragment_ebook_0".equals(tag)) {
          return new FragmentEbookBindingImpl(component, view);
        }
        if ("layout-land/fragment_ebook_0".equals(tag)) {
          return new FragmentEbookBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ebook is invalid. Received: " + tag);
      }
      // Id 124, fragment_enhanced_dashboard: plain tag only.
      case 124: {
        if ("layout/fragment_enhanced_dashboard_0".equals(tag)) {
          return new FragmentEnhancedDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enhanced_dashboard is invalid. Received: " + tag);
      }
      // Id 125, fragment_interactive_ubook_syllabus_detail: land checked before plain; the order
      // has no effect because the strings differ.
      case 125: {
        if ("layout-land/fragment_interactive_ubook_syllabus_detail_0".equals(tag)) {
          return new FragmentInteractiveUbookSyllabusDetailBindingLandImpl(component, view);
        }
        if ("layout/fragment_interactive_ubook_syllabus_detail_0".equals(tag)) {
          return new FragmentInteractiveUbookSyllabusDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interactive_ubook_syllabus_detail is invalid. Received: " + tag);
      }
      // Id 126, fragment_lecture_ebook: single plain variant.
      case 126: {
        if ("layout/fragment_lecture_ebook_0".equals(tag)) {
          return new FragmentLectureEbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecture_ebook is invalid. Received: " + tag);
      }
      // Id 127, fragment_lse_lecture_dashboard: plain tag only.
      case 127: {
        if ("layout/fragment_lse_lecture_dashboard_0".equals(tag)) {
          return new FragmentLseLectureDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lse_lecture_dashboard is invalid. Received: " + tag);
      }
      // Id 128, fragment_lse_lecture_detail: plain and land variants with separate classes.
      case 128: {
        if ("layout/fragment_lse_lecture_detail_0".equals(tag)) {
          return new FragmentLseLectureDetailBindingImpl(component, view);
        }
        if ("layout-land/fragment_lse_lecture_detail_0".equals(tag)) {
          return new FragmentLseLectureDetailBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lse_lecture_detail is invalid. Received: " + tag);
      }
      // Id 129, fragment_mark_days_not_available: one accepted tag.
      case 129: {
        if ("layout/fragment_mark_days_not_available_0".equals(tag)) {
          return new FragmentMarkDaysNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_days_not_available is invalid. Received: " + tag);
      }
      // Id 130, fragment_message_center_dashboard: only the plain tag builds a binding.
      case 130: {
        if ("layout/fragment_message_center_dashboard_0".equals(tag)) {
          return new FragmentMessageCenterDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center_dashboard is invalid. Received: " + tag);
      }
      // Id 131, fragment_message_details: single plain variant.
      case 131: {
        if ("layout/fragment_message_details_0".equals(tag)) {
          return new FragmentMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_details is invalid. Received: " + tag);
      }
      // Id 132, fragment_mynotebook_edit: plain tag only.
      case 132: {
        if ("layout/fragment_mynotebook_edit_0".equals(tag)) {
          return new FragmentMynotebookEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mynotebook_edit is invalid. Received: " + tag);
      }
      // Id 133, fragment_mynotebook_search_view_list: plain and sw600dp variants.
      case 133: {
        if ("layout/fragment_mynotebook_search_view_list_0".equals(tag)) {
          return new FragmentMynotebookSearchViewListBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_mynotebook_search_view_list_0".equals(tag)) {
          return new FragmentMynotebookSearchViewListBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mynotebook_search_view_list is invalid. Received: " + tag);
      }
      // Id 134, fragment_mynotebook_view: one accepted tag.
      case 134: {
        if ("layout/fragment_mynotebook_view_0".equals(tag)) {
          return new FragmentMynotebookViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mynotebook_view is invalid. Received: " + tag);
      }
      // Id 135, fragment_notebook_list: plain and sw600dp variants, each with its own class.
      case 135: {
        if ("layout/fragment_notebook_list_0".equals(tag)) {
          return new FragmentNotebookListBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_notebook_list_0".equals(tag)) {
          return new FragmentNotebookListBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notebook_list is invalid. Received: " + tag);
      }
      // Id 136, fragment_outlines_dashboard: plain tag only.
      case 136: {
        if ("layout/fragment_outlines_dashboard_0".equals(tag)) {
          return new FragmentOutlinesDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outlines_dashboard is invalid. Received: " + tag);
      }
      // Id 137, fragment_review_questions: single plain variant.
      case 137: {
        if ("layout/fragment_review_questions_0".equals(tag)) {
          return new FragmentReviewQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_questions is invalid. Received: " + tag);
      }
      // Id 138, fragment_section_list: only the plain tag matches.
      case 138: {
        if ("layout/fragment_section_list_0".equals(tag)) {
          return new FragmentSectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_list is invalid. Received: " + tag);
      }
      // Id 139, fragment_share_my_progress lists plain and sw600dp-land but no plain sw600dp tag,
      // so "layout-sw600dp/fragment_share_my_progress_0" throws.
      case 139: {
        if ("layout/fragment_share_my_progress_0".equals(tag)) {
          return new FragmentShareMyProgressBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_share_my_progress_0".equals(tag)) {
          return new FragmentShareMyProgressBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_my_progress is invalid. Received: " + tag);
      }
      // Id 140, fragment_study_guide_detail: plain and land variants.
      case 140: {
        if ("layout/fragment_study_guide_detail_0".equals(tag)) {
          return new FragmentStudyGuideDetailBindingImpl(component, view);
        }
        if ("layout-land/fragment_study_guide_detail_0".equals(tag)) {
          return new FragmentStudyGuideDetailBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_guide_detail is invalid. Received: " + tag);
      }
      // Id 141, fragment_study_guide_units: plain tag only.
      case 141: {
        if ("layout/fragment_study_guide_units_0".equals(tag)) {
          return new FragmentStudyGuideUnitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_guide_units is invalid. Received: " + tag);
      }
      // Id 142, fragment_study_guides_list_with_progress: one accepted tag.
      case 142: {
        if ("layout/fragment_study_guides_list_with_progress_0".equals(tag)) {
          return new FragmentStudyGuidesListWithProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_guides_list_with_progress is invalid. Received: " + tag);
      }
      // Id 143, fragment_study_guides_topics_list: only the plain tag builds a binding.
      case 143: {
        if ("layout/fragment_study_guides_topics_list_0".equals(tag)) {
          return new FragmentStudyGuidesTopicsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_guides_topics_list is invalid. Received: " + tag);
      }
      // Id 144, fragment_study_planner_calendar_tasks_list: single plain variant.
      case 144: {
        if ("layout/fragment_study_planner_calendar_tasks_list_0".equals(tag)) {
          return new FragmentStudyPlannerCalendarTasksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_planner_calendar_tasks_list is invalid. Received: " + tag);
      }
      // Id 145, fragment_study_planner_choose_your_plan_type: plain tag only.
      case 145: {
        if ("layout/fragment_study_planner_choose_your_plan_type_0".equals(tag)) {
          return new FragmentStudyPlannerChooseYourPlanTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_planner_choose_your_plan_type is invalid. Received: " + tag);
      }
      // Id 146, fragment_study_planner_getting_started: one accepted tag.
      case 146: {
        if ("layout/fragment_study_planner_getting_started_0".equals(tag)) {
          return new FragmentStudyPlannerGettingStartedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_planner_getting_started is invalid. Received: " + tag);
      }
      // Id 147, fragment_study_planner_task_type_settings: only the plain tag matches.
      case 147: {
        if ("layout/fragment_study_planner_task_type_settings_0".equals(tag)) {
          return new FragmentStudyPlannerTaskTypeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_planner_task_type_settings is invalid. Received: " + tag);
      }
      // Id 148, fragment_tbs_lecture_detail: plain and land variants with separate classes.
      case 148: {
        if ("layout/fragment_tbs_lecture_detail_0".equals(tag)) {
          return new FragmentTbsLectureDetailBindingImpl(component, view);
        }
        if ("layout-land/fragment_tbs_lecture_detail_0".equals(tag)) {
          return new FragmentTbsLectureDetailBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tbs_lecture_detail is invalid. Received: " + tag);
      }
      // Id 149, fragment_test_analysis: plain, sw600dp and sw600dp-land variants, three classes in
      // total.
      case 149: {
        if ("layout/fragment_test_analysis_0".equals(tag)) {
          return new FragmentTestAnalysisBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_test_analysis_0".equals(tag)) {
          return new FragmentTestAnalysisBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_test_analysis_0".equals(tag)) {
          return new FragmentTestAnalysisBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_analysis is invalid. Received: " + tag);
      }
      // Id 150, fragment_themis_lecture_detail, last of this block: land checked before plain.
      case 150: {
        if ("layout-land/fragment_themis_lecture_detail_0".equals(tag)) {
          return new FragmentThemisLectureDetailBindingLandImpl(component, view);
        }
        if ("layout/fragment_themis_lecture_detail_0".equals(tag)) {
          return new FragmentThemisLectureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_themis_lecture_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above; ids 101 to 150 all have one.
    return null;
  }

    /**
     * Maps the layout tag of the layouts with internal ids 151 to 200 to their generated binding class.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
                                                             int layoutId, Object tag) {
      // layoutId here receives the internal id from getDataBinder, not an R.layout key; for
      // example fragment_topic_list is stored as 151, and (151 - 1) / 50 = 3 routes it to this
      // switch.
      switch(layoutId) {
        // Id 151, fragment_topic_list: plain tag only.
        case 151: {
          if ("layout/fragment_topic_list_0".equals(tag)) {
            return new FragmentTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
        }
        // Id 152, fragment_two_level_lecture_list: single plain variant.
        case 152: {
          if ("layout/fragment_two_level_lecture_list_0".equals(tag)) {
            return new FragmentTwoLevelLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_level_lecture_list is invalid. Received: " + tag);
        }
        // Id 153, fragment_unit_list: one accepted tag.
        case 153: {
          if ("layout/fragment_unit_list_0".equals(tag)) {
            return new FragmentUnitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_list is invalid. Received: " + tag);
        }
        // Id 154, fragment_wiley_lecture_detail: land checked before plain, each with its own
        // class.
        case 154: {
          if ("layout-land/fragment_wiley_lecture_detail_0".equals(tag)) {
            return new FragmentWileyLectureDetailBindingLandImpl(component, view);
          }
          if ("layout/fragment_wiley_lecture_detail_0".equals(tag)) {
            return new FragmentWileyLectureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiley_lecture_detail is invalid. Received: " + tag);
        }
        // Id 155, generate_notes_for_lectures: only the plain tag builds a binding.
        case 155: {
          if ("layout/generate_notes_for_lectures_0".equals(tag)) {
            return new GenerateNotesForLecturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generate_notes_for_lectures is invalid. Received: " + tag);
        }
        // Id 156, grid_resources: plain and sw600dp variants.
        case 156: {
          if ("layout/grid_resources_0".equals(tag)) {
            return new GridResourcesBindingImpl(component, view);
          }
          if ("layout-sw600dp/grid_resources_0".equals(tag)) {
            return new GridResourcesBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_resources is invalid. Received: " + tag);
        }
        // Id 157, handouts_fragment: plain tag only.
        case 157: {
          if ("layout/handouts_fragment_0".equals(tag)) {
            return new HandoutsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for handouts_fragment is invalid. Received: " + tag);
        }
        // Id 158, interactive_notes_fragment: sw600dp and plain variants with separate classes.
        case 158: {
          if ("layout-sw600dp/interactive_notes_fragment_0".equals(tag)) {
            return new InteractiveNotesFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/interactive_notes_fragment_0".equals(tag)) {
            return new InteractiveNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interactive_notes_fragment is invalid. Received: " + tag);
        }
        // Id 159, interactive_notes_submitted_view: single plain variant.
        case 159: {
          if ("layout/interactive_notes_submitted_view_0".equals(tag)) {
            return new InteractiveNotesSubmittedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interactive_notes_submitted_view is invalid. Received: " + tag);
        }
        // Id 160, item_article_content_header: one accepted tag.
        case 160: {
          if ("layout/item_article_content_header_0".equals(tag)) {
            return new ItemArticleContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_content_header is invalid. Received: " + tag);
        }
        // Id 161, item_article_header is a separate layout from id 160 with its own single plain
        // tag.
        case 161: {
          if ("layout/item_article_header_0".equals(tag)) {
            return new ItemArticleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_header is invalid. Received: " + tag);
        }
        // Id 162, item_dropdown_text_field: plain tag only.
        case 162: {
          if ("layout/item_dropdown_text_field_0".equals(tag)) {
            return new ItemDropdownTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown_text_field is invalid. Received: " + tag);
        }
        // Id 163, item_outline_file: only the plain tag matches.
        case 163: {
          if ("layout/item_outline_file_0".equals(tag)) {
            return new ItemOutlineFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outline_file is invalid. Received: " + tag);
        }
        // Id 164, item_outlines_card: single plain variant.
        case 164: {
          if ("layout/item_outlines_card_0".equals(tag)) {
            return new ItemOutlinesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outlines_card is invalid. Received: " + tag);
        }
        // Id 165, item_pharmacy_lecture_system: plain tag only.
        case 165: {
          if ("layout/item_pharmacy_lecture_system_0".equals(tag)) {
            return new ItemPharmacyLectureSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_lecture_system is invalid. Received: " + tag);
        }
        // Id 166, item_pharmacy_lecture_video: one accepted tag.
        case 166: {
          if ("layout/item_pharmacy_lecture_video_0".equals(tag)) {
            return new ItemPharmacyLectureVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_lecture_video is invalid. Received: " + tag);
        }
        // Id 167, item_pharmacy_subject_list: only the plain tag builds a binding.
        case 167: {
          if ("layout/item_pharmacy_subject_list_0".equals(tag)) {
            return new ItemPharmacySubjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_subject_list is invalid. Received: " + tag);
        }
        // Id 168, item_selected_off_day: single plain variant.
        case 168: {
          if ("layout/item_selected_off_day_0".equals(tag)) {
            return new ItemSelectedOffDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_off_day is invalid. Received: " + tag);
        }
        // Id 169, item_sort_by_option: plain tag only.
        case 169: {
          if ("layout/item_sort_by_option_0".equals(tag)) {
            return new ItemSortByOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_by_option is invalid. Received: " + tag);
        }
        // Id 170, item_whats_new_header: one accepted tag.
        case 170: {
          if ("layout/item_whats_new_header_0".equals(tag)) {
            return new ItemWhatsNewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_header is invalid. Received: " + tag);
        }
        // Id 171, item_whats_new_mobile: only its plain tag is listed.
        case 171: {
          if ("layout/item_whats_new_mobile_0".equals(tag)) {
            return new ItemWhatsNewMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_mobile is invalid. Received: " + tag);
        }
        // Id 172, item_whats_new_tablet_left: a separate layout rather than a folder variant, so
        // it has its own id and a single plain tag.
        case 172: {
          if ("layout/item_whats_new_tablet_left_0".equals(tag)) {
            return new ItemWhatsNewTabletLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_tablet_left is invalid. Received: " + tag);
        }
        // Id 173, item_whats_new_tablet_right: same shape as id 172, one plain tag.
        case 173: {
          if ("layout/item_whats_new_tablet_right_0".equals(tag)) {
            return new ItemWhatsNewTabletRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_tablet_right is invalid. Received: " + tag);
        }
        // Id 174, items_message_reference_tags: plain tag only.
        case 174: {
          if ("layout/items_message_reference_tags_0".equals(tag)) {
            return new ItemsMessageReferenceTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_message_reference_tags is invalid. Received: " + tag);
        }
        // Id 175, labs_popup_usmle_content: single plain variant.
        case 175: {
          if ("layout/labs_popup_usmle_content_0".equals(tag)) {
            return new LabsPopupUsmleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_popup_usmle_content is invalid. Received: " + tag);
        }
        // Id 176, labs_usmle_frame_nbme: only the sw600dp tag is listed and it builds the
        // unsuffixed class; a plain tag throws.
        case 176: {
          if ("layout-sw600dp/labs_usmle_frame_nbme_0".equals(tag)) {
            return new LabsUsmleFrameNbmeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_usmle_frame_nbme is invalid. Received: " + tag);
        }
        // Id 177, labs_usmle_frame_uworld: plain and sw600dp variants, unlike id 176, which lists
        // only one.
        case 177: {
          if ("layout/labs_usmle_frame_uworld_0".equals(tag)) {
            return new LabsUsmleFrameUworldBindingImpl(component, view);
          }
          if ("layout-sw600dp/labs_usmle_frame_uworld_0".equals(tag)) {
            return new LabsUsmleFrameUworldBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_usmle_frame_uworld is invalid. Received: " + tag);
        }
        // Id 178, launch_cpa has four variants: sw600dp, sw600dp-land, plain and sw720dp. Example:
        // "layout-sw720dp/launch_cpa_0" fails three checks and builds the Sw720dp class at the
        // fourth.
        case 178: {
          if ("layout-sw600dp/launch_cpa_0".equals(tag)) {
            return new LaunchCpaBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-land/launch_cpa_0".equals(tag)) {
            return new LaunchCpaBindingSw600dpLandImpl(component, view);
          }
          if ("layout/launch_cpa_0".equals(tag)) {
            return new LaunchCpaBindingImpl(component, view);
          }
          if ("layout-sw720dp/launch_cpa_0".equals(tag)) {
            return new LaunchCpaBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_cpa is invalid. Received: " + tag);
        }
        // Id 179, launch_fnp lists only sw600dp and sw720dp tags; there is no plain entry, so
        // "layout/launch_fnp_0" throws.
        case 179: {
          if ("layout-sw600dp/launch_fnp_0".equals(tag)) {
            return new LaunchFnpBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/launch_fnp_0".equals(tag)) {
            return new LaunchFnpBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_fnp is invalid. Received: " + tag);
        }
        // Id 180, launch_sat likewise has only sw720dp and sw600dp entries and rejects a plain
        // tag.
        case 180: {
          if ("layout-sw720dp/launch_sat_0".equals(tag)) {
            return new LaunchSatBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/launch_sat_0".equals(tag)) {
            return new LaunchSatBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_sat is invalid. Received: " + tag);
        }
        // Id 181, launch_test_popup_cfa: plain tag only.
        case 181: {
          if ("layout/launch_test_popup_cfa_0".equals(tag)) {
            return new LaunchTestPopupCfaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_test_popup_cfa is invalid. Received: " + tag);
        }
        // Id 182, layout_adaptive_test: plain and sw600dp variants.
        case 182: {
          if ("layout/layout_adaptive_test_0".equals(tag)) {
            return new LayoutAdaptiveTestBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_adaptive_test_0".equals(tag)) {
            return new LayoutAdaptiveTestBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adaptive_test is invalid. Received: " + tag);
        }
        // Id 183, layout_article_details_settings: one accepted tag.
        case 183: {
          if ("layout/layout_article_details_settings_0".equals(tag)) {
            return new LayoutArticleDetailsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_details_settings is invalid. Received: " + tag);
        }
        // Id 184, layout_article_table_of_contents: single plain variant.
        case 184: {
          if ("layout/layout_article_table_of_contents_0".equals(tag)) {
            return new LayoutArticleTableOfContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_table_of_contents is invalid. Received: " + tag);
        }
        // Id 185, layout_getting_started_task_type_options: plain tag only.
        case 185: {
          if ("layout/layout_getting_started_task_type_options_0".equals(tag)) {
            return new LayoutGettingStartedTaskTypeOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_getting_started_task_type_options is invalid. Received: " + tag);
        }
        // Id 186, layout_lecture_progress: only the plain tag builds a binding.
        case 186: {
          if ("layout/layout_lecture_progress_0".equals(tag)) {
            return new LayoutLectureProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lecture_progress is invalid. Received: " + tag);
        }
        // Id 187, layout_pharmacy_lecture_filters: one accepted tag.
        case 187: {
          if ("layout/layout_pharmacy_lecture_filters_0".equals(tag)) {
            return new LayoutPharmacyLectureFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pharmacy_lecture_filters is invalid. Received: " + tag);
        }
        // Id 188, layout_search_in_article_bar: plain and sw600dp variants with separate classes.
        case 188: {
          if ("layout/layout_search_in_article_bar_0".equals(tag)) {
            return new LayoutSearchInArticleBarBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_search_in_article_bar_0".equals(tag)) {
            return new LayoutSearchInArticleBarBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_in_article_bar is invalid. Received: " + tag);
        }
        // Id 189, layout_search_medical_library_choose_scope: plain tag only.
        case 189: {
          if ("layout/layout_search_medical_library_choose_scope_0".equals(tag)) {
            return new LayoutSearchMedicalLibraryChooseScopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_medical_library_choose_scope is invalid. Received: " + tag);
        }
        // Id 190, lecture_course_progress_layout: single plain variant.
        case 190: {
          if ("layout/lecture_course_progress_layout_0".equals(tag)) {
            return new LectureCourseProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_course_progress_layout is invalid. Received: " + tag);
        }
        // Id 191, lecture_detail_item: sw600dp checked before plain.
        case 191: {
          if ("layout-sw600dp/lecture_detail_item_0".equals(tag)) {
            return new LectureDetailItemBindingSw600dpImpl(component, view);
          }
          if ("layout/lecture_detail_item_0".equals(tag)) {
            return new LectureDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_detail_item is invalid. Received: " + tag);
        }
        // Id 192, lecture_fragment: land and plain variants, each building its own class.
        case 192: {
          if ("layout-land/lecture_fragment_0".equals(tag)) {
            return new LectureFragmentBindingLandImpl(component, view);
          }
          if ("layout/lecture_fragment_0".equals(tag)) {
            return new LectureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_fragment is invalid. Received: " + tag);
        }
        // Id 193, lecture_item_view: plain tag only.
        case 193: {
          if ("layout/lecture_item_view_0".equals(tag)) {
            return new LectureItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_item_view is invalid. Received: " + tag);
        }
        // Id 194, lecture_list_item: sw600dp and plain variants.
        case 194: {
          if ("layout-sw600dp/lecture_list_item_0".equals(tag)) {
            return new LectureListItemBindingSw600dpImpl(component, view);
          }
          if ("layout/lecture_list_item_0".equals(tag)) {
            return new LectureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_list_item is invalid. Received: " + tag);
        }
        // Id 195, lecture_notes_heading_list_item: one accepted tag.
        case 195: {
          if ("layout/lecture_notes_heading_list_item_0".equals(tag)) {
            return new LectureNotesHeadingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_notes_heading_list_item is invalid. Received: " + tag);
        }
        // Id 196, lecture_notes_list_item: only the plain tag matches.
        case 196: {
          if ("layout/lecture_notes_list_item_0".equals(tag)) {
            return new LectureNotesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_notes_list_item is invalid. Received: " + tag);
        }
        // Id 197, lecture_slide_image_item: single plain variant.
        case 197: {
          if ("layout/lecture_slide_image_item_0".equals(tag)) {
            return new LectureSlideImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_slide_image_item is invalid. Received: " + tag);
        }
        // Id 198, lecture_super_division_item_view: plain tag only.
        case 198: {
          if ("layout/lecture_super_division_item_view_0".equals(tag)) {
            return new LectureSuperDivisionItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_super_division_item_view is invalid. Received: " + tag);
        }
        // Id 199, lecture_topic_list_adapter: one accepted tag.
        case 199: {
          if ("layout/lecture_topic_list_adapter_0".equals(tag)) {
            return new LectureTopicListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_topic_list_adapter is invalid. Received: " + tag);
        }
        // Id 200, lectures_filters_layout, the last id routed here, since (200 - 1) / 50 = 3 and
        // 201 gives 4.
        case 200: {
          if ("layout/lectures_filters_layout_0".equals(tag)) {
            return new LecturesFiltersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lectures_filters_layout is invalid. Received: " + tag);
        }
      }
      // Reached only for an id with no case above; getDataBinder sends 151 to 200 here, and each
      // has a case.
      return null;
    }

  /**
   * Maps layout ids 201 to 250 to their generated binding classes, checking the
   * view tag and throwing when it does not match an expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Example: login is stored as 209, (209 - 1) / 50 = 4 routes it here, and case 209 tries five
    // folder tags in turn.
    switch(internalId) {
      // Id 201, lectures_list_fragment: sw600dp and plain variants with separate classes.
      case  201: {
        if ("layout-sw600dp/lectures_list_fragment_0".equals(tag)) {
          return new LecturesListFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/lectures_list_fragment_0".equals(tag)) {
          return new LecturesListFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for lectures_list_fragment is invalid. Received: " + tag);
      }
      // Id 202, lesson_list_item: plain tag only.
      case  202: {
        if ("layout/lesson_list_item_0".equals(tag)) {
          return new LessonListItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for lesson_list_item is invalid. Received: " + tag);
      }
      // Id 203, level_of_preparedness: single plain variant, separate from
      // dialog_level_of_preparedness at id 87.
      case  203: {
        if ("layout/level_of_preparedness_0".equals(tag)) {
          return new LevelOfPreparednessBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for level_of_preparedness is invalid. Received: " + tag);
      }
      // Id 204, link_subscriptions_item: one accepted tag.
      case  204: {
        if ("layout/link_subscriptions_item_0".equals(tag)) {
          return new LinkSubscriptionsItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for link_subscriptions_item is invalid. Received: " + tag);
      }
      // Id 205, link_subscriptions_popup: only the plain tag builds a binding.
      case  205: {
        if ("layout/link_subscriptions_popup_0".equals(tag)) {
          return new LinkSubscriptionsPopupBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for link_subscriptions_popup is invalid. Received: " + tag);
      }
      // Id 206, linked_qbank_item: plain tag only.
      case  206: {
        if ("layout/linked_qbank_item_0".equals(tag)) {
          return new LinkedQbankItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for linked_qbank_item is invalid. Received: " + tag);
      }
      // Id 207, list_flash_card_by_category_fragment: single plain variant.
      case  207: {
        if ("layout/list_flash_card_by_category_fragment_0".equals(tag)) {
          return new ListFlashCardByCategoryFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for list_flash_card_by_category_fragment is invalid. Received: " + tag);
      }
      // Id 208, list_item_sat_question_number: one accepted tag.
      case  208: {
        if ("layout/list_item_sat_question_number_0".equals(tag)) {
          return new ListItemSatQuestionNumberBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for list_item_sat_question_number is invalid. Received: " + tag);
      }
      // Id 209, login has five variants, sw720dp-port, sw600dp, sw600dp-port, sw720dp and plain,
      // each with its own class. Port and non-port folders are different strings, so
      // "layout-sw600dp-port/login_0" skips the sw600dp check and matches the third.
      case  209: {
        if ("layout-sw720dp-port/login_0".equals(tag)) {
          return new LoginBindingSw720dpPortImpl(component, view);
        }
        if ("layout-sw600dp/login_0".equals(tag)) {
          return new LoginBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-port/login_0".equals(tag)) {
          return new LoginBindingSw600dpPortImpl(component, view);
        }
        if ("layout-sw720dp/login_0".equals(tag)) {
          return new LoginBindingSw720dpImpl(component, view);
        }
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      // Id 210, mark_flashcard_layout: plain tag only.
      case  210: {
        if ("layout/mark_flashcard_layout_0".equals(tag)) {
          return new MarkFlashcardLayoutBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for mark_flashcard_layout is invalid. Received: " + tag);
      }
      // Id 211, medical_library_base_fragment: single plain variant.
      case  211: {
        if ("layout/medical_library_base_fragment_0".equals(tag)) {
          return new MedicalLibraryBaseFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for medical_library_base_fragment is invalid. Received: " + tag);
      }
      // Id 212, medical_library_bookmarks_fragment: sw600dp checked before plain.
      case  212: {
        if ("layout-sw600dp/medical_library_bookmarks_fragment_0".equals(tag)) {
          return new MedicalLibraryBookmarksFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/medical_library_bookmarks_fragment_0".equals(tag)) {
          return new MedicalLibraryBookmarksFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for medical_library_bookmarks_fragment is invalid. Received: " + tag);
      }
      // Id 213, medical_library_dashboard: plain and sw600dp variants.
      case  213: {
        if ("layout/medical_library_dashboard_0".equals(tag)) {
          return new MedicalLibraryDashboardBindingImpl(component, view);
        }
        if ("layout-sw600dp/medical_library_dashboard_0".equals(tag)) {
          return new MedicalLibraryDashboardBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for medical_library_dashboard is invalid. Received: " + tag);
      }
      // Id 214, medical_library_dashboard_adapter_item is its own layout with one plain tag,
      // separate from id 213.
      case  214: {
        if ("layout/medical_library_dashboard_adapter_item_0".equals(tag)) {
          return new MedicalLibraryDashboardAdapterItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for medical_library_dashboard_adapter_item is invalid. Received: " + tag);
      }
      // Id 215, medical_library_popup_activity: plain and sw600dp variants.
      case  215: {
        if ("layout/medical_library_popup_activity_0".equals(tag)) {
          return new MedicalLibraryPopupActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/medical_library_popup_activity_0".equals(tag)) {
          return new MedicalLibraryPopupActivityBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for medical_library_popup_activity is invalid. Received: " + tag);
      }
      // Id 216, message_center_bulk_operation_bar: plain tag only.
      case  216: {
        if ("layout/message_center_bulk_operation_bar_0".equals(tag)) {
          return new MessageCenterBulkOperationBarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for message_center_bulk_operation_bar is invalid. Received: " + tag);
      }
      // Id 217, message_center_item: one accepted tag.
      case  217: {
        if ("layout/message_center_item_0".equals(tag)) {
          return new MessageCenterItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for message_center_item is invalid. Received: " + tag);
      }
      // Id 218, mynotebook_popup_activity: sw600dp and plain variants with separate classes.
      case  218: {
        if ("layout-sw600dp/mynotebook_popup_activity_0".equals(tag)) {
          return new MynotebookPopupActivityBindingSw600dpImpl(component, view);
        }
        if ("layout/mynotebook_popup_activity_0".equals(tag)) {
          return new MynotebookPopupActivityBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for mynotebook_popup_activity is invalid. Received: " + tag);
      }
      // Id 219, nav_drawer_item_new: single plain variant.
      case  219: {
        if ("layout/nav_drawer_item_new_0".equals(tag)) {
          return new NavDrawerItemNewBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for nav_drawer_item_new is invalid. Received: " + tag);
      }
      // Id 220, nbome_review_list: only the sw600dp tag is listed and it builds the unsuffixed
      // class; a plain tag throws.
      case  220: {
        if ("layout-sw600dp/nbome_review_list_0".equals(tag)) {
          return new NbomeReviewListBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for nbome_review_list is invalid. Received: " + tag);
      }
      // Id 221, news_updates: plain tag only.
      case  221: {
        if ("layout/news_updates_0".equals(tag)) {
          return new NewsUpdatesBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for news_updates is invalid. Received: " + tag);
      }
      // Id 222, ngn_sim_overall_performance_standard_data_block: one accepted tag, separate from
      // id 245.
      case  222: {
        if ("layout/ngn_sim_overall_performance_standard_data_block_0".equals(tag)) {
          return new NgnSimOverallPerformanceStandardDataBlockBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for ngn_sim_overall_performance_standard_data_block is invalid. Received: " + tag);
      }
      // Id 223, non_edit_text_data_binding: single plain variant.
      case  223: {
        if ("layout/non_edit_text_data_binding_0".equals(tag)) {
          return new NonEditTextDataBindingBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for non_edit_text_data_binding is invalid. Received: " + tag);
      }
      // Id 224, notebook_breadcrumbs_item: plain tag only.
      case  224: {
        if ("layout/notebook_breadcrumbs_item_0".equals(tag)) {
          return new NotebookBreadcrumbsItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_breadcrumbs_item is invalid. Received: " + tag);
      }
      // Id 225, notebook_by_subscription: only the plain tag builds a binding.
      case  225: {
        if ("layout/notebook_by_subscription_0".equals(tag)) {
          return new NotebookBySubscriptionBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_by_subscription is invalid. Received: " + tag);
      }
      // Id 226, notebook_more_options: one accepted tag.
      case  226: {
        if ("layout/notebook_more_options_0".equals(tag)) {
          return new NotebookMoreOptionsBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_more_options is invalid. Received: " + tag);
      }
      // Id 227, notebook_parent_item: single plain variant.
      case  227: {
        if ("layout/notebook_parent_item_0".equals(tag)) {
          return new NotebookParentItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_parent_item is invalid. Received: " + tag);
      }
      // Id 228, notebook_search_list_item: plain tag only.
      case  228: {
        if ("layout/notebook_search_list_item_0".equals(tag)) {
          return new NotebookSearchListItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_search_list_item is invalid. Received: " + tag);
      }
      // Id 229, notebook_undo_snackbar: one accepted tag.
      case  229: {
        if ("layout/notebook_undo_snackbar_0".equals(tag)) {
          return new NotebookUndoSnackbarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_undo_snackbar is invalid. Received: " + tag);
      }
      // Id 230, notebook_view_item: only the plain tag matches.
      case  230: {
        if ("layout/notebook_view_item_0".equals(tag)) {
          return new NotebookViewItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notebook_view_item is invalid. Received: " + tag);
      }
      // Id 231, notes_card_item: single plain variant.
      case  231: {
        if ("layout/notes_card_item_0".equals(tag)) {
          return new NotesCardItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_card_item is invalid. Received: " + tag);
      }
      // Id 232, notes_edit_delete_dialog: plain tag only.
      case  232: {
        if ("layout/notes_edit_delete_dialog_0".equals(tag)) {
          return new NotesEditDeleteDialogBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_edit_delete_dialog is invalid. Received: " + tag);
      }
      // Id 233, notes_fragment: one accepted tag.
      case  233: {
        if ("layout/notes_fragment_0".equals(tag)) {
          return new NotesFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_fragment is invalid. Received: " + tag);
      }
      // Id 234, notes_in_webview_popup: sw600dp and plain variants.
      case  234: {
        if ("layout-sw600dp/notes_in_webview_popup_0".equals(tag)) {
          return new NotesInWebviewPopupBindingSw600dpImpl(component, view);
        }
        if ("layout/notes_in_webview_popup_0".equals(tag)) {
          return new NotesInWebviewPopupBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_in_webview_popup is invalid. Received: " + tag);
      }
      // Id 235, notes_sortby: plain tag only.
      case  235: {
        if ("layout/notes_sortby_0".equals(tag)) {
          return new NotesSortbyBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_sortby is invalid. Received: " + tag);
      }
      // Id 236, notes_view_details: single plain variant.
      case  236: {
        if ("layout/notes_view_details_0".equals(tag)) {
          return new NotesViewDetailsBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_view_details is invalid. Received: " + tag);
      }
      // Id 237, notes_view_fragment: only the plain tag builds a binding.
      case  237: {
        if ("layout/notes_view_fragment_0".equals(tag)) {
          return new NotesViewFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for notes_view_fragment is invalid. Received: " + tag);
      }
      // Id 238, nursing_lecture_fragment: land checked before plain, each with its own class.
      case  238: {
        if ("layout-land/nursing_lecture_fragment_0".equals(tag)) {
          return new NursingLectureFragmentBindingLandImpl(component, view);
        }
        if ("layout/nursing_lecture_fragment_0".equals(tag)) {
          return new NursingLectureFragmentBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for nursing_lecture_fragment is invalid. Received: " + tag);
      }
      // Id 239, order_sublist_item: plain tag only.
      case  239: {
        if ("layout/order_sublist_item_0".equals(tag)) {
          return new OrderSublistItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_sublist_item is invalid. Received: " + tag);
      }
      // Id 240, overall_performance has sw600dp-land, sw600dp and plain variants; each full string
      // leads to a different class.
      case  240: {
        if ("layout-sw600dp-land/overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingSw600dpImpl(component, view);
        }
        if ("layout/overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance is invalid. Received: " + tag);
      }
      // Id 241, overall_performance_data_block_col: one accepted tag.
      case  241: {
        if ("layout/overall_performance_data_block_col_0".equals(tag)) {
          return new OverallPerformanceDataBlockColBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance_data_block_col is invalid. Received: " + tag);
      }
      // Id 242, overall_performance_data_block_header: single plain variant.
      case  242: {
        if ("layout/overall_performance_data_block_header_0".equals(tag)) {
          return new OverallPerformanceDataBlockHeaderBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance_data_block_header is invalid. Received: " + tag);
      }
      // Id 243, overall_performance_data_block_row: plain and sw600dp variants, unlike the col and
      // header layouts beside it.
      case  243: {
        if ("layout/overall_performance_data_block_row_0".equals(tag)) {
          return new OverallPerformanceDataBlockRowBindingImpl(component, view);
        }
        if ("layout-sw600dp/overall_performance_data_block_row_0".equals(tag)) {
          return new OverallPerformanceDataBlockRowBindingSw600dpImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance_data_block_row is invalid. Received: " + tag);
      }
      // Id 244, overall_performance_filters_view: plain tag only.
      case  244: {
        if ("layout/overall_performance_filters_view_0".equals(tag)) {
          return new OverallPerformanceFiltersViewBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance_filters_view is invalid. Received: " + tag);
      }
      // Id 245, overall_performance_standard_data_block: one accepted tag.
      case  245: {
        if ("layout/overall_performance_standard_data_block_0".equals(tag)) {
          return new OverallPerformanceStandardDataBlockBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for overall_performance_standard_data_block is invalid. Received: " + tag);
      }
      // Id 246, passage_preview_popup_activity: only the plain tag builds a binding.
      case  246: {
        if ("layout/passage_preview_popup_activity_0".equals(tag)) {
          return new PassagePreviewPopupActivityBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for passage_preview_popup_activity is invalid. Received: " + tag);
      }
      // Id 247, performance_horizontal_scrollview: single plain variant.
      case  247: {
        if ("layout/performance_horizontal_scrollview_0".equals(tag)) {
          return new PerformanceHorizontalScrollviewBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for performance_horizontal_scrollview is invalid. Received: " + tag);
      }
      // Id 248, performance_reports_scrollview_sublist_item: plain tag only.
      case  248: {
        if ("layout/performance_reports_scrollview_sublist_item_0".equals(tag)) {
          return new PerformanceReportsScrollviewSublistItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for performance_reports_scrollview_sublist_item is invalid. Received: " + tag);
      }
      // Id 249, periodic_table: sw600dp and plain variants.
      case  249: {
        if ("layout-sw600dp/periodic_table_0".equals(tag)) {
          return new PeriodicTableBindingSw600dpImpl(component, view);
        }
        if ("layout/periodic_table_0".equals(tag)) {
          return new PeriodicTableBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for periodic_table is invalid. Received: " + tag);
      }
      // Id 250, pharmacy_lecture_fragment, the last of this block: plain and land variants with
      // separate classes.
      case  250: {
        if ("layout/pharmacy_lecture_fragment_0".equals(tag)) {
          return new PharmacyLectureFragmentBindingImpl(component, view);
        }
        if ("layout-land/pharmacy_lecture_fragment_0".equals(tag)) {
          return new PharmacyLectureFragmentBindingLandImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for pharmacy_lecture_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above; ids 201 to 250 all have one.
    return null;
  }

  /**
   * Maps layout IDs 251 to 300 to their generated binding classes, checking
   * each tag and throwing when it does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Example: previous_test is stored as 264, (264 - 1) / 50 = 5 sends it here, and case 264
    // tries its three folder tags.
    switch(internalId) {
      // Id 251, pharmacy_lecture_list_parent_item: plain tag only.
      case 251: {
        if ("layout/pharmacy_lecture_list_parent_item_0".equals(tag)) {
          return new PharmacyLectureListParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pharmacy_lecture_list_parent_item is invalid. Received: " + tag);
      }
      // Id 252, pharmacy_lecture_navigation_list_item: single plain variant.
      case 252: {
        if ("layout/pharmacy_lecture_navigation_list_item_0".equals(tag)) {
          return new PharmacyLectureNavigationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pharmacy_lecture_navigation_list_item is invalid. Received: " + tag);
      }
      // Id 253, pharmacy_lectures_list_fragment: one accepted tag.
      case 253: {
        if ("layout/pharmacy_lectures_list_fragment_0".equals(tag)) {
          return new PharmacyLecturesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pharmacy_lectures_list_fragment is invalid. Received: " + tag);
      }
      // Id 254, popup_directions_sat: only the plain tag builds a binding.
      case 254: {
        if ("layout/popup_directions_sat_0".equals(tag)) {
          return new PopupDirectionsSatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_directions_sat is invalid. Received: " + tag);
      }
      // Id 255, popup_help_sat: plain tag only.
      case 255: {
        if ("layout/popup_help_sat_0".equals(tag)) {
          return new PopupHelpSatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_help_sat is invalid. Received: " + tag);
      }
      // Id 256, popup_questions_navigator_sat: single plain variant.
      case 256: {
        if ("layout/popup_questions_navigator_sat_0".equals(tag)) {
          return new PopupQuestionsNavigatorSatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_questions_navigator_sat is invalid. Received: " + tag);
      }
      // Id 257, popup_study_planner_task_date_view_options: one accepted tag.
      case 257: {
        if ("layout/popup_study_planner_task_date_view_options_0".equals(tag)) {
          return new PopupStudyPlannerTaskDateViewOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_study_planner_task_date_view_options is invalid. Received: " + tag);
      }
      // Id 258, popup_study_planner_task_options: plain tag only, distinct from id 257.
      case 258: {
        if ("layout/popup_study_planner_task_options_0".equals(tag)) {
          return new PopupStudyPlannerTaskOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_study_planner_task_options is invalid. Received: " + tag);
      }
      // Id 259, popup_test_more_menu_sat lists only sw720dp and sw600dp tags, so a plain tag
      // throws.
      case 259: {
        if ("layout-sw720dp/popup_test_more_menu_sat_0".equals(tag)) {
          return new PopupTestMoreMenuSatBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp/popup_test_more_menu_sat_0".equals(tag)) {
          return new PopupTestMoreMenuSatBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_test_more_menu_sat is invalid. Received: " + tag);
      }
      // Id 260, popup_textview: single plain variant.
      case 260: {
        if ("layout/popup_textview_0".equals(tag)) {
          return new PopupTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_textview is invalid. Received: " + tag);
      }
      // Id 261, popup_timer_warning_sat: plain tag only.
      case 261: {
        if ("layout/popup_timer_warning_sat_0".equals(tag)) {
          return new PopupTimerWarningSatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_timer_warning_sat is invalid. Received: " + tag);
      }
      // Id 262, preset_list_item: one accepted tag.
      case 262: {
        if ("layout/preset_list_item_0".equals(tag)) {
          return new PresetListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preset_list_item is invalid. Received: " + tag);
      }
      // Id 263, prev_test_dialog: only the plain tag builds a binding.
      case 263: {
        if ("layout/prev_test_dialog_0".equals(tag)) {
          return new PrevTestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prev_test_dialog is invalid. Received: " + tag);
      }
      // Id 264, previous_test: sw600dp, plain and sw720dp variants, each building its own class.
      case 264: {
        if ("layout-sw600dp/previous_test_0".equals(tag)) {
          return new PreviousTestBindingSw600dpImpl(component, view);
        }
        if ("layout/previous_test_0".equals(tag)) {
          return new PreviousTestBindingImpl(component, view);
        }
        if ("layout-sw720dp/previous_test_0".equals(tag)) {
          return new PreviousTestBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test is invalid. Received: " + tag);
      }
      // Id 265, previous_test_filter: plain tag only.
      case 265: {
        if ("layout/previous_test_filter_0".equals(tag)) {
          return new PreviousTestFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_filter is invalid. Received: " + tag);
      }
      // Id 266, previous_test_grid: plain, sw720dp and sw600dp variants, three classes in all.
      case 266: {
        if ("layout/previous_test_grid_0".equals(tag)) {
          return new PreviousTestGridBindingImpl(component, view);
        }
        if ("layout-sw720dp/previous_test_grid_0".equals(tag)) {
          return new PreviousTestGridBindingSw720dpImpl(component, view);
        }
        if ("layout-sw600dp/previous_test_grid_0".equals(tag)) {
          return new PreviousTestGridBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_grid is invalid. Received: " + tag);
      }
      // Id 267, previous_test_grid_test_type: sw600dp and plain variants.
      case 267: {
        if ("layout-sw600dp/previous_test_grid_test_type_0".equals(tag)) {
          return new PreviousTestGridTestTypeBindingSw600dpImpl(component, view);
        }
        if ("layout/previous_test_grid_test_type_0".equals(tag)) {
          return new PreviousTestGridTestTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_grid_test_type is invalid. Received: " + tag);
      }
      // Id 268, previous_test_header_section_type: only the sw600dp tag is accepted, building the
      // unsuffixed class; a plain tag throws.
      case 268: {
        if ("layout-sw600dp/previous_test_header_section_type_0".equals(tag)) {
          return new PreviousTestHeaderSectionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_header_section_type is invalid. Received: " + tag);
      }
      // Id 269, previous_test_header_test_type has the same sw600dp-only shape as id 268.
      case 269: {
        if ("layout-sw600dp/previous_test_header_test_type_0".equals(tag)) {
          return new PreviousTestHeaderTestTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_header_test_type is invalid. Received: " + tag);
      }
      // Id 270, previous_test_toolbar: plain tag only.
      case 270: {
        if ("layout/previous_test_toolbar_0".equals(tag)) {
          return new PreviousTestToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for previous_test_toolbar is invalid. Received: " + tag);
      }
      // Id 271, prometric_menu_settings: single plain variant.
      case 271: {
        if ("layout/prometric_menu_settings_0".equals(tag)) {
          return new PrometricMenuSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_menu_settings is invalid. Received: " + tag);
      }
      // Id 272, prometric_menu_settings_feature_info: one accepted tag, separate from id 271.
      case 272: {
        if ("layout/prometric_menu_settings_feature_info_0".equals(tag)) {
          return new PrometricMenuSettingsFeatureInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_menu_settings_feature_info is invalid. Received: " + tag);
      }
      // Id 273, prometric_question_list_navigation_item_layout: plain tag only.
      case 273: {
        if ("layout/prometric_question_list_navigation_item_layout_0".equals(tag)) {
          return new PrometricQuestionListNavigationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_question_list_navigation_item_layout is invalid. Received: " + tag);
      }
      // Id 274, prometric_section_review: only the plain tag matches.
      case 274: {
        if ("layout/prometric_section_review_0".equals(tag)) {
          return new PrometricSectionReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_section_review is invalid. Received: " + tag);
      }
      // Id 275, prometric_section_review_navigation_item_layout: single plain variant.
      case 275: {
        if ("layout/prometric_section_review_navigation_item_layout_0".equals(tag)) {
          return new PrometricSectionReviewNavigationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_section_review_navigation_item_layout is invalid. Received: " + tag);
      }
      // Id 276, prometric_single_question_list_navigation_item_layout: plain tag only, distinct
      // from id 273.
      case 276: {
        if ("layout/prometric_single_question_list_navigation_item_layout_0".equals(tag)) {
          return new PrometricSingleQuestionListNavigationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_single_question_list_navigation_item_layout is invalid. Received: " + tag);
      }
      // Id 277, prometric_suspend_or_end_test_dialog: one accepted tag.
      case 277: {
        if ("layout/prometric_suspend_or_end_test_dialog_0".equals(tag)) {
          return new PrometricSuspendOrEndTestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prometric_suspend_or_end_test_dialog is invalid. Received: " + tag);
      }
      // Id 278, question_navigator_popup_fnp: only the sw600dp tag is listed, so a plain tag
      // throws.
      case 278: {
        if ("layout-sw600dp/question_navigator_popup_fnp_0".equals(tag)) {
          return new QuestionNavigatorPopupFnpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_navigator_popup_fnp is invalid. Received: " + tag);
      }
      // Id 279, radio_list_item: plain tag only.
      case 279: {
        if ("layout/radio_list_item_0".equals(tag)) {
          return new RadioListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_list_item is invalid. Received: " + tag);
      }
      // Id 280, reports_filter_popup_layout_tablet: a single plain tag, even though the layout
      // name mentions tablet.
      case 280: {
        if ("layout/reports_filter_popup_layout_tablet_0".equals(tag)) {
          return new ReportsFilterPopupLayoutTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reports_filter_popup_layout_tablet is invalid. Received: " + tag);
      }
      // Id 281, reports_fragment: one accepted tag.
      case 281: {
        if ("layout/reports_fragment_0".equals(tag)) {
          return new ReportsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reports_fragment is invalid. Received: " + tag);
      }
      // Id 282, reset: only "layout/reset_0" builds a binding.
      case 282: {
        if ("layout/reset_0".equals(tag)) {
          return new ResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset is invalid. Received: " + tag);
      }
      // Id 283, reset_undo_snackbar: plain tag only.
      case 283: {
        if ("layout/reset_undo_snackbar_0".equals(tag)) {
          return new ResetUndoSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_undo_snackbar is invalid. Received: " + tag);
      }
      // Id 284, restart_or_switch_plan_popup: single plain variant.
      case 284: {
        if ("layout/restart_or_switch_plan_popup_0".equals(tag)) {
          return new RestartOrSwitchPlanPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restart_or_switch_plan_popup is invalid. Received: " + tag);
      }
      // Id 285, review_test_list_item: plain and sw600dp variants.
      case 285: {
        if ("layout/review_test_list_item_0".equals(tag)) {
          return new ReviewTestListItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/review_test_list_item_0".equals(tag)) {
          return new ReviewTestListItemBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_test_list_item is invalid. Received: " + tag);
      }
      // Id 286, search: sw600dp and plain variants with separate classes.
      case 286: {
        if ("layout-sw600dp/search_0".equals(tag)) {
          return new SearchBindingSw600dpImpl(component, view);
        }
        if ("layout/search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
      }
      // Id 287, search_medical_library_fragment: plain tag only.
      case 287: {
        if ("layout/search_medical_library_fragment_0".equals(tag)) {
          return new SearchMedicalLibraryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_medical_library_fragment is invalid. Received: " + tag);
      }
      // Id 288, search_medical_library_recent_item: one accepted tag.
      case 288: {
        if ("layout/search_medical_library_recent_item_0".equals(tag)) {
          return new SearchMedicalLibraryRecentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_medical_library_recent_item is invalid. Received: " + tag);
      }
      // Id 289, search_medical_library_results_item: single plain variant.
      case 289: {
        if ("layout/search_medical_library_results_item_0".equals(tag)) {
          return new SearchMedicalLibraryResultsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_medical_library_results_item is invalid. Received: " + tag);
      }
      // Id 290, search_recent_layout: plain tag only.
      case 290: {
        if ("layout/search_recent_layout_0".equals(tag)) {
          return new SearchRecentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_recent_layout is invalid. Received: " + tag);
      }
      // Id 291, search_results_layout: only the plain tag matches.
      case 291: {
        if ("layout/search_results_layout_0".equals(tag)) {
          return new SearchResultsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_results_layout is invalid. Received: " + tag);
      }
      // Id 292, see_all_flashcards_by_category_fragment: one accepted tag.
      case 292: {
        if ("layout/see_all_flashcards_by_category_fragment_0".equals(tag)) {
          return new SeeAllFlashcardsByCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for see_all_flashcards_by_category_fragment is invalid. Received: " + tag);
      }
      // Id 293, select_chapter_item: plain tag only.
      case 293: {
        if ("layout/select_chapter_item_0".equals(tag)) {
          return new SelectChapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_chapter_item is invalid. Received: " + tag);
      }
      // Id 294, select_chapter_item_detailed is its own layout, separate from id 293, with one
      // plain tag.
      case 294: {
        if ("layout/select_chapter_item_detailed_0".equals(tag)) {
          return new SelectChapterItemDetailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_chapter_item_detailed is invalid. Received: " + tag);
      }
      // Id 295, select_states_custom_popup: single plain variant.
      case 295: {
        if ("layout/select_states_custom_popup_0".equals(tag)) {
          return new SelectStatesCustomPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_states_custom_popup is invalid. Received: " + tag);
      }
      // Id 296, select_test_date_custom_popup: plain tag only.
      case 296: {
        if ("layout/select_test_date_custom_popup_0".equals(tag)) {
          return new SelectTestDateCustomPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_test_date_custom_popup is invalid. Received: " + tag);
      }
      // Id 297, session_recoding_option_list: the layout name is used exactly as spelled, both
      // here and in its lookup key.
      case 297: {
        if ("layout/session_recoding_option_list_0".equals(tag)) {
          return new SessionRecodingOptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_recoding_option_list is invalid. Received: " + tag);
      }
      // Id 298, session_status_list: one accepted tag.
      case 298: {
        if ("layout/session_status_list_0".equals(tag)) {
          return new SessionStatusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_status_list is invalid. Received: " + tag);
      }
      // Id 299, set_question_child_layout: plain tag only.
      case 299: {
        if ("layout/set_question_child_layout_0".equals(tag)) {
          return new SetQuestionChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_question_child_layout is invalid. Received: " + tag);
      }
      // Id 300, set_question_parent_layout, the last id of this block, since (300 - 1) / 50 = 5
      // and 301 gives 6.
      case 300: {
        if ("layout/set_question_parent_layout_0".equals(tag)) {
          return new SetQuestionParentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_question_parent_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above; ids 251 to 300 all have one.
    return null;
  }

  /**
   * Only ids 301 to 343 have named constants, shared by the static block and
   * internalGetViewDataBinding6; ids below 301 are written as bare numbers in both places. Either
   * way, the value stored for a layout must equal the case that handles it, or getDataBinder lands
   * in a case whose tag check fails and throws.
   */
  private static final int LAYOUT_SHOWDELETEDNOTESSETTINGS = 301;

  /**
   * 302, one above the previous constant; the constants run without gaps, which keeps every value
   * in the 301 to 350 block that (id - 1) / 50 = 6 selects.
   */
  private static final int LAYOUT_SIMPERFORMANCE = 302;

  private static final int LAYOUT_SIMPERFORMANCESECTIONRANGETAGS = 303;

  private static final int LAYOUT_SIMTESTEXTENDEDTIMEDIALOGLAYOUT = 304;

  private static final int LAYOUT_SINGLELINELISTITEM = 305;

  /**
   * 306 for smart_path_fragment; its neighbours 307 and 308 belong to smart_path_list_item and
   * smartpath_popup, three separate layouts despite the similar names.
   */
  private static final int LAYOUT_SMARTPATHFRAGMENT = 306;

  private static final int LAYOUT_SMARTPATHLISTITEM = 307;

  private static final int LAYOUT_SMARTPATHPOPUP = 308;

  private static final int LAYOUT_SORTBYNARROWBYFILTERPOPUPLAYOUT = 309;

  private static final int LAYOUT_STATELISTPOPUP = 310;

  /**
   * 311 for study_dashboard; the sort and stat layouts at 312 and 313 are distinct layouts with
   * their own cases.
   */
  private static final int LAYOUT_STUDYDASHBOARD = 311;

  private static final int LAYOUT_STUDYDASHBOARDSORT = 312;

  private static final int LAYOUT_STUDYDASHBOARDSTAT = 313;

  private static final int LAYOUT_STUDYDECKASPOPUPFORTABLET = 314;

  /**
   * 315 for study_deck_cardview, a layout with an sw720dp and a plain variant in the helper.
   */
  private static final int LAYOUT_STUDYDECKCARDVIEW = 315;

  private static final int LAYOUT_STUDYGUIDEDOWNLOADDOCFILECHECKBOXITEM = 316;

  private static final int LAYOUT_STUDYGUIDEFILEDOWNLOADOPTIONS = 317;

  private static final int LAYOUT_STUDYPLANNERDAYSAVAILABLEITEMVIEW = 318;

  private static final int LAYOUT_STUDYPLANNERFILTERITEM = 319;

  private static final int LAYOUT_STUDYPLANNERFILTERTASKSDIALOG = 320;

  private static final int LAYOUT_STUDYPLANNERFREQUENCYWEEKDAYSELECTIONITEMVIEW = 321;

  private static final int LAYOUT_STUDYPLANNEROVERDUETASKSDIALOG = 322;

  /**
   * 323 and 324 are the header and task item layouts of the study planner task list, handled by
   * separate cases.
   */
  private static final int LAYOUT_STUDYPLANNERTASKLISTHEADERITEM = 323;

  private static final int LAYOUT_STUDYPLANNERTASKLISTTASKITEM = 324;

  private static final int LAYOUT_STUDYPLANNERTASKTYPESETTINGSITEM = 325;

  private static final int LAYOUT_STUDYPLANNERTASKTYPEVIEWITEMLAYOUT = 326;

  private static final int LAYOUT_SUBJECTSYSTEMPERFORMANCELISTVIEW = 327;

  private static final int LAYOUT_SUMMATIVEASSESSMENTINFOTOOLTIP = 328;

  private static final int LAYOUT_SYSTEMWITHTOPICCHILDROW = 329;

  private static final int LAYOUT_SYSTEMWITHTOPICPARENTROW = 330;

  /**
   * 331 for tab_layout; its single case accepts only the plain tag.
   */
  private static final int LAYOUT_TABLAYOUT = 331;

  private static final int LAYOUT_TESTDATEPOPUPACTIVITY = 332;

  private static final int LAYOUT_TESTRESULTANDANALYSISFRAGMENT = 333;

  private static final int LAYOUT_TESTRESULTFRAGMENT = 334;

  private static final int LAYOUT_THEMISASSESSMENTPOPUPACTIVITY = 335;

  private static final int LAYOUT_THEMISLECTUREDETAILITEMVIEW = 336;

  /**
   * 337 for video_player_view, whose case chooses between a plain and a land class.
   */
  private static final int LAYOUT_VIDEOPLAYERVIEW = 337;

  private static final int LAYOUT_VIEWFLASHCARDDETAILS = 338;

  private static final int LAYOUT_VIEWFLASHCARDMENU = 339;

  private static final int LAYOUT_VIEWMESSAGESNACKBAR = 340;

  private static final int LAYOUT_WEBINARLISTFRAGMENT = 341;

  private static final int LAYOUT_WEBINARLISTITEM = 342;

  /**
   * The highest internal id, 343; (343 - 1) / 50 = 6, so it still falls in the last block, and it
   * equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_WHATSNEWFRAGMENT = 343;

  /**
   * Keyed by the R.layout value a caller passes, valued by internal id 1 to 343.
   * SparseIntArray.get returns 0 for a key never put, and no layout is given 0, which is why
   * getDataBinder treats anything not above 0 as unknown; 343 is only the starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(343);

  static {
    // Filled once, when the class is initialised and before any method can read it; each put pairs
    // a layout with the id of the case that builds it, for example aamc_fragment with 1, handled
    // by case 1 of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aamc_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aamc_scores_item_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aamc_section_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_popup, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_test_for_performance, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deck_settings_popup, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lecture_slides_window, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_planner_add_task_bottom_sheet, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_of_contents, 9);
    // activity_video_feedback_popup has two folder variants, but both share this one key and one
    // internal id; the helper tells them apart by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_feedback_popup, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_popup, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cat_comparison_category, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_cat_comparison_header, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_lecture_detail, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_interactive_ubook_lecture_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_lecture_dashboard, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_lse_lecture_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tbs_video_detail_child_item, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tbs_video_detail_parent_item, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_themis_topic_list, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_topic_list, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_day, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wiley_lecture_detail, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wiley_lesson_list, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wiley_section_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wiley_topic_list, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaptive_test_info_tooltip, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_flashcard_fragment, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_flashcard_item, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.annotate_popup_activity, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_fragment, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assessment_popup_activity, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_list_layout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bury_flashcard_snackbar, 34);
    // calculator_cpa is stored as 35, though its case accepts only an sw600dp tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_cpa, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_uworld, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cfa_info_popup_alert_dialog, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_list_item, 38);
    // contactus is stored once as 39; its three folder variants are told apart later by tag, not
    // by separate ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contactus, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_create_test_exam, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_ebook_toolbar, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_end_suspend_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_exam_sim_optional_break, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_help_window, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_lecture_searchbar_menu_settings, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_lecture_toolbar, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_player_buttons_popup_window, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_question_navigator_list_item, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpa_testlet_list_item, 49);
    // create_edit_deck_popup_layout gets 50, the last id that (id - 1) / 50 maps to the first
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_edit_deck_popup_layout, 50);
    // create_test gets 51, which (51 - 1) / 50 = 1 sends to internalGetViewDataBinding1, the start
    // of the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_generate_test, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_lectures_popup, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_subjects, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_subjects_for_performance_fragment, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_system_with_topic, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_test_systems, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_aamc_score_pop_up_layout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_add_task_multi_select_item, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_book_progress_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_check_list_item, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_duration_selection_layout, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_edit_recurring_task_pop_up_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_enhanced_dashboard_lecture_progress_item_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_goto_aamc_pop_up_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_radio_button_with_input, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_study_days_ahead_of_study_dialog_layout, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_study_guide_detail_child_syllabus_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_study_guide_detail_parent_syllabus_item, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_study_guide_syllabus_item, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_study_guide_syllabus_item_with_test, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_time_allocation_details_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ubook_with_progress_cardview, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_flashcard_list_item, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_merge_move_info_bar, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_operations, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_settings_edit_text, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_settings_subitem, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deck_with_top_flashcards_fragment, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decks_by_subscription, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnosis_card, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnosis_card_submitted, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnosis_findings, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnosis_findings_submitted, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diagnostic_study, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_of_preparedness, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_icons_layout, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ebook_index_search_toolbar, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_test_mode_dialog, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_data_binding, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.equation_popup, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_sim_review_testlet_header, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extend_test_time_popup, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_bulk_btns_info_bar, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_bulk_move_decklist, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_bulk_move_decks_by_subscription, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_bulk_undo_snackbar, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_by_category_list_item, 99);
    // flashcard_filter_popup_tablet_layout gets 100, the end of the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_filter_popup_tablet_layout, 100);
    // flashcard_filter_selection_item gets 101, the first id of the third block: (101 - 1) / 50 =
    // 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_filter_selection_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_popup_activity, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_quiz_popup_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_quizzes_study_deck_cardview, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_quizzes_unit_list, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_reschedule_dialog, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_search_keyword, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_study_stats, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_unit_list, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_view_fragment, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard_view_pager_recycler, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcards_quizzes_chapter_fragment, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcards_quizzes_chapters_list_item, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_study_flashcard, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_list, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_message, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test_for_performance, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_test_max_question_count, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deck_settings, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_lecture_detail, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ebook, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enhanced_dashboard, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_ubook_syllabus_detail, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lecture_ebook, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lse_lecture_dashboard, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lse_lecture_detail, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_days_not_available, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center_dashboard, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_details, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mynotebook_edit, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mynotebook_search_view_list, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mynotebook_view, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notebook_list, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outlines_dashboard, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_questions, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_list, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_my_progress, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_guide_detail, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_guide_units, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_guides_list_with_progress, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_guides_topics_list, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_planner_calendar_tasks_list, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_planner_choose_your_plan_type, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_planner_getting_started, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_planner_task_type_settings, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tbs_lecture_detail, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_analysis, 149);
    // fragment_themis_lecture_detail gets 150, the end of the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_themis_lecture_detail, 150);
    // fragment_topic_list gets 151: (151 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_list, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_level_lecture_list, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_list, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiley_lecture_detail, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generate_notes_for_lectures, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_resources, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.handouts_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interactive_notes_fragment, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interactive_notes_submitted_view, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_content_header, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_header, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_text_field, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outline_file, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlines_card, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pharmacy_lecture_system, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pharmacy_lecture_video, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pharmacy_subject_list, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_off_day, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_by_option, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new_header, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new_mobile, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new_tablet_left, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new_tablet_right, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_message_reference_tags, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labs_popup_usmle_content, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labs_usmle_frame_nbme, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labs_usmle_frame_uworld, 177);
    // launch_cpa is stored once as 178, while its case covers four folder variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_cpa, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_fnp, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_sat, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_test_popup_cfa, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adaptive_test, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_details_settings, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_table_of_contents, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_getting_started_task_type_options, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lecture_progress, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pharmacy_lecture_filters, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_in_article_bar, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_medical_library_choose_scope, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_course_progress_layout, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_detail_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_fragment, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_item_view, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_list_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_notes_heading_list_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_notes_list_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_slide_image_item, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_super_division_item_view, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lecture_topic_list_adapter, 199);
    // lectures_filters_layout gets 200, the end of the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lectures_filters_layout, 200);
    // lectures_list_fragment gets 201: (201 - 1) / 50 = 4, the start of the fifth helper's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lectures_list_fragment, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_list_item, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_of_preparedness, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_subscriptions_item, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_subscriptions_popup, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linked_qbank_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_flash_card_by_category_fragment, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sat_question_number, 208);
    // login gets 209, and all five of its folder variants share that single id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_flashcard_layout, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_library_base_fragment, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_library_bookmarks_fragment, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_library_dashboard, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_library_dashboard_adapter_item, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_library_popup_activity, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_bulk_operation_bar, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_item, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mynotebook_popup_activity, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_item_new, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nbome_review_list, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_updates, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ngn_sim_overall_performance_standard_data_block, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.non_edit_text_data_binding, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_breadcrumbs_item, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_by_subscription, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_more_options, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_parent_item, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_search_list_item, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_undo_snackbar, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notebook_view_item, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_card_item, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_edit_delete_dialog, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_fragment, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_in_webview_popup, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_sortby, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_view_details, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_view_fragment, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nursing_lecture_fragment, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_sublist_item, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_data_block_col, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_data_block_header, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_data_block_row, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_filters_view, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_performance_standard_data_block, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passage_preview_popup_activity, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.performance_horizontal_scrollview, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.performance_reports_scrollview_sublist_item, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.periodic_table, 249);
    // pharmacy_lecture_fragment gets 250, the end of the fifth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_lecture_fragment, 250);
    // pharmacy_lecture_list_parent_item gets 251: (251 - 1) / 50 = 5, the first id for
    // internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_lecture_list_parent_item, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_lecture_navigation_list_item, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_lectures_list_fragment, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_directions_sat, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_help_sat, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_questions_navigator_sat, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_study_planner_task_date_view_options, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_study_planner_task_options, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_test_more_menu_sat, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_textview, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_timer_warning_sat, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_list_item, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prev_test_dialog, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_filter, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_grid, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_grid_test_type, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_header_section_type, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_header_test_type, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previous_test_toolbar, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_menu_settings, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_menu_settings_feature_info, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_question_list_navigation_item_layout, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_section_review, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_section_review_navigation_item_layout, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_single_question_list_navigation_item_layout, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prometric_suspend_or_end_test_dialog, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_navigator_popup_fnp, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_list_item, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_filter_popup_layout_tablet, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_fragment, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_undo_snackbar, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restart_or_switch_plan_popup, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_test_list_item, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_medical_library_fragment, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_medical_library_recent_item, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_medical_library_results_item, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recent_layout, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_layout, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_all_flashcards_by_category_fragment, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_chapter_item, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_chapter_item_detailed, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_states_custom_popup, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_test_date_custom_popup, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_recoding_option_list, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_status_list, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_question_child_layout, 299);
    // set_question_parent_layout gets 300, the last bare-number entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_question_parent_layout, 300);
    // From here on the ids come from the named constants 301 to 343; (301 - 1) / 50 = 6 routes all
    // of them to internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_deleted_notes_settings, LAYOUT_SHOWDELETEDNOTESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sim_performance, LAYOUT_SIMPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sim_performance_section_range_tags, LAYOUT_SIMPERFORMANCESECTIONRANGETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sim_test_extended_time_dialog_layout, LAYOUT_SIMTESTEXTENDEDTIMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_line_list_item, LAYOUT_SINGLELINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_path_fragment, LAYOUT_SMARTPATHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_path_list_item, LAYOUT_SMARTPATHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartpath_popup, LAYOUT_SMARTPATHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sortby_narrowby_filter_popup_layout, LAYOUT_SORTBYNARROWBYFILTERPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_list_popup, LAYOUT_STATELISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dashboard, LAYOUT_STUDYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dashboard_sort, LAYOUT_STUDYDASHBOARDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dashboard_stat, LAYOUT_STUDYDASHBOARDSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_deck_as_popup_for_tablet, LAYOUT_STUDYDECKASPOPUPFORTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_deck_cardview, LAYOUT_STUDYDECKCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_guide_download_doc_file_checkbox_item, LAYOUT_STUDYGUIDEDOWNLOADDOCFILECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_guide_file_download_options, LAYOUT_STUDYGUIDEFILEDOWNLOADOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_days_available_item_view, LAYOUT_STUDYPLANNERDAYSAVAILABLEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_filter_item, LAYOUT_STUDYPLANNERFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_filter_tasks_dialog, LAYOUT_STUDYPLANNERFILTERTASKSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_frequency_weekday_selection_item_view, LAYOUT_STUDYPLANNERFREQUENCYWEEKDAYSELECTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_overdue_tasks_dialog, LAYOUT_STUDYPLANNEROVERDUETASKSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_task_list_header_item, LAYOUT_STUDYPLANNERTASKLISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_task_list_task_item, LAYOUT_STUDYPLANNERTASKLISTTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_task_type_settings_item, LAYOUT_STUDYPLANNERTASKTYPESETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_planner_task_type_view_item_layout, LAYOUT_STUDYPLANNERTASKTYPEVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_system_performance_list_view, LAYOUT_SUBJECTSYSTEMPERFORMANCELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summative_assessment_info_tooltip, LAYOUT_SUMMATIVEASSESSMENTINFOTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_with_topic_child_row, LAYOUT_SYSTEMWITHTOPICCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_with_topic_parent_row, LAYOUT_SYSTEMWITHTOPICPARENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_layout, LAYOUT_TABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_date_popup_activity, LAYOUT_TESTDATEPOPUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_and_analysis_fragment, LAYOUT_TESTRESULTANDANALYSISFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_fragment, LAYOUT_TESTRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.themis_assessment_popup_activity, LAYOUT_THEMISASSESSMENTPOPUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.themis_lecture_detail_item_view, LAYOUT_THEMISLECTUREDETAILITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_view, LAYOUT_VIDEOPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flash_card_details, LAYOUT_VIEWFLASHCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flashcard_menu, LAYOUT_VIEWFLASHCARDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_snackbar, LAYOUT_VIEWMESSAGESNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webinar_list_fragment, LAYOUT_WEBINARLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webinar_list_item, LAYOUT_WEBINARLISTITEM);
    // whats_new_fragment gets 343, the last and highest entry in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_new_fragment, LAYOUT_WHATSNEWFRAGMENT);
  }

  /**
   * Last block, ids 301 to 343, written with the named constants instead of numbers. getDataBinder
   * would send anything from 301 to 350 here, since each gives 6 when 1 is subtracted and the
   * result divided by 50, but the table never stores more than 343, so every id that arrives has a
   * case.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: R.layout.whats_new_fragment maps to 343, (343 - 1) / 50 = 6, and it ends at the
    // last case below.
    switch(internalId) {
      // Id 301, show_deleted_notes_settings: sw600dp and plain variants with separate classes.
      case  LAYOUT_SHOWDELETEDNOTESSETTINGS: {
        if ("layout-sw600dp/show_deleted_notes_settings_0".equals(tag)) {
          return new ShowDeletedNotesSettingsBindingSw600dpImpl(component, view);
        }
        if ("layout/show_deleted_notes_settings_0".equals(tag)) {
          return new ShowDeletedNotesSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_deleted_notes_settings is invalid. Received: " + tag);
      }
      // Id 302, sim_performance: sw600dp checked before plain.
      case  LAYOUT_SIMPERFORMANCE: {
        if ("layout-sw600dp/sim_performance_0".equals(tag)) {
          return new SimPerformanceBindingSw600dpImpl(component, view);
        }
        if ("layout/sim_performance_0".equals(tag)) {
          return new SimPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_performance is invalid. Received: " + tag);
      }
      // Id 303, sim_performance_section_range_tags: plain tag only, separate from id 302.
      case  LAYOUT_SIMPERFORMANCESECTIONRANGETAGS: {
        if ("layout/sim_performance_section_range_tags_0".equals(tag)) {
          return new SimPerformanceSectionRangeTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_performance_section_range_tags is invalid. Received: " + tag);
      }
      // Id 304, sim_test_extended_time_dialog_layout: single plain variant.
      case  LAYOUT_SIMTESTEXTENDEDTIMEDIALOGLAYOUT: {
        if ("layout/sim_test_extended_time_dialog_layout_0".equals(tag)) {
          return new SimTestExtendedTimeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_test_extended_time_dialog_layout is invalid. Received: " + tag);
      }
      // Id 305, single_line_list_item: one accepted tag.
      case  LAYOUT_SINGLELINELISTITEM: {
        if ("layout/single_line_list_item_0".equals(tag)) {
          return new SingleLineListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_line_list_item is invalid. Received: " + tag);
      }
      // Id 306, smart_path_fragment: sw720dp and plain variants.
      case  LAYOUT_SMARTPATHFRAGMENT: {
        if ("layout-sw720dp/smart_path_fragment_0".equals(tag)) {
          return new SmartPathFragmentBindingSw720dpImpl(component, view);
        }
        if ("layout/smart_path_fragment_0".equals(tag)) {
          return new SmartPathFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_path_fragment is invalid. Received: " + tag);
      }
      // Id 307, smart_path_list_item: plain and sw720dp variants, plain checked first.
      case  LAYOUT_SMARTPATHLISTITEM: {
        if ("layout/smart_path_list_item_0".equals(tag)) {
          return new SmartPathListItemBindingImpl(component, view);
        }
        if ("layout-sw720dp/smart_path_list_item_0".equals(tag)) {
          return new SmartPathListItemBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_path_list_item is invalid. Received: " + tag);
      }
      // Id 308, smartpath_popup: only the sw600dp tag is listed and it builds the unsuffixed
      // class; a plain tag throws.
      case  LAYOUT_SMARTPATHPOPUP: {
        if ("layout-sw600dp/smartpath_popup_0".equals(tag)) {
          return new SmartpathPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smartpath_popup is invalid. Received: " + tag);
      }
      // Id 309, sortby_narrowby_filter_popup_layout: plain tag only.
      case  LAYOUT_SORTBYNARROWBYFILTERPOPUPLAYOUT: {
        if ("layout/sortby_narrowby_filter_popup_layout_0".equals(tag)) {
          return new SortbyNarrowbyFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sortby_narrowby_filter_popup_layout is invalid. Received: " + tag);
      }
      // Id 310, state_list_popup: single plain variant.
      case  LAYOUT_STATELISTPOPUP: {
        if ("layout/state_list_popup_0".equals(tag)) {
          return new StateListPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for state_list_popup is invalid. Received: " + tag);
      }
      // Id 311, study_dashboard: plain and sw720dp variants with separate classes.
      case  LAYOUT_STUDYDASHBOARD: {
        if ("layout/study_dashboard_0".equals(tag)) {
          return new StudyDashboardBindingImpl(component, view);
        }
        if ("layout-sw720dp/study_dashboard_0".equals(tag)) {
          return new StudyDashboardBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_dashboard is invalid. Received: " + tag);
      }
      // Id 312, study_dashboard_sort: plain tag only.
      case  LAYOUT_STUDYDASHBOARDSORT: {
        if ("layout/study_dashboard_sort_0".equals(tag)) {
          return new StudyDashboardSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_dashboard_sort is invalid. Received: " + tag);
      }
      // Id 313, study_dashboard_stat: one accepted tag.
      case  LAYOUT_STUDYDASHBOARDSTAT: {
        if ("layout/study_dashboard_stat_0".equals(tag)) {
          return new StudyDashboardStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_dashboard_stat is invalid. Received: " + tag);
      }
      // Id 314, study_deck_as_popup_for_tablet: only the sw720dp tag is listed, so a plain tag
      // throws.
      case  LAYOUT_STUDYDECKASPOPUPFORTABLET: {
        if ("layout-sw720dp/study_deck_as_popup_for_tablet_0".equals(tag)) {
          return new StudyDeckAsPopupForTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_deck_as_popup_for_tablet is invalid. Received: " + tag);
      }
      // Id 315, study_deck_cardview: sw720dp and plain variants.
      case  LAYOUT_STUDYDECKCARDVIEW: {
        if ("layout-sw720dp/study_deck_cardview_0".equals(tag)) {
          return new StudyDeckCardviewBindingSw720dpImpl(component, view);
        }
        if ("layout/study_deck_cardview_0".equals(tag)) {
          return new StudyDeckCardviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_deck_cardview is invalid. Received: " + tag);
      }
      // Id 316, study_guide_download_doc_file_checkbox_item: plain tag only.
      case  LAYOUT_STUDYGUIDEDOWNLOADDOCFILECHECKBOXITEM: {
        if ("layout/study_guide_download_doc_file_checkbox_item_0".equals(tag)) {
          return new StudyGuideDownloadDocFileCheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_guide_download_doc_file_checkbox_item is invalid. Received: " + tag);
      }
      // Id 317, study_guide_file_download_options: single plain variant.
      case  LAYOUT_STUDYGUIDEFILEDOWNLOADOPTIONS: {
        if ("layout/study_guide_file_download_options_0".equals(tag)) {
          return new StudyGuideFileDownloadOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_guide_file_download_options is invalid. Received: " + tag);
      }
      // Id 318, study_planner_days_available_item_view: one accepted tag.
      case  LAYOUT_STUDYPLANNERDAYSAVAILABLEITEMVIEW: {
        if ("layout/study_planner_days_available_item_view_0".equals(tag)) {
          return new StudyPlannerDaysAvailableItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_days_available_item_view is invalid. Received: " + tag);
      }
      // Id 319, study_planner_filter_item: only the plain tag builds a binding.
      case  LAYOUT_STUDYPLANNERFILTERITEM: {
        if ("layout/study_planner_filter_item_0".equals(tag)) {
          return new StudyPlannerFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_filter_item is invalid. Received: " + tag);
      }
      // Id 320, study_planner_filter_tasks_dialog: plain tag only, distinct from id 319.
      case  LAYOUT_STUDYPLANNERFILTERTASKSDIALOG: {
        if ("layout/study_planner_filter_tasks_dialog_0".equals(tag)) {
          return new StudyPlannerFilterTasksDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_filter_tasks_dialog is invalid. Received: " + tag);
      }
      // Id 321, study_planner_frequency_weekday_selection_item_view: single plain variant.
      case  LAYOUT_STUDYPLANNERFREQUENCYWEEKDAYSELECTIONITEMVIEW: {
        if ("layout/study_planner_frequency_weekday_selection_item_view_0".equals(tag)) {
          return new StudyPlannerFrequencyWeekdaySelectionItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_frequency_weekday_selection_item_view is invalid. Received: " + tag);
      }
      // Id 322, study_planner_overdue_tasks_dialog: one accepted tag.
      case  LAYOUT_STUDYPLANNEROVERDUETASKSDIALOG: {
        if ("layout/study_planner_overdue_tasks_dialog_0".equals(tag)) {
          return new StudyPlannerOverdueTasksDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_overdue_tasks_dialog is invalid. Received: " + tag);
      }
      // Id 323, study_planner_task_list_header_item: plain tag only.
      case  LAYOUT_STUDYPLANNERTASKLISTHEADERITEM: {
        if ("layout/study_planner_task_list_header_item_0".equals(tag)) {
          return new StudyPlannerTaskListHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_task_list_header_item is invalid. Received: " + tag);
      }
      // Id 324, study_planner_task_list_task_item: single plain variant.
      case  LAYOUT_STUDYPLANNERTASKLISTTASKITEM: {
        if ("layout/study_planner_task_list_task_item_0".equals(tag)) {
          return new StudyPlannerTaskListTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_task_list_task_item is invalid. Received: " + tag);
      }
      // Id 325, study_planner_task_type_settings_item: one accepted tag.
      case  LAYOUT_STUDYPLANNERTASKTYPESETTINGSITEM: {
        if ("layout/study_planner_task_type_settings_item_0".equals(tag)) {
          return new StudyPlannerTaskTypeSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_task_type_settings_item is invalid. Received: " + tag);
      }
      // Id 326, study_planner_task_type_view_item_layout: plain tag only.
      case  LAYOUT_STUDYPLANNERTASKTYPEVIEWITEMLAYOUT: {
        if ("layout/study_planner_task_type_view_item_layout_0".equals(tag)) {
          return new StudyPlannerTaskTypeViewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_planner_task_type_view_item_layout is invalid. Received: " + tag);
      }
      // Id 327, subject_system_performance_list_view: plain and sw600dp variants.
      case  LAYOUT_SUBJECTSYSTEMPERFORMANCELISTVIEW: {
        if ("layout/subject_system_performance_list_view_0".equals(tag)) {
          return new SubjectSystemPerformanceListViewBindingImpl(component, view);
        }
        if ("layout-sw600dp/subject_system_performance_list_view_0".equals(tag)) {
          return new SubjectSystemPerformanceListViewBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subject_system_performance_list_view is invalid. Received: " + tag);
      }
      // Id 328, summative_assessment_info_tooltip: single plain variant.
      case  LAYOUT_SUMMATIVEASSESSMENTINFOTOOLTIP: {
        if ("layout/summative_assessment_info_tooltip_0".equals(tag)) {
          return new SummativeAssessmentInfoTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summative_assessment_info_tooltip is invalid. Received: " + tag);
      }
      // Id 329, system_with_topic_child_row: plain tag only.
      case  LAYOUT_SYSTEMWITHTOPICCHILDROW: {
        if ("layout/system_with_topic_child_row_0".equals(tag)) {
          return new SystemWithTopicChildRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_with_topic_child_row is invalid. Received: " + tag);
      }
      // Id 330, system_with_topic_parent_row: one accepted tag, separate from the child row at id
      // 329.
      case  LAYOUT_SYSTEMWITHTOPICPARENTROW: {
        if ("layout/system_with_topic_parent_row_0".equals(tag)) {
          return new SystemWithTopicParentRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_with_topic_parent_row is invalid. Received: " + tag);
      }
      // Id 331, tab_layout: only the plain tag builds a binding.
      case  LAYOUT_TABLAYOUT: {
        if ("layout/tab_layout_0".equals(tag)) {
          return new TabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout is invalid. Received: " + tag);
      }
      // Id 332, test_date_popup_activity: plain and sw600dp variants.
      case  LAYOUT_TESTDATEPOPUPACTIVITY: {
        if ("layout/test_date_popup_activity_0".equals(tag)) {
          return new TestDatePopupActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/test_date_popup_activity_0".equals(tag)) {
          return new TestDatePopupActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_date_popup_activity is invalid. Received: " + tag);
      }
      // Id 333, test_result_and_analysis_fragment: plain tag only.
      case  LAYOUT_TESTRESULTANDANALYSISFRAGMENT: {
        if ("layout/test_result_and_analysis_fragment_0".equals(tag)) {
          return new TestResultAndAnalysisFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_result_and_analysis_fragment is invalid. Received: " + tag);
      }
      // Id 334, test_result_fragment is a separate layout from id 333 with its own plain tag.
      case  LAYOUT_TESTRESULTFRAGMENT: {
        if ("layout/test_result_fragment_0".equals(tag)) {
          return new TestResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_result_fragment is invalid. Received: " + tag);
      }
      // Id 335, themis_assessment_popup_activity: single plain variant.
      case  LAYOUT_THEMISASSESSMENTPOPUPACTIVITY: {
        if ("layout/themis_assessment_popup_activity_0".equals(tag)) {
          return new ThemisAssessmentPopupActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for themis_assessment_popup_activity is invalid. Received: " + tag);
      }
      // Id 336, themis_lecture_detail_item_view: one accepted tag.
      case  LAYOUT_THEMISLECTUREDETAILITEMVIEW: {
        if ("layout/themis_lecture_detail_item_view_0".equals(tag)) {
          return new ThemisLectureDetailItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for themis_lecture_detail_item_view is invalid. Received: " + tag);
      }
      // Id 337, video_player_view: plain and land variants, each building its own class.
      case  LAYOUT_VIDEOPLAYERVIEW: {
        if ("layout/video_player_view_0".equals(tag)) {
          return new VideoPlayerViewBindingImpl(component, view);
        }
        if ("layout-land/video_player_view_0".equals(tag)) {
          return new VideoPlayerViewBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_player_view is invalid. Received: " + tag);
      }
      // Id 338, view_flash_card_details: plain and sw600dp variants.
      case  LAYOUT_VIEWFLASHCARDDETAILS: {
        if ("layout/view_flash_card_details_0".equals(tag)) {
          return new ViewFlashCardDetailsBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_flash_card_details_0".equals(tag)) {
          return new ViewFlashCardDetailsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flash_card_details is invalid. Received: " + tag);
      }
      // Id 339, view_flashcard_menu: plain tag only.
      case  LAYOUT_VIEWFLASHCARDMENU: {
        if ("layout/view_flashcard_menu_0".equals(tag)) {
          return new ViewFlashcardMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flashcard_menu is invalid. Received: " + tag);
      }
      // Id 340, view_message_snackbar: single plain variant.
      case  LAYOUT_VIEWMESSAGESNACKBAR: {
        if ("layout/view_message_snackbar_0".equals(tag)) {
          return new ViewMessageSnackbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_snackbar is invalid. Received: " + tag);
      }
      // Id 341, webinar_list_fragment: sw600dp checked before plain.
      case  LAYOUT_WEBINARLISTFRAGMENT: {
        if ("layout-sw600dp/webinar_list_fragment_0".equals(tag)) {
          return new WebinarListFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/webinar_list_fragment_0".equals(tag)) {
          return new WebinarListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webinar_list_fragment is invalid. Received: " + tag);
      }
      // Id 342, webinar_list_item has the same sw600dp-then-plain pair as id 341.
      case  LAYOUT_WEBINARLISTITEM: {
        if ("layout-sw600dp/webinar_list_item_0".equals(tag)) {
          return new WebinarListItemBindingSw600dpImpl(component, view);
        }
        if ("layout/webinar_list_item_0".equals(tag)) {
          return new WebinarListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webinar_list_item is invalid. Received: " + tag);
      }
      // Id 343, whats_new_fragment, the final case: plain tag only.
      case  LAYOUT_WHATSNEWFRAGMENT: {
        if ("layout/whats_new_fragment_0".equals(tag)) {
          return new WhatsNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for whats_new_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above; every value from 301 to 343 has one.
    return null;
  }

  /**
   * Resolves the binding for a single root view. An unknown layout key returns null without
   * reading the view, while a known one needs a tag and ends either in a new binding or in an
   * exception, since every case of every helper returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key never put, so a layout missing from the table produces
    // 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are entries in the table; 0 means this mapper does not handle the
    // layout, and control falls to the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled; the helpers compare it
      // against exact strings, folder prefix and _0 suffix included.
      final Object tag = view.getTag();
      // A null tag would fail every equals check anyway, but this rejects it earlier with a
      // RuntimeException instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: id 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1; subtracting 1 first
        // keeps each multiple of 50 in the lower block, matching the ranges 1–50, 51–100 and so
        // on.
        case 0:
          // Ids 1 to 50; integer division drops the remainder, so 1 gives 0 / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          // Ids 51 to 100, for example 84 gives 83 / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          // Ids 101 to 150, for example 123 gives 122 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          // Ids 151 to 200, for example 178 gives 177 / 50 = 3.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          // Ids 201 to 250, for example 209 gives 208 / 50 = 4.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          // Ids 251 to 300, for example 264 gives 263 / 50 = 5.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        // Ids 301 to 343 give 6; no stored id gives more than 6, so the switch has no default
        // branch for the values actually in the table.
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts only; a known layout never gets here, because the helper it
    // reaches returns or throws.
    return null;
  }

  /**
   * Array form of the lookup, keyed the same way as the single-view form; it checks the tag of the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so the views[0] read below
    // is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form: 0 for a key never put.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A null tag on the first view of a known layout throws, matching the single-view form's
      // rule.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the checks, this path returns null for known and unknown layouts alike; no helper is
    // called for arrays.
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout-sw600dp/login_0" gives R.layout.login, the
   * same value "layout/login_0" gives, so folder variants collapse into one layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched; 0 also serves as the answer for any
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // tmpVal is null for any string not stored, including a bare layout name without its folder
    // prefix and _0 suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks an id up in InnerBrLookup; ids 0 to 334 return the stored names, for example 0 gives
   * "_all" and 225 gives "loginViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, and that null is handed back to the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new mapper from the androidx base adapters
   * package; the capacity 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written fully qualified because it shares the simple name DataBinderMapperImpl
    // with this class, so it cannot be imported without a clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

    // Maps layout key strings to layout resource IDs.
    private static class InnerLayoutIdLookup {
        /**
         * Being a static nested class, its table is built the first time sKeys is read, in
         * getLayoutId, not when the outer class loads. Keys are full tag strings with folder and
         * _0 suffix, several keys can hold the same R.layout value, one per folder variant, and
         * 436 is only a starting capacity.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(436);

        static {
            // Keys need to match, character for character, the strings the helper cases compare,
            // or getLayoutId would name a layout whose tag getDataBinder then rejects.
            sKeys.put("layout/aamc_fragment_0", R.layout.aamc_fragment);
            sKeys.put("layout/aamc_scores_item_list_0", R.layout.aamc_scores_item_list);
            // Both folder variants of aamc_section_list map to the same value, so getLayoutId
            // cannot tell which variant a tag came from, only which layout.
            sKeys.put("layout-sw600dp/aamc_section_list_0", R.layout.aamc_section_list);
            sKeys.put("layout/aamc_section_list_0", R.layout.aamc_section_list);
            sKeys.put("layout/activity_calendar_popup_0", R.layout.activity_calendar_popup);
            sKeys.put("layout/activity_create_test_for_performance_0", R.layout.activity_create_test_for_performance);
            sKeys.put("layout/activity_deck_settings_popup_0", R.layout.activity_deck_settings_popup);
            sKeys.put("layout/activity_lecture_slides_window_0", R.layout.activity_lecture_slides_window);
            sKeys.put("layout/activity_study_planner_add_task_bottom_sheet_0", R.layout.activity_study_planner_add_task_bottom_sheet);
            sKeys.put("layout/activity_table_of_contents_0", R.layout.activity_table_of_contents);
            sKeys.put("layout/activity_video_feedback_popup_0", R.layout.activity_video_feedback_popup);
            sKeys.put("layout-sw600dp/activity_video_feedback_popup_0", R.layout.activity_video_feedback_popup);
            sKeys.put("layout/activity_video_popup_0", R.layout.activity_video_popup);
            sKeys.put("layout/adapter_cat_comparison_category_0", R.layout.adapter_cat_comparison_category);
            sKeys.put("layout/adapter_cat_comparison_header_0", R.layout.adapter_cat_comparison_header);
            sKeys.put("layout/adapter_download_lecture_detail_0", R.layout.adapter_download_lecture_detail);
            sKeys.put("layout/adapter_interactive_ubook_lecture_list_0", R.layout.adapter_interactive_ubook_lecture_list);
            sKeys.put("layout/adapter_lecture_dashboard_0", R.layout.adapter_lecture_dashboard);
            sKeys.put("layout-sw600dp/adapter_lecture_dashboard_0", R.layout.adapter_lecture_dashboard);
            sKeys.put("layout/adapter_lse_lecture_detail_0", R.layout.adapter_lse_lecture_detail);
            sKeys.put("layout/adapter_tbs_video_detail_child_item_0", R.layout.adapter_tbs_video_detail_child_item);
            sKeys.put("layout/adapter_tbs_video_detail_parent_item_0", R.layout.adapter_tbs_video_detail_parent_item);
            sKeys.put("layout/adapter_themis_topic_list_0", R.layout.adapter_themis_topic_list);
            sKeys.put("layout/adapter_topic_list_0", R.layout.adapter_topic_list);
            sKeys.put("layout/adapter_week_day_0", R.layout.adapter_week_day);
            sKeys.put("layout/adapter_wiley_lecture_detail_0", R.layout.adapter_wiley_lecture_detail);
            sKeys.put("layout/adapter_wiley_lesson_list_0", R.layout.adapter_wiley_lesson_list);
            sKeys.put("layout/adapter_wiley_section_list_0", R.layout.adapter_wiley_section_list);
            sKeys.put("layout/adapter_wiley_topic_list_0", R.layout.adapter_wiley_topic_list);
            sKeys.put("layout/adaptive_test_info_tooltip_0", R.layout.adaptive_test_info_tooltip);
            sKeys.put("layout/add_edit_flashcard_fragment_0", R.layout.add_edit_flashcard_fragment);
            sKeys.put("layout/add_flashcard_item_0", R.layout.add_flashcard_item);
            sKeys.put("layout/annotate_popup_activity_0", R.layout.annotate_popup_activity);
            sKeys.put("layout-sw600dp/annotate_popup_activity_0", R.layout.annotate_popup_activity);
            sKeys.put("layout/assessment_fragment_0", R.layout.assessment_fragment);
            sKeys.put("layout/assessment_popup_activity_0", R.layout.assessment_popup_activity);
            sKeys.put("layout-sw600dp/assessment_popup_activity_0", R.layout.assessment_popup_activity);
            sKeys.put("layout/bookmark_list_layout_0", R.layout.bookmark_list_layout);
            sKeys.put("layout/bury_flashcard_snackbar_0", R.layout.bury_flashcard_snackbar);
            // calculator_cpa appears only under its sw600dp key, mirroring case 35, which accepts
            // no plain tag.
            sKeys.put("layout-sw600dp/calculator_cpa_0", R.layout.calculator_cpa);
            sKeys.put("layout-sw600dp/calculator_uworld_0", R.layout.calculator_uworld);
            sKeys.put("layout/calculator_uworld_0", R.layout.calculator_uworld);
            sKeys.put("layout/cfa_info_popup_alert_dialog_0", R.layout.cfa_info_popup_alert_dialog);
            sKeys.put("layout/checkbox_list_item_0", R.layout.checkbox_list_item);
            // contactus has three keys, sw600dp, sw720dp and plain, all giving R.layout.contactus.
            sKeys.put("layout-sw600dp/contactus_0", R.layout.contactus);
            sKeys.put("layout-sw720dp/contactus_0", R.layout.contactus);
            sKeys.put("layout/contactus_0", R.layout.contactus);
            sKeys.put("layout/cpa_create_test_exam_0", R.layout.cpa_create_test_exam);
            sKeys.put("layout/cpa_ebook_toolbar_0", R.layout.cpa_ebook_toolbar);
            sKeys.put("layout-sw600dp/cpa_ebook_toolbar_0", R.layout.cpa_ebook_toolbar);
            sKeys.put("layout/cpa_end_suspend_layout_0", R.layout.cpa_end_suspend_layout);
            sKeys.put("layout-sw600dp/cpa_exam_sim_optional_break_0", R.layout.cpa_exam_sim_optional_break);
            sKeys.put("layout/cpa_exam_sim_optional_break_0", R.layout.cpa_exam_sim_optional_break);
            sKeys.put("layout-sw600dp/cpa_help_window_0", R.layout.cpa_help_window);
            sKeys.put("layout/cpa_help_window_0", R.layout.cpa_help_window);
            sKeys.put("layout/cpa_lecture_searchbar_menu_settings_0", R.layout.cpa_lecture_searchbar_menu_settings);
            sKeys.put("layout/cpa_lecture_toolbar_0", R.layout.cpa_lecture_toolbar);
            sKeys.put("layout-sw600dp/cpa_lecture_toolbar_0", R.layout.cpa_lecture_toolbar);
            sKeys.put("layout/cpa_player_buttons_popup_window_0", R.layout.cpa_player_buttons_popup_window);
            sKeys.put("layout/cpa_question_navigator_list_item_0", R.layout.cpa_question_navigator_list_item);
            sKeys.put("layout/cpa_testlet_list_item_0", R.layout.cpa_testlet_list_item);
            sKeys.put("layout/create_edit_deck_popup_layout_0", R.layout.create_edit_deck_popup_layout);
            // create_test's plain, sw720dp and sw600dp keys all resolve to R.layout.create_test.
            sKeys.put("layout/create_test_0", R.layout.create_test);
            sKeys.put("layout-sw720dp/create_test_0", R.layout.create_test);
            sKeys.put("layout-sw600dp/create_test_0", R.layout.create_test);
            sKeys.put("layout-sw600dp/create_test_generate_test_0", R.layout.create_test_generate_test);
            sKeys.put("layout/create_test_generate_test_0", R.layout.create_test_generate_test);
            sKeys.put("layout/create_test_lectures_popup_0", R.layout.create_test_lectures_popup);
            sKeys.put("layout-sw600dp/create_test_subjects_0", R.layout.create_test_subjects);
            sKeys.put("layout/create_test_subjects_0", R.layout.create_test_subjects);
            // The sw600dp-land key below is a separate string from the sw600dp one, yet all three
            // keys for this layout return the same value.
            sKeys.put("layout-sw600dp/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
            sKeys.put("layout/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
            sKeys.put("layout-sw600dp-land/create_test_subjects_for_performance_fragment_0", R.layout.create_test_subjects_for_performance_fragment);
            sKeys.put("layout-sw600dp/create_test_system_with_topic_0", R.layout.create_test_system_with_topic);
            sKeys.put("layout/create_test_system_with_topic_0", R.layout.create_test_system_with_topic);
            sKeys.put("layout-sw600dp/create_test_systems_0", R.layout.create_test_systems);
            sKeys.put("layout/create_test_systems_0", R.layout.create_test_systems);
            sKeys.put("layout/custom_aamc_score_pop_up_layout_0", R.layout.custom_aamc_score_pop_up_layout);
            sKeys.put("layout/custom_add_task_multi_select_item_0", R.layout.custom_add_task_multi_select_item);
            sKeys.put("layout/custom_book_progress_layout_0", R.layout.custom_book_progress_layout);
            sKeys.put("layout/custom_check_list_item_0", R.layout.custom_check_list_item);
            sKeys.put("layout/custom_duration_selection_layout_0", R.layout.custom_duration_selection_layout);
            sKeys.put("layout/custom_edit_recurring_task_pop_up_layout_0", R.layout.custom_edit_recurring_task_pop_up_layout);
            sKeys.put("layout/custom_enhanced_dashboard_lecture_progress_item_layout_0", R.layout.custom_enhanced_dashboard_lecture_progress_item_layout);
            sKeys.put("layout-sw600dp/custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout_0", R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout);
            sKeys.put("layout/custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout_0", R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout);
            sKeys.put("layout/custom_goto_aamc_pop_up_layout_0", R.layout.custom_goto_aamc_pop_up_layout);
            sKeys.put("layout-sw600dp/custom_radio_button_with_input_0", R.layout.custom_radio_button_with_input);
            sKeys.put("layout/custom_study_days_ahead_of_study_dialog_layout_0", R.layout.custom_study_days_ahead_of_study_dialog_layout);
            sKeys.put("layout/custom_study_guide_detail_child_syllabus_item_0", R.layout.custom_study_guide_detail_child_syllabus_item);
            sKeys.put("layout/custom_study_guide_detail_parent_syllabus_item_0", R.layout.custom_study_guide_detail_parent_syllabus_item);
            sKeys.put("layout/custom_study_guide_syllabus_item_0", R.layout.custom_study_guide_syllabus_item);
            sKeys.put("layout/custom_study_guide_syllabus_item_with_test_0", R.layout.custom_study_guide_syllabus_item_with_test);
            sKeys.put("layout/custom_time_allocation_details_layout_0", R.layout.custom_time_allocation_details_layout);
            sKeys.put("layout/custom_ubook_with_progress_cardview_0", R.layout.custom_ubook_with_progress_cardview);
            sKeys.put("layout/deck_flashcard_list_item_0", R.layout.deck_flashcard_list_item);
            sKeys.put("layout/deck_merge_move_info_bar_0", R.layout.deck_merge_move_info_bar);
            sKeys.put("layout/deck_operations_0", R.layout.deck_operations);
            sKeys.put("layout/deck_settings_edit_text_0", R.layout.deck_settings_edit_text);
            sKeys.put("layout/deck_settings_subitem_0", R.layout.deck_settings_subitem);
            sKeys.put("layout/deck_with_top_flashcards_fragment_0", R.layout.deck_with_top_flashcards_fragment);
            sKeys.put("layout/decks_by_subscription_0", R.layout.decks_by_subscription);
            sKeys.put("layout/diagnosis_card_0", R.layout.diagnosis_card);
            sKeys.put("layout/diagnosis_card_submitted_0", R.layout.diagnosis_card_submitted);
            sKeys.put("layout/diagnosis_findings_0", R.layout.diagnosis_findings);
            sKeys.put("layout-sw600dp/diagnosis_findings_0", R.layout.diagnosis_findings);
            sKeys.put("layout/diagnosis_findings_submitted_0", R.layout.diagnosis_findings_submitted);
            sKeys.put("layout-sw600dp/diagnosis_findings_submitted_0", R.layout.diagnosis_findings_submitted);
            sKeys.put("layout/diagnostic_study_0", R.layout.diagnostic_study);
            sKeys.put("layout/dialog_level_of_preparedness_0", R.layout.dialog_level_of_preparedness);
            sKeys.put("layout/download_icons_layout_0", R.layout.download_icons_layout);
            sKeys.put("layout/ebook_index_search_toolbar_0", R.layout.ebook_index_search_toolbar);
            sKeys.put("layout/edit_test_mode_dialog_0", R.layout.edit_test_mode_dialog);
            sKeys.put("layout/edit_text_data_binding_0", R.layout.edit_text_data_binding);
            sKeys.put("layout/equation_popup_0", R.layout.equation_popup);
            sKeys.put("layout/exam_sim_review_testlet_header_0", R.layout.exam_sim_review_testlet_header);
            sKeys.put("layout/extend_test_time_popup_0", R.layout.extend_test_time_popup);
            sKeys.put("layout/flashcard_bulk_btns_info_bar_0", R.layout.flashcard_bulk_btns_info_bar);
            sKeys.put("layout/flashcard_bulk_move_decklist_0", R.layout.flashcard_bulk_move_decklist);
            sKeys.put("layout/flashcard_bulk_move_decks_by_subscription_0", R.layout.flashcard_bulk_move_decks_by_subscription);
            sKeys.put("layout/flashcard_bulk_undo_snackbar_0", R.layout.flashcard_bulk_undo_snackbar);
            sKeys.put("layout/flashcard_by_category_list_item_0", R.layout.flashcard_by_category_list_item);
            sKeys.put("layout/flashcard_filter_popup_tablet_layout_0", R.layout.flashcard_filter_popup_tablet_layout);
            sKeys.put("layout/flashcard_filter_selection_item_0", R.layout.flashcard_filter_selection_item);
            sKeys.put("layout/flashcard_item_0", R.layout.flashcard_item);
            sKeys.put("layout/flashcard_popup_activity_0", R.layout.flashcard_popup_activity);
            sKeys.put("layout/flashcard_quiz_popup_layout_0", R.layout.flashcard_quiz_popup_layout);
            // Only the sw720dp key exists for flashcard_quizzes_study_deck_cardview, so
            // getLayoutId returns 0 for its plain tag.
            sKeys.put("layout-sw720dp/flashcard_quizzes_study_deck_cardview_0", R.layout.flashcard_quizzes_study_deck_cardview);
            sKeys.put("layout/flashcard_quizzes_unit_list_0", R.layout.flashcard_quizzes_unit_list);
            sKeys.put("layout-sw720dp/flashcard_quizzes_unit_list_0", R.layout.flashcard_quizzes_unit_list);
            sKeys.put("layout/flashcard_reschedule_dialog_0", R.layout.flashcard_reschedule_dialog);
            sKeys.put("layout/flashcard_search_keyword_0", R.layout.flashcard_search_keyword);
            sKeys.put("layout/flashcard_study_stats_0", R.layout.flashcard_study_stats);
            // flashcard_unit_list likewise has only an sw720dp key.
            sKeys.put("layout-sw720dp/flashcard_unit_list_0", R.layout.flashcard_unit_list);
            sKeys.put("layout/flashcard_view_fragment_0", R.layout.flashcard_view_fragment);
            sKeys.put("layout/flashcard_view_pager_recycler_0", R.layout.flashcard_view_pager_recycler);
            sKeys.put("layout/flashcards_quizzes_chapter_fragment_0", R.layout.flashcards_quizzes_chapter_fragment);
            sKeys.put("layout/flashcards_quizzes_chapters_list_item_0", R.layout.flashcards_quizzes_chapters_list_item);
            sKeys.put("layout-sw600dp/fragment_article_details_0", R.layout.fragment_article_details);
            sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
            sKeys.put("layout/fragment_browse_study_flashcard_0", R.layout.fragment_browse_study_flashcard);
            sKeys.put("layout/fragment_chapter_list_0", R.layout.fragment_chapter_list);
            sKeys.put("layout/fragment_compose_message_0", R.layout.fragment_compose_message);
            sKeys.put("layout-sw600dp/fragment_compose_message_0", R.layout.fragment_compose_message);
            // Three keys, sw600dp, sw600dp-land and plain, all giving
            // R.layout.fragment_create_test_for_performance.
            sKeys.put("layout-sw600dp/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
            sKeys.put("layout-sw600dp-land/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
            sKeys.put("layout/fragment_create_test_for_performance_0", R.layout.fragment_create_test_for_performance);
            sKeys.put("layout/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
            sKeys.put("layout-sw600dp/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
            sKeys.put("layout-sw600dp-land/fragment_create_test_max_question_count_0", R.layout.fragment_create_test_max_question_count);
            sKeys.put("layout-sw600dp/fragment_deck_settings_0", R.layout.fragment_deck_settings);
            sKeys.put("layout/fragment_deck_settings_0", R.layout.fragment_deck_settings);
            sKeys.put("layout/fragment_download_lecture_detail_0", R.layout.fragment_download_lecture_detail);
            // The layout-land key is one of two for fragment_download_lecture_detail; both return
            // the same value.
            sKeys.put("layout-land/fragment_download_lecture_detail_0", R.layout.fragment_download_lecture_detail);
            sKeys.put("layout/fragment_ebook_0", R.layout.fragment_ebook);
            sKeys.put("layout-land/fragment_ebook_0", R.layout.fragment_ebook);
            sKeys.put("layout/fragment_enhanced_dashboard_0", R.layout.fragment_enhanced_dashboard);
            sKeys.put("layout-land/fragment_interactive_ubook_syllabus_detail_0", R.layout.fragment_interactive_ubook_syllabus_detail);
            sKeys.put("layout/fragment_interactive_ubook_syllabus_detail_0", R.layout.fragment_interactive_ubook_syllabus_detail);
            sKeys.put("layout/fragment_lecture_ebook_0", R.layout.fragment_lecture_ebook);
            sKeys.put("layout/fragment_lse_lecture_dashboard_0", R.layout.fragment_lse_lecture_dashboard);
            sKeys.put("layout/fragment_lse_lecture_detail_0", R.layout.fragment_lse_lecture_detail);
            sKeys.put("layout-land/fragment_lse_lecture_detail_0", R.layout.fragment_lse_lecture_detail);
            sKeys.put("layout/fragment_mark_days_not_available_0", R.layout.fragment_mark_days_not_available);
            sKeys.put("layout/fragment_message_center_dashboard_0", R.layout.fragment_message_center_dashboard);
            sKeys.put("layout/fragment_message_details_0", R.layout.fragment_message_details);
            sKeys.put("layout/fragment_mynotebook_edit_0", R.layout.fragment_mynotebook_edit);
            sKeys.put("layout/fragment_mynotebook_search_view_list_0", R.layout.fragment_mynotebook_search_view_list);
            sKeys.put("layout-sw600dp/fragment_mynotebook_search_view_list_0", R.layout.fragment_mynotebook_search_view_list);
            sKeys.put("layout/fragment_mynotebook_view_0", R.layout.fragment_mynotebook_view);
            sKeys.put("layout/fragment_notebook_list_0", R.layout.fragment_notebook_list);
            sKeys.put("layout-sw600dp/fragment_notebook_list_0", R.layout.fragment_notebook_list);
            sKeys.put("layout/fragment_outlines_dashboard_0", R.layout.fragment_outlines_dashboard);
            sKeys.put("layout/fragment_review_questions_0", R.layout.fragment_review_questions);
            sKeys.put("layout/fragment_section_list_0", R.layout.fragment_section_list);
            sKeys.put("layout/fragment_share_my_progress_0", R.layout.fragment_share_my_progress);
            // fragment_share_my_progress has plain and sw600dp-land keys but no plain sw600dp key,
            // matching case 139.
            sKeys.put("layout-sw600dp-land/fragment_share_my_progress_0", R.layout.fragment_share_my_progress);
            sKeys.put("layout/fragment_study_guide_detail_0", R.layout.fragment_study_guide_detail);
            sKeys.put("layout-land/fragment_study_guide_detail_0", R.layout.fragment_study_guide_detail);
            sKeys.put("layout/fragment_study_guide_units_0", R.layout.fragment_study_guide_units);
            sKeys.put("layout/fragment_study_guides_list_with_progress_0", R.layout.fragment_study_guides_list_with_progress);
            sKeys.put("layout/fragment_study_guides_topics_list_0", R.layout.fragment_study_guides_topics_list);
            sKeys.put("layout/fragment_study_planner_calendar_tasks_list_0", R.layout.fragment_study_planner_calendar_tasks_list);
            sKeys.put("layout/fragment_study_planner_choose_your_plan_type_0", R.layout.fragment_study_planner_choose_your_plan_type);
            sKeys.put("layout/fragment_study_planner_getting_started_0", R.layout.fragment_study_planner_getting_started);
            sKeys.put("layout/fragment_study_planner_task_type_settings_0", R.layout.fragment_study_planner_task_type_settings);
            sKeys.put("layout/fragment_tbs_lecture_detail_0", R.layout.fragment_tbs_lecture_detail);
            sKeys.put("layout-land/fragment_tbs_lecture_detail_0", R.layout.fragment_tbs_lecture_detail);
            sKeys.put("layout/fragment_test_analysis_0", R.layout.fragment_test_analysis);
            sKeys.put("layout-sw600dp/fragment_test_analysis_0", R.layout.fragment_test_analysis);
            sKeys.put("layout-sw600dp-land/fragment_test_analysis_0", R.layout.fragment_test_analysis);
            sKeys.put("layout-land/fragment_themis_lecture_detail_0", R.layout.fragment_themis_lecture_detail);
            sKeys.put("layout/fragment_themis_lecture_detail_0", R.layout.fragment_themis_lecture_detail);
            sKeys.put("layout/fragment_topic_list_0", R.layout.fragment_topic_list);
            sKeys.put("layout/fragment_two_level_lecture_list_0", R.layout.fragment_two_level_lecture_list);
            sKeys.put("layout/fragment_unit_list_0", R.layout.fragment_unit_list);
            sKeys.put("layout-land/fragment_wiley_lecture_detail_0", R.layout.fragment_wiley_lecture_detail);
            sKeys.put("layout/fragment_wiley_lecture_detail_0", R.layout.fragment_wiley_lecture_detail);
            sKeys.put("layout/generate_notes_for_lectures_0", R.layout.generate_notes_for_lectures);
            sKeys.put("layout/grid_resources_0", R.layout.grid_resources);
            sKeys.put("layout-sw600dp/grid_resources_0", R.layout.grid_resources);
            sKeys.put("layout/handouts_fragment_0", R.layout.handouts_fragment);
            sKeys.put("layout-sw600dp/interactive_notes_fragment_0", R.layout.interactive_notes_fragment);
            sKeys.put("layout/interactive_notes_fragment_0", R.layout.interactive_notes_fragment);
            sKeys.put("layout/interactive_notes_submitted_view_0", R.layout.interactive_notes_submitted_view);
            sKeys.put("layout/item_article_content_header_0", R.layout.item_article_content_header);
            sKeys.put("layout/item_article_header_0", R.layout.item_article_header);
            sKeys.put("layout/item_dropdown_text_field_0", R.layout.item_dropdown_text_field);
            sKeys.put("layout/item_outline_file_0", R.layout.item_outline_file);
            sKeys.put("layout/item_outlines_card_0", R.layout.item_outlines_card);
            sKeys.put("layout/item_pharmacy_lecture_system_0", R.layout.item_pharmacy_lecture_system);
            sKeys.put("layout/item_pharmacy_lecture_video_0", R.layout.item_pharmacy_lecture_video);
            sKeys.put("layout/item_pharmacy_subject_list_0", R.layout.item_pharmacy_subject_list);
            sKeys.put("layout/item_selected_off_day_0", R.layout.item_selected_off_day);
            sKeys.put("layout/item_sort_by_option_0", R.layout.item_sort_by_option);
            sKeys.put("layout/item_whats_new_header_0", R.layout.item_whats_new_header);
            sKeys.put("layout/item_whats_new_mobile_0", R.layout.item_whats_new_mobile);
            sKeys.put("layout/item_whats_new_tablet_left_0", R.layout.item_whats_new_tablet_left);
            sKeys.put("layout/item_whats_new_tablet_right_0", R.layout.item_whats_new_tablet_right);
            sKeys.put("layout/items_message_reference_tags_0", R.layout.items_message_reference_tags);
            sKeys.put("layout/labs_popup_usmle_content_0", R.layout.labs_popup_usmle_content);
            sKeys.put("layout-sw600dp/labs_usmle_frame_nbme_0", R.layout.labs_usmle_frame_nbme);
            sKeys.put("layout/labs_usmle_frame_uworld_0", R.layout.labs_usmle_frame_uworld);
            sKeys.put("layout-sw600dp/labs_usmle_frame_uworld_0", R.layout.labs_usmle_frame_uworld);
            // launch_cpa has four keys here, one per folder variant listed in case 178.
            sKeys.put("layout-sw600dp/launch_cpa_0", R.layout.launch_cpa);
            sKeys.put("layout-sw600dp-land/launch_cpa_0", R.layout.launch_cpa);
            sKeys.put("layout/launch_cpa_0", R.layout.launch_cpa);
            sKeys.put("layout-sw720dp/launch_cpa_0", R.layout.launch_cpa);
            // launch_fnp has no plain key, so "layout/launch_fnp_0" returns 0 from getLayoutId.
            sKeys.put("layout-sw600dp/launch_fnp_0", R.layout.launch_fnp);
            sKeys.put("layout-sw720dp/launch_fnp_0", R.layout.launch_fnp);
            // launch_sat also lacks a plain key; only its sw720dp and sw600dp tags are known.
            sKeys.put("layout-sw720dp/launch_sat_0", R.layout.launch_sat);
            sKeys.put("layout-sw600dp/launch_sat_0", R.layout.launch_sat);
            sKeys.put("layout/launch_test_popup_cfa_0", R.layout.launch_test_popup_cfa);
            sKeys.put("layout/layout_adaptive_test_0", R.layout.layout_adaptive_test);
            sKeys.put("layout-sw600dp/layout_adaptive_test_0", R.layout.layout_adaptive_test);
            sKeys.put("layout/layout_article_details_settings_0", R.layout.layout_article_details_settings);
            sKeys.put("layout/layout_article_table_of_contents_0", R.layout.layout_article_table_of_contents);
            sKeys.put("layout/layout_getting_started_task_type_options_0", R.layout.layout_getting_started_task_type_options);
            sKeys.put("layout/layout_lecture_progress_0", R.layout.layout_lecture_progress);
            sKeys.put("layout/layout_pharmacy_lecture_filters_0", R.layout.layout_pharmacy_lecture_filters);
            sKeys.put("layout/layout_search_in_article_bar_0", R.layout.layout_search_in_article_bar);
            sKeys.put("layout-sw600dp/layout_search_in_article_bar_0", R.layout.layout_search_in_article_bar);
            sKeys.put("layout/layout_search_medical_library_choose_scope_0", R.layout.layout_search_medical_library_choose_scope);
            sKeys.put("layout/lecture_course_progress_layout_0", R.layout.lecture_course_progress_layout);
            sKeys.put("layout-sw600dp/lecture_detail_item_0", R.layout.lecture_detail_item);
            sKeys.put("layout/lecture_detail_item_0", R.layout.lecture_detail_item);
            sKeys.put("layout-land/lecture_fragment_0", R.layout.lecture_fragment);
            sKeys.put("layout/lecture_fragment_0", R.layout.lecture_fragment);
            sKeys.put("layout/lecture_item_view_0", R.layout.lecture_item_view);
            sKeys.put("layout-sw600dp/lecture_list_item_0", R.layout.lecture_list_item);
            sKeys.put("layout/lecture_list_item_0", R.layout.lecture_list_item);
            sKeys.put("layout/lecture_notes_heading_list_item_0", R.layout.lecture_notes_heading_list_item);
            sKeys.put("layout/lecture_notes_list_item_0", R.layout.lecture_notes_list_item);
            sKeys.put("layout/lecture_slide_image_item_0", R.layout.lecture_slide_image_item);
            sKeys.put("layout/lecture_super_division_item_view_0", R.layout.lecture_super_division_item_view);
            sKeys.put("layout/lecture_topic_list_adapter_0", R.layout.lecture_topic_list_adapter);
            sKeys.put("layout/lectures_filters_layout_0", R.layout.lectures_filters_layout);
            sKeys.put("layout-sw600dp/lectures_list_fragment_0", R.layout.lectures_list_fragment);
            sKeys.put("layout/lectures_list_fragment_0", R.layout.lectures_list_fragment);
            sKeys.put("layout/lesson_list_item_0", R.layout.lesson_list_item);
            sKeys.put("layout/level_of_preparedness_0", R.layout.level_of_preparedness);
            sKeys.put("layout/link_subscriptions_item_0", R.layout.link_subscriptions_item);
            sKeys.put("layout/link_subscriptions_popup_0", R.layout.link_subscriptions_popup);
            sKeys.put("layout/linked_qbank_item_0", R.layout.linked_qbank_item);
            sKeys.put("layout/list_flash_card_by_category_fragment_0", R.layout.list_flash_card_by_category_fragment);
            sKeys.put("layout/list_item_sat_question_number_0", R.layout.list_item_sat_question_number);
            // login has five keys, the most of any layout here, all returning R.layout.login.
            sKeys.put("layout-sw720dp-port/login_0", R.layout.login);
            sKeys.put("layout-sw600dp/login_0", R.layout.login);
            sKeys.put("layout-sw600dp-port/login_0", R.layout.login);
            sKeys.put("layout-sw720dp/login_0", R.layout.login);
            sKeys.put("layout/login_0", R.layout.login);
            sKeys.put("layout/mark_flashcard_layout_0", R.layout.mark_flashcard_layout);
            sKeys.put("layout/medical_library_base_fragment_0", R.layout.medical_library_base_fragment);
            sKeys.put("layout-sw600dp/medical_library_bookmarks_fragment_0", R.layout.medical_library_bookmarks_fragment);
            sKeys.put("layout/medical_library_bookmarks_fragment_0", R.layout.medical_library_bookmarks_fragment);
            sKeys.put("layout/medical_library_dashboard_0", R.layout.medical_library_dashboard);
            sKeys.put("layout-sw600dp/medical_library_dashboard_0", R.layout.medical_library_dashboard);
            sKeys.put("layout/medical_library_dashboard_adapter_item_0", R.layout.medical_library_dashboard_adapter_item);
            sKeys.put("layout/medical_library_popup_activity_0", R.layout.medical_library_popup_activity);
            sKeys.put("layout-sw600dp/medical_library_popup_activity_0", R.layout.medical_library_popup_activity);
            sKeys.put("layout/message_center_bulk_operation_bar_0", R.layout.message_center_bulk_operation_bar);
            sKeys.put("layout/message_center_item_0", R.layout.message_center_item);
            sKeys.put("layout-sw600dp/mynotebook_popup_activity_0", R.layout.mynotebook_popup_activity);
            sKeys.put("layout/mynotebook_popup_activity_0", R.layout.mynotebook_popup_activity);
            sKeys.put("layout/nav_drawer_item_new_0", R.layout.nav_drawer_item_new);
            // nbome_review_list is known only by its sw600dp key.
            sKeys.put("layout-sw600dp/nbome_review_list_0", R.layout.nbome_review_list);
            sKeys.put("layout/news_updates_0", R.layout.news_updates);
            sKeys.put("layout/ngn_sim_overall_performance_standard_data_block_0", R.layout.ngn_sim_overall_performance_standard_data_block);
            sKeys.put("layout/non_edit_text_data_binding_0", R.layout.non_edit_text_data_binding);
            sKeys.put("layout/notebook_breadcrumbs_item_0", R.layout.notebook_breadcrumbs_item);
            sKeys.put("layout/notebook_by_subscription_0", R.layout.notebook_by_subscription);
            sKeys.put("layout/notebook_more_options_0", R.layout.notebook_more_options);
            sKeys.put("layout/notebook_parent_item_0", R.layout.notebook_parent_item);
            sKeys.put("layout/notebook_search_list_item_0", R.layout.notebook_search_list_item);
            sKeys.put("layout/notebook_undo_snackbar_0", R.layout.notebook_undo_snackbar);
            sKeys.put("layout/notebook_view_item_0", R.layout.notebook_view_item);
            sKeys.put("layout/notes_card_item_0", R.layout.notes_card_item);
            sKeys.put("layout/notes_edit_delete_dialog_0", R.layout.notes_edit_delete_dialog);
            sKeys.put("layout/notes_fragment_0", R.layout.notes_fragment);
            sKeys.put("layout-sw600dp/notes_in_webview_popup_0", R.layout.notes_in_webview_popup);
            sKeys.put("layout/notes_in_webview_popup_0", R.layout.notes_in_webview_popup);
            sKeys.put("layout/notes_sortby_0", R.layout.notes_sortby);
            sKeys.put("layout/notes_view_details_0", R.layout.notes_view_details);
            sKeys.put("layout/notes_view_fragment_0", R.layout.notes_view_fragment);
            sKeys.put("layout-land/nursing_lecture_fragment_0", R.layout.nursing_lecture_fragment);
            sKeys.put("layout/nursing_lecture_fragment_0", R.layout.nursing_lecture_fragment);
            sKeys.put("layout/order_sublist_item_0", R.layout.order_sublist_item);
            // overall_performance has three keys, sw600dp-land, sw600dp and plain.
            sKeys.put("layout-sw600dp-land/overall_performance_0", R.layout.overall_performance);
            sKeys.put("layout-sw600dp/overall_performance_0", R.layout.overall_performance);
            sKeys.put("layout/overall_performance_0", R.layout.overall_performance);
            sKeys.put("layout/overall_performance_data_block_col_0", R.layout.overall_performance_data_block_col);
            sKeys.put("layout/overall_performance_data_block_header_0", R.layout.overall_performance_data_block_header);
            sKeys.put("layout/overall_performance_data_block_row_0", R.layout.overall_performance_data_block_row);
            sKeys.put("layout-sw600dp/overall_performance_data_block_row_0", R.layout.overall_performance_data_block_row);
            sKeys.put("layout/overall_performance_filters_view_0", R.layout.overall_performance_filters_view);
            sKeys.put("layout/overall_performance_standard_data_block_0", R.layout.overall_performance_standard_data_block);
            sKeys.put("layout/passage_preview_popup_activity_0", R.layout.passage_preview_popup_activity);
            sKeys.put("layout/performance_horizontal_scrollview_0", R.layout.performance_horizontal_scrollview);
            sKeys.put("layout/performance_reports_scrollview_sublist_item_0", R.layout.performance_reports_scrollview_sublist_item);
            sKeys.put("layout-sw600dp/periodic_table_0", R.layout.periodic_table);
            sKeys.put("layout/periodic_table_0", R.layout.periodic_table);
            sKeys.put("layout/pharmacy_lecture_fragment_0", R.layout.pharmacy_lecture_fragment);
            sKeys.put("layout-land/pharmacy_lecture_fragment_0", R.layout.pharmacy_lecture_fragment);
            sKeys.put("layout/pharmacy_lecture_list_parent_item_0", R.layout.pharmacy_lecture_list_parent_item);
            sKeys.put("layout/pharmacy_lecture_navigation_list_item_0", R.layout.pharmacy_lecture_navigation_list_item);
            sKeys.put("layout/pharmacy_lectures_list_fragment_0", R.layout.pharmacy_lectures_list_fragment);
            sKeys.put("layout/popup_directions_sat_0", R.layout.popup_directions_sat);
            sKeys.put("layout/popup_help_sat_0", R.layout.popup_help_sat);
            sKeys.put("layout/popup_questions_navigator_sat_0", R.layout.popup_questions_navigator_sat);
            sKeys.put("layout/popup_study_planner_task_date_view_options_0", R.layout.popup_study_planner_task_date_view_options);
            sKeys.put("layout/popup_study_planner_task_options_0", R.layout.popup_study_planner_task_options);
            // popup_test_more_menu_sat has sw720dp and sw600dp keys and no plain one.
            sKeys.put("layout-sw720dp/popup_test_more_menu_sat_0", R.layout.popup_test_more_menu_sat);
            sKeys.put("layout-sw600dp/popup_test_more_menu_sat_0", R.layout.popup_test_more_menu_sat);
            sKeys.put("layout/popup_textview_0", R.layout.popup_textview);
            sKeys.put("layout/popup_timer_warning_sat_0", R.layout.popup_timer_warning_sat);
            sKeys.put("layout/preset_list_item_0", R.layout.preset_list_item);
            sKeys.put("layout/prev_test_dialog_0", R.layout.prev_test_dialog);
            // previous_test has three keys, one per folder variant in case 264.
            sKeys.put("layout-sw600dp/previous_test_0", R.layout.previous_test);
            sKeys.put("layout/previous_test_0", R.layout.previous_test);
            sKeys.put("layout-sw720dp/previous_test_0", R.layout.previous_test);
            sKeys.put("layout/previous_test_filter_0", R.layout.previous_test_filter);
            sKeys.put("layout/previous_test_grid_0", R.layout.previous_test_grid);
            sKeys.put("layout-sw720dp/previous_test_grid_0", R.layout.previous_test_grid);
            sKeys.put("layout-sw600dp/previous_test_grid_0", R.layout.previous_test_grid);
            sKeys.put("layout-sw600dp/previous_test_grid_test_type_0", R.layout.previous_test_grid_test_type);
            sKeys.put("layout/previous_test_grid_test_type_0", R.layout.previous_test_grid_test_type);
            // Both previous_test_header layouts are known only by sw600dp keys, matching cases 268
            // and 269.
            sKeys.put("layout-sw600dp/previous_test_header_section_type_0", R.layout.previous_test_header_section_type);
            sKeys.put("layout-sw600dp/previous_test_header_test_type_0", R.layout.previous_test_header_test_type);
            sKeys.put("layout/previous_test_toolbar_0", R.layout.previous_test_toolbar);
            sKeys.put("layout/prometric_menu_settings_0", R.layout.prometric_menu_settings);
            sKeys.put("layout/prometric_menu_settings_feature_info_0", R.layout.prometric_menu_settings_feature_info);
            sKeys.put("layout/prometric_question_list_navigation_item_layout_0", R.layout.prometric_question_list_navigation_item_layout);
            sKeys.put("layout/prometric_section_review_0", R.layout.prometric_section_review);
            sKeys.put("layout/prometric_section_review_navigation_item_layout_0", R.layout.prometric_section_review_navigation_item_layout);
            sKeys.put("layout/prometric_single_question_list_navigation_item_layout_0", R.layout.prometric_single_question_list_navigation_item_layout);
            sKeys.put("layout/prometric_suspend_or_end_test_dialog_0", R.layout.prometric_suspend_or_end_test_dialog);
            // question_navigator_popup_fnp has just its sw600dp key.
            sKeys.put("layout-sw600dp/question_navigator_popup_fnp_0", R.layout.question_navigator_popup_fnp);
            sKeys.put("layout/radio_list_item_0", R.layout.radio_list_item);
            sKeys.put("layout/reports_filter_popup_layout_tablet_0", R.layout.reports_filter_popup_layout_tablet);
            sKeys.put("layout/reports_fragment_0", R.layout.reports_fragment);
            sKeys.put("layout/reset_0", R.layout.reset);
            sKeys.put("layout/reset_undo_snackbar_0", R.layout.reset_undo_snackbar);
            sKeys.put("layout/restart_or_switch_plan_popup_0", R.layout.restart_or_switch_plan_popup);
            sKeys.put("layout/review_test_list_item_0", R.layout.review_test_list_item);
            sKeys.put("layout-sw600dp/review_test_list_item_0", R.layout.review_test_list_item);
            sKeys.put("layout-sw600dp/search_0", R.layout.search);
            sKeys.put("layout/search_0", R.layout.search);
            sKeys.put("layout/search_medical_library_fragment_0", R.layout.search_medical_library_fragment);
            sKeys.put("layout/search_medical_library_recent_item_0", R.layout.search_medical_library_recent_item);
            sKeys.put("layout/search_medical_library_results_item_0", R.layout.search_medical_library_results_item);
            sKeys.put("layout/search_recent_layout_0", R.layout.search_recent_layout);
            sKeys.put("layout/search_results_layout_0", R.layout.search_results_layout);
            sKeys.put("layout/see_all_flashcards_by_category_fragment_0", R.layout.see_all_flashcards_by_category_fragment);
            sKeys.put("layout/select_chapter_item_0", R.layout.select_chapter_item);
            sKeys.put("layout/select_chapter_item_detailed_0", R.layout.select_chapter_item_detailed);
            sKeys.put("layout/select_states_custom_popup_0", R.layout.select_states_custom_popup);
            sKeys.put("layout/select_test_date_custom_popup_0", R.layout.select_test_date_custom_popup);
            sKeys.put("layout/session_recoding_option_list_0", R.layout.session_recoding_option_list);
            sKeys.put("layout/session_status_list_0", R.layout.session_status_list);
            sKeys.put("layout/set_question_child_layout_0", R.layout.set_question_child_layout);
            sKeys.put("layout/set_question_parent_layout_0", R.layout.set_question_parent_layout);
            // Keys from here on belong to the layouts with internal ids 301 to 343; the string
            // table itself does not use internal ids at all.
            sKeys.put("layout-sw600dp/show_deleted_notes_settings_0", R.layout.show_deleted_notes_settings);
            sKeys.put("layout/show_deleted_notes_settings_0", R.layout.show_deleted_notes_settings);
            sKeys.put("layout-sw600dp/sim_performance_0", R.layout.sim_performance);
            sKeys.put("layout/sim_performance_0", R.layout.sim_performance);
            sKeys.put("layout/sim_performance_section_range_tags_0", R.layout.sim_performance_section_range_tags);
            sKeys.put("layout/sim_test_extended_time_dialog_layout_0", R.layout.sim_test_extended_time_dialog_layout);
            sKeys.put("layout/single_line_list_item_0", R.layout.single_line_list_item);
            sKeys.put("layout-sw720dp/smart_path_fragment_0", R.layout.smart_path_fragment);
            sKeys.put("layout/smart_path_fragment_0", R.layout.smart_path_fragment);
            sKeys.put("layout/smart_path_list_item_0", R.layout.smart_path_list_item);
            sKeys.put("layout-sw720dp/smart_path_list_item_0", R.layout.smart_path_list_item);
            // smartpath_popup is known only by its sw600dp key.
            sKeys.put("layout-sw600dp/smartpath_popup_0", R.layout.smartpath_popup);
            sKeys.put("layout/sortby_narrowby_filter_popup_layout_0", R.layout.sortby_narrowby_filter_popup_layout);
            sKeys.put("layout/state_list_popup_0", R.layout.state_list_popup);
            sKeys.put("layout/study_dashboard_0", R.layout.study_dashboard);
            sKeys.put("layout-sw720dp/study_dashboard_0", R.layout.study_dashboard);
            sKeys.put("layout/study_dashboard_sort_0", R.layout.study_dashboard_sort);
            sKeys.put("layout/study_dashboard_stat_0", R.layout.study_dashboard_stat);
            // study_deck_as_popup_for_tablet is known only by its sw720dp key.
            sKeys.put("layout-sw720dp/study_deck_as_popup_for_tablet_0", R.layout.study_deck_as_popup_for_tablet);
            sKeys.put("layout-sw720dp/study_deck_cardview_0", R.layout.study_deck_cardview);
            sKeys.put("layout/study_deck_cardview_0", R.layout.study_deck_cardview);
            sKeys.put("layout/study_guide_download_doc_file_checkbox_item_0", R.layout.study_guide_download_doc_file_checkbox_item);
            sKeys.put("layout/study_guide_file_download_options_0", R.layout.study_guide_file_download_options);
            sKeys.put("layout/study_planner_days_available_item_view_0", R.layout.study_planner_days_available_item_view);
            sKeys.put("layout/study_planner_filter_item_0", R.layout.study_planner_filter_item);
            sKeys.put("layout/study_planner_filter_tasks_dialog_0", R.layout.study_planner_filter_tasks_dialog);
            sKeys.put("layout/study_planner_frequency_weekday_selection_item_view_0", R.layout.study_planner_frequency_weekday_selection_item_view);
            sKeys.put("layout/study_planner_overdue_tasks_dialog_0", R.layout.study_planner_overdue_tasks_dialog);
            sKeys.put("layout/study_planner_task_list_header_item_0", R.layout.study_planner_task_list_header_item);
            sKeys.put("layout/study_planner_task_list_task_item_0", R.layout.study_planner_task_list_task_item);
            sKeys.put("layout/study_planner_task_type_settings_item_0", R.layout.study_planner_task_type_settings_item);
            sKeys.put("layout/study_planner_task_type_view_item_layout_0", R.layout.study_planner_task_type_view_item_layout);
            sKeys.put("layout/subject_system_performance_list_view_0", R.layout.subject_system_performance_list_view);
            sKeys.put("layout-sw600dp/subject_system_performance_list_view_0", R.layout.subject_system_performance_list_view);
            sKeys.put("layout/summative_assessment_info_tooltip_0", R.layout.summative_assessment_info_tooltip);
            sKeys.put("layout/system_with_topic_child_row_0", R.layout.system_with_topic_child_row);
            sKeys.put("layout/system_with_topic_parent_row_0", R.layout.system_with_topic_parent_row);
            sKeys.put("layout/tab_layout_0", R.layout.tab_layout);
            sKeys.put("layout/test_date_popup_activity_0", R.layout.test_date_popup_activity);
            sKeys.put("layout-sw600dp/test_date_popup_activity_0", R.layout.test_date_popup_activity);
            sKeys.put("layout/test_result_and_analysis_fragment_0", R.layout.test_result_and_analysis_fragment);
            sKeys.put("layout/test_result_fragment_0", R.layout.test_result_fragment);
            sKeys.put("layout/themis_assessment_popup_activity_0", R.layout.themis_assessment_popup_activity);
            sKeys.put("layout/themis_lecture_detail_item_view_0", R.layout.themis_lecture_detail_item_view);
            // video_player_view's plain and land keys both map to R.layout.video_player_view.
            sKeys.put("layout/video_player_view_0", R.layout.video_player_view);
            sKeys.put("layout-land/video_player_view_0", R.layout.video_player_view);
            sKeys.put("layout/view_flash_card_details_0", R.layout.view_flash_card_details);
            sKeys.put("layout-sw600dp/view_flash_card_details_0", R.layout.view_flash_card_details);
            sKeys.put("layout/view_flashcard_menu_0", R.layout.view_flashcard_menu);
            sKeys.put("layout/view_message_snackbar_0", R.layout.view_message_snackbar);
            sKeys.put("layout-sw600dp/webinar_list_fragment_0", R.layout.webinar_list_fragment);
            sKeys.put("layout/webinar_list_fragment_0", R.layout.webinar_list_fragment);
            sKeys.put("layout-sw600dp/webinar_list_item_0", R.layout.webinar_list_item);
            sKeys.put("layout/webinar_list_item_0", R.layout.webinar_list_item);
            // The final key; whats_new_fragment has no folder variants.
            sKeys.put("layout/whats_new_fragment_0", R.layout.whats_new_fragment);
        }
    }

  /**
   * Table behind convertBrIdToString, mapping each id from 0 to 334 to a name string; like the
   * other nested class, it is filled the first time sKeys is read.
   */
  private static class InnerBrLookup {
    /**
     * 335 is the starting capacity and also the number of ids, 0 through 334, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(335);

    static {
      // Id 0 holds "_all"; the names after it run in character-code order, which places uppercase
      // names such as "CAT_VALUE" ahead of lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "CAT_VALUE");
      sKeys.put(2, "SELF_ASSESSMENT_VALUE");
      sKeys.put(3, "article");
      sKeys.put(4, "assessmentSyllabus");
      sKeys.put(5, "avatarColor");
      sKeys.put(6, "avatarInitial");
      sKeys.put(7, "avatarLetter");
      sKeys.put(8, "bookmarkSelectionCount");
      sKeys.put(9, "cardCountOfCurrentDeck");
      sKeys.put(10, "chapterTitle");
      sKeys.put(11, "chapterTitleString");
      sKeys.put(12, "checkForAllQuestions");
      sKeys.put(13, "checkForMarkedQuestion");
      sKeys.put(14, "checkForQuestionNumber");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "colorMode");
      sKeys.put(17, "completedLessons");
      sKeys.put(18, "contactUsViewModel");
      sKeys.put(19, "containsVideos");
      sKeys.put(20, "count");
      sKeys.put(21, "countdownTimer");
      sKeys.put(22, "cpaPopupTitle");
      sKeys.put(23, "createTestSubjectsForPerformanceViewModel");
      sKeys.put(24, "createTestViewModel");
      sKeys.put(25, "currentPageNumber");
      sKeys.put(26, "currentSeekPosition");
      sKeys.put(27, "currentStudyDeck");
      sKeys.put(28, "customLecture");
      sKeys.put(29, "data1");
      sKeys.put(30, "date");
      sKeys.put(31, "deck");
      sKeys.put(32, "deckBySubscriptionList");
      sKeys.put(33, "deckCountOfCurrentSubscription");
      // "decksBySubscriptionsList" at 38 and "deckBySubscriptionList" at 32 are different strings
      // and so separate entries.
      sKeys.put(34, "deckFc");
      sKeys.put(35, "deckSettingsViewModel");
      sKeys.put(36, "deckWithFlashcardViewModel");
      // "deckfc" at 37 and "deckFc" at 34 differ only in case, and names are case-sensitive, so
      // each keeps its own id.
      sKeys.put(37, "deckfc");
      sKeys.put(38, "decksBySubscriptionsList");
      sKeys.put(39, "deckwithflashcard");
      sKeys.put(40, "detailsText");
      sKeys.put(41, "diagnosisList");
      sKeys.put(42, "diagnosisTitle");
      sKeys.put(43, "diagnosticStudy");
      sKeys.put(44, "diagnosticStudyList");
      sKeys.put(45, "divisionSelectionCount");
      sKeys.put(46, "downloadableLectureObj");
      sKeys.put(47, "downloading");
      sKeys.put(48, "endDate");
      sKeys.put(49, "endOrSuspendButtonText");
      sKeys.put(50, "enteredQuestionNumber");
      sKeys.put(51, "errMessageVisibility");
      sKeys.put(52, "event");
      sKeys.put(53, "featureDescription");
      sKeys.put(54, "featureName");
      sKeys.put(55, "file");
      sKeys.put(56, "flashCard");
      sKeys.put(57, "flashCardsLisViewmodel");
      sKeys.put(58, "flashcard");
      sKeys.put(59, "flashcardSeeAllListener");
      sKeys.put(60, "flashcardStats");
      sKeys.put(61, "fragment");
      sKeys.put(62, "generateNotesForLecturesViewModel");
      sKeys.put(63, "handler");
      sKeys.put(64, "hasDefinitions");
      sKeys.put(65, "hasMarkedQuestions");
      sKeys.put(66, "hasNoSearchResult");
      sKeys.put(67, "hasNotReviewed");
      sKeys.put(68, "hasSearchResult");
      sKeys.put(69, "hasThirdDivision");
      sKeys.put(70, "hasUserInput");
      sKeys.put(71, "hasUserNotes");
      sKeys.put(72, "header");
      sKeys.put(73, "headerOnClickListener");
      sKeys.put(74, "headerText");
      sKeys.put(75, "heading");
      sKeys.put(76, "hideLessonDetails");
      sKeys.put(77, "highlightedDivisionName");
      sKeys.put(78, "highlightedSystem");
      sKeys.put(79, "highlightedTitle");
      sKeys.put(80, "historyFindingsList");
      sKeys.put(81, "historyNotes");
      sKeys.put(82, "id");
      sKeys.put(83, "index");
      sKeys.put(84, "inputLabel");
      sKeys.put(85, "inputValue");
      sKeys.put(86, "interactiveNotes");
      sKeys.put(87, "isActive");
      sKeys.put(88, "isActiveChapter");
      sKeys.put(89, "isActiveLesson");
      sKeys.put(90, "isActiveSection");
      sKeys.put(91, "isActiveTopic");
      sKeys.put(92, "isAllAnswered");
      sKeys.put(93, "isAnnouncement");
      sKeys.put(94, "isAssignment");
      sKeys.put(95, "isBookmarked");
      sKeys.put(96, "isBooleanValue");
      sKeys.put(97, "isCMAProduct");
      // "isCMAProduct" and "isCPATheme" sort before "isChapterExpanded" because uppercase letters
      // have lower character codes.
      sKeys.put(98, "isCPATheme");
      sKeys.put(99, "isChapterExpanded");
      sKeys.put(100, "isChecked");
      sKeys.put(101, "isClientNeedsAllowed");
      sKeys.put(102, "isConfirmBtnEnabled");
      sKeys.put(103, "isCorrAvgAllowed");
      sKeys.put(104, "isCourseProgressComplete");
      sKeys.put(105, "isCpaExamSim");
      sKeys.put(106, "isCurrentPlayingVideo");
      sKeys.put(107, "isCurrentlyViewing");
      sKeys.put(108, "isCustomDeck");
      sKeys.put(109, "isCustomPlan");
      sKeys.put(110, "isCustomStudyDeck");
      sKeys.put(111, "isCustomStudyFromQuizzes");
      sKeys.put(112, "isDarkMode");
      sKeys.put(113, "isDateError");
      sKeys.put(114, "isDateSet");
      sKeys.put(115, "isDeckChecked");
      sKeys.put(116, "isDeckLocked");
      sKeys.put(117, "isDefault");
      sKeys.put(118, "isDeleted");
      sKeys.put(119, "isDisabled");
      sKeys.put(120, "isDisplaySearchIcon");
      sKeys.put(121, "isDownloadEnabled");
      sKeys.put(122, "isDownloadable");
      sKeys.put(123, "isEPCReportView");
      sKeys.put(124, "isEditMode");
      sKeys.put(125, "isExamSim");
      sKeys.put(126, "isExpanded");
      sKeys.put(127, "isExplanationVisible");
      sKeys.put(128, "isFinished");
      sKeys.put(129, "isFirstChapter");
      sKeys.put(130, "isFirstIndex");
      sKeys.put(131, "isFirstItem");
      sKeys.put(132, "isFlashcardEnabled");
      sKeys.put(133, "isForCAT");
      sKeys.put(134, "isForMPRE");
      sKeys.put(135, "isFromFlashcardQuizzes");
      sKeys.put(136, "isFromLecture");
      sKeys.put(137, "isFromTestInterface");
      sKeys.put(138, "isFromTestScreen");
      sKeys.put(139, "isFromTestWindow");
      sKeys.put(140, "isHavingCustomTasks");
      sKeys.put(141, "isHtmlAvailable");
      sKeys.put(142, "isInArticleDetailsScreen");
      sKeys.put(143, "isInLectureDetailsScreen");
      sKeys.put(144, "isInProgress");
      sKeys.put(145, "isLSE");
      sKeys.put(146, "isLast");
      sKeys.put(147, "isLastIndex");
      sKeys.put(148, "isLastItem");
      sKeys.put(149, "isLeafNotebook");
      sKeys.put(150, "isLectureLocked");
      sKeys.put(151, "isLectureOnlySubscription");
      sKeys.put(152, "isLectureViewed");
      sKeys.put(153, "isLinkedSubscription");
      sKeys.put(154, "isLoading");
      sKeys.put(155, "isLocked");
      sKeys.put(156, "isManageScreen");
      sKeys.put(157, "isMediaType");
      sKeys.put(158, "isMinimalConfiguration");
      sKeys.put(159, "isMonthView");
      sKeys.put(160, "isMoveFromViewNotebook");
      sKeys.put(161, "isMoveView");
      sKeys.put(162, "isNewChapter");
      sKeys.put(163, "isNoteMatched");
      sKeys.put(164, "isNotebookEnabled");
      sKeys.put(165, "isOnTimedBreak");
      sKeys.put(166, "isOnUnTimedBreak");
      sKeys.put(167, "isOrientationSkills");
      sKeys.put(168, "isPlaying");
      sKeys.put(169, "isPresetSelected");
      sKeys.put(170, "isPrometricInterface");
      sKeys.put(171, "isReply");
      sKeys.put(172, "isReview");
      sKeys.put(173, "isReviewForExamSim");
      sKeys.put(174, "isReviewMode");
      sKeys.put(175, "isRootVisible");
      sKeys.put(176, "isSearch");
      sKeys.put(177, "isSearchBarOpened");
      sKeys.put(178, "isSearchMode");
      sKeys.put(179, "isSelected");
      sKeys.put(180, "isSentByCurrentUser");
      sKeys.put(181, "isSentTabSelected");
      sKeys.put(182, "isShowPreviewTag");
      sKeys.put(183, "isShowStudyFcAnswer");
      sKeys.put(184, "isSkillsPassageTypesAllowed");
      sKeys.put(185, "isSmallTextSizeAndSpacing");
      sKeys.put(186, "isStateBasedFlashcards");
      sKeys.put(187, "isStudyFlashcard");
      sKeys.put(188, "isStudyMode");
      sKeys.put(189, "isSubjectSortFilter");
      sKeys.put(190, "isSubscriptionVisible");
      sKeys.put(191, "isSuspend");
      sKeys.put(192, "isSuspendTest");
      sKeys.put(193, "isSuspended");
      sKeys.put(194, "isSystemAllowed");
      sKeys.put(195, "isTablet");
      sKeys.put(196, "isTestMode");
      sKeys.put(197, "isTimerStopped");
      sKeys.put(198, "isTopicAllowed");
      sKeys.put(199, "isUndoAction");
      sKeys.put(200, "isUntimed");
      sKeys.put(201, "isUserDeck");
      sKeys.put(202, "isUserDeckSelected");
      sKeys.put(203, "isVideoInFullScreen");
      sKeys.put(204, "item");
      sKeys.put(205, "itemFilters");
      sKeys.put(206, "lastViewedLectureId");
      sKeys.put(207, "lecture");
      sKeys.put(208, "lectureDivisionName");
      sKeys.put(209, "lectureItem");
      sKeys.put(210, "lectureLevel3Division");
      sKeys.put(211, "lectureListViewModel");
      sKeys.put(212, "lectureName");
      sKeys.put(213, "lectureNotes");
      sKeys.put(214, "lectureSuperDivision");
      sKeys.put(215, "lectureSystem");
      sKeys.put(216, "lectureVideo");
      sKeys.put(217, "lecturesDesc");
      sKeys.put(218, "lecturesListViewModel");
      sKeys.put(219, "lesson");
      sKeys.put(220, "level");
      sKeys.put(221, "linkFlashcardsViewModel");
      sKeys.put(222, "list");
      sKeys.put(223, "loadLocal");
      sKeys.put(224, "loading");
      sKeys.put(225, "loginViewModel");
      sKeys.put(226, "mainText");
      sKeys.put(227, "matchedColor");
      sKeys.put(228, "maxLevel");
      sKeys.put(229, "mcqCorrectText");
      sKeys.put(230, "mcqs");
      sKeys.put(231, "message");
      sKeys.put(232, "messageCenterDashboardViewModel");
      sKeys.put(233, "messageText");
      sKeys.put(234, "name");
      sKeys.put(235, "note");
      sKeys.put(236, "notebook");
      sKeys.put(237, "notesViewModel");
      sKeys.put(238, "numOfSelectedDecks");
      sKeys.put(239, "numOfTest");
      sKeys.put(240, "number");
      sKeys.put(241, "overdueTasksCount");
      sKeys.put(242, "paceMap");
      sKeys.put(243, "paceType");
      sKeys.put(244, "pageTag");
      sKeys.put(245, "pair");
      sKeys.put(246, "partition");
      sKeys.put(247, "performanceDiv");
      sKeys.put(248, "physicalExamFindingsList");
      sKeys.put(249, "physicalExaminationNotes");
      sKeys.put(250, "planEndDate");
      sKeys.put(251, "planStartDate");
      sKeys.put(252, "planTypeId");
      sKeys.put(253, "position");
      sKeys.put(254, "previousTestViewModel");
      sKeys.put(255, "qId");
      sKeys.put(256, "question");
      sKeys.put(257, "questionId");
      sKeys.put(258, "questionIndex");
      sKeys.put(259, "questionsCount");
      sKeys.put(260, "radioButtonText");
      sKeys.put(261, "rank");
      sKeys.put(262, "receiverAndDateTime");
      sKeys.put(263, "referenceLectureName");
      sKeys.put(264, "referenceQuestionId");
      sKeys.put(265, "referenceSubjectName");
      sKeys.put(266, "resId");
      sKeys.put(267, "resetButtonEnabling");
      sKeys.put(268, "resetButtonText");
      sKeys.put(269, "resetButtonVisibility");
      sKeys.put(270, "resetErrorMessage");
      sKeys.put(271, "resetFragment");
      sKeys.put(272, "resetViewModel");
      sKeys.put(273, "reviewTestViewmodel");
      sKeys.put(274, "searchKeyword");
      sKeys.put(275, "searchViewmodel");
      sKeys.put(276, "section");
      sKeys.put(277, "sectionName");
      sKeys.put(278, "selectedColor");
      sKeys.put(279, "selectedNotebookId");
      sKeys.put(280, "selectedPlanTypeId");
      sKeys.put(281, "selectedPosition");
      sKeys.put(282, "senderNameOrDepartment");
      sKeys.put(283, "settingRowTitle");
      sKeys.put(284, "settingRowValue");
      sKeys.put(285, "showActionButton");
      sKeys.put(286, "showCheckbox");
      sKeys.put(287, "showDropdownMenu");
      sKeys.put(288, "showErrorMessage");
      sKeys.put(289, "showLectureProgressLayout");
      sKeys.put(290, "showLockedLayout");
      sKeys.put(291, "showMoveMergeUI");
      sKeys.put(292, "showOnTimedBreakInfo");
      sKeys.put(293, "showPreviewTag");
      sKeys.put(294, "showSubjectFields");
      // "smartPathStats" at 295 and "smartpathstats" at 297 are distinct entries separated by
      // "smartpathViewModel" at 296.
      sKeys.put(295, "smartPathStats");
      sKeys.put(296, "smartpathViewModel");
      sKeys.put(297, "smartpathstats");
      sKeys.put(298, "snackBarLabel");
      sKeys.put(299, "speaker");
      sKeys.put(300, "studyDeckList");
      sKeys.put(301, "studyPace");
      sKeys.put(302, "studyStats");
      sKeys.put(303, "studyViewModel");
      sKeys.put(304, "subject");
      sKeys.put(305, "subjectName");
      sKeys.put(306, "submitted");
      sKeys.put(307, "switchChecked");
      sKeys.put(308, "syllabus");
      sKeys.put(309, "syllabusLevel");
      sKeys.put(310, "syllabusLevelTerminology");
      sKeys.put(311, "system");
      sKeys.put(312, "systemWithTopics");
      sKeys.put(313, "tbsCorrectText");
      sKeys.put(314, "testRecord");
      sKeys.put(315, "text");
      sKeys.put(316, "textHint");
      sKeys.put(317, "timeSpent");
      sKeys.put(318, "timer");
      sKeys.put(319, "title");
      sKeys.put(320, "titleText");
      sKeys.put(321, "topFlashcardsCount");
      sKeys.put(322, "topic");
      sKeys.put(323, "topicName");
      sKeys.put(324, "totalLectures");
      sKeys.put(325, "totalLessons");
      sKeys.put(326, "totalPageNumber");
      sKeys.put(327, "type");
      sKeys.put(328, "unselectedColor");
      sKeys.put(329, "usedQuestionCount");
      sKeys.put(330, "videosCount");
      // "viewModel" at 331 and "viewmodel" at 333 are separate entries, the capital M placing the
      // first one earlier.
      sKeys.put(331, "viewModel");
      sKeys.put(332, "viewedLectures");
      sKeys.put(333, "viewmodel");
      // Id 334 is the last entry, so convertBrIdToString returns null for any id above 334 or
      // below 0.
      sKeys.put(334, "webinarDateInfo");
    }
  }
}
