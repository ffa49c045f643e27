/*
 * Gson type token that captures List<Annotation> for deserializing JSON annotation lists.
 */
package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.Annotation

internal class AnnotationBeanListTypeToken : TypeToken<List<Annotation>>()
