/*
 * Produces kotlinx.serialization serializers for the app centre route types. The file-level
 * suppressions and opt-in let it build ObjectSerializer and SealedClassSerializer directly,
 * although the library marks them internal. Nothing is cached, so every invoke builds a new
 * serializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.jvm.internal.Lambda

/** Builds the serializers of the app centre routes ([AccountType]): kind 0 for the Account route, any other kind for the sealed routes. */
internal class AppCenterRouteProvider(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), () -> Any? {
    /**
     * The sealed serializer pairs the subclass array with the serializer array by index. Adding a
     * route means appending its class and its serializer at the same position in both.
     */
    override fun invoke(): Any? = when (kind) {
        // The object serializer takes the serial name, the single instance that decoding returns,
        // and the class annotations, here none.
        0 -> ObjectSerializer<Account>(
            "com.example.nova.feature.appcenter.ui.navigation.AppCenterRoutes.Account",
            Account.INSTANCE,
            arrayOf()
        )
        else -> SealedClassSerializer<AccountType>(
            "com.example.nova.feature.appcenter.ui.navigation.AppCenterRoutes",
            AccountType::class,
            arrayOf(Account::class),
            arrayOf<KSerializer<out AccountType>>(
                ObjectSerializer<Account>(
                    "com.example.nova.feature.appcenter.ui.navigation.AppCenterRoutes.Account",
                    Account.INSTANCE,
                    arrayOf()
                )
            ),
            arrayOf()
        )
    }

    internal companion object {
        @JvmField
        val accountRoute = AppCenterRouteProvider(0, 0)

        /**
         * Both instances have arity 0 to match the parameterless invoke. appCenterGraph uses kind
         * 1, so it takes the sealed branch.
         */
        @JvmField
        val appCenterGraph = AppCenterRouteProvider(0, 1)
    }
}
