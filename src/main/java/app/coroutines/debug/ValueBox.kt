/*
 * Holds one nullable value in a field that Java code reads directly.
 */
package app.coroutines.debug

class ValueBox(@JvmField val value: Any?)
