/*
 * Describes a qbank's resource files, their base path and the storage choice.
 */
package com.garritec.bean

data class QbankResourcesKotlin(
        val basePath: String,
        val qbankId: Int,
        val resourcesList: List<ResourceFileKotlin>,
        val useAzureFileStorage: Boolean)
