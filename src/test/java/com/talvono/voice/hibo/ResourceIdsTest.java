/*
 * Checks by reflection that the int constants in four holder classes equal the R fields of the
 * same names, and that a holder id works when passed to view and resource calls.
 */
package com.talvono.voice.hibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import app.ext.view.ViewExtKt;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Only static int fields of the holder are compared. Each one must exist as a public field of
     * r, or getField throws NoSuchFieldException. A mismatch is reported as holder and field, such
     * as StringResources.app_name.
     */
    private static void assertSameIds(Class<?> holder, Class<?> r) throws Exception {
        for (Field f : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
            assertEquals(holder.getSimpleName() + "." + f.getName(), f.getInt(null), r.getField(f.getName()).getInt(null));
        }
    }

    @Test
    public void stringAndMipmapIdsAreTheHolderNumbers() throws Exception {
        assertSameIds(app.resources.StringResources.class, R.string.class);
        assertSameIds(app.resources2.StringIds.class, R.string.class);
        // Drawable holders are compared with R.mipmap, not R.drawable.
        assertSameIds(app.resources2.DrawableIds.class, R.mipmap.class);
        assertSameIds(app.resources3.DrawableIds.class, R.mipmap.class);
    }

    @Test
    public void holderIdsResolveToResources() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A holder id passed to setBackgroundRes must give the view a background, which shows that
        // the id resolves to a real drawable.
        ViewExtKt.setBackgroundRes(view, app.resources2.DrawableIds.bg_banner_room_reward);
        assertNotNull(view.getBackground());
        assertEquals("App name", view.getResources().getString(app.resources.StringResources.app_name));
    }
}
