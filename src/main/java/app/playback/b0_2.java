/*
 * Holds two long positions and two untyped objects whose meaning depends on the constructor used,
 * and g hands out a pending position only once.
 */
package app.playback;

public final class b0_2 implements d1.g_2 {
    public long o;
    public long p;
    public Object q;
    public Object r;

    public b0_2(long timeUs, int minBlockSize) {
        k0.a_2.h(this.q == null);
        this.o = timeUs;
        this.p = timeUs + minBlockSize;
    }

    public b0_2(String text, byte[] data, long first, long second) {
        this.q = text;
        this.r = data;
        this.o = first;
        this.p = second;
    }

    public b0_2() {}

    @Override
    public I0.A_2 f() {
        k0.a_2.h(this.o != -1L);
        return new I0.s_2((I0.t_2) this.q, this.o, 0);
    }

    /** Returns the pending position once, encoded as -(position + 2), or -1 if none is pending. */
    @Override
    public long g(I0.p_2 inputPosition) {
        long pending = this.p;
        // For example, p of 40 returns -42 and sets p to -1, so the next call returns -1.
        if (pending >= 0) {
            this.p = -1L;
            return -(pending + 2);
        }
        return -1L;
    }

    @Override
    public void l(long timeUs) {
        long[] table = ((B.b_2) this.r).p;
        // Stores the table entry chosen by k0.v_2.f as pending, so the next g call returns it
        // once.
        this.p = table[k0.v_2.f(table, timeUs, true)];
    }
}
