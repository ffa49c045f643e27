/*
 * Maps a product to its testBank course feature, which may be null.
 */
package com.garritec.ui.fragment

import com.garritec.bean.CourseFeature
import com.garritec.bean.ProductNew

internal object TestBankFeatureMapper : Function1<ProductNew, CourseFeature?> {
    override fun invoke(product: ProductNew): CourseFeature? = product.testBank
}
