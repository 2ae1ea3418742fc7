package androidx.lifecycle;

public interface v {
    /**
     * Returns the lifecycle of this owner.
     */
    y k();
}
