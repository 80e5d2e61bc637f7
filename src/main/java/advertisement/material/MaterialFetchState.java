/*
 * Carries AdMaterialRepository.loadAds across its suspension points. The two Integer counts and
 * the repository reference it still needs after resuming are kept here.
 */
package advertisement.material;

public final class MaterialFetchState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Integer totalCount;
    public Integer pageCount;
    public AdMaterialRepository repository;
    public int label;
    public Object result;
    public final AdMaterialRepository outer;

    public MaterialFetchState(AdMaterialRepository adMaterialRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = adMaterialRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells loadAds that this continuation is resuming rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAds(null, null, this);
    }
}
