/*
 * Gson TypeToken capturing a single ArticleAnnotation, for deserializing one annotation.
 */
package com.garritec.ui.fragment

import com.google.gson.reflect.TypeToken
import com.garritec.bean.ArticleAnnotation

class AnnotationPopupTypeToken : TypeToken<ArticleAnnotation>()
