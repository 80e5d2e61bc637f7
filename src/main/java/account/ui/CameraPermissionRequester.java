/*
 * A coroutine body that asks the given activity result launcher to request the Android camera
 * permission, then finishes with Unit and suspends nowhere.
 */
package account.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.cms.CmsMapper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CameraPermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ManagedActivityResultLauncher launcher;

   public CameraPermissionRequester(ManagedActivityResultLauncher launcher, Continuation continuation) {
      super(2, continuation);
      this.launcher = launcher;
   }

   /**
    * Builds a fresh copy tied to the same launcher and the new completion; the value argument is
    * ignored.
    */
   public final Continuation create(Object value, Continuation completion) {
      return new CameraPermissionRequester(this.launcher, completion);
   }

   /**
    * Each call builds its own copy from the completion and starts it with Unit.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((CameraPermissionRequester)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      // Rethrows if resumed with a failure, so the permission request is not launched after an
      // error.
      kotlin.ResultKt.throwOnFailure(result);
      this.launcher.launch("android.permission.CAMERA");
      return Unit.INSTANCE;
   }
}
