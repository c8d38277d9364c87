package ru.talvira.app.model.storable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The comparison behind the forced update: the app's version against the lowest one the backend supports. */
class VersionTest {

    @Test
    fun versionsCompareByNumberNotByText() {
        assertTrue("2.8.137".asVersion < "2.9".asVersion)
        assertTrue("2.8.137".asVersion > "2.8.99".asVersion)
        assertTrue("2.8".asVersion.compareTo("2.8.0.0".asVersion) == 0)
        assertTrue("1.2".asVersion > "1.2-beta".asVersion)
    }

    @Test
    fun anUnreadableVersionCountsAsNone() {
        assertEquals(Version.NO_VERSION, (null as String?).asVersion)
        assertEquals(Version.NO_VERSION, "5".asVersion)
        assertEquals(Version.NO_VERSION, "1.x".asVersion)
    }
}
