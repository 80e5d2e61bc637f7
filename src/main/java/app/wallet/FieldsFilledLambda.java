/*
 * Reports whether four strings are all non-empty. invoke copies them into a fresh instance and
 * evaluates the check at once, without suspending.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class FieldsFilledLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * invoke fills these fields in argument order, first to fourth, whatever their declaration
     * order here.
     */
    public String fourth;
    public String first;
    public String second;
    public String third;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        String str = (String) o;
        String str2 = (String) o1;
        String str3 = (String) o2;
        String str4 = (String) o3;
        Continuation continuation = (Continuation) o4;
        // Arity 5 counts the four strings plus the continuation.
        FieldsFilledLambda oVar = new FieldsFilledLambda(5, continuation);
        oVar.first = str;
        oVar.second = str2;
        oVar.third = str3;
        oVar.fourth = str4;
        return oVar.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.first;
        String str2 = this.second;
        String str3 = this.third;
        String str4 = this.fourth;
        // Only the length is checked, so a blank " " counts as filled and a null string throws.
        // For example, ("a", "b", "", "d") gives false.
        return str.length() > 0 && str2.length() > 0 && str3.length() > 0 && str4.length() > 0;
    }

    public FieldsFilledLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
