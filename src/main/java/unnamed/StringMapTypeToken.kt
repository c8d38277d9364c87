package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture

class StringMapTypeToken : TypeCapture<Map<String, @JvmWildcard String>>()
