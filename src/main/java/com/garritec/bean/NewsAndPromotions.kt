/*
 * Carries an optional news item and an optional promotions item, both of type News.
 */
package com.garritec.bean

import java.io.Serializable

data class NewsAndPromotions(
    val news: News?,
    val promotions: News?
) : BaseBean(), Serializable
