package com.garritec.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garritec.R
import com.garritec.databinding.FragmentShareMyProgressBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.QbankEnums

import java.util.Locale

/**
 * Fragment is responsible for displaying information about social media accounts with which a user
 * will share his/her progress screenshots.
 */
class ShareMyProgressFragmentKotlin : Fragment(), View.OnClickListener {

    companion object {
        const val TAG: String = "ShareMyProgressFragment"
    }

    private lateinit var binding: FragmentShareMyProgressBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null here leaves the fragment with no view and skips inflation. binding then
        // stays uninitialized, and onViewCreated is not called for a null view.
        if (activity == null || activity?.qBankApplicationContext() == null) return null
        activity?.hideAllToolbarOptions()
        (activity as? SubscriptionActivity)?.supportActionBar?.title = "Share My Progress"
        binding = FragmentShareMyProgressBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isTablet is set only in portrait, so in landscape the binding keeps its default value.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.isTablet = requireContext().isTablet()
        }

        updateTextViews()
        updateIconsBackgroundDrawables()
        addEventListeners()
    }

    /**
     * updateTextViews method sets the text of steps to textviews.
     */
    private fun updateTextViews() {
        binding.stepTwoHeading.text = Html.fromHtml(
            resources.getString(
                R.string.share_my_progress_step_two_heading, resources
                    .getString(R.string.social_media_account_name)
            ),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding.stepTwoDescription.text = Html.fromHtml(
            resources.getString(
                R.string.share_my_progress_step_two_description,
                when {
                    // Both NCLEX qbanks share one label. Every other qbank id, including a null
                    // activity, falls back to the default label.
                    activity?.getQBankId() == QbankEnums.QBANK_ID.NCLEX_RN.qbankId -> "NCLEX"
                    activity?.getQBankId() == QbankEnums.QBANK_ID.NCLEX_PN.qbankId -> "NCLEX"
                    else -> "StudyWorks"
                }
            ),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * updateIconsBackgroundDrawables method adds background drawables to social media icons.
     */
    private fun updateIconsBackgroundDrawables() {
        // Only TikTok gets a visible stroke, 6 px black on a white circle. The others use a
        // zero-width transparent stroke and rely on their fill colour.
        binding.tiktok.background = getGradientBackgroundDrawable(
            resources.getColor(R.color.white, null),
            6,
            resources.getColor(R.color.black, null)
        )
        binding.instagram.background = getGradientBackgroundDrawable(
            resources.getColor(R.color.black, null),
            0,
            resources.getColor(R.color.transparent_background, null)
        )
        binding.facebook.background = getGradientBackgroundDrawable(
            resources.getColor(R.color.blue_4267B2, null),
            0,
            resources.getColor(R.color.transparent_background, null)
        )
        binding.youtube.background = getGradientBackgroundDrawable(
            resources.getColor(R.color.red_E60023, null),
            0,
            resources.getColor(R.color.transparent_background, null)
        )
    }

    /**
     * getGradientBackgroundDrawable method returns gradient background drawable to be used as social
     * media icon background.
     * @param backgroundColor This is the color to be used for background.
     * @param strokeWidth This is the width of the boundary line around gradient drawable.
     * @param strokeColor This is the color to be used for the boundary line around gradient drawable.
     * @return This is the gradient background drawable to be used as social media icon background.
     */
    private fun getGradientBackgroundDrawable(
        backgroundColor: Int, strokeWidth: Int, strokeColor: Int
    ): GradientDrawable {
        val shapeDrawableIcon = GradientDrawable()
        // The oval shape with the icon's square bounds gives a circular background.
        shapeDrawableIcon.shape = GradientDrawable.OVAL
        shapeDrawableIcon.setColor(backgroundColor)
        shapeDrawableIcon.setStroke(strokeWidth, strokeColor)
        return shapeDrawableIcon
    }

    /**
     * addEventListeners method adds click listeners to social media links.
     */
    private fun addEventListeners() {
        binding.tiktok.setOnClickListener(this)
        binding.instagram.setOnClickListener(this)
        binding.facebook.setOnClickListener(this)
        binding.youtube.setOnClickListener(this)
    }

    /**
     * onClick method contains the implementation of the View.OnClickListener callback that will be
     * invoked when this button is clicked.
     * @param v This is the view to which an existing listener was attached.
     */
    override fun onClick(v: View) {
        val activity = activity
        if (activity != null) {
            // The tag of the clicked view is parsed as an integer platform id, so every icon must
            // carry a numeric tag in the layout. A missing tag fails on toString, and a
            // non-numeric one throws NumberFormatException.
            var uri: String = QbankEnums.SocialMediaPlatform.getSocialMediaPlatformById(
                v.tag.toString().toInt()
            )
            // Only the Facebook link gets the account name appended, lowercased with Locale.ROOT
            // so device locale rules cannot change the letters. The other platforms use the base
            // URI unchanged.
            uri += if (v.tag.toString().toInt() == QbankEnums.SocialMediaPlatform.FACEBOOK.socialMediaPlatformId
            ) {
                resources.getString(R.string.social_media_account_name).lowercase(Locale.ROOT)
            } else {
                ""
            }
            val launchBrowser = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uri)
            )
            activity.startActivity(launchBrowser)
        }
    }
}
