/*
 * Parses error responses with GSON and checks that the error's class follows the shape of its data
 * field: absent, string, object or array.
 */
package ru.talvira.api.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.api.Transport
import ru.talvira.api.model.ApiResponse
import unnamed.ApiErrorCode
import unnamed.ApiErrorList
import unnamed.ApiErrorMap
import unnamed.ApiErrorString

class ApiErrorDeserializerTest {

    /**
     * Appends [data] after the message field of a fixed 405 error, so the calls differ only in
     * their data.
     */
    private fun error(data: String) = GSON.fromJson<ApiResponse<Boolean>>(
        """{"result": null, "error": {"code": 405, "message": "Over the limit"$data}}""",
        Transport.BooleanType.type
    ).error!!

    @Test
    fun theShapeOfDataPicksTheErrorType() {
        val codeOnly = error("")
        assertTrue(codeOnly is ApiErrorCode)
        assertEquals(405, codeOnly.code)
        assertNull(codeOnly.get())

        val text = error(""", "data": "3"""")
        assertTrue(text is ApiErrorString)
        assertEquals("3", text.get())
        assertNull(text["limit"])

        val map = error(""", "data": {"limit": "2"}""")
        assertTrue(map is ApiErrorMap)
        // The object's string "2" comes back as the Int 2, and an absent key gives the default
        // passed in.
        assertEquals(2, map.get("limit", 0))
        assertEquals(7, map.get("missing", 7))

        val list = error(""", "data": [{"field": "phone", "error": "Wrong phone", "constraint": null}]""")
        assertTrue(list is ApiErrorList)
        // The null constraint still parses; only field and error are compared.
        assertEquals(listOf("phone" to "Wrong phone"), list.errors.map { it.field to it.error })
    }
}
