/*
 * Registers the eleven PaymentDefinition instances in a Koin module, one as single and ten as
 * factory. Each unchecked cast gives a definition the type that Koin binds it under, so a request
 * for that type runs the matching kind. A single is created once and then reused. A factory builds
 * a new object on every request.
 */
package app.di.payment

import app.channel.ChannelViewModel
import app.channel.CmsViewModel
import app.cms2.ChannelUpdater
import app.cms2.CmsApi
import app.cms2.CmsQuery
import app.cms2.CmsUpdater
import app.cms2.PreviewClickRecorder
import app.cms2.StateHolderD
import app.cms2.StateHolderE
import app.cms2.StateHolderF
import app.cms2.StateHolderI
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
object PaymentModule : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // A single means one shared instance is created on first request and reused after that.
        module.single(definition = PaymentDefinition.paymentServiceDefinition as Definition<CmsApi>)
        // Each factory builds a fresh object on every get, so its CmsApi dependency is looked up
        // again each time.
        module.factory(definition = PaymentDefinition.paymentRouterDefinition as Definition<CmsQuery>)
        module.factory(definition = PaymentDefinition.paymentSessionDefinition as Definition<CmsUpdater>)
        module.factory(definition = PaymentDefinition.paymentPriceDefinition as Definition<ChannelUpdater>)
        module.factory(definition = PaymentDefinition.paymentMethodDefinition as Definition<StateHolderE>)
        module.factory(definition = PaymentDefinition.paymentRecordDefinition as Definition<StateHolderD>)
        module.factory(definition = PaymentDefinition.paymentStatusDefinition as Definition<StateHolderF>)
        module.factory(definition = PaymentDefinition.paymentHistoryDefinition as Definition<StateHolderI>)
        module.factory(definition = PaymentDefinition.paymentConfigDefinition as Definition<PreviewClickRecorder>)
        // These view model factories resolve the types registered above, so the order of
        // registration does not matter, only their presence.
        module.factory(definition = PaymentDefinition.paymentViewModelDefinition as Definition<ChannelViewModel>)
        module.factory(definition = PaymentDefinition.checkoutViewModelDefinition as Definition<CmsViewModel>)
    }
}
