package x7;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;

/**
 * Collects candidate centers across calls and confirms one only when a later scan lands near a
 * stored candidate.
 */
public final class b_2 {

    public final BitMatrix a;
    public final ArrayList b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final float g;
    /**
     * Scratch buffer that b zeroes and refills on every call.
     */
    public final int[] h;

    public b_2(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.a = image;
        this.b = new ArrayList(5);
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.g = moduleSize;
        this.h = new int[3];

    }

    /**
     * True when each of the first three counts differs from g by less than g / 2; with g = 4,
     * counts 3 to 5 pass.
     */
    public final boolean a(int[] stateCount) {
        final float moduleSize = this.g;
        final float variance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= variance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null on a first sighting and stores it; a nearby match returns the averaged point
     * instead.
     */
    public final a b(int startY, int startX, int[] stateCount) {
        final int threeTotal = stateCount[0] + stateCount[1] + stateCount[2];

        // 대칭을 이루는 centerX
        float centerX = startX - stateCount[2] - stateCount[1] / 2.0f;
        // For startX 30 and counts 5, 5, 5, centerX is 30 - 5 - 2.5 = 22.5, and cx truncates it to
        // 22.
        final int cx = (int) centerX;

        float centerY = Float.NaN;
        final int mm = stateCount[1] * 2;
        // Middle pixel is dark and the pixels above and below it should be light.
        final BitMatrix mi = this.a;
        final int wi = mi.height;

        final int[] sc = this.h;
        sc[0] = 0; sc[1] = 0; sc[2] = 0;

        int beforeY;
        int nextY;

        // middle ~ top
        for (beforeY = startY; beforeY >= 0 && mi.get(cx, beforeY); beforeY--) {
            if (sc[1] > mm) break;
            sc[1]++;
        }
        if (beforeY < 0 || sc[1] > mm) return null; // reached the top or middle is too long

        // top
        for (; beforeY >= 0 && !mi.get(cx, beforeY); beforeY--) {
            if (sc[0] > mm) break;
            sc[0]++;
        }
        if (sc[0] > mm) return null; // top is too far

        // middle ~ bottom
        for (nextY = startY + 1; nextY < wi && mi.get(cx, nextY); nextY++) {
            if (sc[1] > mm) break;
            sc[1]++;
        }

        if (nextY == wi || sc[1] > mm) return null; // reached the bottom or middle is too long

        // bottom
        for (; nextY < wi && !mi.get(cx, nextY); nextY++) {
            if (sc[2] > mm) break;
            sc[2]++;
        }
        if (sc[2] > mm) return null; // bottom is too far
        // Rejects a vertical total off by 40% or more; with threeTotal 15, a total of 20 passes
        // and 21 fails.
        if (Math.abs(sc[0] + sc[1] + sc[2] - threeTotal) * 5 >= 2 * threeTotal) return null; // too much variance
        if (!a(sc)) return null; // not matched QR pattern


        centerY = nextY - sc[2] - sc[1] / 2.0f;


        if (!Float.isNaN(centerY)) {
            // 추정 모듈사이즈 구하기
            final float estimatedModuleSize = threeTotal / 3.0f;
            for (a ite : (ArrayList<a>) this.b) {

                // 추정된 QR 에 있어야 할 센터와 인식된 센터가 너무 멀면 다음을 보도록 한다.
                if (Math.abs(centerY - ite.y) > estimatedModuleSize) continue;
                if (Math.abs(centerX - ite.x) > estimatedModuleSize) continue;

                final float estimatedModuleSize2 = ite.c;

                // 모듈 사이즈가 가까우면 같은 것으로 판단하고 평균을 반환
                float moduleSizeDiff = Math.abs(estimatedModuleSize - estimatedModuleSize2);
                if (moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize2) {
                    return new a((ite.x + centerX) / 2.0f, (ite.y + centerY) / 2.0f, (estimatedModuleSize2 + estimatedModuleSize) / 2.0f);
                }
            }

            this.b.add(new a(centerX, centerY, estimatedModuleSize));

        }
        return null;
    }

}
