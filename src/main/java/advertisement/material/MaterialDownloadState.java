/*
 * Holds the suspended state of AdMaterialRepository.downloadIcon so that call can stop at a
 * suspension point and later continue where it stopped. Its public fields keep the locals the call
 * still needs after resuming, such as the file, the state flow, the material and the elapsed time.
 * invokeSuspend hands the awaited result back in.
 */
package advertisement.material;

import com.evtanex.nova.feature.advertisement.data.json.OholoMaterial;

import domain.MediaStore2;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MaterialDownloadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.ads.AdConfig adConfig;
    public File file;
    public MutableStateFlow stateFlow;
    public MediaStore2 mediaStore;
    public String name;
    public AdMaterialRepository repository;
    public admodel.ConvertResult convertResult;
    public long elapsedMillis;
    public OholoMaterial material;
    public int label;
    public Object result;
    public final AdMaterialRepository outer;

    public MaterialDownloadState(AdMaterialRepository adMaterialRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = adMaterialRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so downloadIcon reuses
        // this object instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return AdMaterialRepository.downloadIcon(this.outer, null, this);
    }
}
