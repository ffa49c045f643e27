package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.Annotation

/**
 * Same captured type as AnnotationBeanListTypeToken, used where a separate token instance is wanted.
 */
internal class AnnotationListTypeTokenAlt : TypeToken<List<Annotation>>()
