/*
 * Checks Constants under Robolectric: the success and failure callback lists must pair index by
 * index with the product ids, as window.<id>_suc(); and window.<id>_fail();. Product-id matching
 * must be exact and case-sensitive, and null never matches. stringToJSONObject must give an empty
 * object for text that is not JSON or is null.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void productIdsLineUpWithTheirCallbacksAndJsonFallsBackToEmpty() {
        // The length checks come first, so an id added without both callbacks fails here rather
        // than as an index error inside the loop.
        assertEquals(Constants.ProductIdList.length, Constants.PayCallBackSucList.length);
        assertEquals(Constants.ProductIdList.length, Constants.PayCallBackFailList.length);
        for (int i = 0; i < Constants.ProductIdList.length; i++) {
            String id = Constants.ProductIdList[i];
            assertEquals("window." + id + "_suc();", Constants.PayCallBackSucList[i]);
            assertEquals("window." + id + "_fail();", Constants.PayCallBackFailList[i]);
        }
        assertTrue(Constants.checkIsEqualsProductId("small_st", "small_st"));
        assertFalse(Constants.checkIsEqualsProductId("small_st", "SMALL_ST"));
        assertFalse(Constants.checkIsEqualsProductId("small_st", null));
        assertEquals(2, Constants.stringToJSONObject("{\"a\":1,\"b\":2}").length());
        assertEquals(0, Constants.stringToJSONObject("not json").length());
        assertEquals(0, Constants.stringToJSONObject(null).length());
    }
}
