/*
 * Concrete binding for the task row that keeps a dirty-bit mask: 0x1 marks a new item, 0x2 a new
 * page tag and 0x4 a full refresh. Each setter sets its bit and requests a rebind. executeBindings
 * then copies and clears the mask under the lock, derives alpha, enabled state, texts, colors,
 * font and visibility from the UserTask, and pushes them to the views. Higher bits in the local
 * copy only record which branch of each condition applies, so reads such as taskOverdue and
 * hasLimitedAccess happen only when their result is used.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class StudyPlannerTaskListTaskItemBindingImpl extends StudyPlannerTaskListTaskItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings place the view with id lockIcon in slot 9 of the bindings array.
        sViewsWithIds.put(R.id.lockIcon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StudyPlannerTaskListTaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the view tree; the slots line up with the casts
        // below, e.g. slot 3 becomes availableCountTextView and slot 9 lockIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StudyPlannerTaskListTaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        // Clears the tags the views carried for mapping; lockIcon's tag is left as is.
        this.availableCountTextView.setTag(null);
        this.freeTrialCount.setTag(null);
        this.freeTrialLockedCountLayout.setTag(null);
        this.lockTV.setTag(null);
        this.markAsFinishedIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.taskNameTv.setTag(null);
        this.taskTypeInfoTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes each of the 0x5, 0x6 and 0x7 checks in
                // executeBindings, so pending item and page tag bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setter call until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than item and pageTag return false so the caller learns this layout does not
        // use them; a value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garritec.bean.UserTask) variable);
        }
        else if (BR.pageTag == variableId) {
            setPageTag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garritec.bean.UserTask Item) {
        // The field is written before the bit is set; notifyPropertyChanged informs item listeners
        // and requestRebind schedules executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPageTag(@Nullable java.lang.String PageTag) {
        // Same pattern as setItem, with bit 0x2 and the pageTag property.
        this.mPageTag = PageTag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageTag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.UserTask item = mItem;
        java.lang.String pageTag = mPageTag;
        int completedTaskStatusId = 0;
        int practiceQuestionsTaskTypeId = 0;
        java.lang.String itemTaskName = null;
        com.garritec.bean.Criteria itemCriteriaData = null;
        boolean itemLocked = false;
        int itemTaskStatus = 0;
        int itemTaskTypeId = 0;
        java.lang.Integer criteriaDataFreeTrialCount = null;
        java.lang.Integer criteriaDataMaxQuestions = null;
        float textAlpha = 0f;
        float moreIconAlpha = 0f;
        float taskTypeInfoAlpha = 0f;
        boolean notItemLocked = false;
        boolean isCompleted = false;
        boolean isPracticeQuestions = false;
        boolean criteriaDataFreeTrialCountNotNull = false;
        boolean criteriaDataMaxQuestionsNotNull = false;
        java.lang.String markAsFinishedFont = null;
        boolean itemTaskOverdue = false;
        int markAsFinishedColor = 0;
        boolean itemHasLimitedAccess = false;
        boolean criteriaDataFreeTrialCountGt0 = false;
        java.lang.String maxQuestionsText = null;
        java.lang.String freeTrialCountText = null;
        int availableCountColor = 0;
        boolean showCountViews = false;
        int countViewsVisibility = 0;
        boolean criteriaDataMaxQuestionsNull = false;
        boolean showLockTV = false;
        int lockTVVisibility = 0;

        // Item-derived values are rebuilt only for a new item (0x1) or a full refresh (0x4); a
        // page tag change alone skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            completedTaskStatusId = com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.getTaskStatusId();
            practiceQuestionsTaskTypeId = com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.getTaskTypeId();

            // With a null item every read keeps its default: name null, not locked, status and
            // type 0, no criteria.
            if (item != null) {
                // read item.taskName
                itemTaskName = item.getTaskName();
                // read item.criteriaData
                itemCriteriaData = item.getCriteriaData();
                // read item.locked
                itemLocked = item.isLocked();
                // read item.taskStatus
                itemTaskStatus = item.getTaskStatus();
                // read item.taskTypeId
                itemTaskTypeId = item.getTaskTypeId();
            }
            if(itemLocked) {
                    // These bits only note the branch taken for itemLocked; later checks test
                    // them, e.g. 0x4000000, present in the locked mask, triggers the maxQuestions
                    // null test.
                    dirtyFlags |= 0x444000140L;
            }
            else {
                    dirtyFlags |= 0x2220000a0L;
            }

            if (itemCriteriaData != null) {
                // read item.criteriaData.freeTrialCount
                criteriaDataFreeTrialCount = itemCriteriaData.getFreeTrialCount();
                // read item.criteriaData.maxQuestions
                criteriaDataMaxQuestions = itemCriteriaData.getMaxQuestions();
            }

            // Locked rows are dimmed to 0.3 for text, 0.2 for the more icon and 0.3 for task type
            // info; unlocked rows use 1.0, 1.0 and 0.7.
            textAlpha = (itemLocked) ? (0.3f) : (1.0f);
            moreIconAlpha = (itemLocked) ? (0.2f) : (1.0f);
            taskTypeInfoAlpha = (itemLocked) ? (0.3f) : (0.7f);
            notItemLocked = !itemLocked;
            isCompleted = (itemTaskStatus) == (completedTaskStatusId);
            isPracticeQuestions = (itemTaskTypeId) == (practiceQuestionsTaskTypeId);
            if(isCompleted) {
                    dirtyFlags |= 0x44000L;
            }
            else {
                    dirtyFlags |= 0x22000L;
            }
            if(isPracticeQuestions) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            criteriaDataFreeTrialCountNotNull = (criteriaDataFreeTrialCount) != (null);
            criteriaDataMaxQuestionsNotNull = (criteriaDataMaxQuestions) != (null);
            // Completed tasks get the solid icon font string, all others the light one.
            markAsFinishedFont = markAsFinishedIcon.getResources().getString((isCompleted) ? (R.string.fa_solid) : (R.string.fa_light));
            if(criteriaDataFreeTrialCountNotNull) {
                    dirtyFlags |= 0x101000000L;
            }
            else {
                    dirtyFlags |= 0x80800000L;
            }
            if(criteriaDataMaxQuestionsNotNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // 0x2000 comes from a task that is not completed and 0x100000 from a practice-question
        // task, so taskOverdue and hasLimitedAccess are read only in those cases.
        if ((dirtyFlags & 0x102000L) != 0) {
            if((dirtyFlags & 0x2000L) != 0) {
                if(item != null) {
                    // read item.taskOverdue
                    itemTaskOverdue = item.isTaskOverdue();
                }
                if(itemTaskOverdue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                // A task that is not completed is red when overdue and gray otherwise; a completed
                // task is set to green further down.
                markAsFinishedColor = getColorFromResource(markAsFinishedIcon, (itemTaskOverdue) ? (R.color.red_bf0800) : (R.color.gray_596375));
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(item != null) {
                    // read item.hasLimitedAccess
                    itemHasLimitedAccess = item.getHasLimitedAccess();
                }
                if(itemHasLimitedAccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Reached only when freeTrialCount is non-null, so safeUnbox never sees null here.
            criteriaDataFreeTrialCountGt0 = (androidx.databinding.ViewDataBinding.safeUnbox(criteriaDataFreeTrialCount)) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Null counts become "0"; e.g. maxQuestions null and freeTrialCount 5 give "0" and
            // "5".
            maxQuestionsText = java.lang.String.valueOf((criteriaDataMaxQuestionsNotNull) ? (criteriaDataMaxQuestions.intValue()) : (0));
            freeTrialCountText = java.lang.String.valueOf((criteriaDataFreeTrialCountNotNull) ? (criteriaDataFreeTrialCount.intValue()) : (0));

            if(isCompleted) {
                markAsFinishedColor = getColorFromResource(markAsFinishedIcon, R.color.green_6abe68);
            }
            // A null free-trial count counts as not positive; a positive count colors
            // availableCountTextView with the default button color, zero or null with gray.
            criteriaDataFreeTrialCountGt0 = (criteriaDataFreeTrialCountNotNull) ? (criteriaDataFreeTrialCountGt0) : (false);
            if(criteriaDataFreeTrialCountGt0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            availableCountColor = getColorFromResource(availableCountTextView, (criteriaDataFreeTrialCountGt0) ? (R.color.button_background_color_default) : (R.color.gray_aeaeae));
        }
        // 0x8 marks a practice task without limited access; itemLocked is read again because
        // showCountViews then depends on it.
        if ((dirtyFlags & 0x8L) != 0) {
            if (item != null) {
                // read item.locked
                itemLocked = item.isLocked();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLocked) {
                        dirtyFlags |= 0x444000140L;
                }
                else {
                        dirtyFlags |= 0x2220000a0L;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // For a practice task the counts show when access is limited or, failing that, when
            // the item is locked.
            showCountViews = (itemHasLimitedAccess) ? (true) : (itemLocked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // count views are shown only for practice question tasks
            showCountViews = (isPracticeQuestions) ? (showCountViews) : (false);
            if(showCountViews) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // GONE, so hidden count views take no space; e.g. an unlocked practice task with full
            // access gets GONE.
            countViewsVisibility = (showCountViews) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            criteriaDataMaxQuestionsNull = (criteriaDataMaxQuestions) == (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // lockTV shows only for a locked item whose maxQuestions is null; the null test ran
            // because locking set bit 0x4000000.
            showLockTV = (itemLocked) ? (criteriaDataMaxQuestionsNull) : (false);
            if(showLockTV) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            lockTVVisibility = (showLockTV) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // availableCountTextView shows the free-trial count text and freeTrialCount shows the
            // maxQuestions text; both count views share one visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableCountTextView, freeTrialCountText);
            this.availableCountTextView.setTextColor(availableCountColor);
            this.availableCountTextView.setVisibility(countViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeTrialCount, maxQuestionsText);
            this.freeTrialLockedCountLayout.setVisibility(countViewsVisibility);
            this.lockTV.setVisibility(lockTVVisibility);
            // Locked rows disable the mark-as-finished and more icons.
            this.markAsFinishedIcon.setEnabled(notItemLocked);
            this.markAsFinishedIcon.setTextColor(markAsFinishedColor);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.markAsFinishedIcon, markAsFinishedFont);
            this.moreIcon.setEnabled(notItemLocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameTv, itemTaskName);
            // Alpha is applied only when the build SDK is 11 or higher; older builds leave the row
            // undimmed.
            if (getBuildSdkInt() >= 11) {
                this.markAsFinishedIcon.setAlpha(textAlpha);
                this.moreIcon.setAlpha(moreIconAlpha);
                this.taskNameTv.setAlpha(textAlpha);
                this.taskTypeInfoTv.setAlpha(taskTypeInfoAlpha);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a page tag change or a full refresh, since the start margin depends only on
            // pageTag.
            com.garritec.adapters.StudyPlannerTasksListAdapter.setStartMargin(this.markAsFinishedIcon, pageTag);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any change because task info depends on both item and pageTag; item may be
            // null here.
            com.garritec.adapters.StudyPlannerTasksListAdapter.setTaskInfo(this.taskTypeInfoTv, item, pageTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): pageTag
        flag 2 (0x4L): null
    flag mapping end*/
}
