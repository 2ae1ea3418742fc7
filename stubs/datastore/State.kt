// Replaces datastore-core's internal State family (State, Data, ReadException, Final, UnInitialized).
package datastore

abstract class State<T>

class Data<T>(@JvmField val value: T) : State<T>()

class ReadException<T>(@JvmField val readException: Throwable) : State<T>()

class Final<T> : State<T>()

object UnInitialized : State<Any?>()
