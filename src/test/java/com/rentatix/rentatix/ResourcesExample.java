/*
 * Loads one resource of each kind from the app's generated R class, the way an app would, and
 * prints what it gets, so a developer can see the values on the console. It uses the Robolectric
 * application context for strings, colors, drawables, a layout and a raw file. It then builds a
 * theme from two styles and reads back the background they resolve to.
 */
package com.rentatix.rentatix;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What an app does with the library; run it with {@code mvn test -Dtest=ResourcesExample}. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {
    @Test
    public void useTheResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();

        System.out.println("app name: " + context.getString(R.string.rentatix_app_name));
        System.out.println("sign in: " + context.getString(R.string.rentatix_Signin));
        System.out.println("login failure: " + context.getString(R.string.rentatix_LoginFailure));
        System.out.println("website: " + context.getString(R.string.rentatix_rentatixWebsiteUrl));
        // The color is a packed ARGB int; %08X prints all eight hex digits, so alpha shows even
        // when it has a leading zero.
        System.out.printf("lozenge blue: #%08X%n", context.getColor(R.color.rentatix_lozenge_blue));
        System.out.println("icon: " + context.getDrawable(R.drawable.rentatix_icon));

        // Passing a parent with attachToRoot false lets the root's layout params be read against a
        // FrameLayout without adding the view to it.
        View login = LayoutInflater.from(context).inflate(R.layout.rentatix_login, new FrameLayout(context), false);
        System.out.println("login layout: " + login.getClass().getSimpleName());

        // try-with-resources closes the stream even if reading throws.
        try (InputStream in = resources.openRawResource(R.raw.rentatix_checksums)) {
            System.out.println("checksums: " + in.readAllBytes().length + " bytes");
        }

        context.setTheme(R.style.rentatix_Theme_CustomDialog);
        Resources.Theme theme = context.getTheme();
        // With force true, this style's values replace any the dialog theme already set for the
        // same attributes.
        theme.applyStyle(R.style.rentatix_roundedBlueButton, true);
        TypedValue background = new TypedValue();
        // Resolving references follows the attribute to its final resource, so resourceId names
        // the drawable or color itself rather than an intermediate attribute.
        theme.resolveAttribute(android.R.attr.background, background, true);
        System.out.println("rounded blue button background: " + resources.getResourceEntryName(background.resourceId));
    }
}
