/*
 * Combines a selected TabBarData value with an offline flag and returns one of the hotline lists
 * held by a CloudRouteLoader. invoke builds a new instance for each call carrying both inputs,
 * then runs invokeSuspend. invokeSuspend maps the entry's ordinal to a list without suspending.
 */
package app.feed;

import kotlin.NoWhenBranchMatchedException;

import app.cms.CmsMapper;

import app.model.TabBarData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ModeListSelector extends SuspendLambda implements Function3 {
    public boolean isOffline;
    public TabBarData tab;
    public final CloudRouteLoader repository;

    public ModeListSelector(CloudRouteLoader cloudRouteLoader, Continuation continuation) {
        super(3, continuation);
        this.repository = cloudRouteLoader;
    }

    @Override
    public final Object invoke(Object tabValue, Object offlineValue, Object completion) {
        TabBarData tabBarData = (TabBarData) tabValue;
        boolean booleanValue = ((Boolean) offlineValue).booleanValue();
        Continuation continuation = (Continuation) completion;
        ModeListSelector modeListSelector = new ModeListSelector(this.repository, continuation);
        modeListSelector.tab = tabBarData;
        modeListSelector.isOffline = booleanValue;
        return modeListSelector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(obj);
        TabBarData tabBarData = this.tab;
        boolean offline = this.isOffline;
        // Selection goes by enum ordinal, so reordering the TabBarData constants changes which
        // list each entry gets: 0 maps to production or the offline scope list, 1 to qatHotlines
        // and 2 to stageHotlines.
        int ordinal = tabBarData.ordinal();
        CloudRouteLoader cloudRouteLoader = this.repository;
        // Picks the hotline list that belongs to the selected entry.
        List hotlines;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal above 2 has no list and fails with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                hotlines = cloudRouteLoader.stageHotlines;
            } else {
                hotlines = cloudRouteLoader.qatHotlines;
            }
        } else {
            // Only the first entry depends on the flag: with isOffline true it takes
            // scope.hotlines instead of prodHotlines.
            hotlines = offline ? cloudRouteLoader.scope.hotlines : cloudRouteLoader.prodHotlines;
        }
        return hotlines;
    }
}
