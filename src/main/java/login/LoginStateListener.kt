package login

/**
 * Marks a screen that follows the login state; its callers use no members of it.
 */
interface LoginStateListener
