/*
 * Reflects over the fields of a generated string-resource class and checks that each id maps back
 * to an entry of the same name and resolves to text that is not empty.
 */
package com.midaza.shortvideo.greathit

import com.cyridor.yun.business.`R$string`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringIdsTest {

    @Test
    fun everyIdOfRStringResolvesToItsOwnName() {
        val context = RuntimeEnvironment.getApplication()
        val ids = `R$string`::class.java.fields
        // The field count is fixed, so adding or removing a string fails this test.
        assertEquals(47, ids.size)
        for (field in ids) {
            // The fields are static, so no receiver is passed.
            val id = field.getInt(null)
            assertEquals(field.name, context.resources.getResourceEntryName(id))
            assertTrue(field.name, context.getString(id).isNotEmpty())
        }
        assertEquals("网络连接超时，请稍后重试", context.getString(`R$string`.xy_sdk_network_error_timeout_tips))
    }
}
