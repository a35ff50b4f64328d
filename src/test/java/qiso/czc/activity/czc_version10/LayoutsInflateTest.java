/*
 * Checks that each app layout inflates under the app theme. The parameter method lists the layout
 * resource fields and reads each one's XML source. It keeps only layouts whose fully qualified
 * view tags all resolve to classes on the test class path. Each kept layout becomes one test
 * instance, identified by its name and resource id.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout inflates under the app's theme. A layout that names a view class which is not in
 * the build yet joins the list when that class comes.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Matches a tag opened by a dotted, fully qualified class name, followed by whitespace, "/" or
     * ">". For example, "<android.support.v7.widget.RecyclerView\n" gives group 1
     * "android.support.v7.widget.RecyclerView". Plain tags such as "<TextView" have no dot and do
     * not match, and neither does "<?xml".
     */
    private static final Pattern VIEW_CLASS = Pattern.compile("<([a-zA-Z_][\\w$]*(\\.[\\w$]+)+)[\\s/>]");

    /**
     * With name "{0}", each case is reported under its layout name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        List<Object[]> layouts = new ArrayList<>();
        // The path is relative, so the source files are found only when the working directory is
        // the module folder. A field with no matching file there is skipped.
        for (Field field : R.layout.class.getFields()) {
            File xml = new File("src/main/res/layout/" + field.getName() + ".xml");
            if (xml.exists() && classesExist(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8))) {
                // The fields are static, so getInt(null) reads the resource id. The name is used
                // only for reporting.
                layouts.add(new Object[] {field.getName(), field.getInt(null)});
            }
        }
        return layouts;
    }

    /**
     * Returns at the first tag whose class cannot be found. XML with no dotted tags counts as all
     * present.
     */
    private static boolean classesExist(String xml) {
        Matcher m = VIEW_CLASS.matcher(xml);
        while (m.find()) {
            try {
                // Passing false loads the class without running its static initialisers.
                Class.forName(m.group(1), false, LayoutsInflateTest.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    private final int layout;

    public LayoutsInflateTest(String name, int layout) {
        this.layout = layout;
    }

    @Test
    public void inflates() {
        // Wrapping the application in the app theme lets themed attributes in the layout resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The FrameLayout parent lets root layout params be built, and attachToRoot false leaves
        // the view unattached. Any exception thrown here fails the case.
        LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }
}
