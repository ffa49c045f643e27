/*
 * Runs a step-by-step spotlight tour over the navigation drawer's rows. startTutorial keeps the
 * Tutorial entries whose featureId appears anywhere in the drawer tree, and showTarget walks that
 * list one index at a time in the ViewModel's scope. For each step, getTarget expands the matching
 * item, flattens the visible rows, scrolls to the row and wraps its view in a TapTarget whose text
 * comes from getQbankSpecificDescription. While tutorialInProgress is true, CustomDrawerListener
 * reopens the drawer whenever it closes. onTutorialCompleted clears that flag, detaches the
 * listener, closes the drawer and scrolls back to the selected item.
 */
package com.garritec.util

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.garritec.R
import com.garritec.adapters.NavDrawerChildTopicHolder
import com.garritec.adapters.NavDrawerParentTopicHolder
import com.garritec.bean.NavDrawer
import com.garritec.config.QbankApplication
import com.garritec.extensions.getValidFragmentManager
import com.garritec.ui.fragment.FragmentDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A singleton, so tutorialInProgress and drawerListener are shared by every caller and every step
 * of a tour.
 */
object TutorialHelper {

    /**
     * Read by CustomDrawerListener.onDrawerClosed. It is set by startTutorial and cleared only
     * inside the coroutine launched by onTutorialCompleted.
     */
    private var tutorialInProgress = false

    /**
     * The listener registered by the latest startTutorial call; onTutorialCompleted removes this
     * instance from the drawer layout.
     */
    var drawerListener: CustomDrawerListener? = null

    /**
     * A tour starts only if a FragmentDrawer is attached under R.id.fragment_navigation_drawer.
     * Without one, the only effect is setting the flag.
     */
    fun startTutorial(activity: FragmentActivity?, viewModel: ViewModel, qbankApplication: QbankApplication) {

        // Set first so the CustomDrawerListener added below reopens the drawer on any close during
        // the tour.
        tutorialInProgress = true

        val fragmentManager = activity.getValidFragmentManager()
        val fragmentDrawer: FragmentDrawer? =
            fragmentManager?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer

        if (fragmentDrawer != null) {
            // Uses the whole tree regardless of expansion, so features under collapsed parents
            // still count as available.
            val allItems: List<NavDrawer> = fragmentDrawer.navDrawerItemList.getAllItemsInNavDrawer()

            // Keeps the enum's declaration order. For example, if the drawer holds items for three
            // of the Tutorial features, the tour has three steps in that relative order.
            val tutorialList = QbankEnumsKotlin.Tutorial.entries.filter { tutorial ->
                allItems.isFeatureAvailable(featureId = tutorial.featureId)
            }

            // Registered before the first step and stored in the singleton so onTutorialCompleted
            // can detach the same instance.
            CustomDrawerListener(fragmentDrawer).also {
                fragmentDrawer.mDrawerLayout.addDrawerListener(it)
                TutorialHelper.drawerListener = it
            }

            if (tutorialList.isNotEmpty()) {
                showTarget(
                    activity = activity,
                    tutorialList = tutorialList,
                    lifecycleScope = viewModel.viewModelScope,
                    fragmentDrawer = fragmentDrawer,
                    allItems = allItems,
                    currentItemIndex = 0,
                    qbankApplication = qbankApplication
                )
            } else {
                // With no matching features the tour ends at once, which still clears the flag and
                // removes the listener.
                onTutorialCompleted(fragmentDrawer, qbankApplication, viewModel.viewModelScope)
            }
        }
    }

