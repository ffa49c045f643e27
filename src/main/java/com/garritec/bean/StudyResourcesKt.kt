package com.garritec.bean

/**
 * TBS Video Type id
 */
const val TBS_VIDEO_TYPE_ID = 7
