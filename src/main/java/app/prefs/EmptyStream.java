/*
 * Implements three interfaces with fixed behaviour. a writes into the given buffer and returns -4,
 * b always returns true, e always returns 0, and d does nothing. c, f and h throw
 * UnsupportedOperationException, and construct hands out lists.
 */
package app.prefs;

import com.google.gson.internal.ObjectConstructor;
import g4.h_2;
import i4.i_2;
import java.util.ArrayList;
import app.asn12.s_2;
import y4.d0_2;

/**
 * Stream and output that carry no data; also constructs empty lists.
 */
public final class EmptyStream implements ObjectConstructor, i_2, d0_2 {

    @Override
    public int a(s_2 formatHolder, h_2 decoderInputBuffer, int flags) {
        // Only field x of the buffer is written; formatHolder and flags are ignored.
        decoderInputBuffer.x = 4;
        return -4;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void c() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d() {
    }

    @Override
    public int e(long position) {
        return 0;
    }

    @Override
    public void f() {
        throw new UnsupportedOperationException();
    }

    @Override
    public i4.m_2 h(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object construct() {
        // Each call makes a new empty ArrayList, so no two callers share one.
        return new ArrayList();
    }
}
