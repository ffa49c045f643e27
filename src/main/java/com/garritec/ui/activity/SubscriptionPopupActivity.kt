package com.garritec.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.databinding.ActivityCreateTestForPerformanceBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.ui.fragment.CreateTestForAssessmentFragment
import com.garritec.ui.fragment.CreateTestForPerformanceFragmentKotlin

/**
 * Hosts the create-test screens opened over the course screens (from Reports and from the uBook
 * unit list). The extra "navigateTo" names the first screen, and all the extras become its
 * arguments.
 */
class SubscriptionPopupActivity : ParentActivity() {

    private lateinit var binding: ActivityCreateTestForPerformanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTestForPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the screens already shown.
        if (savedInstanceState == null) {
            navigateToFragment(intent.getStringExtra("navigateTo"))
        }
    }

    private fun navigateToFragment(navigateTo: String?) {
        val fragment: Fragment = when (navigateTo) {
            CreateTestForAssessmentFragment.TAG -> CreateTestForAssessmentFragment()
            CreateTestForPerformanceFragmentKotlin.TAG -> CreateTestForPerformanceFragmentKotlin()
            else -> {
                // Nothing to show for an unknown screen.
                finish()
                return
            }
        }
        fragment.arguments = intent.extras
        getValidFragmentManager()?.beginTransaction()
            ?.replace(R.id.container_body, fragment, navigateTo)
            ?.commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBackInterface?.goBack() ?: backOrClose()
    }
}
