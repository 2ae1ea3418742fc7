// Replaces a merged library class: Play services call builder and remote call, content-info wrapper and builder, queue converter.
package app.core;

public class DispatchTask implements app.compat.ContentBuilder {
    /** Which role this instance plays (13: the SMS Retriever remote call; the builder keeps its kind). */
    public final int kind;
    /** Role-dependent: the remote call's client, a builder's remote call, a wrapped content info... */
    public Object target;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Play services' TaskApiCall.Builder; its target is set to the remote call. */
    public DispatchTask(int kind, byte unused) {
        this.kind = kind;
    }

    /** Content builder role (kind 2, API 31+; target = the ClipData, source 2): the platform ContentInfo. */
    private android.net.Uri linkUri;
    private android.os.Bundle extras;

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
        return new android.view.ContentInfo.Builder((android.content.ClipData) target, kind).setLinkUri(linkUri)
                .setExtras(extras).build();
    }

    /** Remote call role (kind 13): the service call startSmsRetriever on the client, which completes the task. */
    public void accept(tasks.Task task) {
        ((app.retriever.SmsRetrieverClient) target).startSmsRetriever(task);
    }

    /** Queue converter role (kind 28, target = io.sentry.cache.PersistingScopeObserver): writes an entry as JSON with the options' serializer. */
    public void toStream(Object value, java.io.OutputStream sink) throws java.io.IOException {
        java.io.Writer writer = new java.io.BufferedWriter(new java.io.OutputStreamWriter(sink, java.nio.charset.StandardCharsets.UTF_8));
        ((io.sentry.cache.PersistingScopeObserver) target).options.getSerializer().serialize(value, writer);
        writer.flush();
    }
}
