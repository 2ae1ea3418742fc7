// Replaces Sentry's ObjectWriter (io.sentry.ObjectWriter), the JSON writer interface j3_2 implements.
package io.sentry

interface ObjectWriter {
    fun beginObject(): ObjectWriter

    fun endObject(): ObjectWriter

    fun name(name: String?): ObjectWriter?

    fun value(value: String?): ObjectWriter

    fun value(value: Boolean): ObjectWriter

    fun value(value: Boolean?): ObjectWriter

    fun value(value: Double): ObjectWriter

    fun value(value: Long): ObjectWriter

    fun value(value: Number?): ObjectWriter?

    fun value(logger: ILogger, value: Any?): ObjectWriter

    fun setLenient(lenient: Boolean)

    /** Writes a raw line break as the next value (envelope line separator). */
    fun j(): ObjectWriter
}
