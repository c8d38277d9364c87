/*
 * Reads one element by peeking the lexer's next token and dispatching: 1 and 0 read a primitive
 * with flag true and false, 8 reads a list, and 6 reads an object using parser.
 */
package unnamed

class TokenValueParser(
    val state: WriterContext
) {
    suspend fun parse(parser: ConstructorMarkerBase): ParsedElement {
        val lexer = this.state.lexer
        return when (lexer.peekToken()) {

            1.toByte() -> {
                return this.state.readPrimitive(true)
            }

            0.toByte() -> {
                return this.state.readPrimitive(false)
            }

            8.toByte() -> {
                return this.state.readList()
            }

            6.toByte() -> {
                return WriterContext.readObject(
                    state,
                    parser
                )
            }

            else -> {
                // Any other token is reported through lexer.fail, followed by a thrown
                // NullPointerException.
                lexer.fail(
                    "Can't begin reading element, unexpected token"
                )
                throw NullPointerException()
            }
        }
    }
}
