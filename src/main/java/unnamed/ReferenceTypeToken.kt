package unnamed

/**
 * Fixes ddb's type argument to AuthEventParams and adds no members.
 */
class ReferenceTypeToken : ddb<AuthEventParams>()
