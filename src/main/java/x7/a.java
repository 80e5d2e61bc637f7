/*
 * A ZXing ResultPoint that also carries the module size estimated at that point.
 */
package x7;

import com.google.zxing.ResultPoint;

public final class a extends ResultPoint {

    /**
     * 추정 모듈 크기
     */
    public final float c;

    public a(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.c = estimatedModuleSize;
    }
}
