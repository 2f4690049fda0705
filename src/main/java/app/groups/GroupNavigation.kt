package app.groups

import qb.j_2
import qb.k_2
import qb.l_2

/**
 * Throws UnsupportedOperationException unless the receiver is an l_2.
 */
@SinceKotlin("1.2")
public fun k_2.getGroupByName(name: String): j_2? =
  if (this is l_2) {
    e(name)
  } else {
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
  }
