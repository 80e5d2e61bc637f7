package app.di7

import app.flow.ProductListViewModel
import app.model.ActorId
import app.model.InlineText
import app.model.ProducerId
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The discover result list: parameters are read by position (producer, then actor, then inline
 * text, as ViewModelFactory.chapterFactory reads them); an absent one reaches the view model as null.
 */
val discoverModule = module {
    viewModel { params ->
        ProductListViewModel(
            params.elementAt<ProducerId?>(0, ProducerId::class)?.value,
            params.elementAt<ActorId?>(1, ActorId::class)?.value,
            params.elementAt<InlineText?>(2, InlineText::class)?.text,
            get(),
        )
    }
}
