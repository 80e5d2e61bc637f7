package inject

/** The Koin scope that inlined koinInject calls resolve from. */
typealias InjectionScope = org.koin.core.scope.Scope
