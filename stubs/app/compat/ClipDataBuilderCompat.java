// Replaces androidx.core's ContentInfoCompat.BuilderCompatImpl (before API 31; the payload is this builder's data).
package app.compat;

public class ClipDataBuilderCompat implements ContentBuilder {
    public android.content.ClipData clip;
    public int source;
    public android.net.Uri linkUri;
    public android.os.Bundle extras;

    @Override
    public void setLinkUri(android.net.Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        // Returns the builder itself, not a ContentInfoCompat.
        return this;
    }
}
