/*
 * Integer type identifiers for qbank resource files, numbered one to six.
 */
package com.garritec.bean

const val WHOLE_EBOOK_TYPE_ID = 1
const val SIMPLE_SHEET_TYPE_ID = 2
const val LECTURE_HANDOUT_TYPE_ID = 3
const val OFFICIAL_SAMPLE_TYPE_ID = 4
const val OUTLINE_PDF_TYPE_ID = 5
const val GLOSSARY_PDF_TYPE_ID = 6
