/*
 * Gson TypeToken capturing the generic type List<ArticleAnnotation> for deserializing annotation
 * lists.
 */
package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.ArticleAnnotation

class AnnotationListTypeToken : TypeToken<List<ArticleAnnotation>>()