    /**
     * Linear scan that returns true at the first item with a matching featureId and false for an
     * empty list.
     */
    private fun List<NavDrawer>.isFeatureAvailable(featureId: Int): Boolean {
        forEach { navItem ->
            if (navItem.featureId == featureId) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the target on the main dispatcher and suspends until it is ready. It returns null
     * when no item has the feature, when the item is not among the visible flattened rows, or when
     * its row view is not bound after scrolling.
     */
    internal suspend fun getTarget(
        tutorial: QbankEnumsKotlin.Tutorial,
        allItems: List<NavDrawer>,
        fragmentDrawer: FragmentDrawer,
        lifecycleScope: CoroutineScope,
        currentTutorialCount: Int,
        totalTutorialsCount: Int,
        qbankApplication: QbankApplication
    ): TapTarget? {

        return lifecycleScope.async(Dispatchers.Main) {
            val navItem = allItems.find { navItem -> navItem.featureId == tutorial.featureId }

            // Expand the nav item
            fragmentDrawer.expandDrawerItem(navItem)

            // Pause so the expansion is reflected in navDrawerItemList before flattening. Child
            // rows only appear in getFlattenedList once their parent is expanded, so the position
            // must be taken after this.
            delay(100)

            // Get the flattened nav list
            val flattenNavList = fragmentDrawer.navDrawerItemList.getFlattenedList()

            // Find the nav item
            val itemPosition = flattenNavList.indexOfFirst { navItem -> navItem.featureId == tutorial.featureId }

            // itemPosition is the index in the flattened visible list, and the lines below use it
            // as the RecyclerView adapter position.
            if (navItem != null && itemPosition != -1) {
                // Scroll to item in view
                fragmentDrawer.subscriptionRecyclerView.smoothScrollToPosition(itemPosition)
                // Waits for the smooth scroll to settle, because findViewHolderForAdapterPosition
                // returns null for positions that are not currently laid out.
                delay(200)

                // Only child and parent topic holders yield a view; any other holder type gives
                // null, and the step is then skipped.
                val navItemView = fragmentDrawer.subscriptionRecyclerView
                    .findViewHolderForAdapterPosition(itemPosition)?.let { viewHolder ->
                        if (viewHolder is NavDrawerChildTopicHolder) viewHolder.itemView
                        else if (viewHolder is NavDrawerParentTopicHolder) viewHolder.itemView
                        else null
                    }

                return@async if (navItemView != null) {
                    // Get description based on qbankId
                    val description = tutorial.getQbankSpecificDescription(qbankApplication)

                    // Create TapTarget
                    TapTarget.forView(
                        /* view = */ navItemView,
                        /* title = */ navItem.name,
                        /* description = */ description
                    ).apply {
                        titleTextColor(R.color.yellow_fda600)
                        descriptionTextColor(R.color.white)
                        descriptionTextAlpha(1f)
                        outerCircleColor(R.color.black)
                        outerCircleAlpha(0.70f)
                        transparentTarget(true)
                        // Not cancelable, so tapping outside the circle does not dismiss it; the
                        // step advances through the target click.
                        cancelable(false)
                    }
                } else null
            } else {
                return@async null
            }
        }.await()
    }

    /**
     * Return description based on qbank Id attached with the tutorial
     */
    internal fun QbankEnumsKotlin.Tutorial.getQbankSpecificDescription(qbankApplication: QbankApplication): String {
        // Default text from the tutorial's textResId, kept for any entry the when below does not
        // list.
        var description: String = qbankApplication.resources.getString(this.textResId)
        // qBankId selects between the two text variants in each branch below.
        val qBankId = qbankApplication.subscription.getqBankId()

        when (this) {
            QbankEnumsKotlin.Tutorial.Reset -> {
                // Reset gets a fixed string for qbanks matching isCFA1Or2Or3; every other qbank
                // gets a sentence built from the subscription's resettable sections.
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_reset)
                else getDescriptionForReset(qbankApplication)
            }
            QbankEnumsKotlin.Tutorial.Videos -> {
                // Check qbankId and set the description
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_syllabus)
                else qbankApplication.resources.getString(R.string.tut_nclex_videos)
            }
            QbankEnumsKotlin.Tutorial.CreateTest -> {
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_create_test)
                else qbankApplication.resources.getString(R.string.tut_nclex_create_test)
            }
            QbankEnumsKotlin.Tutorial.FlashCards -> {
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_flashcards)
                else qbankApplication.resources.getString(R.string.tut_flashcards)
            }
            QbankEnumsKotlin.Tutorial.MyNoteBook -> {
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_my_notebook)
                else qbankApplication.resources.getString(R.string.tut_my_notebook)
            }
            QbankEnumsKotlin.Tutorial.StudyPlan -> {
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_study_plan)
                else qbankApplication.resources.getString(R.string.tut_study_plan)
            }
            QbankEnumsKotlin.Tutorial.Dashboard -> {
                description = if (CommonUtils.isCFA1Or2Or3(qBankId)) qbankApplication.resources.getString(R.string.tut_cfa_dashboard)
                else qbankApplication.resources.getString(R.string.tut_dashboard)
            }
            else -> {}
        }

        return description
    }

    /**
     * Builds "Reset your " followed by the applicable section names joined as an English list. For
     * example, [test data, flashcards, notebooks] gives "Reset your test data, flashcards and
     * notebooks.". With no items the result is "Reset your .".
     */
    private fun getDescriptionForReset(qbankApplication: QbankApplication): String {
        val subscription = qbankApplication.subscription
        val topLevelProduct = CommonUtils.getTopLevelProduct(qbankApplication.applicationContext)

        val resetItemList: MutableList<String> = ArrayList()

        // Test data is listed for subscriptions without the new course feature or with test prep
        // shown; otherwise it is listed only if at least one assessment is eligible for reset.
        if (!subscription.isNewCourseFeature || CourseFeatureUtils.isShowTestPrep(subscription)) {
            resetItemList.add("test data")
        } else {
            if (subscription.productNew?.isAtLeaseOneAssessmentEligibleForReset == true) {
                resetItemList.add("test data")
            }
        }

        // Without the new course feature, flashcards are always listed, and the same holds for
        // notebooks below.
        if (!subscription.isNewCourseFeature || CourseFeatureUtils.isUserDecksOrReadyDecksEnabled(subscription)) {
            resetItemList.add("flashcards")
        }

        if (!subscription.isNewCourseFeature || CourseFeatureUtils.isProductEligibleForNotebook(subscription)) {
            resetItemList.add("notebooks")
        }

        // The label for this entry is picked in order. isLSE gives STUDY_CENTER. Qbanks for which
        // both isApQBank and isDSATQBank are false get LECTURES. The rest get COURSE only when
        // videos are shown, else LECTURES.
        if (CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, subscription.getqBankId(), subscription)) {
            val resetOptions =
                if (CommonUtilsKotlin.isLSE(subscription.getqBankId())) QbankEnumsKotlin.ResetOptions.STUDY_CENTER
                else if (!CommonUtilsKotlin.isApQBank(subscription.getqBankId()) && !CommonUtilsKotlin.isDSATQBank(subscription.getqBankId())) QbankEnumsKotlin.ResetOptions.LECTURES
                else if (CourseFeatureUtils.isShowVideos(subscription)) QbankEnumsKotlin.ResetOptions.COURSE
                else QbankEnumsKotlin.ResetOptions.LECTURES

            // Lowercased so the label reads naturally inside the sentence.
            resetItemList.add(qbankApplication.resources.getString(resetOptions.description).lowercase())
        }

        // Requires both the build-level boolean resource and the subscription's planner flag.
        if (qbankApplication.resources.getBoolean(R.bool.enable_study_planner)
            && (CourseFeatureUtils.isStudyPlannerEnabled(subscription))
        ) {
            resetItemList.add("study planner")
        }

        // Building the description
        val resetSectionNameBuilder = StringBuffer("Reset your ")
        // Index 0 is appended bare, the last index with " and ", and the others with ", ". One
        // item gives "Reset your test data."; two give "Reset your test data and flashcards.".
        resetItemList.forEachIndexed(action = { index, string ->
            if (index > 0) {
                if (index == resetItemList.size.minus(1)) {
                    resetSectionNameBuilder.append(" and $string")
                } else {
                    resetSectionNameBuilder.append(", $string")
                }
            }
            if (index == 0) {
                resetSectionNameBuilder.append(string)
            }
        })
        resetSectionNameBuilder.append(".")

        return resetSectionNameBuilder.toString()
    }

    /**
     * Handles exactly one index per call; the next step is chained by calling showTarget again,
     * which launches a fresh coroutine. The caller must pass an index inside tutorialList.
     */
    internal fun showTarget(
        activity: FragmentActivity?,
        tutorialList: List<QbankEnumsKotlin.Tutorial>,
        lifecycleScope: CoroutineScope,
        fragmentDrawer: FragmentDrawer,
        allItems: List<NavDrawer>,
        currentItemIndex: Int,
        qbankApplication: QbankApplication
    ) {
        lifecycleScope.launch {
            val tutorial = tutorialList[currentItemIndex]
            // Suspends this coroutine until getTarget's work on the main dispatcher finishes.
            val target = getTarget(
                tutorial = tutorial,
                allItems = allItems,
                fragmentDrawer = fragmentDrawer,
                lifecycleScope = lifecycleScope,
                currentTutorialCount = currentItemIndex + 1,
                totalTutorialsCount = tutorialList.size,
                qbankApplication = qbankApplication
            )
            val tapTargetView = if (target != null) {
                // The listener captures currentItemIndex, so each click knows which step it ends.
                TapTargetView.showFor(activity, target, object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView?) {
                        super.onTargetClick(view)
                        // Tapping the last step's target ends the tour; any earlier step moves on
                        // to the next index.
                        if (currentItemIndex == tutorialList.size - 1) onTutorialCompleted(fragmentDrawer, qbankApplication, lifecycleScope)
                        else showTarget(activity, tutorialList, lifecycleScope, fragmentDrawer, allItems, currentItemIndex + 1, qbankApplication)
                    }

                    fun onSkip(view: TapTargetView?) {
                        onTutorialCompleted(fragmentDrawer, qbankApplication, lifecycleScope)
                    }

                    fun onBack(view: TapTargetView?) {
                        showTarget(activity, tutorialList, lifecycleScope, fragmentDrawer, allItems, currentItemIndex - 1, qbankApplication)
                    }

                    fun onNext(view: TapTargetView?) {
                        showTarget(activity, tutorialList, lifecycleScope, fragmentDrawer, allItems, currentItemIndex + 1, qbankApplication)
                    }

                    fun onFinish(view: TapTargetView?) {
                        onTutorialCompleted(fragmentDrawer, qbankApplication, lifecycleScope)
                    }
                })
            } else null

            // A step whose row could not be found is skipped with the same last-step check as a
            // click. For example, with 3 steps and index 2 missing, the tour completes.
            if (tapTargetView == null) {
                // Skip to the next tutorial, or finish when this was the last one
                if (currentItemIndex == tutorialList.size - 1) onTutorialCompleted(fragmentDrawer, qbankApplication, lifecycleScope)
                else showTarget(activity, tutorialList, lifecycleScope, fragmentDrawer, allItems, currentItemIndex + 1, qbankApplication)
            }
        }
    }

    /**
     * Clears tutorialInProgress before closeDrawer, so the listener's onDrawerClosed, if still
     * attached, does not reopen the drawer.
     */
    internal fun onTutorialCompleted(fragmentDrawer: FragmentDrawer, qbankApplication: QbankApplication, lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            // Make tutorial In progress false
            tutorialInProgress = false

            // Remove the drawer listener
            drawerListener?.let { drawerListener -> fragmentDrawer.mDrawerLayout.removeDrawerListener(drawerListener) }

            // Close the nav drawer
            fragmentDrawer.mDrawerLayout.closeDrawer(GravityCompat.START, false)

            // Get the active nav item
            val activeNavItem = fragmentDrawer.navDrawerItemList.getActiveNavItem(qbankApplication) ?: return@launch

            // Get all the items inside nav drawer
            val allItems: List<NavDrawer> = fragmentDrawer.navDrawerItemList.getAllItemsInNavDrawer()

            // Expand the nav item
            val navItem = allItems.find { navItem -> navItem == activeNavItem }
            // Repeats getTarget's expand, wait, flatten and scroll sequence, so the selected item
            // is in view the next time the drawer opens.
            fragmentDrawer.expandDrawerItem(navItem)

            delay(100)

            // Get the flattened nav list
            val flattenNavList = fragmentDrawer.navDrawerItemList.getFlattenedList()

            // Find the nav item
            val itemPosition = flattenNavList.indexOfFirst { navItem -> navItem == activeNavItem }

            if (navItem != null && itemPosition != -1) {
                // Scroll to the item in view
                fragmentDrawer.subscriptionRecyclerView.smoothScrollToPosition(itemPosition)
                delay(200)
            }
        }
    }

    /**
     * Returns the rows the drawer shows: every top-level item, children of expanded parents, and
     * grandchildren only when both ancestors are expanded. Deeper levels are never included. For
     * example, an expanded A with children B and C, where B is collapsed with child D, gives [A,
     * B, C].
     */
    internal fun List<NavDrawer>.getFlattenedList(): List<NavDrawer> {
        val flattenList: MutableList<NavDrawer> = ArrayList()
        forEach { parentNavItem ->
            flattenList.add(parentNavItem)
            if (parentNavItem.isHasChildren && parentNavItem.isExpanded) {
                val childList = parentNavItem.childList
                if (childList != null) {
                    childList.forEach { child ->
                        flattenList.add(child)
                        if (child.isHasChildren && child.isExpanded) {
                            val subChildList = child.childList
                            if (subChildList != null) {
                                subChildList.forEach { subChild -> flattenList.add(subChild) }
                            }
                        }
                    }
                }
            }
        }
        return flattenList
    }

    /**
     * Same three-level walk but ignores isExpanded, so collapsed items are included. Used for
     * feature lookup, not for positions.
     */
    internal fun List<NavDrawer>.getAllItemsInNavDrawer(): List<NavDrawer> {
        val flattenList: MutableList<NavDrawer> = ArrayList()
        forEach { parentNavItem ->
            flattenList.add(parentNavItem)
            if (parentNavItem.isHasChildren) {
                val childList = parentNavItem.childList
                if (childList != null) {
                    childList.forEach { child ->
                        flattenList.add(child)
                        if (child.isHasChildren) {
                            val subChildList = child.childList
                            if (subChildList != null) {
                                subChildList.forEach { subChild -> flattenList.add(subChild) }
                            }
                        }
                    }
                }
            }
        }
        return flattenList
    }

    /**
     * Depth-first search by name against selectedNavDrawerItem over at most three levels. It
     * returns the first match in drawer order, or null. Unlike the flatteners, it descends
     * whenever childList is non-null and does not check isHasChildren.
     */
    internal fun List<NavDrawer>.getActiveNavItem(qbankApplication: QbankApplication): NavDrawer? {
        forEach { parentNavItem ->
            when {
                parentNavItem.name == qbankApplication.selectedNavDrawerItem -> return parentNavItem
                parentNavItem.childList != null -> {
                    parentNavItem.childList?.forEach { child ->
                        when {
                            child.name == qbankApplication.selectedNavDrawerItem -> return child
                            child.childList != null -> {
                                child.childList?.forEach { subChild ->
                                    when {
                                        subChild.name == qbankApplication.selectedNavDrawerItem -> return subChild
                                        else -> {}
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Attached only while a tour runs. It reopens the start drawer without animation on every
     * close for as long as tutorialInProgress is true; its other callbacks do nothing.
     */
    class CustomDrawerListener(private val fragmentDrawer: FragmentDrawer) : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        override fun onDrawerOpened(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
        override fun onDrawerClosed(drawerView: View) {
            if (tutorialInProgress) fragmentDrawer.mDrawerLayout.openDrawer(GravityCompat.START, false)
        }
    }
}
