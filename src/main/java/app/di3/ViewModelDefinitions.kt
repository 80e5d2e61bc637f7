/*
 * Turns an integer kind into a constructor call for one of eleven types. Each constructor argument
 * is resolved from the KoinScope, and Kotlin infers the type that get() returns from the parameter
 * position. AppModule passes the companion's shared instances into its registrations, so the kind
 * in each instance decides what a registered class key yields. Only invoke reads the kind, and the
 * class keeps no other state.
 */
package app.di3

import account.ui.AccountViewModel
import account.ui.AccountViewModel2
import account.ui.AccountViewModel3
import account.ui.AccountViewState
import account.ui.BookmarkViewModel
import account.ui.CooperationViewModel
import account.ui.ProfileViewModel
import account.ui.ShareViewModel
import app.asn12.Asn1Writer
import app.cooperation.CooperationLoader
import app.invoke.SafeInvoker
import app.invoke.SafeInvoker2
import definition.DefinitionParams
import scope.KoinScope

// One shared definition class; the kind selects which instance it builds.
class ViewModelDefinitions(val kind: Int) : Function2<KoinScope, DefinitionParams, Any> {
    /**
     * Kinds 0 through 9 match a branch directly; every other value, including 10 and any negative
     * number, builds CooperationViewModel.
     */
    override fun invoke(scope: KoinScope, params: DefinitionParams): Any {
        when (kind) {
            0 -> {
                return AccountViewModel3(
                    scope.get(),
                    scope.get()
                )
            }
            1 -> {
                return ShareViewModel(
                    scope.get(),
                    scope.get()
                )
            }
            2 -> {
                return CooperationLoader(
                    scope.get(),
                    scope.get()
                )
            }
            3 -> {
                return SafeInvoker(
                    scope.get()
                )
            }
            4 -> {
                return SafeInvoker2(
                    scope.get()
                )
            }
            5 -> {
                return ProfileViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    Asn1Writer(
                        scope.get(),
                        28
                    ),
                    scope.get()
                )
            }
            6 -> {
                return BookmarkViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            7 -> {
                return AccountViewState(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            8 -> {
                return AccountViewModel2(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            9 -> {
                // Kind 9 is the only branch that reads params: its first constructor argument
                // comes from params.get(0), so the caller must supply at least one parameter,
                // while the remaining eight come from the scope.
                return AccountViewModel(
                    params.get(0),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            else -> {
                return CooperationViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        }
    }

    /**
     * One instance per kind is created once with the companion and shared by every registration
     * that names it. The numbers 0 to 10 must stay in step with the when branches above.
     */
    companion object {
        val notificationViewModel = ViewModelDefinitions(0)
        val libraryViewModel = ViewModelDefinitions(1)
        val singleDefinition = ViewModelDefinitions(2)
        val factoryDefinition = ViewModelDefinitions(3)
        val secondFactoryDefinition = ViewModelDefinitions(4)
        val repositoryViewModel = ViewModelDefinitions(5)
        val bookmarkViewModel = ViewModelDefinitions(6)
        val searchViewModel = ViewModelDefinitions(7)
        val playerViewModel = ViewModelDefinitions(8)
        val queueViewModel = ViewModelDefinitions(9)
        val downloadViewModel = ViewModelDefinitions(10)
    }
}
