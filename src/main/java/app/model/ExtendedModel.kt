/*
 * Marker interfaces that extend BaseModel and add no members.
 */
package app.model

interface ExtendedModel : BaseModel {
    interface ExtendedBase : BaseModel
}
