/*
 * Second Gson TypeToken for List<ArticleAnnotation>, the same type as AnnotationListTypeToken.
 */
package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.ArticleAnnotation

class SecondAnnotationListTypeToken : TypeToken<List<ArticleAnnotation>>()
