// Replaces the pigeon-generated wrapResult of the plugins' Messages.g.kt.
package app.replies

fun wrapResult(result: Any?): List<Any?> = listOf(result)
