/*
 * Checks StringUtil's gt and lt against zero given as text or as BigDecimal. It also checks that
 * ReflectionUtil.getFieldCache keeps separate entries for two nested classes that share the simple
 * name Item.
 */
package com.app.cornerstore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class StringAndReflectionUtilTest {

    @Test
    public void comparisonsWithZeroFollowTheNumbers() {
        assertTrue(StringUtil.gt("1", "0"));
        assertTrue(StringUtil.gt("1", BigDecimal.ZERO));
        assertTrue(StringUtil.lt("-1", "0"));
        assertTrue(StringUtil.lt("-1", BigDecimal.ZERO));
    }

    static class One {
        static class Item {
            String one;
        }
    }

    static class Two {
        static class Item {
            String two;
        }
    }

    @Test
    public void classesOfOneSimpleNameKeepTheirOwnFields() {
        // Both classes are named Item, so a cache keyed by that name alone would give the second
        // call the first class's field.
        assertEquals("one", ReflectionUtil.getFieldCache(new One.Item())[0].getName());
        assertEquals("two", ReflectionUtil.getFieldCache(new Two.Item())[0].getName());
    }
}
