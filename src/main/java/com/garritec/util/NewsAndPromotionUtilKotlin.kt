/*
 * Builds a full HTML page as one string: a fixed head with viewport and stylesheet, then news,
 * promotions and message blocks. Each block is added only when it has text. For news and
 * promotions, device-specific HTML is preferred over web HTML. A fallback sentence appears only
 * when none of the three blocks was written.
 */
package com.garritec.util

import com.garritec.bean.Message
import com.garritec.bean.NewsAndPromotions

object NewsAndPromotionUtilKotlin {

    fun getNewsPromotionsHtml(
        isTablet: Boolean?, newsAndPromotion: NewsAndPromotions?,
        message: Message?
    ): String {
        val htmlBuffer = StringBuilder()
        htmlBuffer.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=1\"><link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"></link><style type= \"text/css\">")

        // Only an explicit false adds the full-width image rule; null is treated like true.
        if (isTablet != null && !isTablet) {
            htmlBuffer.append("img {width: 100%;}a {border:0}")
        }


        htmlBuffer.append("body {font-family: helvetica;nowrap:nowrap}</style></head><body><table cellspacing=\"0\" cellpadding=\"2\" width=\"100%\" height=\"100%\" border=\"0\" align=\"center\"><tr><td valign=\"top\">")

        var isLatestNewsPresent = false
        newsAndPromotion?.let {
            // Either field being non-empty writes the block. For example, deviceSpecific "" with
            // web "<p>x</p>" writes the web text.
            if (it.news != null
                && (!it.news!!.deviceSpecific.isNullOrEmpty()
                        || !it.news!!.web.isNullOrEmpty())
            ) {
                htmlBuffer.append(
                    "<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\"><tr><td valign=\"middle\"><div>"
                )
                htmlBuffer.append(
                    if (!it.news!!.deviceSpecific.isNullOrEmpty())
                        it.news!!.deviceSpecific
                    else
                        it.news!!.web
                )
                htmlBuffer.append("</div></td></tr></table><br/>")
                // Either news or promotions sets this flag, and the flag suppresses the fallback
                // text.
                isLatestNewsPresent = true
            }
            if (it.promotions != null
                && (!it.promotions!!.deviceSpecific.isNullOrEmpty()
                        || !it.promotions!!.web.isNullOrEmpty())
            ) {
                htmlBuffer.append(
                    "<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\"><tr><td valign=\"middle\"><div>"
                )
                htmlBuffer.append(
                    if (!it.promotions!!.deviceSpecific.isNullOrEmpty())
                        it.promotions!!.deviceSpecific
                    else
                        it.promotions!!.web
                )
                htmlBuffer.append("</div></td></tr></table><br/>")
                isLatestNewsPresent = true
            }
        }

        // A null message text is treated as empty. An empty message falls through to the
        // fallback.
        if (message != null && !message.message.isNullOrEmpty()) {
            htmlBuffer.append(
                "<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\"><tr><td><div><b>Message:</b><br/><br/>"
            )
            htmlBuffer.append(message.message)
            htmlBuffer.append("</div></td></tr></table><br/>")
        } else if (!isLatestNewsPresent) {
            htmlBuffer.append("No news and updates found at this moment.")
        }
        // Closes the outer table and cell opened after the style block, so every branch ends with
        // the same closing markup.
        htmlBuffer.append("</td></tr></table></body></html>")
        return htmlBuffer.toString()
    }
}
