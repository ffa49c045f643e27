/*
 * An immutable record pairing an article id and CMS id with a last-accessed date string.
 */
package com.garritec.bean

data class MetaDataLastAccessedInfo(val articleId: Int, val cmsId: Int, val dateLastAccessed: String)
