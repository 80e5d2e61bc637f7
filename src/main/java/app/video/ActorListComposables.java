/*
 * Draws the actor list screen with Compose. ActorListScreen takes its view model from the current
 * dependency scope when none is passed, collects the actor list with an empty list as the starting
 * value, builds a pager whose page count comes from that list, and renders an ActorGrid whose
 * content lambda gets the list, pager state, view model and click handler. ActorAreaTabBar shows
 * one tab per region name in a 30 dp row, and ActorCell draws one actor's avatar and name. Each
 * function opens a restart group and registers a restarter holding its own arguments, so Compose
 * can rerun it alone.
 */
package app.video;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.video.ui.AvatarAndNameCellKt;
import app.collections.CollectionSizesKt;
import app.collections.EmptyList;
import app.coroutines.ExecutionContext;
import app.di.ViewModelInjection;
import app.flow.ComposeRestarter;
import app.flow.PageCountProvider;
import app.flow.ScreenRestarter;
import app.functions.NoArgFunction;
import app.injection.ScopeLocals;
import app.model.Region;
import app.scope.DependencyScope;
import app.calreria.ClickActionHandler;
import app.streams.Stream;
import app.ui.component.ActorGrid;
import app.ui.component.PagerTabRow;
import app.util3.AppUtils;

public abstract class ActorListComposables {
    public static final void ActorAreaTabBar(Modifier modifier, List list, PagerState pagerState, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-434425615);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-434425615, changed, -1, "com.example.nova.feature.video.ui.ActorAreaTabBar (ActorListScreen.kt:104)");
        }
        // An empty region list draws nothing, but the restart group is still closed and the
        // restarter still registered.
        if (!list.isEmpty()) {
            Modifier heightModifier = SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(30));
            float spacing = Dp.constructor_impl(0);
            Alignment center = Alignment.Companion.getCenter();
            ArrayList arrayList = new ArrayList(CollectionSizesKt.sizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((Region) iterator.next()).name);
            }
            // The shift moves the caller's change bits for pagerState, the third parameter (mask
            // 896), into mask 7168, the slot of render's fourth argument; a value of 256 becomes
            // 2048.
            PagerTabRow.render(heightModifier, center, AppUtils.toPersistentList(arrayList), pagerState, null, spacing, null, null, null, startRestartGroup, ((changed << 3) & 7168) | 196656, 464);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeRestarter(modifier, list, pagerState, changed));
        }
    }

    public static final void ActorCell(Modifier modifier, app.model.Actor actorModel, NoArgFunction onClick, Composer composer, int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-1101522550);
        // Each parameter has three bits in changed; when they are all zero the caller did not
        // know, so the composer is asked, and 4, 32 or 256 marks a change while 2, 16 or 128 marks
        // the same value.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(actorModel) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        // Skipping needs all three parameters unchanged, 2|16|128 = 146; if only the modifier
        // changed, dirty is 148 and 148 & 731 = 144, so the cell recomposes.
        if ((dirty & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1101522550, dirty, -1, "com.example.nova.feature.video.ui.ActorCell (ActorListScreen.kt:118)");
            }
            Object value = FlowExtKt.collectAsStateWithLifecycle(actorModel.avatarPath, (Object) null, (LifecycleOwner) null, (Lifecycle.State) null, (ExecutionContext) null, startRestartGroup, 56, 14).getValue();
            Alignment topCenter = Alignment.Companion.getTopCenter();
            // (dirty << 9) & 458752 carries onClick's bits from mask 896 to the sixth argument's
            // slot, while dirty & 14 passes the modifier's bits unchanged.
            AvatarAndNameCellKt.avatarAndNameCell(modifier, value, actorModel.actorName, null, topCenter, onClick, startRestartGroup, (dirty & 14) | 24576 | ((dirty << 9) & 458752), 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeRestarter(modifier, actorModel, onClick, changed, 2));
        }
    }

    public static final void ActorListScreen(ActorListViewModel actorListViewModel, ClickActionHandler clickActionHandler, Composer composer, int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-808282327);
        if ((changed & 14) == 0) {
            // The view model has a default, so when the caller leaves its bits at zero the slot is
            // marked with 2 without asking the composer.
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(clickActionHandler) ? 32 : 16;
        }
        // With 91 as the mask, skipping needs 2 for the view model and 16 for the handler; a
        // changed handler gives 34, and 34 & 91 = 2, so the screen recomposes.
        if ((dirty & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // When bit 0 is set and the composer reports valid defaults, the default block is
            // skipped and the view model passed in is kept.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
            } else {
                // Default view model comes from the current dependency scope.
                startRestartGroup.startReplaceableGroup(414512006);
                DependencyScope koinScope = (DependencyScope) startRestartGroup.consume(ScopeLocals.localScope);
                boolean zChanged = ViewModelInjection.startInjectionGroups(-505490445, null, startRestartGroup, 1618982084) | startRestartGroup.changed(koinScope) | startRestartGroup.changed(null);
                Object objRememberedValue = startRestartGroup.rememberedValue();
                // A new lookup runs when the scope or the injection inputs changed or nothing is
                // remembered yet; otherwise the remembered view model is reused.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = ViewModelInjection.resolve(ActorListViewModel.class, koinScope, null, null, startRestartGroup);
                }
                startRestartGroup.endReplaceableGroup(); startRestartGroup.endReplaceableGroup(); startRestartGroup.endReplaceableGroup();
                actorListViewModel = (ActorListViewModel) objRememberedValue;
            }
            // -15 is ~14, so this clears the view model's three bits, because its value was
            // settled by the default step.
            dirty &= -15;
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-808282327, dirty, -1, "com.example.nova.feature.video.ui.ActorListScreen (ActorListScreen.kt:34)");
            }
            List value = (List) FlowExtKt.collectAsStateWithLifecycle((Stream) actorListViewModel.actorsState.getValue(), (Object) EmptyList.INSTANCE, (LifecycleOwner) null, (Lifecycle.State) null, (ExecutionContext) null, startRestartGroup, 56, 14).getValue();
            // The pager starts at page 0 with no offset; its page count comes from the provider
            // built over the collected list.
            PagerState pagerState = PagerStateKt.rememberPagerState(0, 0.0f, new PageCountProvider(value, 1), startRestartGroup, 0, 3);
            // Until the flow delivers a non-empty list, nothing is drawn.
            if (!value.isEmpty()) {
                ActorGrid.render(null, ComposableLambdaKt.rememberComposableLambda(-972027766, true, new ActorListContent2(value, pagerState, actorListViewModel, clickActionHandler), startRestartGroup, 54), startRestartGroup, 48, 1);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ScreenRestarter(changed, 1, actorListViewModel, clickActionHandler));
        }
    }
}
