/*
 * Fetches news and promotions for a product on the IO dispatcher through a subscription
 * repository, stores the result in a field and signals observers with an empty single-live event;
 * failures are passed to setException. initializeService must run before getNewsAndPromotions,
 * because the repository is lateinit and is only assigned there.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.NewsAndPromotions
import com.garritec.extensions.foldResult
import com.garritec.repositories.SubscriptionRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CustomException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NewsUpdatesFragmentViewModelKotlin : BaseViewModelKotlin() {

    private lateinit var subscriptionRepository: SubscriptionRepositoryKotlin

    var exceptionEvent: SingleLiveEvent<CustomException> = SingleLiveEvent()
    var newsAndPromotionSingleLiveEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var newsAndPromotion: NewsAndPromotions? = null

    fun initializeService(retrofitService: RetrofitService) {
        subscriptionRepository = SubscriptionRepositoryKotlin(retrofitService)
    }

    fun getNewsAndPromotions(productId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            withLoading(subscriptionRepository.getNewsAndPromotions(productId)).foldResult({
                newsAndPromotion = it
                // newsAndPromotion is assigned before the event is posted, so observers read the
                // new value when they react.
                newsAndPromotionSingleLiveEvent.postCall()
            }, {
                setException(it)
            }).collect()
        }
    }
}
