/*
 * Stateless ButtonBrush singleton shared through INSTANCE; it adds no fields or methods.
 */
package app.actions;

public final class EmptyState extends ButtonBrush {
    public static final EmptyState INSTANCE = new EmptyState();
}
