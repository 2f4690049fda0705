/*
 * Marker interface that extends ModelBase and adds no members.
 */
package app.model

interface ModelLink : ModelBase
