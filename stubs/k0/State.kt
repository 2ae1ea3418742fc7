// Replaces datastore-core's internal State family (State, Data, ReadException, Final, UnInitialized).
package k0

abstract class v0_2<T>

class c_2<T>(@JvmField val b: T) : v0_2<T>()

class p0_2<T>(@JvmField val b: Throwable) : v0_2<T>()

class n0_2<T> : v0_2<T>()

object w0_2 : v0_2<Any?>()
