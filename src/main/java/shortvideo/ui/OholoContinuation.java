package shortvideo.ui;

import app.flow.ContentMapper;

/**
 * Frame for ContentMapper.emit.
 */
public final class OholoContinuation extends sd.c {
    public final ContentMapper mapper;
    public int label;

    public Object result;

    public OholoContinuation(ContentMapper flowMapper, qd.d_2 continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume, so this frame is reused.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
