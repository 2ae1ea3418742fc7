package androidx.lifecycle;

public interface t_2 extends u_2 {
    /**
     * Called for every lifecycle event of source.
     */
    void e(v source, m_2 event);
}
