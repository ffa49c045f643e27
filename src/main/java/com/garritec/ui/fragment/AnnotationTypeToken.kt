/*
 * Gson type token that captures a single Annotation for JSON deserialization.
 */
package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.Annotation

internal class AnnotationTypeToken : TypeToken<Annotation>()
