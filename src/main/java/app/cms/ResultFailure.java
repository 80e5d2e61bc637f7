package app.cms;

import kotlin.ResultKt;

/** A resumed state machine's result: {@link #rethrow} throws the failure it holds (Kotlin keeps that step internal). */
final class ResultFailure {
    private ResultFailure() {}

    static void rethrow(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
