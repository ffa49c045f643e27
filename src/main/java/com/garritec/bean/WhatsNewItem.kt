/*
 * Holds one what's-new entry's text, version, domain id, date strings and active/deleted flags;
 * only title, description and imageUrl are reassignable.
 */
package com.garritec.bean

data class WhatsNewItem(
    val id: String,
    var title: String,
    var description: String?,
    val releaseVersion: String,
    val domainId: Int,
    val expirationDate: String,
    val createdDate: String,
    val updatedDate: String,
    val updatedByName: String,
    val active: Boolean,
    val deleted: Boolean,
    var imageUrl: String?
)
