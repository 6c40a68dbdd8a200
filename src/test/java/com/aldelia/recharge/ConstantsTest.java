/*
 * Checks the generated BuildConfig and R classes by their values. The version code must follow
 * from the three-part version name, and the debug flag must match the build type. Every resource
 * id must carry package byte 0x7f, share one type byte within its class, and be unique.
 */
package com.aldelia.recharge;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigGivesTheBuildIdentity() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    assertEquals(3, v.length);
    // A name such as 1.2.3 gives 1*10000 + 2*100 + 3 = 10203.
    int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
    assertEquals(code, BuildConfig.VERSION_CODE);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void rGivesEachResourceIdByType() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      int type = -1;
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        // The shift binds tighter than the mask, so bits 16 to 23 give the type: 0x7f020001 yields
        // 0x02.
        int idType = id >> 16 & 0xff;
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // The first field of each class sets that class's type byte, and no two classes may share
        // one.
        if (type < 0) {
          type = idType;
          assertTrue(c.getSimpleName(), types.add(type));
        }
        assertEquals(f.getName(), type, idType);
        assertTrue(f.getName(), ids.add(id));
      }
    }
    // Exactly six distinct type bytes are expected across all of R's nested classes.
    assertEquals(6, types.size());
  }
}
