/*
 * Turns six inputs into a domain VideoQuery: a sort Category, a ContentFilter, an optional
 * RegionId, an optional ProducerId, a VideoType and the calling continuation. invoke copies the
 * inputs into a new instance's fields and runs invokeSuspend on it straight away. invokeSuspend
 * never suspends, so the caller gets the finished VideoQuery back directly. The category picks a
 * sort key string, the filter picks an unlock option, and each optional id becomes a one-element
 * collection or stays null.
 */
package app.filter.ui;

import kotlin.NoWhenBranchMatchedException;

import app.model.ProducerId;
import app.model.RegionId;
import app.util3.AppUtils;
import domain.ComicFilterOption;
import domain.VideoQuery;
import domain.VideoType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import java.util.List;
import java.util.Set;

public final class ProductDetailLoader extends SuspendLambda implements Function6 {
    public ProducerId seriesId;
    public Category sort;
    public ContentFilter filter;
    public RegionId categoryId;

    public ProductDetailLoader(Continuation continuation) {
        super(6, continuation);
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Category category = (Category) obj;
        ContentFilter contentFilter = (ContentFilter) obj2;
        RegionId regionId = (RegionId) obj3;
        // The ids are reduced to their string values here and wrapped again in new RegionId and
        // ProducerId objects below. A null id stays null.
        String str = regionId != null ? regionId.value : null;
        ProducerId producerId = (ProducerId) obj4;
        String str2 = producerId != null ? producerId.value : null;
        VideoType videoType = (VideoType) obj5;
        Continuation continuation = (Continuation) obj6;
        ProductDetailLoader productDetailLoader = new ProductDetailLoader(continuation);
        productDetailLoader.sort = category;
        productDetailLoader.filter = contentFilter;
        productDetailLoader.categoryId = str != null ? new RegionId(str) : null;
        productDetailLoader.seriesId = str2 != null ? new ProducerId(str2) : null;
        return productDetailLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value it resumes with is a failure result, this rethrows that failure before any
        // mapping is done.
        kotlin.ResultKt.throwOnFailure(obj);
        Category category = this.sort;
        ContentFilter contentFilter = this.filter;
        RegionId regionId = this.categoryId;
        List list = null;
        String str = regionId != null ? regionId.value : null;
        ProducerId producerId = this.seriesId;
        String str2 = producerId != null ? producerId.value : null;
        // sort and filter must be non-null, because ordinal() is called on both. Ordinal 0 keeps
        // "complex", 1 gives "on_shelf_at" and 2 gives "hot". Any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = category.ordinal();
        String str3 = "complex";
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                str3 = "hot";
            } else {
                str3 = "on_shelf_at";
            }
        }
        // The first filter entry applies no unlock-type filter.
        int ordinal2 = contentFilter.ordinal();
        ComicFilterOption comicFilterOption = null;
        if (ordinal2 == 0) {
            comicFilterOption = null;
        } else if (ordinal2 == 1) {
            comicFilterOption = ComicFilterOption.Free;
        } else if (ordinal2 == 2) {
            comicFilterOption = ComicFilterOption.Vip;
        } else if (ordinal2 != 3) {
            throw new NoWhenBranchMatchedException();
        } else {
            comicFilterOption = ComicFilterOption.Coin;
        }
        // A region of "r1" gives the set {RegionId("r1")}. A null region leaves the set null, and
        // the producer list works the same way.
        Set regionIds = str != null ? kotlin.collections.SetsKt.setOf(new RegionId(str)) : null;
        if (str2 != null) {
            list = AppUtils.singletonListOf(new ProducerId(str2));
        }
        // The unlock option is the sixth argument, the producer list the seventh, the region set
        // the eighth and the sort key the thirteenth.
        return new VideoQuery(0, 0, null, null, null, comicFilterOption, list, regionIds, null, null, null, null, str3, false, false, false, false, false, false, null, null, false, false, 33550111);
    }
}
