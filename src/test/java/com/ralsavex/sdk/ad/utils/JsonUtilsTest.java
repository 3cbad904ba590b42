/*
 * Checks that JsonUtils.toMap turns a JSONObject into plain Java maps and lists at every nesting
 * depth. Strings stay strings and numbers stay numbers.
 */
package com.ralsavex.sdk.ad.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The JSON-to-map helper that config, analytics and placement answers are read with. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {
    @Test
    public void toMapTurnsNestedObjectsAndArraysIntoMapsAndLists() throws Exception {
        Map<String, Object> map = JsonUtils.toMap(new JSONObject(
                "{\"code\":\"200\",\"data\":{\"list\":[{\"state\":1},[2,3]]}}"));

        assertEquals("200", map.get("code"));
        List<?> list = (List<?>) ((Map<?, ?>) map.get("data")).get("list");
        // Numbers come back as Integer, so they equal the int literal 1. The inner array becomes a
        // List equal to Arrays.asList(2, 3).
        assertEquals(1, ((Map<?, ?>) list.get(0)).get("state"));
        assertEquals(Arrays.asList(2, 3), list.get(1));
    }
}
