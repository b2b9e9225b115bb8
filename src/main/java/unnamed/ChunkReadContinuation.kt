package unnamed

// Reads one JSON element, picking the reader from the kind of the next token.
public fun readChunkValue(reader: JsonValueReader): suspend JsonReaderScope.(Unit) -> JsonValue = {
    val lexer = reader.lexer
    when (lexer.peekNextToken().toInt()) {
        // Tokens 1 and 0 both go to readValue and differ only in the flag passed.
        1 -> reader.readValue(true)
        0 -> reader.readValue(false)
        6 -> JsonValueReader.readObject(reader, this)
        8 -> reader.readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
