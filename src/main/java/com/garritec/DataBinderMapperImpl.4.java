package com.garritec;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Generated mapper from layout ids to binding classes; this part covers the layout ids 151 to 200
 * only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps the layout tag of the layouts with internal ids 151 to 200 to their generated binding class.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
                                                             int layoutId, Object tag) {
      // An id outside 151 to 200 falls through to the final return null, while a known id with a
      // mismatched tag throws, so null means "not handled here" and an exception means "handled
      // here but the view is wrong".
      switch(layoutId) {
        case 151: {
          // Tags are compared with an exact, case-sensitive equals on the literal, so a null tag
          // never matches and ends in the exception below with "Received: null".
          if ("layout/fragment_topic_list_0".equals(tag)) {
            return new FragmentTopicListBindingImpl(component, view);
          }
          // Fails loudly instead of returning null, so a view inflated from a layout other than
          // the one named by the id is reported rather than bound to the wrong fields.
          throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
        }
        case 152: {
          if ("layout/fragment_two_level_lecture_list_0".equals(tag)) {
            return new FragmentTwoLevelLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_level_lecture_list is invalid. Received: " + tag);
        }
        case 153: {
          if ("layout/fragment_unit_list_0".equals(tag)) {
            return new FragmentUnitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_list is invalid. Received: " + tag);
        }
        case 154: {
          // Several resource variants share one layout id; the tag's directory prefix (here
          // layout-land versus layout) tells which variant was inflated, and each variant has its
          // own binding class. Because each check is an exact match, the order of these checks
          // does not change the result.
          if ("layout-land/fragment_wiley_lecture_detail_0".equals(tag)) {
            return new FragmentWileyLectureDetailBindingLandImpl(component, view);
          }
          if ("layout/fragment_wiley_lecture_detail_0".equals(tag)) {
            return new FragmentWileyLectureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiley_lecture_detail is invalid. Received: " + tag);
        }
        case 155: {
          if ("layout/generate_notes_for_lectures_0".equals(tag)) {
            return new GenerateNotesForLecturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generate_notes_for_lectures is invalid. Received: " + tag);
        }
        case 156: {
          if ("layout/grid_resources_0".equals(tag)) {
            return new GridResourcesBindingImpl(component, view);
          }
          // The sw600dp variant gets its own binding class, so adding, removing or renaming a
          // qualified resource directory for this layout means adding or removing a branch here as
          // well.
          if ("layout-sw600dp/grid_resources_0".equals(tag)) {
            return new GridResourcesBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_resources is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/handouts_fragment_0".equals(tag)) {
            return new HandoutsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for handouts_fragment is invalid. Received: " + tag);
        }
        case 158: {
          // Only the two listed directory prefixes are accepted for this id; a tag from any other
          // qualified directory throws below.
          if ("layout-sw600dp/interactive_notes_fragment_0".equals(tag)) {
            return new InteractiveNotesFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/interactive_notes_fragment_0".equals(tag)) {
            return new InteractiveNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interactive_notes_fragment is invalid. Received: " + tag);
        }
        case 159: {
          if ("layout/interactive_notes_submitted_view_0".equals(tag)) {
            return new InteractiveNotesSubmittedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interactive_notes_submitted_view is invalid. Received: " + tag);
        }
        case 160: {
          if ("layout/item_article_content_header_0".equals(tag)) {
            return new ItemArticleContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_content_header is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/item_article_header_0".equals(tag)) {
            return new ItemArticleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_header is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/item_dropdown_text_field_0".equals(tag)) {
            return new ItemDropdownTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown_text_field is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/item_outline_file_0".equals(tag)) {
            return new ItemOutlineFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outline_file is invalid. Received: " + tag);
        }
        case 164: {
          if ("layout/item_outlines_card_0".equals(tag)) {
            return new ItemOutlinesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outlines_card is invalid. Received: " + tag);
        }
        case 165: {
          if ("layout/item_pharmacy_lecture_system_0".equals(tag)) {
            // Only a layout-sw600dp tag is accepted for this id, so a view whose tag carries any
            // other prefix, including plain layout, throws below.
            return new ItemPharmacyLectureSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_lecture_system is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/item_pharmacy_lecture_video_0".equals(tag)) {
            return new ItemPharmacyLectureVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_lecture_video is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/item_pharmacy_subject_list_0".equals(tag)) {
            return new ItemPharmacySubjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pharmacy_subject_list is invalid. Received: " + tag);
        }
        case 168: {
          if ("layout/item_selected_off_day_0".equals(tag)) {
            return new ItemSelectedOffDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_off_day is invalid. Received: " + tag);
        }
        case 169: {
          if ("layout/item_sort_by_option_0".equals(tag)) {
            return new ItemSortByOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_by_option is invalid. Received: " + tag);
        }
        case 170: {
          if ("layout/item_whats_new_header_0".equals(tag)) {
            return new ItemWhatsNewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_header is invalid. Received: " + tag);
        }
        case 171: {
          if ("layout/item_whats_new_mobile_0".equals(tag)) {
            return new ItemWhatsNewMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_mobile is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/item_whats_new_tablet_left_0".equals(tag)) {
            return new ItemWhatsNewTabletLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_tablet_left is invalid. Received: " + tag);
        }
        case 173: {
          if ("layout/item_whats_new_tablet_right_0".equals(tag)) {
            return new ItemWhatsNewTabletRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new_tablet_right is invalid. Received: " + tag);
        }
        case 174: {
          if ("layout/items_message_reference_tags_0".equals(tag)) {
            return new ItemsMessageReferenceTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_message_reference_tags is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/labs_popup_usmle_content_0".equals(tag)) {
            return new LabsPopupUsmleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_popup_usmle_content is invalid. Received: " + tag);
        }
        case 176: {
          // The tag must name the sw600dp directory exactly; no plain layout tag is listed for
          // this id.
          if ("layout-sw600dp/labs_usmle_frame_nbme_0".equals(tag)) {
            return new LabsUsmleFrameNbmeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_usmle_frame_nbme is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/labs_usmle_frame_uworld_0".equals(tag)) {
            return new LabsUsmleFrameUworldBindingImpl(component, view);
          }
          if ("layout-sw600dp/labs_usmle_frame_uworld_0".equals(tag)) {
            return new LabsUsmleFrameUworldBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labs_usmle_frame_uworld is invalid. Received: " + tag);
        }
        // Four variants map to four distinct binding classes: sw600dp, sw600dp-land, the plain
        // layout and sw720dp. Each tag string names one directory exactly, so sw600dp-land is
        // never confused with sw600dp.
        case 178: {
          if ("layout-sw600dp/launch_cpa_0".equals(tag)) {
            return new LaunchCpaBindingSw600dpImpl(component, view);
          }
          // The combined qualifier directory has its own literal and class; it does not fall back
          // to the sw600dp branch above.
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
        // Only sw600dp and sw720dp tags are listed for this id; a tag from the plain layout
        // directory is not accepted and throws below.
        case 179: {
          if ("layout-sw600dp/launch_fnp_0".equals(tag)) {
            return new LaunchFnpBindingSw600dpImpl(component, view);
          }
          if ("layout-sw720dp/launch_fnp_0".equals(tag)) {
            return new LaunchFnpBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_fnp is invalid. Received: " + tag);
        }
        // As with the previous id, only sw720dp and sw600dp tags are accepted, so a plain layout
        // tag throws below.
        case 180: {
          if ("layout-sw720dp/launch_sat_0".equals(tag)) {
            return new LaunchSatBindingSw720dpImpl(component, view);
          }
          if ("layout-sw600dp/launch_sat_0".equals(tag)) {
            return new LaunchSatBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_sat is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/launch_test_popup_cfa_0".equals(tag)) {
            return new LaunchTestPopupCfaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_test_popup_cfa is invalid. Received: " + tag);
        }
        // The plain and sw600dp variants bind to separate classes; a tag from any other directory
        // for this layout throws below.
        case 182: {
          if ("layout/layout_adaptive_test_0".equals(tag)) {
            return new LayoutAdaptiveTestBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_adaptive_test_0".equals(tag)) {
            return new LayoutAdaptiveTestBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adaptive_test is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/layout_article_details_settings_0".equals(tag)) {
            return new LayoutArticleDetailsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_details_settings is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/layout_article_table_of_contents_0".equals(tag)) {
            return new LayoutArticleTableOfContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_table_of_contents is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/layout_getting_started_task_type_options_0".equals(tag)) {
            return new LayoutGettingStartedTaskTypeOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_getting_started_task_type_options is invalid. Received: " + tag);
        }
        case 186: {
          if ("layout/layout_lecture_progress_0".equals(tag)) {
            return new LayoutLectureProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lecture_progress is invalid. Received: " + tag);
        }
        case 187: {
          if ("layout/layout_pharmacy_lecture_filters_0".equals(tag)) {
            return new LayoutPharmacyLectureFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pharmacy_lecture_filters is invalid. Received: " + tag);
        }
        // Two variants, plain and sw600dp, each with its own binding class; the exact match means
        // the order of these two checks is irrelevant.
        case 188: {
          if ("layout/layout_search_in_article_bar_0".equals(tag)) {
            return new LayoutSearchInArticleBarBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_search_in_article_bar_0".equals(tag)) {
            return new LayoutSearchInArticleBarBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_in_article_bar is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/layout_search_medical_library_choose_scope_0".equals(tag)) {
            return new LayoutSearchMedicalLibraryChooseScopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_medical_library_choose_scope is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/lecture_course_progress_layout_0".equals(tag)) {
            return new LectureCourseProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_course_progress_layout is invalid. Received: " + tag);
        }
        // The sw600dp variant is checked first, but since matching is exact, a plain layout tag
        // still reaches its own branch.
        case 191: {
          if ("layout-sw600dp/lecture_detail_item_0".equals(tag)) {
            return new LectureDetailItemBindingSw600dpImpl(component, view);
          }
          if ("layout/lecture_detail_item_0".equals(tag)) {
            return new LectureDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_detail_item is invalid. Received: " + tag);
        }
        // The landscape variant has a separate binding class from the default one; only these two
        // prefixes are accepted for this id.
        case 192: {
          if ("layout-land/lecture_fragment_0".equals(tag)) {
            return new LectureFragmentBindingLandImpl(component, view);
          }
          if ("layout/lecture_fragment_0".equals(tag)) {
            return new LectureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_fragment is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/lecture_item_view_0".equals(tag)) {
            return new LectureItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_item_view is invalid. Received: " + tag);
        }
        // Two variants, sw600dp and plain, each with its own binding class.
        case 194: {
          if ("layout-sw600dp/lecture_list_item_0".equals(tag)) {
            return new LectureListItemBindingSw600dpImpl(component, view);
          }
          if ("layout/lecture_list_item_0".equals(tag)) {
            return new LectureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_list_item is invalid. Received: " + tag);
        }
        case 195: {
          if ("layout/lecture_notes_heading_list_item_0".equals(tag)) {
            return new LectureNotesHeadingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_notes_heading_list_item is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/lecture_notes_list_item_0".equals(tag)) {
            return new LectureNotesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_notes_list_item is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/lecture_slide_image_item_0".equals(tag)) {
            return new LectureSlideImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_slide_image_item is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/lecture_super_division_item_view_0".equals(tag)) {
            return new LectureSuperDivisionItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_super_division_item_view is invalid. Received: " + tag);
        }
        case 199: {
          if ("layout/lecture_topic_list_adapter_0".equals(tag)) {
            return new LectureTopicListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_topic_list_adapter is invalid. Received: " + tag);
        }
        case 200: {
          if ("layout/lectures_filters_layout_0".equals(tag)) {
            return new LecturesFiltersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lectures_filters_layout is invalid. Received: " + tag);
        }
      }
      // Reached only when layoutId is none of 151 to 200; callers read null as "no binding for
      // this id in this range".
      return null;
    }

}
