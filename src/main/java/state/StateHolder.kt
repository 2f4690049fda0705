package state

/**
 * The settings screen's state holder; SettingTomatoActivity only creates it.
 */
class StateHolder
