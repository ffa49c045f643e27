/*
 * Context extensions for toasts, preferences, network and device checks, pixel scaling, themed
 * colours and alert dialogs, plus thin wrappers around CommonUtils for the signed-in application,
 * subscription ids, product and theme. Many member functions have a matching property and a
 * top-level function taking the context. Each of those is given a distinct JvmName so the
 * Java-side signatures do not clash with the extension forms. Several accept a nullable receiver
 * and return false or null for it instead of throwing. The dialog helpers build and show their
 * dialog in one call.
 */
package com.garritec.extensions

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.garritec.R
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums

fun Context.shortToast(text: String) = toast(text, Toast.LENGTH_SHORT)

fun Context.longToast(text: String) = toast(text, Toast.LENGTH_LONG)

private fun Context.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posted to the main looper so a toast can be requested from any thread; it appears on a later
    // main-thread pass, not before this returns.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, text, duration).show()
    }
}

/**
 * Private preferences file shared by every caller of this helper; the name must stay fixed or
 * values saved earlier are no longer found.
 */
fun Context.getDefaultPreference(): SharedPreferences =
    this.getSharedPreferences("defaultPreferences", Context.MODE_PRIVATE)

private fun Context.toast(
    @StringRes
    resId: Int,
    duration: Int = Toast.LENGTH_SHORT,
) {
    Toast.makeText(this, resId, duration).show()
}

fun Context?.isNetworkAvailable(): Boolean {
    this ?: return false

    // Each lookup that yields nothing returns false: no service, no active network, or no
    // capabilities for that network.
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count, and any other transport alone
    // gives false. Having a transport is not a check that the network actually reaches the
    // internet.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

// Also stores the result in the global tablet flag.
fun Context.isTablet(): Boolean {
    // Read from a resource boolean, so the answer follows the resource qualifiers of the current
    // configuration.
    QbankConstants.IS_TABLET_FLAG = resources.getBoolean(R.bool.isTablet)
    return QbankConstants.IS_TABLET_FLAG
}

val Context.inputMethodManager: InputMethodManager?
    get() = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

fun Context.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT


/**
 * Converts dp to pixels by the display density, truncating the result: 10 dp at density 2.75 gives
 * 27.5, returned as 27. On Android 11 (R) and above the density comes from a display context. It
 * is 0 when the context has no display, which makes the result 0. Older versions read the default
 * display's metrics.
 */
@Suppress("DEPRECATION")
@SuppressLint("ObsoleteSdkInt")
fun Context.getScaledPixelValue(widthInDp: Int) = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        this.display?.let { createDisplayContext(it) }?.resources?.displayMetrics?.density ?: 0f
    else
        DisplayMetrics()
            .also { (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(it) }.density)
            .let { widthInDp.toFloat() * it }
            .toInt()

fun Context?.showAlertDialog(
    title: String?,
    message: String?,
    cancellable: Boolean = false,
    dialogThemeRes: Int = android.R.style.Theme_Material_Light_Dialog_Alert,
    positiveLabel: String? = null,
    negativeLabel: String? = null,
    onPositiveClick: ((dialog: DialogInterface) -> Unit)? = null,
    onNegativeClick: ((dialog: DialogInterface) -> Unit)? = null,
    onDismiss: ((dialog: DialogInterface) -> Unit)? = null,
    onCancel: ((dialog: DialogInterface) -> Unit)? = null,
    customTitle: TextView? = null,
    view: View? = null,
): AlertDialog? {
    // A null context gives null; otherwise the dialog is shown before it is returned. Buttons
    // appear only for non-null labels. A cancel runs both onCancel and onDismiss, since a
    // cancelled dialog is also dismissed.
    this ?: return null
    return AlertDialog
        .Builder(this, dialogThemeRes)
        .setCancelable(cancellable)
        .setOnDismissListener { onDismiss?.invoke(it) }
        .setOnCancelListener { onCancel?.invoke(it) }
        .apply {
            title?.let(::setTitle)
            message?.let(::setMessage)
            positiveLabel?.let { setPositiveButton(it) { dialog, _ -> onPositiveClick?.invoke(dialog) } }
            negativeLabel?.let { setNegativeButton(it) { dialog, _ -> onNegativeClick?.invoke(dialog) } }

            view?.let { this.setView(it) }
            customTitle?.let { this.setCustomTitle(it) }
        }.show()
}

fun Context?.showAlertDialogWithErrorCode(errorCode: Int = 0, title: String? = null, message: String? = null, exception: Throwable? = null, onPositiveClick: ((dialog: DialogInterface) -> Unit)? = null): AlertDialog? {
    this ?: return null

    CommonUtilsKotlin.logExceptionInCrashlytics(exception)
    return AlertDialog.Builder(this)
        .create()
        .apply {
            // Only the three known codes set a title. CUSTOM_ERROR_CODE uses the given title, so
            // that argument is ignored for every other code. Any other code, including the default
            // 0, leaves the dialog untitled.
            when (errorCode) {
                QbankConstants.NO_NETWORK_ERROR_CODE -> setTitle(getString(R.string.no_network_title))
                QbankConstants.CUSTOM_ERROR_CODE -> title?.let { setTitle(it) }
                QbankConstants.TECHNICAL_ERROR_CODE -> setTitle(getString(R.string.technical_issue_title))
                else -> { }
            }

            // The message is parsed as HTML in compact mode; when there is no message, a generic
            // unexpected-error text is shown instead.
            message?.let {
                this.setMessage(Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT))
            } ?: this.setMessage(getString(R.string.unexpected_error))
            // Not cancellable, so the OK button is the only way out; it dismisses the dialog first
            // and then runs onPositiveClick.
            setCancelable(false)
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                "OK",
            ) { dialog, _ ->
                dialog.dismiss()
                onPositiveClick?.invoke(dialog)
            }
        }.also {
            it.show()
        }
}

