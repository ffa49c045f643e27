/*
 * Pairs a section title with the outline resources listed under it.
 */
package com.garritec.bean

data class OutlinesSection(
    val sectionTitle: String,
    val outlineResources: List<ResourceFileKotlin>
)
