package unnamed

class StringMapTypeToken : TypeCapture<Map<String, @JvmWildcard String>>()
