// Replaces androidx.window.core's Version (its major, minor and patch numbers).
package version;

public final class VersionCode {
    public final int major;
    public final int minor;
    public final int patch;

    public VersionCode(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
