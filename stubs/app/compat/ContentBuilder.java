// Replaces androidx.core's ContentInfoCompat.BuilderCompat (link URI, extras, build).
package app.compat;

public interface ContentBuilder {
    void setLinkUri(android.net.Uri linkUri);

    void setExtras(android.os.Bundle extras);

    Object build();
}
