package com.garritec.extensions

import org.jsoup.Jsoup

/**
 * Replaces null or empty [String] with 'N/A'.
 */
fun String?.orNotApplicable(): String = if (this.isNullOrEmpty()) "N/A" else this

/**
 * Splits given a [String] and [delimiters], into a [List] of [String]. Elements that are empty
 * will not be included in the returned [List]
 */
fun String?.splitNotEmpty(vararg delimiters: String): List<String> {
    // A null receiver splits as an empty string, whose single empty token is then filtered out, so
    // null and "" both give an empty list.
    val tokens = (this ?: "").split(*delimiters)
    return tokens.filter { it.isNotEmpty() }
}

fun String?.encodeHTML(): String {
    if (this == null) return ""

    var text = this

    // Ampersands are escaped first so the "&#NN;" entities added below are not escaped again.
    if (text.contains("&")) {
        text = text.replace("&".toRegex(), "&amp;")
    }
    val exceptions = setOf('"', '<', '>')

    // Any char above 0x7f is encoded, and so are the quote and angle brackets; other ASCII passes
    // through, for example 'é' becomes "&#233;" and '<' becomes "&#60;".
    fun Char.mustBeEncoded() = (((@Suppress("KotlinConstantConditions")
    (this.toInt() <= 0x7f)) && !exceptions.contains(this)).not())

    /**
     * Builds the encoded string iterating over all the chars.
     */
    fun String.Companion.encodeString(asIs: String): String {
        val sb = StringBuilder()
        @Suppress("NAME_SHADOWING")
        val asIs = asIs.replace("\\", "\\\\")
        asIs.forEach { char ->
            when {
                char.mustBeEncoded() -> {
                    sb.append("&#${char.toInt()};")
                }
                else -> sb.append(char)
            }
        }
        return sb.toString()
    }

    return String.encodeString(text)
}

fun String.highlightSearchSubstring(searchQuery: String, color: String = "#ffff00"): String {
    // The query is matched literally, so special chars (ex: '[') are not treated as regex syntax
    return this.replace(Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)) {
        "<span style='background:$color;'>${it.value}</span>"
    }
}

/**
 * Splits on single spaces only, so runs of spaces keep their empty pieces and the original spacing
 * survives the join.
 */
fun String.capitalizeWords(): String = split(' ').joinToString(" ") { it.capitalize() }

fun String.capitalize(): String {
    return if (isNotEmpty()) get(0).uppercaseChar() + substring(1) else this
}

/**
 * A null receiver is never treated as containing anything, even an empty query.
 */
fun String?.containsIgnoreCase(other: String): Boolean = this?.contains(other, true) ?: false

/**
 * A null receiver is false even when the other string is also null.
 */
fun String?.equalsIgnoreCase(other: String?): Boolean = this?.equals(other, true) ?: false

/**
 * Attempts to convert a plural [String] into a singular [String] by dropping the [String]s last character
 *
 * NOTE: Not all plural [String]s that end in the letter 's' are simply '[String]' = '[String]s', in
 * a perfect world this function would be updated to follow basic English rules
 *
 * NOTE: This does NOT CHECK if the [String] is already singular! This is safe to call on a singular string
 */
fun String?.getSingular(): String {
    var singular = this ?: return ""
    if (singular.isPlural()) {
        singular = singular.dropLast(1)
    }
    return singular
}

/**
 * Returns true when a [String] ends with 's'. @param {ignoreCase} decides whether it
 * is case-sensitive.
 */
fun String?.isPlural(ignoreCase: Boolean = true): Boolean {
    return this?.endsWith("s", ignoreCase) ?: false
}

/**
 * Attempts to convert a singular [String] into a plural [String] by adding an 's' to the end the [String]
 *
 * NOTE: Not all singular [String]s that do not end in the letter 's' are simply '[String]s', in
 * a perfect world this function would be updated to follow basic English rules
 *
 * NOTE: This MAY NOT WORK on strings which are already plural! Check with {@link #isPlural} first.
 */
fun String?.toPlural(): String {
    if (this == null) return ""
    // Only a lowercase 's' counts here, while isPlural ignores case by default, so "BUS" becomes
    // "BUSs".
    return if (!this.endsWith('s')) this + "s" else this
}

fun String?.startsWithIgnoreCase(prefix: String): Boolean = this?.startsWith(prefix, true) ?: false

/**
 * Jsoup text() also decodes entities and collapses whitespace, so "<b>a &amp;  b</b>" gives "a &
 * b".
 */
fun String?.removeHtml(): String = this?.let { Jsoup.parse(it).text() } ?: ""
