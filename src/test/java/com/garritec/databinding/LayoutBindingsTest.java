package com.garritec.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.DataBinderMapperImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout that has a binding class, in every folder variant (phone, land, sw600dp, sw720dp,
 * port/land), inflates through DataBindingUtil into its binding: the binding is built (a view of
 * another class than the binding's makes its constructor throw), each view the binding maps by id is
 * in the tree and each view it binds by tag is found.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    private static final String[] QUALIFIERS = {"port", "land", "sw600dp-w600dp-h960dp-port", "sw600dp-w960dp-h600dp-land", "sw720dp-w720dp-h1280dp-port", "sw720dp-w1280dp-h720dp-land"};

    @Test
    public void everyLayoutVariantBindsItsViews() throws Exception {
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);

        SparseArray<String> names = new SparseArray<>();
        for (Field f : com.garritec.R.layout.class.getFields()) names.put(f.getInt(null), f.getName());
        List<String> faults = new ArrayList<>();
        Set<String> bound = new TreeSet<>();
        for (String qualifiers : QUALIFIERS) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            Context app = RuntimeEnvironment.getApplication();
            Context context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < lookup.size(); i++) {
                int layoutId = lookup.keyAt(i);
                String name = names.get(layoutId);
                try {
                    context.getResources().getLayout(layoutId);
                } catch (Resources.NotFoundException e) {
                    continue; // no variant of this layout for this configuration (e.g. a tablet-only layout on a phone)
                }
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                    bound.add(binding.getClass().getSimpleName());
                    for (String missing : missingViews(binding)) faults.add(qualifiers + " " + name + ": no " + missing);
                } catch (Throwable e) {
                    faults.add(qualifiers + " " + name + ": " + e);
                }
            }
        }
        // Each variant file of these layouts was reached by one of the configurations above.
        for (File folder : new File("src/main/res").listFiles((dir, n) -> n.startsWith("layout"))) {
            for (int i = 0; i < lookup.size(); i++) {
                String name = names.get(lookup.keyAt(i));
                // the variant's binding class: login in layout-sw600dp-port is LoginBindingSw600dpPortImpl
                // (a layout with one variant has the plain Impl)
                String impl = camel(name) + "Binding" + camel(folder.getName().substring("layout".length())) + "Impl";
                if (!exists("com.garritec.databinding." + impl)) impl = camel(name) + "BindingImpl";
                if (new File(folder, name + ".xml").exists() && !bound.contains(impl)) {
                    faults.add(folder.getName() + "/" + name + ": not bound in any configuration");
                }
            }
        }
        assertEquals("", String.join("\n", faults));
    }

    /** A study guide row whose syllabus has no name binds, with an empty name. */
    @Test
    public void studyGuideSyllabusRowWithoutNameBinds() {
        Context app = RuntimeEnvironment.getApplication();
        Context shown = app.createDisplayContext(app.getSystemService(android.hardware.display.DisplayManager.class).getDisplay(android.view.Display.DEFAULT_DISPLAY));
        Context context = new ContextThemeWrapper(shown, app.getApplicationInfo().theme);
        CustomStudyGuideSyllabusItemBinding binding = CustomStudyGuideSyllabusItemBinding.inflate(LayoutInflater.from(context));
        binding.setSyllabus(new com.garritec.bean.Syllabus());
        binding.executePendingBindings();
        assertEquals("", binding.syllabusName.getText().toString());
    }

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("[_-]")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }

    /** The ids the binding maps that are not in the tree, and the tagged views it did not find. */
    private static List<String> missingViews(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        Class<?> impl = binding.getClass();
        for (Field field : impl.getDeclaredFields()) {
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == SparseIntArray.class) {
                SparseIntArray viewsWithIds = (SparseIntArray) field.get(null);
                for (int j = 0; viewsWithIds != null && j < viewsWithIds.size(); j++) {
                    if (binding.getRoot().findViewById(viewsWithIds.keyAt(j)) == null
                            && binding.getRoot().getId() != viewsWithIds.keyAt(j)) {
                        missing.add("@id/" + binding.getRoot().getResources().getResourceEntryName(viewsWithIds.keyAt(j)));
                    }
                }
            } else if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                    && field.get(binding) == null) {
                missing.add(field.getName());
            }
        }
        return missing;
    }
}
