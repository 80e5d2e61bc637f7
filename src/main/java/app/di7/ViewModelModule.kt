/*
 * When invoked with a module, registers both ViewModelFactory definitions on it as Koin view
 * models.
 */
package app.di7

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ViewModelModule {
    public operator fun invoke(module: Module) {
        module.viewModel(definition = ViewModelFactory.readerFactory)
        module.viewModel(definition = ViewModelFactory.chapterFactory)
    }
}
