/*
 * Gives implementers typed reads from an optional Bundle exposed through one property. Numeric and
 * boolean reads come in pairs: the one-argument form passes a zero or false default to the
 * two-argument form, which returns that default when the bundle is null. List, String, Parcelable
 * and Serializable reads return null instead, either because the bundle is null or because the
 * Bundle lookup found nothing.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

interface BundleAccessor {
  /**
   * Every getter reads this property when it is called, so it may change or become null between
   * calls.
   */
  val bundle: Bundle?

  // Int
  open fun getInt(name: String): Int = getInt(name, 0)

  open fun getInt(
    name: String,
    defaultValue: Int
  ): Int {
    // Example: with bundle null, getInt("count", 5) returns 5; with a bundle lacking that key,
    // Bundle.getInt also returns 5.
    val b = bundle ?: return defaultValue
    return b.getInt(name, defaultValue)
  }

  // Float
  open fun getFloat(name: String): Float = getFloat(name, 0f)

  open fun getFloat(
    name: String,
    defaultValue: Float
  ): Float {
    val b = bundle ?: return defaultValue
    return b.getFloat(name, defaultValue)
  }

  // Boolean
  open fun getBoolean(name: String): Boolean = getBoolean(name, false)

  open fun getBoolean(
    name: String,
    defaultValue: Boolean
  ): Boolean {
    val b = bundle ?: return defaultValue
    return b.getBoolean(name, defaultValue)
  }

  // Long
  open fun getLong(name: String): Long = getLong(name, 0L)

  open fun getLong(
    name: String,
    defaultValue: Long
  ): Long {
    val b = bundle ?: return defaultValue
    return b.getLong(name, defaultValue)
  }

  // Double
  open fun getDouble(name: String): Double = getDouble(name, 0.0)

  open fun getDouble(
    name: String,
    defaultValue: Double
  ): Double {
    val b = bundle ?: return defaultValue
    return b.getDouble(name, defaultValue)
  }

  // Integer ArrayList
  open fun getIntegerArrayList(name: String): ArrayList<Int>? = bundle?.getIntegerArrayList(name)

  // String ArrayList
  open fun getStringArrayList(name: String): ArrayList<String>? = bundle?.getStringArrayList(name)

  // String
  open fun getString(name: String): String? = bundle?.getString(name)

  // Parcelable
  open fun <P : Parcelable> getParcelable(name: String): P? = bundle?.getParcelable(name)

  // Serializable
  @Suppress("UNCHECKED_CAST")
  open fun <S : Serializable> getSerializable(name: String): S? = bundle?.getSerializable(name) as S?
}
