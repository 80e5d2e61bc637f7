/*
 * Hosts Compose content inside an ordinary view hierarchy. Its Content draws
 * DeviceIdViewModel.content inside one restart group. When the group can be recomposed, it
 * registers an update lambda built from this view and the incoming flags.
 */
package account.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AbstractComposeView;

import app.ui.components.UpdatingContentLambda;

/** @noinspection ALL*/
public final class ShareComposeView extends AbstractComposeView {
      @Override
   public final void Content(Composer composer, int changed) {
      composer = composer.startRestartGroup(1905326064);
      // Skips only when bit 0 of changed is clear and the composer allows skipping; otherwise the
      // content is composed.
      if ((changed & 1) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace start and end markers are emitted only while a composition trace is being
         // recorded.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1905326064, changed, -1, "com.example.nova.feature.account.ui.ShareContentView.Content (ShareScreen.kt:292)");
         }

         DeviceIdViewModel.content(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // A null scope means nothing in the group can trigger recomposition, so no update lambda is
      // registered.
      if (scope != null) {
         scope.updateScope(new UpdatingContentLambda(this, changed, 3));
      }

   }

   public ShareComposeView( Context context,  AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
