/*
 * Shows a lecture's slide images in a full-window pager and returns to the caller when closed.
 * onCreate binds the layout to the view model, wires the buttons and observers, then hands the
 * slides and media base URL from the intent extras to the view model. Each list of image URLs the
 * view model emits rebuilds the pager, resets the numbering and jumps to the view model's
 * remembered page, which page changes keep updated. Close and back both set RESULT_OK and finish,
 * and view model exceptions appear as dialogs through asDialog.
 */
package com.garritec.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.garritec.R
import com.garritec.adapters.LectureSlidesPagerAdapterKotlin
import com.garritec.bean.LectureSlide
import com.garritec.databinding.ActivityLectureSlidesWindowBinding
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CustomException
import com.garritec.viewmodel.LectureSlidesViewModelKotlin
import kotlinx.coroutines.launch

class LectureSlidesWindowActivityKotlin() : PopupWindowActivity() {

    /**
     * Lazy so the provider is only asked once the activity exists; the view model is scoped to
     * this activity, which is where restoredPageNum is kept.
     */
    private val slidesViewModel: LectureSlidesViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(LectureSlidesViewModelKotlin::class.java)
    }

    private lateinit var binding : ActivityLectureSlidesWindowBinding

    private lateinit var slidesPagerAdapter: LectureSlidesPagerAdapterKotlin


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lecture_slides_window)
        binding.run {
            viewmodel = slidesViewModel
        }

        // Stretches the window to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupClickListeners()
        setupObservers()

        //Trigger Image Urls retrieval
        fetchSlideImageUrls()
    }

    private fun fetchSlideImageUrls() {
        // Without extras nothing is requested and the pager stays empty; a missing "lectureSlides"
        // entry becomes an empty list.
        intent.extras?.let { bundleExtra ->
            val mediaBaseUrl = intent.getStringExtra("mediaBaseUrl")
            val lectureSlides  =
                BundleCompat.getParcelableArrayList(
                    bundleExtra,
                    "lectureSlides",
                    LectureSlide::class.java
                ) ?: listOf()
            slidesViewModel.getSlideImagesUrlsFromLecture(lectureSlides, mediaBaseUrl)
        }
    }

    /**
     * Sets up lecture slides view pager
     * @param imageUrls List of image Url strings
     */
    fun setupSlidesViewPager( imageUrls: List<String>) {
        // Each call builds a new adapter and registers another page change listener.
        slidesPagerAdapter = LectureSlidesPagerAdapterKotlin(imageUrls)
        binding.lectureSlidesViewPager.run {
            adapter = slidesPagerAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The pager position is 0-based while the label is 1-based, so position 2 of 5
                    // slides shows page 3 of 5.
                    slidesViewModel.restoredPageNum = position
                    setSlidePageNumberText(position + 1 /*index + 1*/, slidesPagerAdapter.getCount())
                }
            })
        }
    }

    private fun setupClickListeners() {
        // arrowScroll moves one page left, to the previous slide; it does nothing on the first.
        binding.navLastSlideButton.setOnClickListener {
            binding.lectureSlidesViewPager.arrowScroll(View.FOCUS_LEFT)
        }

        binding.navNextSlideButton.setOnClickListener {
            binding.lectureSlidesViewPager.arrowScroll(View.FOCUS_RIGHT)
        }

        binding.navFirstSlideButton.setOnClickListener {
            binding.lectureSlidesViewPager.apply {
                // Jumps straight to the first slide without animation, and skips the call when
                // already there.
                if (currentItem != 0) setCurrentItem(0, false)
            }
        }

        binding.closeSlideButton.setOnClickListener {
            closeResources()
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started; it is cancelled on stop
            // and restarted on start, so a new emission then rebuilds the pager again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                slidesViewModel.slideImagesUrlFromLecture.collect { slideImageUrls ->
                    setupSlidesViewPager(slideImageUrls)
                    // Set slide page numbering at first
                    setSlidePageNumberText(
                        1, slideImageUrls.size
                    )
                    // A fresh adapter leaves the pager on page 0, so the remembered page is
                    // restored here.
                    scrollSlideToRememberedPage();
                }
            }
        }

        slidesViewModel.exception.observe(this) { customException ->
            customException.asDialog().show(this)
        }
    }

    /**
     * Scrolls the image view pager to the slide the student last viewed.
     */
    fun scrollSlideToRememberedPage() {
        binding.lectureSlidesViewPager.run {
            if (currentItem != slidesViewModel.restoredPageNum) {
                // Posted so the jump runs after the pager has taken the new adapter.
                post {
                    setCurrentItem(slidesViewModel.restoredPageNum, false)
                }
            }
        }
    }

    /**
     *
     * @param currentPage current page number (1-based)
     * @param totalPageNum total number of pages
     */
    fun setSlidePageNumberText(currentPage: Int, totalPageNum: Int) {
        binding.slidePageNumberText.run {
            text = String.format(
                getString(R.string.slide_page_number), currentPage, totalPageNum
            )
        }
    }

    override fun onResume() {
        // isActivtyExited comes from the base class; when set, the activity finishes instead of
        // showing again.
        if (this.isActivtyExited) {
            finish()
        }
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeResources()
            // The activity is already finishing, and the key is reported as not consumed.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes resources and reports back to previous calling activity.
     * This should be called when this Activity is closed.
     */
    fun closeResources() {
        setResult(RESULT_OK, null)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every listener added by setupSlidesViewPager.
        binding.lectureSlidesViewPager.clearOnPageChangeListeners()
    }

}

/**
 * Non-technical errors show their own title and message with a single OK button; technical errors
 * ignore both and only switch on the technical-error dialog.
 */
private fun CustomException.asDialog(): CustomDialogFragment {
    return CustomDialogFragment().apply {
        if (!isTechnicalError) {
            this@asDialog.title?.let { setTitle(it) }
            this@asDialog.message?.let { setMessage(it) }
            setPositiveButtonText(CustomDialogFragment.OK)
            setDisplayNegativeButton(false)
        } else {
            setShowTechnicalErrorDialog(true)
        }
    }
}
