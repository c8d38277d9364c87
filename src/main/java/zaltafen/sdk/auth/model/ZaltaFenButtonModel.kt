/*
 * Empty abstract base class with no members; only subclasses are instantiable.
 */
package zaltafen.sdk.auth.model

abstract class ZaltaFenButtonModel
