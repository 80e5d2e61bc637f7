/*
 * Registers eleven Koin view model definitions. Each one hands construction to ViewModelFactory
 * with a fixed index and casts the Any result to the expected class. Koin keys each definition by
 * that cast type. If an index built a different class, the cast would throw a ClassCastException
 * at the moment that view model is requested.
 */
package app.di.viewmodel

import app.develop.ui.AdvertisementBenchmarkViewModel
import app.develop.ui.ChannelViewModel
import app.develop.ui.ConfigViewModel
import app.develop.ui.DetailViewModel
import app.develop.ui.DeveloperViewModel
import app.develop.ui.DevelopViewModel
import app.develop.ui.EnvConfigurationViewModel
import app.develop.ui.LocationViewModel
import app.develop.ui.MemberApiSettingViewModel
import app.develop.ui.ProfileViewModel
import app.develop.ui.RegionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val ViewModelModule: Module.() -> Unit = {
    viewModel {
        ViewModelFactory(2)(this, it) as ChannelViewModel
    }
    viewModel {
        ViewModelFactory(3)(this, it) as DevelopViewModel
    }
    viewModel {
        ViewModelFactory(4)(this, it) as DetailViewModel
    }
    viewModel {
        ViewModelFactory(5)(this, it) as RegionViewModel
    }
    viewModel {
        ViewModelFactory(6)(this, it) as MemberApiSettingViewModel
    }
    viewModel {
        ViewModelFactory(7)(this, it) as DeveloperViewModel
    }
    viewModel {
        ViewModelFactory(8)(this, it) as LocationViewModel
    }
    viewModel {
        ViewModelFactory(9)(this, it) as ProfileViewModel
    }
    viewModel {
        // Index 10 has no case of its own in ViewModelFactory and reaches its else branch.
        ViewModelFactory(10)(this, it) as ConfigViewModel
    }
    viewModel {
        ViewModelFactory(0)(this, it) as EnvConfigurationViewModel
    }
    viewModel {
        ViewModelFactory(1)(this, it) as AdvertisementBenchmarkViewModel
    }
}
