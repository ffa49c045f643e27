/*
 * Builds the settings screen: it shows the user's names, the app version with a check for a newer
 * one, links to the terms and privacy pages, and a switch that turns fingerprint login on or off.
 * Each toggle of the switch opens a popup built on one shared inflated view. Turning the switch on
 * asks for the account password and then hands off to FingerprintHandler and
 * KeystoreUtilsFingerprint. Turning it off asks the user to confirm that the stored setup should
 * be removed. While the popup is open, the screen's own listeners are detached. When the popup is
 * dismissed, the switch is reset from the stored preferences. isPopupShown is saved across
 * recreation so the popup can be rebuilt.
 */
package com.garritec.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.filter.FingerprintHandler
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.KeystoreUtils
import com.garritec.util.KeystoreUtilsFingerprint
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

/**
 * Serves as both the click listener and the switch listener. Clicks are routed by the tag string
 * of the tapped view.
 */
class SettingFragmentKotlin : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    
    private lateinit var usrNameTv: TextView
    private lateinit var loginNameTv: TextView
    private lateinit var availableTv: TextView
    private lateinit var termsLayout: LinearLayout
    private lateinit var privacyLayout: LinearLayout
    private lateinit var touchLinearLayout: LinearLayout
    private lateinit var versionInfo: TextView
    private lateinit var touchIdSwitch: SwitchCompat
    /**
     * Root view of the screen; it is also the anchor the popup is shown over and the view its
     * showing is posted to.
     */
    private lateinit var settingsLayout: View

    /**
     * A new window is created each time the switch toggles; it stays null until the first toggle.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Inflated once and reused by every popup, so visibility, text and tags left by an earlier
     * popup persist until createEnableFingerPrintDialogue resets them.
     */
    private lateinit var customView: View
    /**
     * These popup views are bound only in createEnableFingerPrintDialogue, so they must not be
     * read before the first popup is built.
     */
    private lateinit var textPopUp: TextView
    private lateinit var headingTv2: TextView
    private lateinit var okBtn: Button
    private lateinit var cancelButton: Button
    private lateinit var pWMismatchTv: TextView
    private lateinit var touchIdPassword: EditText

    private var fingerprintManager: FingerprintManager? = null
    private lateinit var sharedPreference: SharedPreferences
    private var fingerprintHandler: FingerprintHandler? = null
    /**
     * Set true when the switch toggles and false on dismiss; it is written to the saved state so
     * an open popup survives recreation.
     */
    private var isPopupShown: Boolean = false
    private var isFingerPrintPermission: Boolean = false
    /**
     * True when no newer version is known; it decides whether an "UPDATE" tap opens the store or
     * shows a toast.
     */
    private var isUpdated: Boolean = false
    private var qbankApplication: QbankApplication? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no activity or no application context, in which case the
        // fragment has no view and the lateinit fields stay unset.
        return activity?.let { activity ->
            activity.qBankApplicationContext()?.let { application ->
                qbankApplication = application
                // The fingerprint keys "fingerprintSetUp1", "fingerPrintUserName1" and
                // "fingerPrintPassword1" all live in these default preferences.
                sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
                settingsLayout = inflater.inflate(R.layout.settings, container, false)
                // Inflated without a parent because it becomes a PopupWindow's content, not part
                // of the fragment's view tree.
                customView = inflater.inflate(R.layout.fingerprint_authentication_popup, null)

                (activity as? SubscriptionActivity)?.supportActionBar?.title =
                    getString(R.string.settings)
                activity?.let {
                    it.hideAllToolbarOptions()
                }

                // Initialize views
                availableTv = settingsLayout.findViewById(R.id.availableTv)
                loginNameTv = settingsLayout.findViewById(R.id.loginNameTv)
                usrNameTv = settingsLayout.findViewById(R.id.usrNameTv)
                touchIdSwitch = settingsLayout.findViewById(R.id.touchIdSwitch)
                touchLinearLayout = settingsLayout.findViewById(R.id.touchLinearLayout)
                versionInfo = settingsLayout.findViewById(R.id.versionInfo)
                termsLayout = settingsLayout.findViewById(R.id.termsLayout)
                privacyLayout = settingsLayout.findViewById(R.id.privacyLayout)

                loginNameTv.text = resources.getString(
                    R.string.login_name,
                    qbankApplication?.userInfo?.firstName,
                    qbankApplication?.userInfo?.lastName
                )

                usrNameTv.text = qbankApplication?.userInfo?.username
                versionInfo.text = CommonUtils.getAppVerisonNumber(activity)
                versionInfo.append(" ")
                versionInfo.append(activity?.resources?.getString(R.string.copyrightSymbol))

                // Apply app version check
                try {
                    // A null latestVersion counts as up to date. For example, a latest of "3.5"
                    // against an installed "3.4" shows the red "available" text. When the latest
                    // is present but not greater, it shows as up to date.
                    qbankApplication?.subscription?.latestVersion?.let { latest ->
                        val currentVersion =
                            activity?.packageManager?.getPackageInfo(activity?.packageName ?: "", 0)?.versionName ?: "0"

                        // Equal versions fail the strict check, so "3.4" against an installed
                        // "3.4" shows as up to date.
                        if (CommonUtilsKotlin.compareVersions(latest, currentVersion, checkStrictlyGreater = true)) {
                            availableTv.text = getString(R.string.available_version,qbankApplication?.subscription?.latestVersion)
                            availableTv.setTextColor(resources.getColor(R.color.text_color_red, null))
                            isUpdated = false
                        } else {
                            isUpdated = true
                            availableTv.text = getString(R.string.up_to_date)
                            availableTv.setTextColor(resources.getColor(R.color.text_dark_gray, null))
                        }
                    } ?: run {
                        isUpdated = true
                        availableTv.text = getString(R.string.up_to_date)
                        availableTv.setTextColor(resources.getColor(R.color.text_dark_gray, null))
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // On this failure only a log is written; availableTv keeps its layout text and
                    // isUpdated stays false, so an update tap opens the store.
                    e.printStackTrace()
                }

                // Must run after the views are bound and the preferences loaded, because it reads
                // both. It also runs before any listener is attached, so setting isChecked here
                // does not open a popup.
                initializeFingerPrintManager()
                // When a popup was open at save time, listeners stay detached here; the rebuilt
                // popup re-adds them when it is dismissed.
                if (savedInstanceState?.getBoolean("IS_POPUP_SHOWN") != true) {
                    addOnClickListeners()
                }
                settingsLayout
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.closeKeyBoard()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The popup is rebuilt after recreation when it was open at save time. Its showing
        // is posted, because the layout may not be attached yet.
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes.
            isPopupShown = savedInstanceState.getBoolean("IS_POPUP_SHOWN")
            if (isPopupShown) {
                createEnableFingerPrintDialogue()
            }
        }
    }

    /**
     * The dismiss listener is removed first, so tearing down the view does not reset the switch or
     * clear the stored fingerprint setup.
     */
    override fun onDestroyView() {
        mPopupWindow?.setOnDismissListener(null)
        mPopupWindow?.dismiss()
        fingerprintHandler?.stopListening()
        // Pairs with the dimLayout call in createEnableFingerPrintDialogue; the screen is only
        // dimmed while a popup is open.
        if (isPopupShown) {
            CommonUtils.undimLayout(activity)
        }
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.tag) {
            "CANCEL_FP", "CANCEL" -> mPopupWindow?.dismiss()
            "FP_DISABLE", "CANCEL_NO_FP" -> {
                // Removes all three keys whichever user they belong to, unlike
                // clearFingerprintSetup. The dismiss that follows finds no setup, turns the switch
                // off, and lets the keystore alias be deleted.
                if (sharedPreference.contains("fingerprintSetUp1")) {
                    sharedPreference.edit()
                        .remove("fingerprintSetUp1")
                        .remove("fingerPrintUserName1")
                        .remove("fingerPrintPassword1")
                        .apply()
                }
                // Dismissal runs the listener set in createEnableFingerPrintDialogue, which
                // decides the final switch state.
                mPopupWindow?.dismiss()
            }
            "UPDATE" -> {
                if (!isUpdated) {
                    CommonUtils.openPlayStore(activity, activity?.packageName)
                } else {
                    Toast.makeText(activity, "Your app is up to date", Toast.LENGTH_SHORT).show()
                }
            }
            "TERMS" -> goToURL("https://www.qbank-provider.example/terms_conditions.aspx")
            "PRIVACY" -> goToURL("https://www.qbank-provider.example/privacy_policy.aspx")
            "PW_CHECK" -> {
                // The typed text must equal the stored password exactly. On a match, the popup
                // switches from the password form to the fingerprint prompt.
                if (touchIdPassword.text.toString() == qbankApplication?.userInfo?.password) {
                    customView.findViewById<View>(R.id.passwordLayout).visibility = View.GONE
                    customView.findViewById<View>(R.id.heading).visibility = View.VISIBLE
                    textPopUp.text =
                        resources.getString(R.string.fpAuthenticateHeading)
                    headingTv2.text =
                        resources.getString(R.string.fpAuthenticateTxt)
                    okBtn.visibility = View.INVISIBLE
                    cancelButton.visibility = View.VISIBLE
                    cancelButton.text = resources.getString(R.string.cancel)
                    // Retagged so that cancelling the scan simply dismisses the popup.
                    cancelButton.tag = "CANCEL_FP"
                    try {
                        // A null username or password becomes the string "null" through toString.
                        // If construction throws, the error is only logged and fingerprintHandler
                        // keeps its previous value.
                        fingerprintHandler = FingerprintHandler(
                            activity,
                            null,
                            qbankApplication?.userInfo?.username.toString(),
                            qbankApplication?.userInfo?.password.toString(),
                            activity?.findViewById(R.id.container_body),
                            this
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        // The flag passed is true only when a setup is stored and its username
                        // differs from the current user.
                        fingerprintHandler?.let { handler ->
                            handler.setOverrideFingerPrintSetup(
                                sharedPreference.getBoolean(
                                    "fingerprintSetUp1",
                                    false
                                ) && sharedPreference.getString(
                                    "fingerPrintUserName1",
                                    ""
                                ) != qbankApplication?.userInfo?.username
                            )
                        }
                        // Keystore failures below are only logged, and the popup then stays on the
                        // fingerprint prompt until the user cancels.
                        KeystoreUtilsFingerprint.initializeFingerprint(
                            fingerprintManager,
                            mPopupWindow,
                            customView,
                            fingerprintHandler,
                            sharedPreference,
                            this
                        )
                    } catch (e: CertificateException) {
                        e.printStackTrace()
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    } catch (e: KeyStoreException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // The mismatch text stays until the user taps the password field, which clears
                    // both the text and the field.
                    pWMismatchTv.visibility = View.VISIBLE
                }
            }
            "PASSWORD" -> if (pWMismatchTv.visibility == View.VISIBLE) {
                pWMismatchTv.visibility = View.GONE
                touchIdPassword.setText("")
            }
        }
    }

    private fun goToURL(url: String) {
        // Opens the page in whichever app handles ACTION_VIEW for the URL.
        val uriUrl = Uri.parse(url)
        val launchBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
        startActivity(launchBrowser)
    }

    private fun createEnableFingerPrintDialogue() {
        // Created as focusable so that the popup receives input, including the back key.
        mPopupWindow = PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        // The following steps reset the shared customView, because an earlier popup may have
        // hidden or retagged its parts.
        customView.findViewById<View>(R.id.fingerprintLayout).setBackgroundColor(customView.resources.getColor(R.color.settings_grey, null))
        okBtn = customView.findViewById(R.id.okbtn)
        cancelButton = customView.findViewById(R.id.cancelbtn)
        headingTv2 = customView.findViewById(R.id.headingTv2)
        textPopUp = customView.findViewById(R.id.textPopUp)
        touchIdPassword = customView.findViewById(R.id.touchIdPassword)
        pWMismatchTv = customView.findViewById(R.id.pWMismatchTv)
        customView.findViewById<View>(R.id.heading).visibility = View.GONE
        customView.findViewById<View>(R.id.authenticateSuccess).visibility = View.GONE
        customView.findViewById<View>(R.id.imagePopUp).visibility = View.VISIBLE
        // Undone in the dismiss listener, or in onDestroyView when the view goes away with the
        // popup open.
        CommonUtils.dimLayout(activity)
        pWMismatchTv.visibility = View.GONE
        okBtn.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE

        // Detaching the screen's listeners stops a second tap or toggle from building another
        // popup over this one.
        removeOnClickListeners()

        // Called after the toggle, so isChecked already holds the new state: true leads to the
        // enable flow and false to the disable confirmation.
        if (touchIdSwitch.isChecked) {
            // When no fingerprints are enrolled, this check fills the popup with the not-enrolled
            // message and returns false, so the password form is not shown.
            if (checkForFingerprintPermissions()) {
                customView.findViewById<View>(R.id.passwordLayout).visibility = View.VISIBLE
                touchIdPassword.setText("")

                textPopUp.text = resources.getString(R.string.fpPassword)
                okBtn.text = activity?.resources?.getString(R.string.submit)
                okBtn.tag = "PW_CHECK"

                cancelButton.text = resources.getString(R.string.cancel)
                cancelButton.tag = "CANCEL_FP"
            }

        } else {
            customView.findViewById<View>(R.id.heading).visibility = View.VISIBLE
            customView.findViewById<View>(R.id.passwordLayout).visibility = View.GONE
            textPopUp.text = resources.getString(R.string.fpDisableHeading)
            headingTv2.text = resources.getString(R.string.fpDisableTxt)
            // Tags that onClick uses for the disable confirmation.
            okBtn.tag = "FP_DISABLE"
            okBtn.text = activity?.resources?.getString(R.string.yes)
            cancelButton.tag = "CANCEL"
        }

        cancelButton.setOnClickListener(this)
        okBtn.setOnClickListener(this)
        // The password field is tagged "PASSWORD" in onClick and clears the mismatch message when
        // tapped.
        touchIdPassword.setOnClickListener(this)

        // showAtLocation needs the anchor attached to a window. Posting waits for that, which
        // matters when this is called on restore.
        settingsLayout.post {
            mPopupWindow?.showAtLocation(settingsLayout, Gravity.CENTER, 0, 0)
        }

        // The switch ends up on only when a stored setup belongs to the current user. For example,
        // turning the switch on and then cancelling before a scan finds no setup, so the switch
        // goes back off and clearFingerprintSetup runs. Both branches re-add listeners and undim
        // the screen.
        mPopupWindow?.setOnDismissListener {
            isPopupShown = false
            if (sharedPreference.getBoolean("fingerprintSetUp1", false) &&
                sharedPreference.getString("fingerPrintUserName1", "") == qbankApplication?.userInfo?.username
            ) {
                changeSwitchState(true)
                addOnClickListeners()
                CommonUtils.undimLayout(activity)
            } else {
                changeSwitchState(false)
                fingerprintHandler?.stopListening()
                addOnClickListeners()
                CommonUtils.undimLayout(activity)
            }
        }
    }

    private fun initializeFingerPrintManager() {
        // "fingerprint" is the system service name for FingerprintManager. The safe cast yields
        // null when the service is missing; the security row then keeps its layout visibility.
        fingerprintManager = activity?.getSystemService("fingerprint") as? FingerprintManager
        fingerprintManager?.let {
            if (it.isHardwareDetected) {
                touchLinearLayout.visibility = View.VISIBLE
                settingsLayout.findViewById<TextView>(R.id.securityTv).visibility = View.VISIBLE

                // The switch starts on only when all of these hold: the setup flag is stored and
                // true, its username is the current user's, and at least one fingerprint is
                // enrolled.
                touchIdSwitch.isChecked = sharedPreference.contains("fingerprintSetUp1") &&
                        sharedPreference.getBoolean("fingerprintSetUp1", false) &&
                        sharedPreference.getString("fingerPrintUserName1", "") == qbankApplication?.userInfo?.username &&
                        it.hasEnrolledFingerprints()
            }
        }
    }

    private fun checkForFingerprintPermissions(): Boolean {
        // A denied permission only shows a toast here; the value returned comes from the
        // enrollment check below.
        isFingerPrintPermission = activity?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.USE_FINGERPRINT
            ) == PackageManager.PERMISSION_GRANTED
        }?.takeIf { it } ?: run {
            Toast.makeText(context, "Please enable the fingerprint permission", Toast.LENGTH_SHORT).show()
            false
        }

        // With a null manager the comparison is false, so the else branch runs and the method
        // returns true.
        if (fingerprintManager?.hasEnrolledFingerprints() == false) {
            customView.findViewById<View>(R.id.heading).visibility = View.VISIBLE
            textPopUp.text = resources.getString(R.string.fpNotEnrolledHeading)
            headingTv2.text = resources.getString(R.string.fpNotEnrolledTxt)
            okBtn.visibility = View.INVISIBLE
            // "CANCEL_NO_FP" makes the single button also drop any stored setup before dismissing.
            cancelButton.tag = "CANCEL_NO_FP"
            cancelButton.visibility = View.VISIBLE
            cancelButton.text = "Ok"
            isFingerPrintPermission = false
        } else {
            isFingerPrintPermission = true
        }

        return isFingerPrintPermission
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Set before building the popup, so state saved while the popup is open brings it back.
        isPopupShown = true
        createEnableFingerPrintDialogue()
    }

    /**
     * Called from the dismiss listener. The listener is detached while isChecked is set, so this
     * programmatic change does not reenter onCheckedChanged and open another popup. A false value
     * clears the current user's setup first.
     */
    fun changeSwitchState(value: Boolean) {
        if (!value) {
            clearFingerprintSetup()
        }
        touchIdSwitch.setOnCheckedChangeListener(null)
        touchIdSwitch.isChecked = value
        touchIdSwitch.setOnCheckedChangeListener(this)
    }

    private fun removeOnClickListeners() {
        availableTv.setOnClickListener(null)
        termsLayout.setOnClickListener(null)
        privacyLayout.setOnClickListener(null)
        touchIdSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * Undoes removeOnClickListeners; it runs when the view is created without a restored popup and
     * on every popup dismiss.
     */
    fun addOnClickListeners() {
        availableTv.setOnClickListener(this)
        termsLayout.setOnClickListener(this)
        privacyLayout.setOnClickListener(this)
        touchIdSwitch.setOnCheckedChangeListener(this)
    }

    private fun clearFingerprintSetup() {
        // Keys are removed only when the stored username matches the current user, so another
        // user's setup survives.
        if (sharedPreference.contains("fingerprintSetUp1") &&
            sharedPreference.getString("fingerPrintUserName1", "") == qbankApplication?.userInfo?.username
        ) {
            sharedPreference.edit()
                .remove("fingerprintSetUp1")
                .remove("fingerPrintUserName1")
                .remove("fingerPrintPassword1")
                .apply()
        }

        try {
            // The keystore alias is kept while another user's setup is still stored. Keystore
            // failures are only logged, so clearing never throws.
            if (!sharedPreference.contains("fingerprintSetUp1") &&
                KeystoreUtils.getKeyStore().containsAlias("MyKeyFingerprint")
            ) {
                KeystoreUtils.deleteKey("MyKeyFingerprint")
            }
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.logExceptionInCrashlytics(e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateView and onViewStateRestored to decide whether the popup is rebuilt
        // and listeners attached.
        outState.putBoolean("IS_POPUP_SHOWN", isPopupShown)
    }
}
