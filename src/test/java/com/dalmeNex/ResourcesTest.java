package com.dalmeNex;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The packaged resource table gives each resource the number the committed R.java names it by. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void packagedResourcesKeepTheirRJavaNumbers() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int packaged = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				try {
					String name = resources.getResourceName(field.getInt(null));
					assertEquals("com.dalmeNex:" + type.getSimpleName() + "/" + field.getName(), name);
					packaged++;
				} catch (Resources.NotFoundException notPackaged) {
					// R.java names more than the screens use.
				}
			}
		}
		assertEquals(167, packaged);
	}
}
