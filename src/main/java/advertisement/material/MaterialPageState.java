/*
 * Keeps AdMaterialRepository.fetchMaterials alive across suspensions. The refresh flag, the
 * iterator the call was walking, the repository and the current response are kept here, so the
 * loop can pick up at the same element.
 */
package advertisement.material;

import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse;

import java.util.Iterator;

public final class MaterialPageState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean refresh;
    public Iterator iterator;
    public AdMaterialRepository repository;
    public OholoMaterialResponse material;
    public int label;
    public Object result;
    public final AdMaterialRepository outer;

    public MaterialPageState(AdMaterialRepository adMaterialRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = adMaterialRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and refresh is false here; the resumed call works from the
        // fields saved in this object.
        return this.outer.fetchMaterials(null, false, this);
    }
}
