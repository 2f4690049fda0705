/*
 * Adds lookup of a regex match group by name, delegating to MatchNamedGroupCollection.get when the
 * collection supports names and throwing UnsupportedOperationException otherwise.
 */
package app.groups

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Throws UnsupportedOperationException unless the receiver is a MatchNamedGroupCollection.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? =
  if (this is MatchNamedGroupCollection) {
    get(name)
  } else {
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
  }
