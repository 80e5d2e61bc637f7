/*
 * Hands out ValsaNia's shared default theme as a no-argument function, so it can serve as a
 * factory.
 */
package valsania

object DefaultThemeProvider : () -> FilterScreenThemeData {
    override fun invoke() = ValsaNia.defaultTheme
}