fun Context.getColorByResId(
    @ColorRes colorResId: Int,
    theme: Resources.Theme? = null
): Int {
    return ResourcesCompat.getColor(
        resources,
        colorResId,
        theme
    )
}

/**
 * Width as a fraction of the screen's pixel width, truncated: ratio 0.8 on a 1080-pixel-wide
 * screen gives 864.
 */
fun Context.getScaledWidth(ratio: Double): Int {
    val displayMetrics = this.resources.displayMetrics
    return (displayMetrics.widthPixels * ratio).toInt()
}

/**
 * A null exception shows nothing. Technical errors get the generic technical title and the
 * unexpected-error text. Other errors show the exception's own title and message with an OK
 * button.
 */
fun Context.showExceptionAlertDialog(exception: CustomException?) {
    exception?.apply {
        if (isTechnicalError) {
            showAlertDialogWithErrorCode(
                errorCode = QbankConstants.TECHNICAL_ERROR_CODE,
                onPositiveClick = { it.dismiss() },
            )
        } else {
            showAlertDialog(
                title,
                message,
                positiveLabel = getString(R.string.ok),
                onPositiveClick = {
                    it.dismiss()
                },
            )
        }
    }
}

/**
 * Resolves the attribute through the theme, following references, then loads the colour from the
 * resulting resource id. The attribute is expected to point at a colour resource, since only
 * resourceId is read.
 */
fun Context.resolveThemeAttrColor(attrResId: Int): Int {
    return TypedValue().run {
        theme.resolveAttribute(attrResId, this, true)
        getColorByResId(resourceId)
    }
}

// The application while a user is signed in; otherwise null, and the login screen is opened
fun Context?.qBankApplicationContext() = CommonUtils.getApplicationContext(this)

@JvmName("qBankApplicationContextOf")
fun qBankApplicationContext(context: Context?) = CommonUtils.getApplicationContext(context)

val Context?.qBankApplicationContext
    get() = CommonUtils.getApplicationContext(this)

val Context?.isNetworkAvailable: Boolean
    @JvmName("hasNetwork") get() = isNetworkAvailable()

@JvmName("isTabletDevice")
fun isTablet(context: Context): Boolean = context.isTablet()

val Context.isTablet: Boolean
    @JvmName("isTabletLayout") get() = isTablet()

@JvmName("isPortraitOrientation")
fun isPortrait(context: Context): Boolean = context.isPortrait()

val Context.isPortrait: Boolean
    @JvmName("isInPortrait") get() = isPortrait()

// Id of the selected subscription's question bank, 0 when none is selected
fun Context?.getQBankId(): Int = qBankApplicationContext()?.subscription?.getqBankId() ?: 0

@JvmName("qBankIdOf")
fun getQBankId(context: Context?): Int = context.getQBankId()

val Context.qBankId: Int
    @JvmName("qBankIdProperty") get() = getQBankId()

// Form id of the selected subscription, 0 when none is selected
fun Context?.getFormId(): Int = qBankApplicationContext()?.subscription?.formId ?: 0

val Context.formId: Int
    @JvmName("formIdProperty") get() = getFormId()

fun Context.getTopLevelProduct(): QbankEnums.TopLevelProduct = CommonUtils.getTopLevelProduct(this)

@JvmName("topLevelProductOf")
fun getTopLevelProduct(context: Context): QbankEnums.TopLevelProduct = context.getTopLevelProduct()

val Context.topLevelProduct: QbankEnums.TopLevelProduct
    @JvmName("topLevelProductProperty") get() = getTopLevelProduct()

fun Context.setUWorldInterfaceColorTheme(colorModeId: Int) = CommonUtils.setUWorldInterfaceColorTheme(this, colorModeId)

@JvmName("setUWorldInterfaceColorThemeOf")
fun setUWorldInterfaceColorTheme(context: Context, colorModeId: Int) = context.setUWorldInterfaceColorTheme(colorModeId)

// Theme of the product's popups in the colour mode; by default for the current product
fun Context.setCustomTheme(colorModeId: Int, topLevelProduct: QbankEnums.TopLevelProduct? = getTopLevelProduct()) =
    CommonUtils.setCustomTheme(this, topLevelProduct, colorModeId)

/**
 * The Java form always uses the current product, through the default argument.
 */
@JvmName("setCustomThemeOf")
fun setCustomTheme(context: Context, colorModeId: Int) = context.setCustomTheme(colorModeId)

/**
 * Null when the context is null.
 */
fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics

@JvmName("isNetworkAvailableIn")
fun isNetworkAvailable(context: Context?): Boolean = context.isNetworkAvailable()
