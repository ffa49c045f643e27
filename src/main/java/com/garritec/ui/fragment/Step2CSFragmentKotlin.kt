package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.garritec.R
import com.garritec.bean.TopicBeanKotlin
import com.garritec.customcontrol.players.MyExoPlayer
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.QbankEnumsKotlin

/**
 * Fragment is responsible to be used for displaying video or html of a step2cs qbank resource,
 * resources can be accessed from topics.
 */
class Step2CSFragmentKotlin : UsmleAdditionalSubjectsFragmentKotlin() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate Layout
        parentLayout = inflater.inflate(R.layout.subject_review_fragment, container, false)
        // parentLayout must be inflated before the superclass call, which may read it.
        super.onCreateView(inflater, container, savedInstanceState)
        initializeViews()
        // Initialize the necessary components for this fragment component
        initialize(savedInstanceState == null)
        return parentLayout
    }

    /**
     * This method reads the arguments passed to this fragment.
     */
    private fun readArguments() {
        val arguments = arguments
        // A missing "topicId" yields 0, which initialize treats as no valid topic and hides the
        // whole layout.
        arguments?.getInt("topicId", 0)?.let {
            viewModel.topicId = it
        }
        viewModel.topicBean = arguments?.let {
            BundleCompat.getParcelable(it, "topicBean", TopicBeanKotlin::class.java)
        }
    }

    override fun initializeViews() {
        super.initializeViews()

        //Make sure not to show the question list
        parentLayout?.let {
            questionListLayout?.visibility = View.GONE
        }
    }

    /**
     * initialize method
     * @param shouldReleasePlayer This determines if the current player should be released
     */
    override fun initialize(shouldReleasePlayer: Boolean) {
        //Read Arguments that are needed for initialization
        readArguments()
        // Set title of the action bar
        (activity as? SubscriptionActivity)?.supportActionBar?.setTitle(viewModel.topicBean?.name)
        isInteractiveNotesFragment = false

        //Only show content for a valid topic
        if (viewModel.topicId > 0) {

            //Make sure to set this parent view to be visible
            visibleOrGone(parentLayout, true)

            releasePlayer(shouldReleasePlayer)

            // Any media type other than VIDEO, including a null topicBean, takes the HTML path.
            if (viewModel.topicBean?.mediaType == QbankEnumsKotlin.Step2CsMediaType.VIDEO) {
                //Show Video Content
                visibleOrGone(webview, false)
                visibleOrGone(playerView, true)
                visibleOrGone(settingsView, false)
                loadVideo()
            } else {
                //Show HTML content
                viewModel.isPlayerOn = false
                viewModel.isFullScreen = false
                visibleOrGone(webview, true)
                visibleOrGone(playerView, false)
                visibleOrGone(settingsView, true)
                // Order matters here: header, then content, then footer, all appended to the same
                // builder before the WebView loads it.
                buildHtmlHeader()
                getContentBasedOnContentType()
                buildHtmlFooter()
                loadWebView()
            }
        } else {
            //Hide this parent view
            visibleOrGone(parentLayout, false)
        }
    }

    /**
     * getContentBasedOnContentType method appends the content of the topic to the html builder
     */
    private fun getContentBasedOnContentType() {
        htmlBuilder?.append(viewModel.topicBean?.content ?: "")
    }

    /**
     * loadVideo method loads Audio/Video content using exoplayer
     */
    override fun loadVideo() {
        viewModel.isPlayerOn = true
        //Initialize Exoplayer
        if (myExoPlayer == null) {
            myExoPlayer = MyExoPlayer(activity, playerView)
        }
        // A null topicBean or content yields the bare base URL.
        val videoUrl =
            "https://media.example/video/step2cs/" + (viewModel.topicBean?.content ?: "")
        //Load the URL to the player
        myExoPlayer?.loadPlayer(
            activity,
            videoUrl,
            viewModel.topicBean?.mediaType?.mediaTypeDesc ?: "",
            playerView, viewModel.shouldAutoPlay,
            viewModel.currentPlayingPosition
        )
        //Apply the saved full screen state
        switchToFullscreen(viewModel.isFullScreen)
    }

    /**
     * openSettings method launches a popup window listing various settings.
     */
    override fun openSettings(view: View?) {
        // The feature row is hidden before the superclass shows the popup, so this screen never
        // offers it.
        settingsPopup?.findViewById<View>(R.id.featureLayout)?.let {
            visibleOrGone(it, false)
        }
        super.openSettings(view)
    }
}
