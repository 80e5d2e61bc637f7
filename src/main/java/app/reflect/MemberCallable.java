/*
 * Extends Callable2 with kotlin.Function, adds flags for external, infix, inline and operator
 * members, and redeclares isSuspend.
 */
package app.reflect;

public interface MemberCallable extends Callable2, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
