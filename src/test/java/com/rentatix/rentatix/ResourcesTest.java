/*
 * Checks by reflection that every field of the nested classes of R names a resource that exists
 * and can be loaded the way an app loads it. The first test ties each id to its type and entry
 * name. Each later test walks one resource type and loads every entry. Any missing resource fails
 * with an exception or an assertion that carries the field's name.
 */
package com.rentatix.rentatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every field of R resolves to the resource of its name, as an app asks for it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets these from the current
     * Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesItsTypeAndEntry() throws IllegalAccessException {
        // Fixes the count of resource types at seven, so adding or removing a type in R fails here
        // first.
        assertEquals(7, R.class.getClasses().length);
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so the receiver is null.
                int id = field.getInt(null);
                // A field named "x" in class string must map to type "string" and entry "x"; the
                // field name is the failure message.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyStringHasText() throws IllegalAccessException {
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), context.getString(field.getInt(null)).isEmpty());
        }
    }

    @Test
    public void everyColorResolves() throws IllegalAccessException {
        for (Field field : R.color.class.getFields()) {
            // No assertion is needed: a missing color throws Resources.NotFoundException and fails
            // the test.
            context.getColor(field.getInt(null));
        }
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void everyLayoutInflatesIntoAParent() throws IllegalAccessException {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), new FrameLayout(context), false));
        }
    }

    @Test
    public void everyRawFileOpens() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = resources.openRawResource(field.getInt(null))) {
                assertNotNull(field.getName(), in);
            }
        }
    }

    @Test
    public void everyStyleAppliesToATheme() throws IllegalAccessException {
        int[] items = {android.R.attr.background, android.R.attr.button};
        int held = 0;
        for (Field field : R.style.class.getFields()) {
            int id = field.getInt(null);
            // A new theme per style keeps one style's values from leaking into the next check.
            Resources.Theme theme = resources.newTheme();
            theme.applyStyle(id, true);
            // Reads the two attributes straight from the style; index i of the result matches
            // items[i].
            TypedArray style = theme.obtainStyledAttributes(id, items);
            for (int i = 0; i < items.length; i++) {
                // A style that defines neither attribute is skipped rather than failed.
                if (style.hasValue(i)) {
                    TypedValue value = new TypedValue();
                    assertTrue(field.getName(), theme.resolveAttribute(items[i], value, true));
                    // The theme must resolve the attribute to the same resource the style itself
                    // declares.
                    assertEquals(field.getName(), style.getResourceId(i, 0), value.resourceId);
                    held++;
                }
            }
            // Returns the array to its pool; it must not be read after this.
            style.recycle();
        }
        // Fails if no style defined either attribute, which would otherwise leave the loop
        // checking nothing.
        assertTrue(held > 0);
    }
}
